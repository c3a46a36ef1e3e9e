package com.alralix.baihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alralix.baihui.ui.dailiren.CashMethodActivity2;
import com.alralix.baihui.ui.dailiren.FenrunActivity;
import com.alralix.baihui.ui.dailiren.GuHeActivity;
import com.alralix.baihui.ui.dailiren.GudongActivity;
import com.alralix.baihui.ui.dailiren.HehuorenActivity;
import com.alralix.baihui.ui.dailiren.MendianXiaoShouActivity;
import com.alralix.baihui.ui.dailiren.TixianActivity;
import com.alralix.baihui.ui.dailiren.YueActivity;
import com.alralix.baihui.ui.dailiren.fragment.GudongFragment;
import com.alralix.baihui.ui.dailiren.fragment.HehuorenFragment;
import com.alralix.baihui.ui.dailiren.fragment.MendianFragment;
import com.alralix.baihui.ui.main.shop.InputPsdDialog;
import com.alralix.baihui.ui.main.shop.PayMethodSelectActivity;
import com.alralix.baihui.utils.XulUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 29: shop shareholders and partners, store sales, profit shares and their withdrawal. */
public class ShopAgentsTest extends AppTestCase {

    @Before
    public void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CHANGE_NETWORK_STATE, Manifest.permission.REORDER_TASKS, Manifest.permission.VIBRATE,
                Manifest.permission.WAKE_LOCK, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
    }

    @Test
    public void aShareholderPaysFromTheBalanceAndFindsTheShopAmongHisShares() {
        signIn();
        GudongActivity join = launch(GudongActivity.class, obj("1"));
        join.findViewById(R.id.tv_join).performClick();
        payFromBalance(join);
        waitFor("the payment", () -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));

        GuHeActivity mine = launch(GuHeActivity.class);
        RecyclerView shareholder = list(mine, GudongFragment.class);
        RecyclerView partner = list(mine, HehuorenFragment.class);
        waitFor("my shops", () -> shareholder.getAdapter().getItemCount() == 2);
        assertEquals("湖畔茶舍", ((TextView) row(shareholder, 1).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(0, partner.getAdapter().getItemCount());
    }

    @Test
    public void joiningNeedsAMemberAsReferrerForAPartnerANewShopAndEnoughBalance() {
        signIn();
        HehuorenActivity partner = launch(HehuorenActivity.class, obj("1"));
        partner.findViewById(R.id.tv_join).performClick();
        assertEquals("请输入推荐人手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) partner.findViewById(R.id.et_phone)).setText("13800000002");
        idle();
        partner.findViewById(R.id.tv_join).performClick();
        waitFor("the refusal", () -> "推荐人不是该门店成员".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(partner).getNextStartedActivity());

        GudongActivity again = launch(GudongActivity.class, obj("2"));
        again.findViewById(R.id.tv_join).performClick();
        waitFor("the refusal", () -> "您已加入该门店".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(again).getNextStartedActivity());

        GudongActivity dear = launch(GudongActivity.class, obj("3"));
        dear.findViewById(R.id.tv_join).performClick();
        payFromBalance(dear);
        waitFor("the refusal", () -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView shareholder = list(launch(GuHeActivity.class), GudongFragment.class);
        waitFor("my shops", () -> shareholder.getAdapter().getItemCount() > 0);
        assertEquals(1, shareholder.getAdapter().getItemCount());
    }

    @Test
    public void aSaleAtTheShopSharesProfitThatCanBeWithdrawnUpToTheShopBalance() throws Exception {
        payAtShop("13800000002", "2", "100");
        signIn();
        MendianXiaoShouActivity sales = launch(MendianXiaoShouActivity.class, obj("2"));
        RecyclerView saleList = sales.findViewById(R.id.list);
        waitFor("the store's sales", () -> saleList.getAdapter().getItemCount() == 1);
        assertEquals("+90.00", ((TextView) row(saleList, 0).findViewById(R.id.tv_money)).getText().toString());

        FenrunActivity shares = launch(FenrunActivity.class, obj("2"));
        RecyclerView shareList = list(shares, MendianFragment.class);
        waitFor("my shares", () -> shareList.getAdapter().getItemCount() == 1);
        assertEquals("+4.50", ((TextView) row(shareList, 0).findViewById(R.id.tv_money)).getText().toString());

        YueActivity balance = launch(YueActivity.class);
        waitFor("the shop balance", () -> "4.50".equals(((TextView) balance.findViewById(R.id.yue)).getText().toString()));
        balance.findViewById(R.id.tixian).performClick();
        CashMethodActivity2 withdraw = follow(balance, CashMethodActivity2.class);
        ((EditText) withdraw.findViewById(R.id.et_money)).setText("10");
        withdraw.findViewById(R.id.btn_next).performClick();
        settle();
        assertFalse(withdraw.isFinishing());
        ((EditText) withdraw.findViewById(R.id.et_money)).setText("4.50");
        idle();
        withdraw.findViewById(R.id.btn_next).performClick();
        waitFor("the withdrawal", () -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(withdraw.isFinishing());

        shares.findViewById(R.id.tv_right).performClick();
        TixianActivity records = follow(shares, TixianActivity.class);
        RecyclerView recordList = records.findViewById(R.id.list);
        waitFor("the withdrawal records", () -> recordList.getAdapter().getItemCount() == 1);
        assertEquals("-4.50", ((TextView) row(recordList, 0).findViewById(R.id.tv_money)).getText().toString());
    }

    /** Orders are paid with the balance and the seeded pay password on the pay method screen. */
    private static void payFromBalance(Activity screen) {
        waitFor("the order", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent request = shadowOf(screen).peekNextStartedActivity();
        PayMethodSelectActivity pay = follow(screen, PayMethodSelectActivity.class);
        pay.findViewById(R.id.btn_next).performClick();
        idle();
        enterPassword(pay, PASSWORD);
        waitFor("the pay password check", pay::isFinishing);
        shadowOf(screen).receiveResult(request, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
    }

    /** Another customer pays a bill at the shop from their balance, on their own phone. */
    private void payAtShop(String phone, String shopId, String bill) throws Exception {
        String session = post("member/loginByPwd", "mobile", phone, "password", PASSWORD)
                .getAsJsonObject("data").get("sessionid").getAsString();
        String order = post("order/submit", "sessionid", session, "type", "3", "shop_id", shopId, "total_price", bill)
                .get("order_id").getAsString();
        JsonObject paid = post("order/pay", "sessionid", session, "order_id", order, "payment_type", "finance",
                "pay_password", XulUtils.MD5_32_enC(PASSWORD));
        assertEquals(0, paid.get("code").getAsInt());
    }

    private JsonObject post(String path, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url(server.url() + "/app.php/" + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    private static void enterPassword(FragmentActivity screen, String password) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof InputPsdDialog) {
                View view = f.getView();
                ((EditText) view.findViewById(R.id.et_psd)).setText(password);
                view.findViewById(R.id.ll_ensure).performClick();
            }
        }
    }

    private static RecyclerView list(FragmentActivity screen, Class<? extends Fragment> tab) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(R.id.list);
            }
        }
        throw new AssertionError("no " + tab.getSimpleName() + " on " + screen.getClass().getSimpleName());
    }

    /** Lets answers that change nothing visible arrive. */
    private static void settle() {
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            idle();
        }
    }

    private static Intent obj(String value) {
        Bundle bundle = new Bundle();
        bundle.putString("obj", value);
        return new Intent().putExtras(bundle);
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
