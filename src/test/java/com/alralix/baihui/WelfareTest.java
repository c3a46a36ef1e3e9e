/*
 * Goes through the welfare goods flow as a signed-in user, for pickup at a chosen shop and for
 * delivery to an address. Screens are chained by launching each next screen from the intent the
 * previous one started. That lets the tests also start OrderConfirmWelfareActivity directly with
 * hand-made extras. Outcomes are checked against the backend's order list through onlyOrder, which
 * demands exactly one order of a type. Delivery orders go through the payment method screen and
 * then the consumption bag list, where they are paid from the balance.
 */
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alralix.baihui.ui.dialog.ChooseShopDialog;
import com.alralix.baihui.ui.main.shop.PayMethodSelectActivity;
import com.alralix.baihui.ui.welfare.GoodsDetailWelfareActivity;
import com.alralix.baihui.ui.welfare.OrderConfirmWelfareActivity;
import com.alralix.baihui.ui.welfare.WelfareActivity;
import com.alralix.baihui.ui.welfare.XiaofeiBagActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The welfare zone: welfare goods picked up at a shop or delivered, and the consumption bag orders. */
public class WelfareTest extends AppTestCase {

    /**
     * Lists page 1 of the user's orders of one type with an empty status filter, and fails unless
     * exactly one order comes back.
     */
    private JsonObject onlyOrder(String type) throws Exception {
        com.google.gson.JsonArray all = post("product_order/lists", "sessionid", sessionid(), "page", "1", "status", "",
                "type", type).getAsJsonArray("data");
        assertEquals(1, all.size());
        return all.get(0).getAsJsonObject();
    }

    /**
     * Clicks add_car on every poll and reports true once a ChooseShopDialog is showing, so the
     * wait keeps trying until the pickup shops have loaded.
     */
    private static boolean pickupShopsLoaded(GoodsDetailWelfareActivity detail) {
        detail.findViewById(R.id.add_car).performClick();
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof ChooseShopDialog && d.isShowing();
    }

    @Test
    public void welfareGoodsArePickedUpAtAChosenShop() throws Exception {
        signIn();
        WelfareActivity welfare = launch(WelfareActivity.class);
        RecyclerView goods = welfare.findViewById(R.id.welfare_list);
        waitFor("the welfare goods", () -> goods.getChildCount() == 1);
        assertEquals("福利大米 5kg", text(item(goods, 0, R.id.name)));
        item(goods, 0, R.id.lingqu).performClick();
        Intent next = nextScreen(welfare);
        // The get button hands the detail screen this obj extra, and the detail screen is then
        // launched with the same intent.
        assertEquals("106*1", next.getStringExtra("obj"));
        GoodsDetailWelfareActivity detail = launch(GoodsDetailWelfareActivity.class, next);
        waitFor("the pickup shops", () -> pickupShopsLoaded(detail));
        ChooseShopDialog choose = (ChooseShopDialog) ShadowDialog.getLatestDialog();
        RecyclerView shops = choose.findViewById(R.id.list);
        idle();
        assertEquals(2, shops.getAdapter().getItemCount());
        // Buying with no shop chosen is refused and starts nothing. The first shop row is then
        // chosen.
        choose.findViewById(R.id.buy_now).performClick();
        assertEquals("请选择自提门店", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen(detail));
        item(shops, 0, 0).performClick();
        choose.findViewById(R.id.buy_now).performClick();
        idle();
        Intent confirmIntent = nextScreen(detail);
        assertEquals("ziti", confirmIntent.getStringExtra("type"));
        assertTrue(confirmIntent.getStringExtra("obj").endsWith("*1"));

        OrderConfirmWelfareActivity confirm = launch(OrderConfirmWelfareActivity.class, confirmIntent);
        // For pickup, the total reads ￥19.90 and the address section stays hidden.
        waitFor("the order page", () -> text(confirm, R.id.totalMoney).equals("￥19.90")
                && confirm.findViewById(R.id.dizhiLayout).getVisibility() == View.GONE);
        confirm.findViewById(R.id.submit_order).performClick();
        waitFor("the order", confirm::isFinishing);
        assertEquals("订单提交成功", ShadowToast.getTextOfLatestToast());
        // The single pickup order records the chosen shop's address, marks the area as store
        // pickup and has status 100.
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
        // Buy now on the detail screen, with no shop chosen, leads to a delivery order.
        detail.findViewById(R.id.buy_now).performClick();
        Intent confirmIntent = nextScreen(detail);
        assertEquals("youji", confirmIntent.getStringExtra("type"));
        OrderConfirmWelfareActivity confirm = launch(OrderConfirmWelfareActivity.class, confirmIntent);
        waitFor("the order page", () -> text(confirm, R.id.totalMoney).equals("￥19.90")
                && confirm.findViewById(R.id.addresslayout).getVisibility() == View.VISIBLE);
        assertEquals("王小惠", text(confirm, R.id.addr_name));
        confirm.findViewById(R.id.submit_order).performClick();
        Intent pay = started(confirm, PayMethodSelectActivity.class);
        // Backing out of payment raises a dialog. Its negative button opens the consumption bag
        // list with the unpaid order.
        shadowOf(confirm).receiveResult(pay, Activity.RESULT_CANCELED, null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();

        XiaofeiBagActivity bag = follow(confirm, XiaofeiBagActivity.class);
        RecyclerView rows = bag.findViewById(R.id.rv_list);
        waitFor("the delivery tab", () -> rows.getChildCount() == 1);
        assertEquals("待付款", text(item(rows, 0, R.id.tvState)));
        // Paying the order from the list moves it from awaiting payment to awaiting shipping once
        // the list reloads. The backend then reports status 200 and the delivery address.
        item(rows, 0, R.id.buttonsecond).performClick();
        Intent payIntent = nextScreen(bag);
        payFromBalance(bag, payIntent);
        waitFor("the list to reload", () -> "支付成功".equals(ShadowToast.getTextOfLatestToast())
                && rows.getChildCount() == 1 && "待发货".equals(text(item(rows, 0, R.id.tvState))));
        JsonObject order = onlyOrder("welfare_send");
        assertEquals("200", order.get("status").getAsString());
        assertEquals("文三路100号", order.get("address").getAsString());

        // The pickup tab is empty because the only order is a delivery order.
        bag.findViewById(R.id.layout0).performClick();
        waitFor("the pickup tab", () -> rows.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, bag.findViewById(R.id.rl_empty).getVisibility());
    }

    @Test
    public void onlyDeliveryNeedsAnAddress() throws Exception {
        signIn();
        // Deleting address 1 leaves the user with no delivery address, so the add-address section
        // shows instead.
        post("memberAddress/del", "sessionid", sessionid(), "id", "1");
        OrderConfirmWelfareActivity delivery = launch(OrderConfirmWelfareActivity.class, new Intent()
                .putExtra("type", "youji").putExtra("obj", "[{\"product_id\":\"106\",\"product_sku_id\":\"0\",\"number\":\"1\"}]*0"));
        waitFor("the order page", () -> text(delivery, R.id.totalMoney).equals("￥19.90")
                && delivery.findViewById(R.id.addLayout).getVisibility() == View.VISIBLE);
        delivery.findViewById(R.id.submit_order).performClick();
        idle();
        assertEquals("请先添加收货地址", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen(delivery));

        // The same goods for pickup submit without any address.
        OrderConfirmWelfareActivity pickup = launch(OrderConfirmWelfareActivity.class, new Intent()
                .putExtra("type", "ziti").putExtra("obj", "[{\"product_id\":\"106\",\"product_sku_id\":\"0\",\"number\":\"1\"}]*2"));
        waitFor("the order page", () -> text(pickup, R.id.totalMoney).equals("￥19.90"));
        pickup.findViewById(R.id.submit_order).performClick();
        waitFor("the order", pickup::isFinishing);
        assertEquals("门店自提", onlyOrder("welfare_ziti").get("area_info").getAsString());
    }
}
