package com.alralix.baihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alralix.baihui.ui.coupon.QrCodeActivity;
import com.alralix.baihui.ui.coupon.ShareCouponActivity;
import com.alralix.baihui.ui.coupon.ShopListActivity;
import com.alralix.baihui.ui.main.shop.InputPsdDialog;
import com.alralix.baihui.ui.main.shop.PayMethodSelectActivity;
import com.alralix.baihui.ui.main.shop.ShopDetailActivity;
import com.alralix.baihui.ui.main.shop.ShopOrderActivity;
import com.alralix.baihui.ui.me.merchant.CommittedSuccessActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Job 18: my shared coupons by type, the shops that take them, a coupon's QR code, a coupon taken off a bill. */
public class SharedCouponTest extends AppTestCase {

    @Test
    public void aShopCouponShowsItsQrCodeAtItsShop() {
        signIn();
        ShareCouponActivity coupons = openCoupons();
        RecyclerView list = coupons.findViewById(R.id.rv_list);
        assertEquals("到店立减10元", text(row(list, 0), R.id.coupon_value));
        row(list, 0).findViewById(R.id.ll_coupon_item).performClick();

        ShopListActivity shops = launch(ShopListActivity.class, next(coupons, ShopListActivity.class));
        RecyclerView shopList = shops.findViewById(R.id.rv_list);
        waitFor("the coupon's shop", () -> shopList.getAdapter().getItemCount() == 1);
        assertEquals("湖畔茶舍", text(row(shopList, 0), R.id.tv_shop_name));
        row(shopList, 0).findViewById(R.id.rl_shop_item).performClick();

        QrCodeActivity qr = launch(QrCodeActivity.class, next(shops, QrCodeActivity.class));
        assertEquals("券码：SC000001", ((TextView) qr.findViewById(R.id.tv_coupon_code)).getText().toString());
        assertEquals("湖畔茶舍到店券", ((TextView) qr.findViewById(R.id.tv_title)).getText().toString());
        ImageView code = qr.findViewById(R.id.iv_qr_code);
        waitFor("the QR code", () -> code.getDrawable() != null);
    }

    @Test
    public void aGeneralCouponComesOffABillAboveItsThreshold() throws Exception {
        signIn();
        ShareCouponActivity coupons = openCoupons();
        RecyclerView list = coupons.findViewById(R.id.rv_list);
        assertEquals("¥5.00", text(row(list, 1), R.id.coupon_value));
        row(list, 1).findViewById(R.id.ll_coupon_item).performClick();

        ShopListActivity shops = launch(ShopListActivity.class, next(coupons, ShopListActivity.class));
        RecyclerView shopList = shops.findViewById(R.id.rv_list);
        waitFor("the shops", () -> shopList.getAdapter().getItemCount() > 1);
        row(shopList, 0).findViewById(R.id.rl_shop_item).performClick();
        ShopDetailActivity shop = launch(ShopDetailActivity.class, next(shops, ShopDetailActivity.class));
        waitFor("the shop", () -> text(shop, R.id.tv_shop_name).equals("湖畔茶舍"));
        shop.findViewById(R.id.btn_shop_order).performClick();

        ShopOrderActivity bill = launch(ShopOrderActivity.class, next(shop, ShopOrderActivity.class));
        assertEquals("-￥ 5.00", text(bill, R.id.tv_share_discount));
        EditText money = bill.findViewById(R.id.et_money);
        waitFor("the shop's discount", () -> money.isEnabled());
        money.setText("40");
        bill.findViewById(R.id.btn_ensure).performClick();
        waitFor("the answer", () -> "优惠券不可用".equals(ShadowToast.getTextOfLatestToast()));

        money.setText("100");
        assertEquals("￥80.0", text(bill, R.id.tv_pay));
        idle();
        bill.findViewById(R.id.btn_ensure).performClick();
        CommittedSuccessActivity done = payFromBalance(bill);
        assertEquals("80.00", text(done, R.id.tv_total_amount));
        assertEquals("920.00", post("member/getMemberInfo", "sessionid", sessionid()).getAsJsonObject("data")
                .get("finance").getAsString());
        assertEquals(2, post("ShareCoupon/index", "sessionid", sessionid(), "type", "0", "cate", "0", "page", "1")
                .getAsJsonArray("data").size());
    }

    @Test
    public void couponsAreFilteredByType() {
        signIn();
        ShareCouponActivity coupons = openCoupons();
        RecyclerView list = coupons.findViewById(R.id.rv_list);
        coupons.findViewById(R.id.tv_shop_name).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView types = popup.getContentView().findViewById(R.id.rv_list);
        assertEquals("买单券", text(row(types, 2), R.id.cb_text));
        row(types, 2).findViewById(R.id.cb_text).performClick();
        waitFor("the 买单券", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("买单券", text(coupons, R.id.tv_shop_name));
        assertEquals("¥20.00", text(row(list, 1), R.id.coupon_value));
    }

    /** 共享优惠券 with all three of the user's coupons listed. */
    private static ShareCouponActivity openCoupons() {
        ShareCouponActivity coupons = launch(ShareCouponActivity.class);
        waitFor("the coupon types", () -> text(coupons, R.id.tv_shop_name).equals("全部"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        RecyclerView list = coupons.findViewById(R.id.rv_list);
        waitFor("the coupons", () -> list.getAdapter().getItemCount() == 3);
        return coupons;
    }

    /** The payer has asked for the payment method: balance, pay password, result page. */
    private static CommittedSuccessActivity payFromBalance(Activity payer) {
        ShadowActivity.IntentForResult next = nextForResult(payer, PayMethodSelectActivity.class);
        PayMethodSelectActivity methods = launch(PayMethodSelectActivity.class, next.intent);
        methods.findViewById(R.id.btn_next).performClick();
        idle();
        InputPsdDialog dialog = fragment(methods, InputPsdDialog.class);
        ((EditText) dialog.getView().findViewById(R.id.et_psd)).setText(PASSWORD);
        dialog.getView().findViewById(R.id.ll_ensure).performClick();
        waitFor("the pay password check", () -> methods.isFinishing());
        shadowOf(payer).receiveResult(next.intent, shadowOf(methods).getResultCode(), shadowOf(methods).getResultIntent());
        return launch(CommittedSuccessActivity.class, nextForResult(payer, CommittedSuccessActivity.class).intent);
    }

    private static Intent next(Activity from, Class<? extends Activity> cls) {
        Intent[] found = new Intent[1];
        waitFor(cls.getSimpleName(), () -> {
            for (Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                found[0] = i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName()) ? i : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static ShadowActivity.IntentForResult nextForResult(Activity from, Class<? extends Activity> cls) {
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        waitFor(cls.getSimpleName(), () -> {
            for (ShadowActivity.IntentForResult i; found[0] == null && (i = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
                found[0] = i.intent.getComponent() != null && cls.getName().equals(i.intent.getComponent().getClassName()) ? i : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        assertNotNull(row);
        return row;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String sessionid() {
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
}
