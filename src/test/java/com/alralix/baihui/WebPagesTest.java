package com.alralix.baihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alralix.baihui.data.prefs.PreferencesHelper;
import com.alralix.baihui.ui.join.GiftInfoActivity;
import com.alralix.baihui.ui.main.MainActivity;
import com.alralix.baihui.ui.main.shop.InputPsdDialog;
import com.alralix.baihui.ui.main.shop.PayMethodSelectActivity;
import com.alralix.baihui.ui.me.setting.BankListActivity;
import com.alralix.baihui.web.WebActivity;
import com.alralix.baihui.web.WebActivity2;
import com.alralix.baihui.web.WebActivity3;
import com.alralix.baihui.web.WebActivity4;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.smtt.sdk.WebView;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Job 32: the in-app web pages (X5 WebView) and the JS bridge of the activity page. */
public class WebPagesTest extends AppTestCase {

    @Test
    public void memberPageFromMeOpensInTheWebScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        signIn();
        MainActivity main = launch(MainActivity.class);
        waitFor("the member info", () -> !prefs().getString("taoquan_url").isEmpty());
        ((RadioButton) ((ViewGroup) main.findViewById(R.id.tab_bar)).getChildAt(4)).setChecked(true);
        idle();
        while (shadowOf(main).getNextStartedActivity() != null) {
            idle();
        }
        main.findViewById(R.id.tv_taoquan).performClick();

        WebActivity4 web = follow(main, WebActivity4.class);
        assertEquals("会员专享", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, web.findViewById(R.id.iv_x).getVisibility());
        assertEquals(server.url() + "/h5/taoquan", page(web).getLastLoadedUrl());
        web.findViewById(R.id.iv_back).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void activityPageOrderIsPaidFromTheBalance() throws Exception {
        signIn();
        String orderId = pageOrder();
        WebActivity3 web = activityPage();

        bridge(web, "nativePayAction", orderId);
        Intent choose = shadowOf(web).getNextStartedActivity();
        assertEquals(PayMethodSelectActivity.class.getName(), choose.getComponent().getClassName());
        assertEquals(orderId, choose.getStringExtra("order_id"));
        PayMethodSelectActivity pay = launch(PayMethodSelectActivity.class, choose);
        pay.findViewById(R.id.btn_next).performClick();
        idle();
        InputPsdDialog psd = dialogOf(pay, InputPsdDialog.class);
        ((EditText) psd.getView().findViewById(R.id.et_psd)).setText(PASSWORD);
        psd.getView().findViewById(R.id.ll_ensure).performClick();
        waitFor("the pay password check", pay::isFinishing);

        shadowOf(web).receiveResult(choose, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        waitFor("the payment", web::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, order(orderId).get("o_status").getAsInt());
        assertEquals("915.00", call("member/getMemberInfo", "sessionid=" + session())
                .getAsJsonObject("data").get("finance").getAsString());
    }

    @Test
    public void activityPageOrderStaysUnpaidByWechatOrWithoutABankCard() throws Exception {
        signIn();
        String orderId = pageOrder();
        WebActivity3 web = activityPage();

        bridge(web, "nativePayAction", orderId);
        Intent choose = shadowOf(web).getNextStartedActivity();
        shadowOf(web).receiveResult(choose, -3, new Intent().putExtra("method", "wechat").putExtra("order_id", orderId));
        waitFor("the WeChat hand-over", () -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));

        shadowOf(web).receiveResult(choose, -3, new Intent().putExtra("method", "bankcard").putExtra("order_id", orderId));
        assertEquals(BankListActivity.class.getName(), nextScreen(web).getComponent().getClassName());

        assertFalse(web.isFinishing());
        assertEquals(0, order(orderId).get("o_status").getAsInt());
    }

    @Test
    public void activityPageSharesAndClosesThroughTheBridge() throws Exception {
        signIn();
        WebActivity3 web = activityPage();
        bridge(web, "nativeSharingAction", "399合伙人", "全城商家专属优惠券", server.url() + "/img/share.png",
                server.url() + "/h5/activity");
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        ShadowToast.reset();
        share.findViewById(R.id.weixin).performClick();
        waitFor("the WeChat hand-over", () -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));

        bridge(web, "center");
        assertTrue(web.isFinishing());
    }

    @Test
    public void shoppingAppLinksLeaveThePageOnlyWhenTheAppIsThere() throws Exception {
        WebActivity web = launch(WebActivity.class, new Intent().putExtra("url", server.url() + "/h5/ad1"));
        assertEquals(View.GONE, web.findViewById(R.id.base_top_bar).getVisibility());
        String item = "https://item.taobao.com/item.htm?id=1";
        assertFalse(overrides(web, item));
        assertTrue(overrides(web, "pinduoduo://com.xunmeng.pinduoduo/goods.html?id=1"));
        assertNull(shadowOf(web).getNextStartedActivity());

        PackageInfo taobao = new PackageInfo();
        taobao.packageName = "com.taobao.taobao";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(taobao);
        assertTrue(overrides(web, item));
        assertEquals("taobao://item.taobao.com/item.htm?id=1", shadowOf(web).getNextStartedActivity().getDataString());

        WebActivity notice = launch(WebActivity.class, new Intent().putExtra("content", "<p>公告</p>"));
        assertEquals("<p>公告</p>", page(notice).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void giftPageShowsItsDetailAndLeadsToTheApplication() {
        Intent intent = new Intent().putExtra("content", "<p>礼包详情</p>").putExtra("title", "创业礼包")
                .putExtra("giftType", "2");
        WebActivity2 web = launch(WebActivity2.class, intent);
        assertEquals("创业礼包", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("<p>礼包详情</p>", page(web).getLastLoadDataWithBaseURL().data);
        web.findViewById(R.id.tv_want_enter).performClick();
        Intent next = shadowOf(web).getNextStartedActivity();
        assertEquals(GiftInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("giftType"));
    }

    /** The activity page as the first-login popup opens it. */
    private WebActivity3 activityPage() {
        WebActivity3 web = launch(WebActivity3.class, new Intent().putExtra("title", "活动")
                .putExtra("url", server.url() + "/h5/activity"));
        assertEquals(server.url() + "/h5/activity", page(web).getLastLoadedUrl());
        return web;
    }

    /** The order the activity page places for the user before it asks the app to pay. */
    private String pageOrder() throws Exception {
        return call("order/submit", "sessionid=" + session() + "&type=3&shop_id=1&total_price=100")
                .get("order_id").getAsString();
    }

    private JsonObject order(String orderId) throws Exception {
        return call("index/orderDetail", "sessionid=" + session() + "&order_id=" + orderId).getAsJsonObject("Order");
    }

    /** What the page's script calls on window.JsCall. */
    private static void bridge(Activity web, String method, String... args) throws Exception {
        Object jsCall = page(web).getJavascriptInterface("JsCall");
        Class<?>[] types = new Class<?>[args.length];
        Arrays.fill(types, String.class);
        Method m = jsCall.getClass().getMethod(method, types);
        m.setAccessible(true);
        m.invoke(jsCall, (Object[]) args);
        idle();
    }

    /** The system WebView the X5 WebView runs on when no X5 core is installed. */
    private static ShadowWebView page(Activity web) {
        WebView x5 = web.findViewById(R.id.web_content);
        return shadowOf((android.webkit.WebView) x5.getView());
    }

    private static boolean overrides(Activity web, String url) {
        WebView x5 = web.findViewById(R.id.web_content);
        android.webkit.WebView system = (android.webkit.WebView) x5.getView();
        return shadowOf(system).getWebViewClient().shouldOverrideUrlLoading(system, url);
    }

    /** The next screen started from, passing over system intents such as permission requests. */
    private static Intent nextScreen(Activity from) {
        Intent[] next = new Intent[1];
        waitFor("the next screen", () -> {
            do {
                next[0] = shadowOf(from).getNextStartedActivity();
            } while (next[0] != null && next[0].getComponent() == null);
            return next[0] != null;
        });
        return next[0];
    }

    private static <T extends Fragment> T dialogOf(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static PreferencesHelper prefs() {
        return App.getInstance().getAppComponent().dataManager().getPreferenceHelper();
    }

    private static String session() {
        return prefs().getString("sessionid");
    }

    private JsonObject call(String path, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.url() + "/app.php/" + path).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }
}
