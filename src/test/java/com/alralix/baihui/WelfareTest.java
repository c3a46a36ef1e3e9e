package com.alralix.baihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.alralix.baihui.ui.dialog.ChooseShopDialog;
import com.alralix.baihui.ui.main.shop.InputPsdDialog;
import com.alralix.baihui.ui.main.shop.PayMethodSelectActivity;
import com.alralix.baihui.ui.welfare.GoodsDetailWelfareActivity;
import com.alralix.baihui.ui.welfare.OrderConfirmWelfareActivity;
import com.alralix.baihui.ui.welfare.WelfareActivity;
import com.alralix.baihui.ui.welfare.XiaofeiBagActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 13: the welfare zone: welfare goods picked up at a shop or delivered, and the consumption bag orders. */
public class WelfareTest extends AppTestCase {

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

    private JsonObject onlyOrder(String type) throws Exception {
        com.google.gson.JsonArray all = post("product_order/lists", "sessionid", sessionid(), "page", "1", "status", "",
                "type", type).getAsJsonArray("data");
        assertEquals(1, all.size());
        return all.get(0).getAsJsonObject();
    }

    /** The next screen started, past the permission requests the base screen makes. */
    private static Intent nextScreen(Activity from) {
        Intent next;
        do {
            next = shadowOf(from).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    private static <T extends Activity> T open(Activity from, Class<T> expected) {
        Intent next = nextScreen(from);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return launch(expected, next);
    }

    private static View row(RecyclerView list, int position, int id) {
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean pickupShopsLoaded(GoodsDetailWelfareActivity detail) {
        detail.findViewById(R.id.add_car).performClick();
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof ChooseShopDialog && d.isShowing();
    }

    /** Pays from the pay-method screen with the balance and the pay password, handing the result on. */
    private static void payWithBalance(Activity host, Intent payIntent) {
        PayMethodSelectActivity pay = launch(PayMethodSelectActivity.class, payIntent);
        pay.findViewById(R.id.btn_next).performClick();
        idle();
        for (Fragment f : pay.getSupportFragmentManager().getFragments()) {
            if (f instanceof InputPsdDialog) {
                ((EditText) f.getView().findViewById(R.id.et_psd)).setText(PASSWORD);
                f.getView().findViewById(R.id.ll_ensure).performClick();
            }
        }
        waitFor("the password check", pay::isFinishing);
        shadowOf(host).receiveResult(payIntent, -3, shadowOf(pay).getResultIntent());
    }

    @Test
    public void welfareGoodsArePickedUpAtAChosenShop() throws Exception {
        signIn();
        WelfareActivity welfare = launch(WelfareActivity.class);
        RecyclerView goods = welfare.findViewById(R.id.welfare_list);
        waitFor("the welfare goods", () -> goods.getChildCount() == 1);
        assertEquals("福利大米 5kg", ((TextView) row(goods, 0, R.id.name)).getText().toString());
        row(goods, 0, R.id.lingqu).performClick();
        Intent next = nextScreen(welfare);
        assertEquals("106*1", next.getStringExtra("obj"));
        GoodsDetailWelfareActivity detail = launch(GoodsDetailWelfareActivity.class, next);
        waitFor("the pickup shops", () -> pickupShopsLoaded(detail));
        ChooseShopDialog choose = (ChooseShopDialog) ShadowDialog.getLatestDialog();
        RecyclerView shops = choose.findViewById(R.id.list);
        idle();
        assertEquals(2, shops.getAdapter().getItemCount());
        choose.findViewById(R.id.buy_now).performClick();
        assertEquals("请选择自提门店", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen(detail));
        row(shops, 0, 0).performClick();
        choose.findViewById(R.id.buy_now).performClick();
        idle();
        Intent confirmIntent = nextScreen(detail);
        assertEquals("ziti", confirmIntent.getStringExtra("type"));
        assertTrue(confirmIntent.getStringExtra("obj").endsWith("*1"));

        OrderConfirmWelfareActivity confirm = launch(OrderConfirmWelfareActivity.class, confirmIntent);
        waitFor("the order page", () -> text(confirm, R.id.totalMoney).equals("￥19.90")
                && confirm.findViewById(R.id.dizhiLayout).getVisibility() == View.GONE);
        confirm.findViewById(R.id.submit_order).performClick();
        waitFor("the order", confirm::isFinishing);
        assertEquals("订单提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject order = onlyOrder("welfare_ziti");
        assertEquals("门店自提", order.get("area_info").getAsString());
        assertEquals("杭州市西湖区北山街8号", order.get("address").getAsString());
        assertEquals("100", order.get("status").getAsString());
    }

    @Test
    public void deliveredWelfareOrderIsPaidFromTheConsumptionBag() throws Exception {
        signIn();
        GoodsDetailWelfareActivity detail = launch(GoodsDetailWelfareActivity.class, new Intent().putExtra("obj", "106*1"));
        idle();
        detail.findViewById(R.id.buy_now).performClick();
        Intent confirmIntent = nextScreen(detail);
        assertEquals("youji", confirmIntent.getStringExtra("type"));
        OrderConfirmWelfareActivity confirm = launch(OrderConfirmWelfareActivity.class, confirmIntent);
        waitFor("the order page", () -> text(confirm, R.id.totalMoney).equals("￥19.90")
                && confirm.findViewById(R.id.addresslayout).getVisibility() == View.VISIBLE);
        assertEquals("王小惠", text(confirm, R.id.addr_name));
        confirm.findViewById(R.id.submit_order).performClick();
        Intent[] pay = new Intent[1];
        waitFor("the pay screen", () -> (pay[0] = nextScreen(confirm)) != null);
        assertEquals(PayMethodSelectActivity.class.getName(), pay[0].getComponent().getClassName());
        shadowOf(confirm).receiveResult(pay[0], Activity.RESULT_CANCELED, null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();

        XiaofeiBagActivity bag = open(confirm, XiaofeiBagActivity.class);
        RecyclerView rows = bag.findViewById(R.id.rv_list);
        waitFor("the delivery tab", () -> rows.getChildCount() == 1);
        assertEquals("待付款", ((TextView) row(rows, 0, R.id.tvState)).getText().toString());
        row(rows, 0, R.id.buttonsecond).performClick();
        Intent payIntent = nextScreen(bag);
        payWithBalance(bag, payIntent);
        waitFor("the list to reload", () -> "支付成功".equals(ShadowToast.getTextOfLatestToast())
                && rows.getChildCount() == 1 && "待发货".equals(((TextView) row(rows, 0, R.id.tvState)).getText().toString()));
        JsonObject order = onlyOrder("welfare_send");
        assertEquals("200", order.get("status").getAsString());
        assertEquals("文三路100号", order.get("address").getAsString());

        bag.findViewById(R.id.layout0).performClick();
        waitFor("the pickup tab", () -> rows.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, bag.findViewById(R.id.rl_empty).getVisibility());
    }

    @Test
    public void onlyDeliveryNeedsAnAddress() throws Exception {
        signIn();
        post("memberAddress/del", "sessionid", sessionid(), "id", "1");
        OrderConfirmWelfareActivity delivery = launch(OrderConfirmWelfareActivity.class, new Intent()
                .putExtra("type", "youji").putExtra("obj", "[{\"product_id\":\"106\",\"product_sku_id\":\"0\",\"number\":\"1\"}]*0"));
        waitFor("the order page", () -> text(delivery, R.id.totalMoney).equals("￥19.90")
                && delivery.findViewById(R.id.addLayout).getVisibility() == View.VISIBLE);
        delivery.findViewById(R.id.submit_order).performClick();
        idle();
        assertEquals("请先添加收货地址", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen(delivery));

        OrderConfirmWelfareActivity pickup = launch(OrderConfirmWelfareActivity.class, new Intent()
                .putExtra("type", "ziti").putExtra("obj", "[{\"product_id\":\"106\",\"product_sku_id\":\"0\",\"number\":\"1\"}]*2"));
        waitFor("the order page", () -> text(pickup, R.id.totalMoney).equals("￥19.90"));
        pickup.findViewById(R.id.submit_order).performClick();
        waitFor("the order", pickup::isFinishing);
        assertEquals("门店自提", onlyOrder("welfare_ziti").get("area_info").getAsString());
    }
}
