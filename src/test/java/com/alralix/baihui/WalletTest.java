/*
 * Goes through the wallet as a signed-in user whose balance starts at 1000.00. The tests withdraw
 * with the right and the wrong pay password, check the withdrawal form before any password prompt,
 * and try a WeChat top-up. The balance is read back through ChargeActivity's remaining-balance
 * line, which shows whether money actually moved. The fund records are checked across three tabs:
 * all records, income and spending. fillBankForm fills the bank withdrawal form shared by two
 * tests.
 */
package com.alralix.baihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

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

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The wallet balance, withdrawal with the pay password, top-up and the fund records. */
public class WalletTest extends AppTestCase {

    @Test
    public void withdrawingToABankCardTakesItFromTheBalance() {
        signIn();
        PurseActivity purse = launch(PurseActivity.class);
        // The starting balance, which later steps check against 900.00 after withdrawing 100 or
        // against 1000.00 when nothing is taken.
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
        // The withdrawal is only committed after the pay password is entered in the prompt the
        // commit button opens, and success is shown on CommittedSuccessActivity.
        enterPassword(cash, "123456");
        CommittedSuccessActivity done = follow(cash, CommittedSuccessActivity.class);
        assertEquals("提现成功!", text(done, R.id.tv_msg));

        ChargeActivity charge = launch(ChargeActivity.class);
        // 1000.00 minus the 100 withdrawn leaves 900.00, read from a freshly launched top-up
        // screen.
        waitFor("the balance", () -> text(charge, R.id.tv_remain).equals("当前账户可用余额: 900.00元"));
        PurseActivity again = launch(PurseActivity.class);
        idle();
        again.findViewById(R.id.tv_action).performClick();
        PurseRecordActivity records = follow(again, PurseRecordActivity.class);
        // The record screen hosts three PurseFragment lists, read here in tab order.
        List<RecyclerView> tabs = tabLists(records, PurseFragment.class, 3);
        // The newest entry comes first: the -100.00 withdrawal, then the +1000.00 that made up the
        // starting balance. Each also shows up alone in the income or the spending tab.
        waitFor("all records", () -> tabs.get(0).getAdapter().getItemCount() == 2);
        assertEquals("-100.00元", text(row(tabs.get(0), 0), R.id.tv_num));
        assertEquals("+1000.00元", text(row(tabs.get(0), 1), R.id.tv_num));
        waitFor("income", () -> tabs.get(1).getAdapter().getItemCount() == 1);
        assertEquals("+1000.00元", text(row(tabs.get(1), 0), R.id.tv_num));
        waitFor("spending", () -> tabs.get(2).getAdapter().getItemCount() == 1);
        assertEquals("-100.00元", text(row(tabs.get(2), 0), R.id.tv_num));
        // Tapping a record opens its detail as a web page titled for fund record detail.
        row(tabs.get(2), 0).findViewById(R.id.item_view).performClick();
        Intent detail = shadowOf(records).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("资金记录详情", detail.getStringExtra("title"));
    }

    @Test
    public void aWrongPayPasswordWithdrawsNothing() {
        signIn();
        // Opening the detail screen directly with isBank true shows the bank form without going
        // through the method screen.
        CashDetailActivity cash = launch(CashDetailActivity.class, new Intent().putExtra("isBank", true));
        fillBankForm(cash, "100");
        idle();
        cash.findViewById(R.id.btn_apply_commit).performClick();
        enterPassword(cash, "654321");
        waitForToast("交易密码错误");
        // The wrong pay password starts no screen, and the balance stays at 1000.00.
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
        // Both refusals come before the pay-password dialog, which never appears.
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
        // An empty amount is refused on the device.
        assertEquals("请输入合法金额", ShadowToast.getTextOfLatestToast());
        ((EditText) charge.findViewById(R.id.et_charge_num)).setText("50");
        idle();
        charge.findViewById(R.id.btn_charge).performClick();
        // With no WeChat client installed the top-up stops at a toast, opens nothing, and leaves
        // the balance untouched.
        waitForToast("您还未安装微信客户端");
        assertNull(nextScreen(charge));
        ChargeActivity again = launch(ChargeActivity.class);
        waitFor("the balance", () -> text(again, R.id.tv_remain).equals("当前账户可用余额: 1000.00元"));
    }

    /**
     * Fills every field of the bank form, so the amount passed in is the only thing the form can
     * reject.
     */
    private static void fillBankForm(CashDetailActivity cash, String amount) {
        ((EditText) cash.findViewById(R.id.et_money)).setText(amount);
        ((EditText) cash.findViewById(R.id.et_bank_account)).setText("6222000011112222");
        ((EditText) cash.findViewById(R.id.et_person_name)).setText("王小惠");
        ((EditText) cash.findViewById(R.id.et_bank_name)).setText("工商银行西湖支行");
        ((EditText) cash.findViewById(R.id.et_card)).setText("330106199001011234");
    }
}
