package com.alralix.baihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import backend.BackendServer;

import com.alralix.baihui.bean.CartListBean;
import com.alralix.baihui.ui.goods.OrderConfirmActivity;
import com.alralix.baihui.ui.main.shop.InputPsdDialog;
import com.alralix.baihui.ui.main.shop.PayMethodSelectActivity;
import com.alralix.baihui.ui.me.setting.BankListActivity;
import com.alralix.baihui.utils.JsonHelp;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 11: paying a mall order from the pay-method screen (balance, bank card, Alipay, WeChat). */
public class PaymentTest extends AppTestCase {

    /** Screens left from a test must not hear the next test's events. */
    @After
    public void releaseScreens() {
        for (Stage stage : Stage.values()) {
            for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                if (EventBus.getDefault().isRegistered(a)) {
                    EventBus.getDefault().unregister(a);
                }
            }
        }
    }

    private String sessionid() {
        return App.getInstance().getAppComponent().dataManager().getPreferenceHelper().getString("sessionid");
    }

    /** A form post to the backend stand-in, as the app sends it. */
    private JsonObject post(String path, String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/app.php/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    private String balance() throws Exception {
        return post("member/getMemberInfo", "sessionid", sessionid()).getAsJsonObject("data").get("finance").getAsString();
    }

    private String orderStatus(String id) throws Exception {
        for (com.google.gson.JsonElement o : post("product_order/lists", "sessionid", sessionid(), "page", "1",
                "status", "0", "type", "common").getAsJsonArray("data")) {
            if (o.getAsJsonObject().get("product_order_id").getAsString().equals(id)) {
                return o.getAsJsonObject().get("status").getAsString();
            }
        }
        return null;
    }

    /** The next screen started, past the permission requests the base screen makes. */
    private static Intent nextScreen(Activity from) {
        Intent next;
        do {
            next = shadowOf(from).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    private static Intent waitForScreen(String what, Activity from) {
        Intent[] next = new Intent[1];
        waitFor(what, () -> (next[0] = nextScreen(from)) != null);
        return next[0];
    }

    private static InputPsdDialog psdDialog(FragmentActivity a) {
        idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof InputPsdDialog) {
                return (InputPsdDialog) f;
            }
        }
        throw new AssertionError("no InputPsdDialog shown");
    }

    private static void enter(InputPsdDialog dialog, String text) {
        ((EditText) dialog.getView().findViewById(R.id.et_psd)).setText(text);
        dialog.getView().findViewById(R.id.ll_ensure).performClick();
    }

    private OrderConfirmActivity confirm;
    private Intent payIntent;

    /** Confirms a "buy now" order on the confirm screen and opens the pay-method screen it starts. */
    private PayMethodSelectActivity orderAndOpenPayScreen(String productId, String skuId, String number) {
        ArrayList<CartListBean.CartBean> list = new ArrayList<>();
        CartListBean.CartBean bean = new CartListBean.CartBean();
        bean.setNumber(number);
        bean.setProduct_sku_id(skuId);
        bean.setProduct_id(productId);
        list.add(bean);
        confirm = launch(OrderConfirmActivity.class, new Intent().putExtra("obj", JsonHelp.toJson(list)));
        waitFor("the order page", () -> ((TextView) confirm.findViewById(R.id.totalMoney)).length() > 0
                && confirm.findViewById(R.id.addresslayout).getVisibility() == View.VISIBLE);
        confirm.findViewById(R.id.submit_order).performClick();
        payIntent = waitForScreen("the pay screen", confirm);
        assertEquals(PayMethodSelectActivity.class.getName(), payIntent.getComponent().getClassName());
        return launch(PayMethodSelectActivity.class, payIntent);
    }

    /** The pay screen's result goes back to the confirm screen, as the system hands it on. */
    private void chooseMethod(PayMethodSelectActivity pay, int box) {
        ((CheckBox) pay.findViewById(box)).setChecked(true);
        pay.findViewById(R.id.btn_next).performClick();
        idle();
        assertEquals(-3, shadowOf(pay).getResultCode());
        assertTrue(pay.isFinishing());
        shadowOf(confirm).receiveResult(payIntent, -3, shadowOf(pay).getResultIntent());
    }

    @Test
    public void balanceWithThePayPasswordPaysTheOrder() throws Exception {
        signIn();
        PayMethodSelectActivity pay = orderAndOpenPayScreen("104", "1041", "1");
        String orderId = payIntent.getStringExtra("order_id");
        assertTrue(((CheckBox) pay.findViewById(R.id.cb_finial_bank)).isChecked());
        pay.findViewById(R.id.btn_next).performClick();
        InputPsdDialog dialog = psdDialog(pay);
        enter(dialog, PASSWORD);
        waitFor("the password check", pay::isFinishing);
        assertEquals(-3, shadowOf(pay).getResultCode());
        assertEquals("finance", shadowOf(pay).getResultIntent().getStringExtra("method"));
        assertEquals(orderId, shadowOf(pay).getResultIntent().getStringExtra("order_id"));

        shadowOf(confirm).receiveResult(payIntent, -3, shadowOf(pay).getResultIntent());
        waitFor("the payment", confirm::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("831.00", balance());
        assertEquals("200", orderStatus(orderId));
    }

    @Test
    public void wrongPayPasswordIsRefusedAndShortBalanceLeavesTheOrderUnpaid() throws Exception {
        signIn();
        PayMethodSelectActivity pay = orderAndOpenPayScreen("101", "1012", "4");
        String orderId = payIntent.getStringExtra("order_id");
        pay.findViewById(R.id.btn_next).performClick();
        enter(psdDialog(pay), "12345");
        idle();
        assertEquals("请输入完整密码！", ShadowToast.getTextOfLatestToast());
        enter(psdDialog(pay), "654321");
        waitFor("the refusal", () -> "交易密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());

        idle();
        pay.findViewById(R.id.btn_next).performClick();
        enter(psdDialog(pay), PASSWORD);
        waitFor("the password check", pay::isFinishing);
        shadowOf(confirm).receiveResult(payIntent, -3, shadowOf(pay).getResultIntent());
        waitFor("the refusal", () -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(confirm.isFinishing());
        assertEquals("1000.00", balance());
        assertEquals("100", orderStatus(orderId));
    }

    @Test
    public void bankCardNeedsABoundCardAndItsDebitStaysUnpaid() throws Exception {
        signIn();
        PayMethodSelectActivity pay = orderAndOpenPayScreen("104", "1041", "1");
        String orderId = payIntent.getStringExtra("order_id");
        chooseMethod(pay, R.id.cb_bank_card);
        assertEquals(BankListActivity.class.getName(), waitForScreen("the bank card screen", confirm).getComponent().getClassName());

        String sys = post("Bind/bind", "sessionid", sessionid(), "number", "6222021234567890123", "name", "王小惠",
                "idNumber", "33010619900101123X", "phoneNumber", PHONE).getAsJsonObject("info").get("sys").getAsString();
        post("Bind/confirmbind", "sessionid", sessionid(), "code", BackendServer.lastSmsCode(PHONE), "sys", sys);
        String bindCode = BackendServer.lastSmsCode(PHONE);
        shadowOf(confirm).receiveResult(payIntent, -3, shadowOf(pay).getResultIntent());
        waitFor("the SMS code", () -> !bindCode.equals(BackendServer.lastSmsCode(PHONE)));
        InputPsdDialog dialog = psdDialog(confirm);
        assertEquals("请输入短信验证码", ((TextView) dialog.getView().findViewById(R.id.tv_msg)).getText().toString());
        enter(dialog, BackendServer.lastSmsCode(PHONE));
        waitFor("the bank's answer", () -> "银行卡扣款未完成，请使用其他支付方式".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(confirm.isFinishing());
        assertEquals("100", orderStatus(orderId));
        assertEquals("1000.00", balance());
    }

    @Test
    public void weChatAndAlipayLeaveTheOrderUnpaid() throws Exception {
        signIn();
        PayMethodSelectActivity pay = orderAndOpenPayScreen("104", "1041", "1");
        String orderId = payIntent.getStringExtra("order_id");
        chooseMethod(pay, R.id.cb_cash_bank);
        waitFor("the WeChat hand-off", () -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(confirm.isFinishing());

        pay = launch(PayMethodSelectActivity.class, payIntent);
        chooseMethod(pay, R.id.cb_cash_alipay);
        waitFor("the Alipay result", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast())
                || "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(confirm.isFinishing());
        assertEquals("100", orderStatus(orderId));
        assertEquals("1000.00", balance());
    }
}
