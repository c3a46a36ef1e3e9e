package com.alralix.baihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.alralix.baihui.ui.goods.BottomDialog2;
import com.alralix.baihui.ui.goods.LogisticsInfoActivity;
import com.alralix.baihui.ui.goods.OrderCommentActivity;
import com.alralix.baihui.ui.goods.OrderRefundActivity;
import com.alralix.baihui.ui.goods.RefundOrderDetailActivity;
import com.alralix.baihui.ui.goods.RefundOrderListActivity;
import com.alralix.baihui.ui.goods.ZOrderDetailActivity;
import com.alralix.baihui.ui.goods.ZOrderListActivity2;
import com.alralix.baihui.ui.main.shop.InputPsdDialog;
import com.alralix.baihui.ui.main.shop.PayMethodSelectActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 12: mall orders: list, detail, logistics, receipt, review with a photo, refund and after-sale orders. */
public class MallOrdersTest extends AppTestCase {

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

    private JsonObject order(String id) throws Exception {
        for (JsonElement o : post("product_order/lists", "sessionid", sessionid(), "page", "1", "status", "0",
                "type", "common").getAsJsonArray("data")) {
            if (o.getAsJsonObject().get("product_order_id").getAsString().equals(id)) {
                return o.getAsJsonObject();
            }
        }
        return null;
    }

    /** An order for one 不粘炒锅 (169.00 with shipping), made as the confirm screen makes it. */
    private String newOrder() throws Exception {
        return post("product_order/create", "sessionid", sessionid(), "submit_type", "product", "product_id", "104",
                "product_sku_id", "1041", "number", "1", "address_id", "1").getAsJsonObject("data")
                .get("product_order_id").getAsString();
    }

    private String balance() throws Exception {
        return post("member/getMemberInfo", "sessionid", sessionid()).getAsJsonObject("data").get("finance").getAsString();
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

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    private static void confirmDialog(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        assertEquals(message, text(root.findViewWithTag("description")));
        root.findViewWithTag("confirm").performClick();
    }

    private static RecyclerView orderList(ZOrderListActivity2 list, int rows) {
        RecyclerView rv = list.findViewById(R.id.rv_list);
        waitFor("the order list", () -> rv.getAdapter().getItemCount() == rows && rv.getChildCount() == rows);
        return rv;
    }

    /** A photo picked from the gallery: the picker's result carries its path. */
    private static void pickPhoto(Activity screen) throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RecyclerView pics = screen.findViewById(R.id.picList);
        idle();
        row(pics, 0, 0).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getAbsolutePath());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        idle();
        assertEquals(2, pics.getAdapter().getItemCount());
    }

    @Test
    public void receivedGoodsAreConfirmedAndReviewedWithAPhoto() throws Exception {
        signIn();
        ZOrderListActivity2 list = launch(ZOrderListActivity2.class, new Intent().putExtra("index", 0));
        RecyclerView rows = orderList(list, 1);
        assertEquals("待收货", text(row(rows, 0, R.id.tvState)));
        assertEquals("确认收货", text(row(rows, 0, R.id.buttonsecond)));
        row(rows, 0, R.id.buttonsecond).performClick();
        confirmDialog("是否确认收货?");
        waitFor("the list to reload", () -> rows.getChildCount() == 1 && "待评价".equals(text(row(rows, 0, R.id.tvState))));
        assertEquals("400", order("1").get("status").getAsString());

        idle();
        row(rows, 0, R.id.buttonsecond).performClick();
        OrderCommentActivity comment = open(list, OrderCommentActivity.class);
        comment.findViewById(R.id.submite).performClick();
        idle();
        assertEquals("请输入评价内容！", ShadowToast.getTextOfLatestToast());
        pickPhoto(comment);
        comment.findViewById(R.id.tv1).performClick();
        ((EditText) comment.findViewById(R.id.edittext)).setText("茶香浓郁，包装完好");
        idle();
        comment.findViewById(R.id.submite).performClick();
        waitFor("the review", comment::isFinishing);

        assertEquals("500", order("1").get("status").getAsString());
        JsonObject review = post("product/commentList", "product_id", "101", "type", "middle").getAsJsonArray("data")
                .get(0).getAsJsonObject();
        assertEquals("茶香浓郁，包装完好", review.get("comment").getAsString());
        JsonArray images = review.getAsJsonArray("images");
        assertEquals(1, images.size());
        assertTrue(images.get(0).getAsString().startsWith(server.url() + "/uploads/"));
        waitFor("the list to reload", () -> rows.getChildCount() == 1
                && row(rows, 0, R.id.buttonsecond).getVisibility() == View.GONE);
    }

    @Test
    public void logisticsShowTheCarrierAndTheTrack() throws Exception {
        signIn();
        ZOrderListActivity2 list = launch(ZOrderListActivity2.class, new Intent().putExtra("index", 3));
        RecyclerView rows = orderList(list, 1);
        row(rows, 0, R.id.buttonfirst).performClick();
        LogisticsInfoActivity logistics = open(list, LogisticsInfoActivity.class);
        waitFor("the logistics", () -> text(logistics, R.id.logistics_bill_no).equals("SF1000000002"));
        assertEquals("顺丰速运-", text(logistics, R.id.logistics_company_name));
        assertEquals("运输中", text(logistics, R.id.logistics_status));
        RecyclerView track = logistics.findViewById(R.id.rvlist);
        idle();
        assertEquals(2, track.getAdapter().getItemCount());
        assertEquals("快件已到达杭州转运中心", text(row(track, 0, R.id.info)));
    }

    @Test
    public void unpaidOrderIsPaidFromTheListOrCancelledFromItsDetail() throws Exception {
        signIn();
        String paid = newOrder();
        String cancelled = newOrder();
        ZOrderListActivity2 list = launch(ZOrderListActivity2.class, new Intent().putExtra("index", 1));
        RecyclerView rows = orderList(list, 2);
        assertEquals("立即付款", text(row(rows, 1, R.id.buttonsecond)));
        row(rows, 1, R.id.buttonsecond).performClick();
        Intent payIntent = nextScreen(list);
        assertEquals(paid, payIntent.getStringExtra("order_id"));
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
        shadowOf(list).receiveResult(payIntent, -3, shadowOf(pay).getResultIntent());
        waitFor("the list to reload", () -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        assertEquals("200", order(paid).get("status").getAsString());
        assertEquals("831.00", balance());

        idle();
        row(rows, 0, R.id.parent).performClick();
        ZOrderDetailActivity detail = open(list, ZOrderDetailActivity.class);
        assertEquals("待付款", text(detail, R.id.text_status));
        View cancel = detail.findViewById(R.id.bottomLayout).findViewById(R.id.buttonfirst);
        assertEquals("取消订单", text(cancel));
        cancel.performClick();
        confirmDialog("是否取消订单?");
        waitFor("the cancel", detail::isFinishing);
        assertEquals("900", order(cancelled).get("status").getAsString());
        waitFor("the list to reload", () -> rows.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_empty).getVisibility());
    }

    @Test
    public void paidOrderIsRefundedWithProofAndListedAfterSale() throws Exception {
        signIn();
        String id = newOrder();
        post("ProductOrder/pay", "sessionid", sessionid(), "product_order_id", id, "payment_type", "finance",
                "pay_password", "e10adc3949ba59abbe56e057f20f883e");
        ZOrderListActivity2 list = launch(ZOrderListActivity2.class, new Intent().putExtra("index", 2));
        RecyclerView rows = orderList(list, 1);
        row(rows, 0, R.id.parent).performClick();
        ZOrderDetailActivity detail = open(list, ZOrderDetailActivity.class);
        RecyclerView lines = detail.findViewById(R.id.cart_list);
        idle();
        assertEquals("申请退款", text(row(lines, 0, R.id.buttonfirst)));
        row(lines, 0, R.id.buttonfirst).performClick();
        OrderRefundActivity refund = open(detail, OrderRefundActivity.class);
        assertEquals("￥159", text(refund, R.id.refund_money));

        refund.findViewById(R.id.submite).performClick();
        idle();
        assertEquals("请选择退款类型", ShadowToast.getTextOfLatestToast());
        waitFor("the refund options", () -> {
            refund.findViewById(R.id.refund_type).performClick();
            idle();
            return ShadowDialog.getLatestDialog() instanceof BottomDialog2
                    && ShadowDialog.getLatestDialog().isShowing();
        });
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
        assertEquals("退款成功", text(row(lines, 0, R.id.buttonfirst)));
        assertEquals("990.00", balance());

        RefundOrderListActivity after = launch(RefundOrderListActivity.class);
        RecyclerView returns = after.findViewById(R.id.rv_list);
        waitFor("the after-sale list", () -> returns.getChildCount() == 1);
        assertEquals("退款成功", text(row(returns, 0, R.id.text_status)));
        row(returns, 0, 0).performClick();
        RefundOrderDetailActivity ret = open(after, RefundOrderDetailActivity.class);
        waitFor("the after-sale order", () -> text(ret, R.id.text_status).equals("退款成功"));
        assertEquals("退款说明：不想要了", text(ret, R.id.return_remark));
        assertEquals("¥ 159.00", text(ret, R.id.return_amount));
        idle();
        assertEquals(1, ((RecyclerView) ret.findViewById(R.id.rvlist)).getAdapter().getItemCount());
        assertEquals("退款类型：仅退款", text(ret, R.id.return_type));
        assertEquals("退款原因：商品质量问题", text(ret, R.id.return_reason));
    }

    private static void chooseFromBottomDialog(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView items = findListView(dialog.getWindow().getDecorView());
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        idle();
    }

    private static ListView findListView(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ListView found = findListView(g.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
