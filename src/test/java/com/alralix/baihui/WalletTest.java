package com.alralix.baihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alralix.baihui.ui.main.shop.InputPsdDialog;
import com.alralix.baihui.ui.me.merchant.CommittedSuccessActivity;
import com.alralix.baihui.ui.me.purse.CashDetailActivity;
import com.alralix.baihui.ui.me.purse.CashMethodActivity;
import com.alralix.baihui.ui.me.purse.ChargeActivity;
import com.alralix.baihui.ui.me.purse.PurseActivity;
import com.alralix.baihui.ui.me.purse.PurseFragment;
import com.alralix.baihui.ui.me.purse.PurseRecordActivity;
import com.alralix.baihui.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 21: the wallet balance, withdrawal with the pay password, top-up and the fund records. */
public class WalletTest extends AppTestCase {

    @Test
    public void withdrawingToABankCardTakesItFromTheBalance() {
        signIn();
        PurseActivity purse = launch(PurseActivity.class);
        assertEquals("1000.00", text(purse, R.id.tv_purse));
        idle();
        purse.findViewById(R.id.btn_cash).performClick();
        CashMethodActivity method = follow(purse, CashMethodActivity.class);
        method.findViewById(R.id.cb_cash_bank).performClick();
        idle();
        method.findViewById(R.id.btn_next).performClick();
        CashDetailActivity cash = follow(method, CashDetailActivity.class);
        fillBankForm(cash, "100");
        idle();
        cash.findViewById(R.id.btn_apply_commit).performClick();
        enterPayPassword(cash, "123456");
        CommittedSuccessActivity done = await(cash, CommittedSuccessActivity.class);
        assertEquals("提现成功!", text(done, R.id.tv_msg));

        ChargeActivity charge = launch(ChargeActivity.class);
        waitFor("the balance", () -> text(charge, R.id.tv_remain).equals("当前账户可用余额: 900.00元"));
        PurseActivity again = launch(PurseActivity.class);
        idle();
        again.findViewById(R.id.tv_action).performClick();
        PurseRecordActivity records = follow(again, PurseRecordActivity.class);
        List<RecyclerView> tabs = tabs(records);
        waitFor("all records", () -> tabs.get(0).getAdapter().getItemCount() == 2);
        assertEquals("-100.00元", text(row(tabs.get(0), 0), R.id.tv_num));
        assertEquals("+1000.00元", text(row(tabs.get(0), 1), R.id.tv_num));
        waitFor("income", () -> tabs.get(1).getAdapter().getItemCount() == 1);
        assertEquals("+1000.00元", text(row(tabs.get(1), 0), R.id.tv_num));
        waitFor("spending", () -> tabs.get(2).getAdapter().getItemCount() == 1);
        assertEquals("-100.00元", text(row(tabs.get(2), 0), R.id.tv_num));
        row(tabs.get(2), 0).findViewById(R.id.item_view).performClick();
        Intent detail = shadowOf(records).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("资金记录详情", detail.getStringExtra("title"));
    }

    @Test
    public void aWrongPayPasswordWithdrawsNothing() {
        signIn();
        CashDetailActivity cash = launch(CashDetailActivity.class, new Intent().putExtra("isBank", true));
        fillBankForm(cash, "100");
        idle();
        cash.findViewById(R.id.btn_apply_commit).performClick();
        enterPayPassword(cash, "654321");
        waitFor("the refusal", () -> "交易密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextScreen(cash));
        ChargeActivity charge = launch(ChargeActivity.class);
        waitFor("the balance", () -> text(charge, R.id.tv_remain).equals("当前账户可用余额: 1000.00元"));
    }

    @Test
    public void theWithdrawalFormIsCheckedBeforeThePassword() {
        signIn();
        CashDetailActivity alipay = launch(CashDetailActivity.class, new Intent().putExtra("isBank", false));
        ((EditText) alipay.findViewById(R.id.et_money)).setText("1000.01");
        idle();
        alipay.findViewById(R.id.btn_apply_commit).performClick();
        idle();
        assertEquals("提现超过当前余额", ShadowToast.getTextOfLatestToast());
        ((EditText) alipay.findViewById(R.id.et_money)).setText("100");
        ((EditText) alipay.findViewById(R.id.et_person_name)).setText("王小惠");
        idle();
        alipay.findViewById(R.id.btn_apply_commit).performClick();
        idle();
        assertEquals("请输入支付宝账户", ShadowToast.getTextOfLatestToast());
        assertTrue(alipay.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof InputPsdDialog));
    }

    @Test
    public void aWechatTopUpStaysUnpaid() {
        signIn();
        PurseActivity purse = launch(PurseActivity.class);
        idle();
        purse.findViewById(R.id.btn_charge).performClick();
        ChargeActivity charge = follow(purse, ChargeActivity.class);
        waitFor("the balance", () -> text(charge, R.id.tv_remain).equals("当前账户可用余额: 1000.00元"));
        idle();
        charge.findViewById(R.id.btn_charge).performClick();
        idle();
        assertEquals("请输入合法金额", ShadowToast.getTextOfLatestToast());
        ((EditText) charge.findViewById(R.id.et_charge_num)).setText("50");
        idle();
        charge.findViewById(R.id.btn_charge).performClick();
        waitFor("the WeChat hand-over", () -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextScreen(charge));
        ChargeActivity again = launch(ChargeActivity.class);
        waitFor("the balance", () -> text(again, R.id.tv_remain).equals("当前账户可用余额: 1000.00元"));
    }

    private static void fillBankForm(CashDetailActivity cash, String amount) {
        ((EditText) cash.findViewById(R.id.et_money)).setText(amount);
        ((EditText) cash.findViewById(R.id.et_bank_account)).setText("6222000011112222");
        ((EditText) cash.findViewById(R.id.et_person_name)).setText("王小惠");
        ((EditText) cash.findViewById(R.id.et_bank_name)).setText("工商银行西湖支行");
        ((EditText) cash.findViewById(R.id.et_card)).setText("330106199001011234");
    }

    private static void enterPayPassword(FragmentActivity activity, String password) {
        idle();
        InputPsdDialog dialog = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof InputPsdDialog) {
                dialog = (InputPsdDialog) f;
            }
        }
        ((EditText) dialog.getView().findViewById(R.id.et_psd)).setText(password);
        dialog.getView().findViewById(R.id.ll_ensure).performClick();
    }

    private static List<RecyclerView> tabs(PurseRecordActivity records) {
        idle();
        List<RecyclerView> out = new ArrayList<>();
        for (Fragment f : records.getSupportFragmentManager().getFragments()) {
            if (f instanceof PurseFragment) {
                out.add(f.getView().findViewById(R.id.rv_list));
            }
        }
        assertEquals(3, out.size());
        return out;
    }

    /** Waits until activity starts a screen (permission requests passed over), which must be cls; it is launched. */
    private static <T extends Activity> T await(Activity activity, Class<T> cls) {
        Intent[] next = new Intent[1];
        waitFor(cls.getSimpleName(), () -> {
            Intent i = shadowOf(activity).getNextStartedActivity();
            if (i != null && i.getComponent() != null) {
                next[0] = i;
            }
            return next[0] != null;
        });
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        return launch(cls, next[0]);
    }

    /** The next screen started from activity, passing over permission requests. */
    private static String nextScreen(Activity activity) {
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null) {
                return i.getComponent().getClassName();
            }
        }
        return null;
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
