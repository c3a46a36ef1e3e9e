/*
 * Robolectric tests that sign in and drive the mall order screens against the test server,
 * checking both what the screens show and what the server stores afterwards. Server state is read
 * and written with post: newOrder creates an order the way the confirm screen does, and order
 * finds an order on the first page of the common list, so a test can compare its status after each
 * step. The screens are driven through three helpers: orderList waits for a given number of rows,
 * pickPhoto answers the gallery picker with a generated PNG, and chooseFromBottomDialog taps a row
 * in the latest dialog's list. The tests cover receipt and review, logistics, paying and
 * cancelling, and a refund that then shows in the after-sale list.
 */
package com.alralix.baihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.alralix.baihui.ui.goods.BottomDialog2;
import com.alralix.baihui.ui.goods.LogisticsInfoActivity;
import com.alralix.baihui.ui.goods.OrderCommentActivity;
import com.alralix.baihui.ui.goods.OrderRefundActivity;
import com.alralix.baihui.ui.goods.RefundOrderDetailActivity;
import com.alralix.baihui.ui.goods.RefundOrderListActivity;
import com.alralix.baihui.ui.goods.ZOrderDetailActivity;
import com.alralix.baihui.ui.goods.ZOrderListActivity2;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Mall orders: list, detail, logistics, receipt, review with a photo, refund and after-sale orders. */
public class MallOrdersTest extends AppTestCase {

    private JsonObject order(String id) throws Exception {
        // Only the first page with status 0 and type common is searched.
        for (JsonElement o : post("product_order/lists", "sessionid", sessionid(), "page", "1", "status", "0",
                "type", "common").getAsJsonArray("data")) {
            if (o.getAsJsonObject().get("product_order_id").getAsString().equals(id)) {
                return o.getAsJsonObject();
            }
        }
        // An id not found on that page gives null.
        return null;
    }

    /** An order for one 不粘炒锅 (169.00 with shipping), made as the confirm screen makes it. */
    private String newOrder() throws Exception {
        // Creates an order for product 104, SKU 1041, one piece, to address 1, and returns the id
        // the server gives back under data.product_order_id.
        return post("product_order/create", "sessionid", sessionid(), "submit_type", "product", "product_id", "104",
                "product_sku_id", "1041", "number", "1", "address_id", "1").getAsJsonObject("data")
                .get("product_order_id").getAsString();
    }

    private static RecyclerView orderList(ZOrderListActivity2 list, int rows) {
        RecyclerView rv = list.findViewById(R.id.rv_list);
        // Waits for both the adapter count and the laid-out children, because tests click rows by
        // position and each row must exist as a view.
        waitFor("the order list", () -> rv.getAdapter().getItemCount() == rows && rv.getChildCount() == rows);
        return rv;
    }

    /** A photo picked from the gallery: the picker's result carries its path. */
    private static void pickPhoto(Activity screen) throws Exception {
        // A real 16 by 16 PNG is written to the app cache so the screen can read the file from the
        // path the picker returns.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RecyclerView pics = screen.findViewById(R.id.picList);
        idle();
        // The first item of picList is clicked to open the picker.
        item(pics, 0, 0).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        // The click must start an ACTION_PICK intent; that intent is then answered with RESULT_OK
        // and a select_result list holding the photo's path, as a picker would.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getAbsolutePath());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        idle();
        // After one photo the adapter holds two items.
        assertEquals(2, pics.getAdapter().getItemCount());
    }

    @Test
    public void receivedGoodsAreConfirmedAndReviewedWithAPhoto() throws Exception {
        signIn();
        // The list opened at index 0 holds one order, awaiting receipt and with a confirm button.
        ZOrderListActivity2 list = launch(ZOrderListActivity2.class, new Intent().putExtra("index", 0));
        RecyclerView rows = orderList(list, 1);
        assertEquals("待收货", text(item(rows, 0, R.id.tvState)));
        assertEquals("确认收货", text(item(rows, 0, R.id.buttonsecond)));
        item(rows, 0, R.id.buttonsecond).performClick();
        // Answers the dialog with that message by confirming it.
        confirmDialog("是否确认收货?");
        waitFor("the list to reload", () -> rows.getChildCount() == 1 && "待评价".equals(text(item(rows, 0, R.id.tvState))));
        // Once the list reloads, the server's copy of order 1 has moved to status 400.
        assertEquals("400", order("1").get("status").getAsString());

        // Lets the reloaded row settle before its second button, now the review button, is
        // clicked.
        idle();
        item(rows, 0, R.id.buttonsecond).performClick();
        OrderCommentActivity comment = follow(list, OrderCommentActivity.class);
        comment.findViewById(R.id.submite).performClick();
        idle();
        // Submitting with no text only shows a toast and keeps the screen open.
        assertEquals("请输入评价内容！", ShadowToast.getTextOfLatestToast());
        pickPhoto(comment);
        comment.findViewById(R.id.tv1).performClick();
        ((EditText) comment.findViewById(R.id.edittext)).setText("茶香浓郁，包装完好");
        idle();
        // with the server out of reach, the photo's upload fails and its loading dialog closes
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The regex swaps only the trailing :port of the server URL, so a base ending in :54321
        // ends in the closed port instead and the upload's connection fails.
        System.setProperty("app.host", server.url().replaceFirst(":\\d+$", ":" + closedPort));
        comment.findViewById(R.id.submite).performClick();
        waitFor("the failed upload", () -> !ShadowDialog.getLatestDialog().isShowing());
        // After the failed upload the screen is still open, so the review can be sent again.
        assertFalse(comment.isFinishing());
        // With the real host restored, the same submit goes through and the screen finishes.
        System.setProperty("app.host", server.url());
        comment.findViewById(R.id.submite).performClick();
        waitFor("the review", comment::isFinishing);

        // The server's copy of order 1 has moved to status 500 after the review.
        assertEquals("500", order("1").get("status").getAsString());
        JsonObject review = post("product/commentList", "product_id", "101", "type", "middle").getAsJsonArray("data")
                .get(0).getAsJsonObject();
        assertEquals("茶香浓郁，包装完好", review.get("comment").getAsString());
        JsonArray images = review.getAsJsonArray("images");
        assertEquals(1, images.size());
        // The review holds the one uploaded photo, served from the server's /uploads/ path.
        assertTrue(images.get(0).getAsString().startsWith(server.url() + "/uploads/"));
        // Waits until the row has reloaded and its second button is hidden.
        waitFor("the list to reload", () -> rows.getChildCount() == 1
                && item(rows, 0, R.id.buttonsecond).getVisibility() == View.GONE);
        assertEquals("已完成", text(item(rows, 0, R.id.tvState)));
        assertEquals("查看物流", text(item(rows, 0, R.id.buttonfirst)));
    }

    @Test
    public void logisticsShowTheCarrierAndTheTrack() throws Exception {
        signIn();
        // The list opened at index 3 holds one order whose first button opens its logistics.
        ZOrderListActivity2 list = launch(ZOrderListActivity2.class, new Intent().putExtra("index", 3));
        RecyclerView rows = orderList(list, 1);
        item(rows, 0, R.id.buttonfirst).performClick();
        LogisticsInfoActivity logistics = follow(list, LogisticsInfoActivity.class);
        // The logistics load after the screen opens, so the test waits for the bill number.
        waitFor("the logistics", () -> text(logistics, R.id.logistics_bill_no).equals("SF1000000002"));
        assertEquals("顺丰速运-", text(logistics, R.id.logistics_company_name));
        assertEquals("运输中", text(logistics, R.id.logistics_status));
        RecyclerView track = logistics.findViewById(R.id.rvlist);
        idle();
        // The track list holds two entries; row 0 shows the arrival at the transfer centre.
        assertEquals(2, track.getAdapter().getItemCount());
        assertEquals("快件已到达杭州转运中心", text(item(track, 0, R.id.info)));
    }

    @Test
    public void unpaidOrderIsPaidFromTheListOrCancelledFromItsDetail() throws Exception {
        signIn();
        // Two new unpaid orders; the one created first sits in row 1.
        String paid = newOrder();
        String cancelled = newOrder();
        ZOrderListActivity2 list = launch(ZOrderListActivity2.class, new Intent().putExtra("index", 1));
        RecyclerView rows = orderList(list, 2);
        assertEquals("立即付款", text(item(rows, 1, R.id.buttonsecond)));
        item(rows, 1, R.id.buttonsecond).performClick();
        // The pay button starts a screen whose intent carries the order id; payFromBalance pays it
        // from the balance.
        Intent payIntent = nextScreen(list);
        assertEquals(paid, payIntent.getStringExtra("order_id"));
        payFromBalance(list, payIntent);
        // Once paid, the order leaves this list and one row remains.
        waitFor("the list to reload", () -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        assertEquals("200", order(paid).get("status").getAsString());
        // 831.00 left after paying 169.00 fits a starting balance of 1000.00.
        assertEquals("831.00", balance());

        idle();
        // The one remaining row is the unpaid order that is to be cancelled.
        item(rows, 0, R.id.parent).performClick();
        ZOrderDetailActivity detail = follow(list, ZOrderDetailActivity.class);
        assertEquals("待付款", text(detail, R.id.text_status));
        // the order total counts the shipping fee in
        assertEquals("￥169.00", text(detail, R.id.odertotal));
        // Looking up buttonfirst inside bottomLayout picks the bottom bar's button, not some other
        // view in the detail screen that uses the same id.
        View cancel = detail.findViewById(R.id.bottomLayout).findViewById(R.id.buttonfirst);
        assertEquals("取消订单", text(cancel));
        cancel.performClick();
        confirmDialog("是否取消订单?");
        waitFor("the cancel", detail::isFinishing);
        // The server's copy of the order has moved to status 900 after the cancel.
        assertEquals("900", order(cancelled).get("status").getAsString());
        waitFor("the list to reload", () -> rows.getAdapter().getItemCount() == 0);
        // With no orders left, the list shows its empty layout.
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_empty).getVisibility());
    }

    @Test
    public void paidOrderIsRefundedWithProofAndListedAfterSale() throws Exception {
        signIn();
        String id = newOrder();
        // The order is paid through the API, not the screens, so it starts out paid.
        post("ProductOrder/pay", "sessionid", sessionid(), "product_order_id", id, "payment_type", "finance",
                "pay_password", "e14fcd72fc01736928c70c08a0328de5");
        // The list opened at index 2 holds that one paid order.
        ZOrderListActivity2 list = launch(ZOrderListActivity2.class, new Intent().putExtra("index", 2));
        RecyclerView rows = orderList(list, 1);
        item(rows, 0, R.id.parent).performClick();
        ZOrderDetailActivity detail = follow(list, ZOrderDetailActivity.class);
        // Refunds are made per line, from each line's button in cart_list.
        RecyclerView lines = detail.findViewById(R.id.cart_list);
        idle();
        assertEquals("申请退款", text(item(lines, 0, R.id.buttonfirst)));
        item(lines, 0, R.id.buttonfirst).performClick();
        OrderRefundActivity refund = follow(detail, OrderRefundActivity.class);
        // The refund is 159, the 169.00 total less the 10.00 shipping.
        assertEquals("￥159", text(refund, R.id.refund_money));

        // Each submit missing a field shows its own toast, in this order: refund type, then
        // reason, then proof.
        refund.findViewById(R.id.submite).performClick();
        idle();
        assertEquals("请选择退款类型", ShadowToast.getTextOfLatestToast());
        // The click is repeated until a showing BottomDialog2 is the latest dialog, because the
        // refund options may not be ready at the first click.
        waitFor("the refund options", () -> {
            refund.findViewById(R.id.refund_type).performClick();
            idle();
            return ShadowDialog.getLatestDialog() instanceof BottomDialog2
                    && ShadowDialog.getLatestDialog().isShowing();
        });
        // Option 0 is the type shown later as refund only; the reason chosen below, option 1, is
        // shown as a quality problem.
        chooseFromBottomDialog(0);
        refund.findViewById(R.id.submite).performClick();
        idle();
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        refund.findViewById(R.id.refund_reason).performClick();
        idle();
        chooseFromBottomDialog(1);
        refund.findViewById(R.id.submite).performClick();
        idle();
        assertEquals("请上传凭证", ShadowToast.getTextOfLatestToast());
        pickPhoto(refund);
        ((EditText) refund.findViewById(R.id.et_return_remark)).setText("不想要了");
        refund.findViewById(R.id.submite).performClick();
        waitFor("the refund", refund::isFinishing);

        idle();
        assertEquals("退款成功", text(item(lines, 0, R.id.buttonfirst)));
        // 990.00 is 1000.00 less the 169.00 paid plus the 159.00 refunded.
        assertEquals("990.00", balance());

        RefundOrderListActivity after = launch(RefundOrderListActivity.class);
        RecyclerView returns = after.findViewById(R.id.rv_list);
        waitFor("the after-sale list", () -> returns.getChildCount() == 1);
        assertEquals("退款成功", text(item(returns, 0, R.id.text_status)));
        // Clicking the after-sale row opens its detail.
        item(returns, 0, 0).performClick();
        RefundOrderDetailActivity ret = follow(after, RefundOrderDetailActivity.class);
        waitFor("the after-sale order", () -> text(ret, R.id.text_status).equals("退款成功"));
        assertEquals("退款说明：不想要了", text(ret, R.id.return_remark));
        assertEquals("¥ 159.00", text(ret, R.id.return_amount));
        idle();
        // One proof photo was uploaded, so the detail lists one image.
        assertEquals(1, ((RecyclerView) ret.findViewById(R.id.rvlist)).getAdapter().getItemCount());
        assertEquals("退款类型：仅退款", text(ret, R.id.return_type));
        assertEquals("退款原因：商品质量问题", text(ret, R.id.return_reason));
    }

    private static void chooseFromBottomDialog(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Finds the ListView inside the dialog's window.
        ListView items = find(dialog.getWindow().getDecorView(), ListView.class);
        // Builds the row's view through the adapter and passes it to performItemClick, with the
        // position also used as the row id.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        idle();
    }
}
