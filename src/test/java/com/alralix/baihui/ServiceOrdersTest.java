/*
 * Robolectric tests of local-service orders seen in OrderListActivity's tabs. Orders are created
 * and sometimes paid through the server API with buy and pay. The test then opens the list at a
 * tab index, waits on that tab's RecyclerView and follows the screens each row or button starts.
 * Results are checked both on screen and on the server, through order status, coupon status,
 * balance and shop comments. One 88.00 unit leaves the balance at 912.00, the figure several tests
 * share.
 */
package com.alralix.baihui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alralix.baihui.ui.main.comment.CommentActivity;
import com.alralix.baihui.ui.main.shop.PayMethodSelectActivity;
import com.alralix.baihui.ui.me.coupon.LookCouponActivity;
import com.alralix.baihui.ui.me.merchant.CommittedSuccessActivity;
import com.alralix.baihui.ui.me.order.OrderDetailActivity;
import com.alralix.baihui.ui.me.order.OrderListActivity;
import com.alralix.baihui.ui.me.order.QuanminOrderDetailActivity;
import com.alralix.baihui.ui.me.order.RefundActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Local-service orders in their tabs, coupon codes, paying, cancelling, deleting, comments and refunds. */
public class ServiceOrdersTest extends AppTestCase {

    /**
     * The MD5 hex string pay sends as pay_password.
     */
    private static final String PAY_PASSWORD_MD5 = "e14fcd72fc01736928c70c08a0328de5";

    @Test
    public void aCodeOfAPaidOrderIsLookedUpAndRefunded() throws Exception {
        signIn();
        // Two units of item 1 give the order two codes.
        String id = buy("1", "2");
        pay(id);
        // Tab 2 holds paid orders waiting to be used.
        OrderListActivity orders = launch(OrderListActivity.class, new Intent().putExtra("index", 2));
        RecyclerView list = list(orders, 2);
        waitFor("the order to use", () -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals("待使用", text(row, R.id.tv_status));
        row.findViewById(R.id.btn_action).performClick();

        // nextForResult gives the started-for-result record, whose intent is used to launch the
        // screen.
        LookCouponActivity codes = launch(LookCouponActivity.class, nextForResult(orders, LookCouponActivity.class).intent);
        RecyclerView codeList = codes.findViewById(R.id.rv_list);
        waitFor("the codes", () -> codeList.getAdapter().getItemCount() == 2);
        assertEquals("未消费", text(row(codeList, 0), R.id.tv_code_state));
        row(codeList, 0).performClick();

        OrderDetailActivity detail = launch(OrderDetailActivity.class, next(codes, OrderDetailActivity.class));
        ViewGroup coupons = detail.findViewById(R.id.rl_coupon_container);
        // One coupon view per unit, so two.
        waitFor("the order", () -> coupons.getChildCount() == 2);
        assertEquals("双人下午茶套餐", text(detail, R.id.tv_order_name));
        Button refund = coupons.getChildAt(0).findViewById(R.id.btn_action);
        assertEquals("退款", refund.getText().toString());
        refund.performClick();

        RefundActivity apply = launch(RefundActivity.class, next(detail, RefundActivity.class));
        // Each code refunds one unit's price, 88.00.
        assertEquals("88.00元", ((EditText) apply.findViewById(R.id.et_money)).getText().toString());
        apply.findViewById(R.id.btn_apply_commit).performClick();
        idle();
        assertEquals("请输入退款原因", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.et_refund_content)).setText("临时有事去不了");
        apply.findViewById(R.id.btn_apply_commit).performClick();
        CommittedSuccessActivity done = launch(CommittedSuccessActivity.class, nextForResult(apply, CommittedSuccessActivity.class).intent);
        assertEquals("退款结果", text(done, R.id.tv_title));
        // After paying 2 × 88.00 and getting one 88.00 back, the balance matches the 912.00 of a
        // single paid unit.
        assertEquals("912.00", balance());
        JsonArray states = post("index/orderCoupon", "sessionid", sessionid(), "order_id", id).getAsJsonArray("data");
        // The refunded code has status 4; the other keeps 0.
        assertEquals(4, states.get(0).getAsJsonObject().get("status").getAsInt());
        assertEquals(0, states.get(1).getAsJsonObject().get("status").getAsInt());
    }

    @Test
    public void anUnpaidOrderIsPaidFromTheList() throws Exception {
        signIn();
        String id = buy("1", "1");
        // Tab 1 lists unpaid orders.
        OrderListActivity orders = launch(OrderListActivity.class, new Intent().putExtra("index", 1));
        RecyclerView list = list(orders, 1);
        waitFor("the order to pay", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("待付款", text(row(list, 0), R.id.tv_status));
        row(list, 0).findViewById(R.id.btn_action).performClick();

        payFromBalance(orders, nextForResult(orders, PayMethodSelectActivity.class).intent);
        waitForToast("支付成功");
        // "1" is the paid status, and one unit costs 88.00.
        assertEquals("1", serviceOrder(id).get("o_status").getAsString());
        assertEquals("912.00", balance());
    }

    @Test
    public void anUnpaidOrderIsPaidFromItsDetail() throws Exception {
        signIn();
        String id = buy("1", "1");
        OrderListActivity orders = launch(OrderListActivity.class, new Intent().putExtra("index", 1));
        RecyclerView list = list(orders, 1);
        waitFor("the order to pay", () -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();

        OrderDetailActivity detail = launch(OrderDetailActivity.class, nextForResult(orders, OrderDetailActivity.class).intent);
        waitFor("the order", () -> detail.findViewById(R.id.rl_status_pay).getVisibility() == View.VISIBLE);
        // The button shows the amount due before the label.
        assertEquals("￥88.00确认付款", text(detail, R.id.btn_ensure));
        detail.findViewById(R.id.btn_ensure).performClick();
        payFromBalance(detail, nextForResult(detail, PayMethodSelectActivity.class).intent);
        // After payment the detail switches to the to-use section with one coupon for the single
        // unit.
        waitFor("the paid order", () -> detail.findViewById(R.id.rl_status_use).getVisibility() == View.VISIBLE);
        assertEquals("1", serviceOrder(id).get("o_status").getAsString());
        assertEquals(1, ((ViewGroup) detail.findViewById(R.id.rl_coupon_container)).getChildCount());
    }

    @Test
    public void anUnpaidOrderIsCancelledAndThenDeleted() throws Exception {
        signIn();
        String id = buy("1", "1");
        // Tab 0 lists all orders; an unpaid order shows no delete button.
        OrderListActivity orders = launch(OrderListActivity.class, new Intent().putExtra("index", 0));
        RecyclerView list = list(orders, 0);
        waitFor("the order", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.btn_delete).getVisibility());
        row(list, 0).performClick();

        OrderDetailActivity detail = launch(OrderDetailActivity.class, nextForResult(orders, OrderDetailActivity.class).intent);
        waitFor("the order", () -> detail.findViewById(R.id.rl_status_pay).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.tv_cancel_order).performClick();
        waitFor("the cancelled order", () -> detail.findViewById(R.id.rl_status_canceled).getVisibility() == View.VISIBLE);
        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());
        // "4" is the cancelled status on the server.
        assertEquals("4", serviceOrder(id).get("o_status").getAsString());

        OrderListActivity again = launch(OrderListActivity.class, new Intent().putExtra("index", 0));
        RecyclerView all = list(again, 0);
        waitFor("the cancelled order", () -> all.getAdapter().getItemCount() == 1);
        assertEquals("已取消", text(row(all, 0), R.id.tv_status));
        row(all, 0).findViewById(R.id.btn_delete).performClick();
        waitFor("the deletion", () -> all.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, again.findViewById(R.id.rl_empty).getVisibility());
        // Deleting also removes the order on the server, so the list is empty.
        assertEquals(0, post("index/orderList", "sessionid", sessionid(), "type", "0", "page", "1").getAsJsonArray("list").size());
    }

    @Test
    public void aCommentNeedsTextAndAPicture() throws Exception {
        signIn();
        // A type "3" order for shop "1" with a price of 100; once paid, it appears in tab 3, the
        // orders awaiting a comment.
        JsonObject bill = post("order/submit", "sessionid", sessionid(), "type", "3", "shop_id", "1", "item_id", "",
                "total_price", "100", "total_quantity", "1", "coupon_id", "0", "share_coupon_user_id", "-1");
        String id = bill.get("order_id").getAsString();
        pay(id);
        OrderListActivity orders = launch(OrderListActivity.class, new Intent().putExtra("index", 3));
        RecyclerView list = list(orders, 3);
        waitFor("the order to comment", () -> list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.btn_action).performClick();

        CommentActivity comment = launch(CommentActivity.class, nextForResult(orders, CommentActivity.class).intent);
        comment.findViewById(R.id.tv_action).performClick();
        idle();
        // Text is checked before pictures.
        assertEquals("请输入评论文字", ShadowToast.getTextOfLatestToast());
        ((EditText) comment.findViewById(R.id.et_comment)).setText("茶很香，环境安静。");
        comment.findViewById(R.id.tv_action).performClick();
        idle();
        assertEquals("选择评论图片", ShadowToast.getTextOfLatestToast());

        ((ViewGroup) comment.findViewById(R.id.ll_star_container)).getChildAt(3).performClick();
        comment.findViewById(R.id.iv_add_image).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(comment).getNextStartedActivityForResult();
        // Other for-result starts may be queued ahead of the picker, so they are skipped until the
        // ACTION_PICK intent.
        while (!Intent.ACTION_PICK.equals(pick.intent.getAction())) {
            pick = shadowOf(comment).getNextStartedActivityForResult();
        }
        ArrayList<String> photos = new ArrayList<>();
        photos.add(photo(comment));
        // The picker answers with file paths under "select_result".
        shadowOf(comment).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", photos));
        idle();
        comment.findViewById(R.id.tv_action).performClick();
        CommittedSuccessActivity done = launch(CommittedSuccessActivity.class, next(comment, CommittedSuccessActivity.class));
        assertEquals("评价成功", text(done, R.id.tv_title));
        // Commenting moves the order to status "3".
        assertEquals("3", serviceOrder(id).get("o_status").getAsString());
        JsonObject shop = post("shop/info", "shop_id", "1", "page", "1").getAsJsonObject("data");
        // The shop's comments come newest first.
        JsonObject newest = shop.getAsJsonArray("comment").get(0).getAsJsonObject();
        assertEquals("茶很香，环境安静。", newest.get("comment").getAsString());
        assertEquals(1, newest.getAsJsonArray("images").size());
    }

    @Test
    public void aGiftPackOrderIsPaidFromItsOwnDetail() throws Exception {
        signIn();
        // A gift-pack order is created through the API with name, phone and address fields, and
        // its order_id is kept.
        String id = post("agent/personal_step2", "sessionid", sessionid(), "type", "1", "true_name", "王小惠",
                "mob_phone", PHONE, "address", "文三路100号", "pid", "330000", "cid", "330100", "aid", "330106")
                .get("order_id").getAsString();
        OrderListActivity orders = launch(OrderListActivity.class, new Intent().putExtra("index", 1));
        RecyclerView list = list(orders, 1);
        waitFor("the gift pack order", () -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();

        ShadowActivity.IntentForResult open = nextForResult(orders, QuanminOrderDetailActivity.class);
        QuanminOrderDetailActivity detail = launch(QuanminOrderDetailActivity.class, open.intent);
        ArrayList<View> buttons = new ArrayList<>();
        detail.getWindow().getDecorView().findViewsWithText(buttons, "确认支付", View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        payFromBalance(detail, nextForResult(detail, PayMethodSelectActivity.class).intent);
        // The detail's result is forwarded to the list by hand, because the two activities were
        // launched separately.
        shadowOf(orders).receiveResult(open.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        waitForToast("支付成功");
        assertEquals("3", serviceOrder(id).get("o_status").getAsString());
        // The balance check shows the gift pack was paid from the balance.
        assertEquals("601.00", balance());
    }

    /**
     * Writes a 60 × 60 single-colour PNG into the cache dir and returns its path for the picker
     * result.
     */
    private static String photo(Activity activity) throws Exception {
        File file = new File(activity.getCacheDir(), "comment.png");
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff33aa55);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** The order list of tab index. */
    private static RecyclerView list(OrderListActivity orders, int index) {
        ViewPager pager = orders.findViewById(R.id.vp_content);
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        waitFor("the tab", () -> page.getView() != null);
        return page.getView().findViewById(R.id.rv_list);
    }

    /** An order for number of the shop goods itemId, as the order screen submits it. */
    private String buy(String itemId, String number) throws Exception {
        return post("order/submit", "sessionid", sessionid(), "type", "1", "shop_id", "", "item_id", itemId,
                "total_price", "0", "total_quantity", number, "coupon_id", "").get("order_id").getAsString();
    }

    /**
     * Pays from the balance ("finance"); a non-zero code fails the test.
     */
    private void pay(String orderId) throws Exception {
        assertEquals(0, post("order/pay", "sessionid", sessionid(), "order_id", orderId, "payment_type", "finance",
                "pay_password", PAY_PASSWORD_MD5).get("code").getAsInt());
    }

}
