/*
 * Exercises OrderConfirmActivity, launched with a buy-now intent or with cart JSON, against the
 * backend. It loads the default address and the totals, submits the order, and starts
 * PayMethodSelectActivity with the new order id. The tests cover picking another address through
 * AddressListActivity, refusal when there is no address, and real-name goods that need a name and
 * a valid ID card. They also cover cart lines ordered together and returning from the pay screen
 * unpaid. Outcomes are checked in the views and through latestOrder(), which reads the order list
 * back from the backend.
 */
package com.alralix.baihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alralix.baihui.ui.goods.AddressListActivity;
import com.alralix.baihui.ui.goods.OrderConfirmActivity;
import com.alralix.baihui.ui.goods.ZOrderListActivity2;
import com.alralix.baihui.ui.main.shop.PayMethodSelectActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Confirming a mall order with the default address and a remark, then creating it. */
public class OrderConfirmTest extends AppTestCase {

    /**
     * Reads the first order of page 1 of the common order list across all statuses; the tests
     * treat element 0 as the order just created, and an unchanged id means none was created.
     */
    private JsonObject latestOrder() throws Exception {
        return post("product_order/lists", "sessionid", sessionid(), "page", "1", "status", "0", "type", "common")
                .getAsJsonArray("data").get(0).getAsJsonObject();
    }

    @Test
    public void buyNowCreatesTheOrderForTheDefaultAddressAndGoesToPayment() throws Exception {
        signIn();
        OrderConfirmActivity confirm = launch(OrderConfirmActivity.class, buyNow("104", "1041", "2"));
        // Worked numbers: SKU 1041 of product 104 at quantity 2 costs ￥318.00, plus ￥10.00
        // shipping gives the ￥328.00 awaited; at quantity 1 the total is ￥169.00, that is 159 plus
        // the same 10.
        waitFor("the order page", () -> text(confirm, R.id.totalMoney).equals("￥328.00"));
        waitFor("the default address", () -> confirm.findViewById(R.id.addresslayout).getVisibility() == View.VISIBLE);
        assertEquals("王小惠", text(confirm, R.id.addr_name));
        assertEquals("浙江省杭州市西湖区 文三路100号", text(confirm, R.id.addr_area));
        assertEquals("￥318.00", text(confirm, R.id.product_total));
        assertEquals("￥10.00", text(confirm, R.id.shippingFree));

        ((EditText) confirm.findViewById(R.id.et_remark)).setText("请尽快发货");
        // Submitting creates the order on the backend before the pay screen starts, so
        // latestOrder() can be read right after.
        confirm.findViewById(R.id.submit_order).performClick();
        Intent pay = started(confirm, PayMethodSelectActivity.class);
        JsonObject order = latestOrder();
        assertEquals(order.get("product_order_id").getAsString(), pay.getStringExtra("order_id"));
        // The new order sits at status 100 and carries the remark typed into the box.
        assertEquals("100", order.get("status").getAsString());
        assertEquals("请尽快发货", order.get("remark").getAsString());
        assertEquals("328.00", order.get("order_total").getAsString());
    }

    /**
     * Submits and expects a refusal: the given toast shows and no screen is started.
     */
    private static void submitAndExpectToast(OrderConfirmActivity confirm, String toast) {
        confirm.findViewById(R.id.submit_order).performClick();
        idle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen(confirm));
    }

    @Test
    public void anAddressPickedFromTheListIsTheOneTheOrderShipsTo() throws Exception {
        signIn();
        // A second, non-default address is added on the backend so the list has two rows while the
        // default one stays preselected.
        post("memberAddress/add", "sessionid", sessionid(), "true_name", "李四", "mob_phone", "13900000009",
                "pid", "110000", "cid", "110100", "aid", "110105", "area_info", "北京市-北京市-朝阳区",
                "address", "建国路1号", "is_default", "0");
        OrderConfirmActivity confirm = launch(OrderConfirmActivity.class, buyNow("104", "1042", "1"));
        waitFor("the default address", () -> text(confirm, R.id.addr_name).equals("王小惠"));
        confirm.findViewById(R.id.addresslayout).performClick();
        AddressListActivity list = follow(confirm, AddressListActivity.class);
        RecyclerView rows = list.findViewById(R.id.address_list);
        // Both the adapter count and the laid-out child count are awaited, since
        // findViewHolderForAdapterPosition returns null for rows not yet laid out.
        waitFor("the address list", () -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() == 2);
        // Position 1 is the added address; tapping its parent view hands it back to the confirm
        // screen and finishes the list.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.parent).performClick();
        idle();
        assertTrue(list.isFinishing());
        assertEquals("李四", text(confirm, R.id.addr_name));
        assertEquals("北京市-北京市-朝阳区 建国路1号", text(confirm, R.id.addr_area));

        confirm.findViewById(R.id.submit_order).performClick();
        started(confirm, PayMethodSelectActivity.class);
        JsonObject order = latestOrder();
        // The picked address, not the default, is the one the created order carries.
        assertEquals("李四", order.get("true_name").getAsString());
        assertEquals("建国路1号", order.get("address").getAsString());
    }

    @Test
    public void withoutAnAddressTheOrderIsNotSubmitted() throws Exception {
        signIn();
        // Deleting address 1 leaves the account with none, so the confirm screen shows its add
        // layout instead of the address.
        post("memberAddress/del", "sessionid", sessionid(), "id", "1");
        OrderConfirmActivity confirm = launch(OrderConfirmActivity.class, buyNow("104", "1041", "1"));
        waitFor("the order page", () -> text(confirm, R.id.totalMoney).equals("￥169.00")
                && confirm.findViewById(R.id.addLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, confirm.findViewById(R.id.addresslayout).getVisibility());
        submitAndExpectToast(confirm, "请先添加收货地址");
        // The latest order id is still 1, showing that the refused submit created no order.
        assertEquals("1", latestOrder().get("product_order_id").getAsString());
    }

    @Test
    public void realNameGoodsNeedTheNameAndAValidIdCard() throws Exception {
        signIn();
        // Product 105 is ordered without a SKU; it brings up the real-name fields, and its total
        // comes to ￥79.00.
        OrderConfirmActivity confirm = launch(OrderConfirmActivity.class, buyNow("105", "", "1"));
        waitFor("the order page", () -> confirm.findViewById(R.id.realInfoLayout).getVisibility() == View.VISIBLE
                && confirm.findViewById(R.id.addresslayout).getVisibility() == View.VISIBLE);
        submitAndExpectToast(confirm, "请输入姓名");
        ((EditText) confirm.findViewById(R.id.edit_name)).setText("王小惠");
        submitAndExpectToast(confirm, "请输身份证号码");

        ((EditText) confirm.findViewById(R.id.edit_ID)).setText("12345");
        // A five-character ID is not caught by the empty-field checks, and its refusal arrives
        // asynchronously; waiting until submit_order is enabled again marks when the refusal has
        // come back.
        confirm.findViewById(R.id.submit_order).performClick();
        waitFor("the refusal", () -> confirm.findViewById(R.id.submit_order).isEnabled());
        assertEquals("请填写真实姓名和身份证号", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen(confirm));

        ((EditText) confirm.findViewById(R.id.edit_ID)).setText("33010619900101123X");
        // A well-formed 18-character ID is accepted, and the order is created.
        idle();
        confirm.findViewById(R.id.submit_order).performClick();
        started(confirm, PayMethodSelectActivity.class);
        JsonObject order = latestOrder();
        assertEquals("79.00", order.get("order_total").getAsString());
    }

    @Test
    public void cartLinesAreOrderedTogetherAndLeaveTheCart() throws Exception {
        signIn();
        // Two cart lines are added on the backend: product 103 once and SKU 1041 of product 104
        // twice.
        post("product/update_cart", "sessionid", sessionid(), "product_id", "103", "product_sku_id", "", "number", "1", "type", "add");
        post("product/update_cart", "sessionid", sessionid(), "product_id", "104", "product_sku_id", "1041", "number", "2", "type", "add");
        // The cart's product array is passed as a JSON string in the obj extra, the form the
        // confirm screen takes for cart orders.
        String cart = post("product/cart_list", "sessionid", sessionid()).getAsJsonObject("data").get("product").toString();
        OrderConfirmActivity confirm = launch(OrderConfirmActivity.class, new Intent().putExtra("obj", cart));
        // Worked numbers: the SKU line is 2 × 159 = 318, so the ￥417.00 total leaves ￥99.00 for
        // product 103 and any shipping together.
        waitFor("the order page", () -> text(confirm, R.id.totalMoney).equals("￥417.00")
                && confirm.findViewById(R.id.addresslayout).getVisibility() == View.VISIBLE);
        assertEquals(2, ((RecyclerView) confirm.findViewById(R.id.cart_list)).getAdapter().getItemCount());

        confirm.findViewById(R.id.submit_order).performClick();
        started(confirm, PayMethodSelectActivity.class);
        // product_number sums the lines, 1 + 2 = 3, and ordering empties the cart.
        assertEquals("3", latestOrder().get("product_number").getAsString());
        assertEquals(0, post("product/cart_list", "sessionid", sessionid()).getAsJsonObject("data")
                .getAsJsonArray("product").size());
    }

    @Test
    public void leavingThePayScreenUnpaidOffersTheOrderList() throws Exception {
        signIn();
        OrderConfirmActivity confirm = launch(OrderConfirmActivity.class, buyNow("104", "1041", "1"));
        waitFor("the default address", () -> confirm.findViewById(R.id.addresslayout).getVisibility() == View.VISIBLE);
        confirm.findViewById(R.id.submit_order).performClick();
        Intent pay = waitForScreen(confirm);
        // RESULT_CANCELED reports the pay screen closed without paying, and the confirm screen
        // answers with a dialog instead of finishing.
        shadowOf(confirm).receiveResult(pay, Activity.RESULT_CANCELED, null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您的订单已经生成，请尽快处理", shadowOf(dialog).getMessage().toString());
        // The negative button leads to the order list: ZOrderListActivity2 starts with index 1,
        // the confirm screen finishes, and the order stays at status 100.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        Intent list = nextScreen(confirm);
        assertEquals(ZOrderListActivity2.class.getName(), list.getComponent().getClassName());
        assertEquals(1, list.getIntExtra("index", 0));
        assertTrue(confirm.isFinishing());
        assertEquals("100", latestOrder().get("status").getAsString());
    }
}
