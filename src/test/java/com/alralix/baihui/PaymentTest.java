/*
 * Pays mall orders from PayMethodSelectActivity. Each test creates an order on the confirm screen,
 * launches the pay screen that screen starts, and picks a method. It then hands the pay screen's
 * result back to the confirm screen, which carries out the payment. The shared fields confirm and
 * payIntent are set by orderAndOpenPayScreen and used by chooseMethod and the tests, so that call
 * must come first. Effects are checked by toast, by whether the confirm screen finishes, and by
 * the balance and orderStatus(); bank-card SMS codes are read from BackendServer, and WeChat's
 * answer is injected through WXPayEntryActivity.
 */
package com.alralix.baihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import backend.BackendServer;

import com.alralix.baihui.ui.goods.OrderConfirmActivity;
import com.alralix.baihui.ui.main.shop.InputPsdDialog;
import com.alralix.baihui.ui.main.shop.PayMethodSelectActivity;
import com.alralix.baihui.ui.me.setting.BankListActivity;
import com.alralix.baihui.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Paying a mall order from the pay-method screen (balance, bank card, Alipay, WeChat). */
public class PaymentTest extends AppTestCase {

    /**
     * Scans page 1 of the common order list for the id and returns its status, or null if the
     * order is not on that page.
     */
    private String orderStatus(String id) throws Exception {
        for (com.google.gson.JsonElement o : post("product_order/lists", "sessionid", sessionid(), "page", "1",
                "status", "0", "type", "common").getAsJsonArray("data")) {
            if (o.getAsJsonObject().get("product_order_id").getAsString().equals(id)) {
                return o.getAsJsonObject().get("status").getAsString();
            }
        }
        return null;
    }

    /**
     * Both fields are written by orderAndOpenPayScreen; payIntent is reused to deliver results
     * back to confirm and to relaunch the pay screen.
     */
    private OrderConfirmActivity confirm;
    private Intent payIntent;

    /** Confirms a "buy now" order on the confirm screen and opens the pay-method screen it starts. */
    private PayMethodSelectActivity orderAndOpenPayScreen(String productId, String skuId, String number) {
        confirm = launch(OrderConfirmActivity.class, buyNow(productId, skuId, number));
        // Waits until the total has loaded and the default address shows, since a submit without
        // an address is refused.
        waitFor("the order page", () -> ((TextView) confirm.findViewById(R.id.totalMoney)).length() > 0
                && confirm.findViewById(R.id.addresslayout).getVisibility() == View.VISIBLE);
        confirm.findViewById(R.id.submit_order).performClick();
        payIntent = started(confirm, PayMethodSelectActivity.class);
        return launch(PayMethodSelectActivity.class, payIntent);
    }

    /** The pay screen's result goes back to the confirm screen, as the system hands it on. */
    private void chooseMethod(PayMethodSelectActivity pay, int box) {
        ((CheckBox) pay.findViewById(box)).setChecked(true);
        pay.findViewById(R.id.btn_next).performClick();
        idle();
        // Only a pay screen that finished with code -3 is forwarded, so a method that keeps the
        // screen open fails here rather than later.
        assertEquals(-3, shadowOf(pay).getResultCode());
        assertTrue(pay.isFinishing());
        shadowOf(confirm).receiveResult(payIntent, -3, shadowOf(pay).getResultIntent());
    }

    @Test
    public void balanceWithThePayPasswordPaysTheOrder() throws Exception {
        signIn();
        PayMethodSelectActivity pay = orderAndOpenPayScreen("104", "1041", "1");
        String orderId = payIntent.getStringExtra("order_id");
        // Balance is preselected, so Next alone brings up the password prompt.
        assertTrue(((CheckBox) pay.findViewById(R.id.cb_finial_bank)).isChecked());
        pay.findViewById(R.id.btn_next).performClick();
        enterPassword(pay, PASSWORD);
        // The pay screen finishes only once the password is accepted, returning method "finance"
        // and the order id.
        waitFor("the password check", pay::isFinishing);
        assertEquals(-3, shadowOf(pay).getResultCode());
        assertEquals("finance", shadowOf(pay).getResultIntent().getStringExtra("method"));
        assertEquals(orderId, shadowOf(pay).getResultIntent().getStringExtra("order_id"));

        shadowOf(confirm).receiveResult(payIntent, -3, shadowOf(pay).getResultIntent());
        waitFor("the payment", confirm::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // Worked numbers: the ￥169.00 order (SKU 1041 once) taken from a ￥1000.00 balance leaves
        // ￥831.00, and the order moves from status 100 to 200.
        assertEquals("831.00", balance());
        assertEquals("200", orderStatus(orderId));
    }

    @Test
    public void wrongPayPasswordIsRefusedAndShortBalanceLeavesTheOrderUnpaid() throws Exception {
        signIn();
        PayMethodSelectActivity pay = orderAndOpenPayScreen("101", "1012", "4");
        String orderId = payIntent.getStringExtra("order_id");
        pay.findViewById(R.id.btn_next).performClick();
        // Five digits are rejected as incomplete; six wrong digits reach the check, are refused,
        // and the pay screen stays open.
        enterPassword(pay, "12345");
        idle();
        assertEquals("请输入完整密码！", ShadowToast.getTextOfLatestToast());
        enterPassword(pay, "654321");
        waitForToast("交易密码错误");
        assertFalse(pay.isFinishing());

        idle();
        // The password only authorises; the charge happens after confirm receives the result,
        // where 4 of SKU 1012 exceed the ￥1000.00 balance and are refused, leaving balance and
        // status unchanged.
        pay.findViewById(R.id.btn_next).performClick();
        enterPassword(pay, PASSWORD);
        waitFor("the password check", pay::isFinishing);
        shadowOf(confirm).receiveResult(payIntent, -3, shadowOf(pay).getResultIntent());
        waitForToast("余额不足");
        assertFalse(confirm.isFinishing());
        assertEquals("1000.00", balance());
        assertEquals("100", orderStatus(orderId));
    }

    @Test
    public void bankCardNeedsABoundCardAndItsDebitStaysUnpaid() throws Exception {
        signIn();
        PayMethodSelectActivity pay = orderAndOpenPayScreen("104", "1041", "1");
        String orderId = payIntent.getStringExtra("order_id");
        // With no bound card, choosing the bank card sends the confirm screen to BankListActivity.
        chooseMethod(pay, R.id.cb_bank_card);
        started(confirm, BankListActivity.class);

        // A card is bound directly on the backend: Bind/bind returns a sys token that
        // Bind/confirmbind needs along with the SMS code just sent.
        String sys = post("Bind/bind", "sessionid", sessionid(), "number", "6222021234567890123", "name", "王小惠",
                "idNumber", "33010619900101123X", "phoneNumber", PHONE).getAsJsonObject("info").get("sys").getAsString();
        post("Bind/confirmbind", "sessionid", sessionid(), "code", BackendServer.lastSmsCode(PHONE), "sys", sys);
        // The bind's code is remembered so a different latest code shows the payment sent a fresh
        // one.
        String bindCode = BackendServer.lastSmsCode(PHONE);
        shadowOf(confirm).receiveResult(payIntent, -3, shadowOf(pay).getResultIntent());
        waitFor("the SMS code", () -> !bindCode.equals(BackendServer.lastSmsCode(PHONE)));
        waitFor("the SMS code dialog", () -> fragment(confirm, InputPsdDialog.class) != null);
        assertEquals("请输入短信验证码", text(fragment(confirm, InputPsdDialog.class).getView(), R.id.tv_msg));
        // The code dialog is hosted by the confirm screen, so the code is entered there; even the
        // correct code ends with the debit unfinished and nothing charged.
        enterPassword(confirm, BackendServer.lastSmsCode(PHONE));
        waitForToast("银行卡扣款未完成，请使用其他支付方式");
        assertFalse(confirm.isFinishing());
        assertEquals("100", orderStatus(orderId));
        assertEquals("1000.00", balance());
    }

    @Test
    public void weChatAndAlipayLeaveTheOrderUnpaid() throws Exception {
        signIn();
        PayMethodSelectActivity pay = orderAndOpenPayScreen("104", "1041", "1");
        String orderId = payIntent.getStringExtra("order_id");
        // cb_cash_bank is the box that leads to WeChat; with no client installed it only toasts,
        // and the confirm screen stays open.
        chooseMethod(pay, R.id.cb_cash_bank);
        waitForToast("您还未安装微信客户端");
        assertFalse(confirm.isFinishing());

        // chooseMethod finished the previous pay screen, so a new one is launched from the same
        // intent for the second method.
        pay = launch(PayMethodSelectActivity.class, payIntent);
        chooseMethod(pay, R.id.cb_cash_alipay);
        // Either Alipay's failure toast or its cancel toast is accepted, since both leave the
        // order unpaid.
        waitFor("the Alipay result", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast())
                || "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(confirm.isFinishing());
        assertEquals("100", orderStatus(orderId));
        assertEquals("1000.00", balance());
    }

    @Test
    public void weChatsAnswerReachesTheWaitingScreen() {
        signIn();
        PayMethodSelectActivity pay = orderAndOpenPayScreen("104", "1041", "1");
        chooseMethod(pay, R.id.cb_cash_bank);
        waitForToast("您还未安装微信客户端");

        // After the WeChat attempt the confirm screen keeps waiting: a cancel answer only toasts,
        // while an OK answer completes the payment and finishes the screen.
        wechatPaid(BaseResp.ErrCode.ERR_USER_CANCEL);
        waitForToast("取消支付");
        assertFalse(confirm.isFinishing());
        wechatPaid(BaseResp.ErrCode.ERR_OK);
        waitForToast("支付成功");
        assertTrue(confirm.isFinishing());
    }

    /** The WeChat app's answer to the payment, handed to the app's callback screen as the SDK delivers it. */
    private static void wechatPaid(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // Each call launches a new WXPayEntryActivity and calls onResp on it directly, so each
        // answer passes through its own instance to the waiting confirm screen.
        launch(WXPayEntryActivity.class).onResp(resp);
    }
}
