/*
 * Opens the in-app web screens and checks the page each loads, its title bar and where its links
 * and buttons lead. The pages are X5 WebViews, and page reaches the system WebView under each one
 * so Robolectric can report what was loaded. For the activity page, bridge calls the object
 * registered as JsCall by reflection, just as the page's script would, so payment, sharing and
 * closing can be driven without running script. overrides asks the screen's WebViewClient directly
 * whether it takes over a link.
 */
package com.alralix.baihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alralix.baihui.ui.join.GiftInfoActivity;
import com.alralix.baihui.ui.main.MainActivity;
import com.alralix.baihui.ui.main.shop.PayMethodSelectActivity;
import com.alralix.baihui.ui.me.setting.BankListActivity;
import com.alralix.baihui.web.WebActivity;
import com.alralix.baihui.web.WebActivity2;
import com.alralix.baihui.web.WebActivity3;
import com.alralix.baihui.web.WebActivity4;
import com.google.gson.JsonObject;
import com.tencent.smtt.sdk.WebView;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The in-app web pages (X5 WebView) and the JS bridge of the activity page. */
public class WebPagesTest extends AppTestCase {

    @Test
    public void memberPageFromMeOpensInTheWebScreen() {
        // Location is granted so MainActivity can open without city selection first, and the
        // member info request can then store taoquan_url.
        grant(LOCATION);
        signIn();
        MainActivity main = launch(MainActivity.class);
        waitFor("the member info", () -> !prefs().getString("taoquan_url").isEmpty());
        ((RadioButton) ((ViewGroup) main.findViewById(R.id.tab_bar)).getChildAt(4)).setChecked(true);
        idle();
        // Screens already started by MainActivity are dropped, so the follow below finds the one
        // opened by this click.
        dropStarted(main);
        main.findViewById(R.id.tv_taoquan).performClick();

        WebActivity4 web = follow(main, WebActivity4.class);
        assertEquals("会员专享", text(web, R.id.tv_title));
        assertEquals(View.VISIBLE, web.findViewById(R.id.iv_x).getVisibility());
        // The member page loads the backend's /h5/taoquan URL.
        assertEquals(server.url() + "/h5/taoquan", page(web).getLastLoadedUrl());
        web.findViewById(R.id.iv_back).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void activityPageOrderIsPaidFromTheBalance() throws Exception {
        signIn();
        // The order is created through the backend first, as the page would do before asking the
        // app to pay.
        String orderId = pageOrder();
        WebActivity3 web = activityPage();

        bridge(web, "nativePayAction", orderId);
        Intent choose = started(web, PayMethodSelectActivity.class);
        assertEquals(orderId, choose.getStringExtra("order_id"));
        // Choosing the balance on the method screen pays the order and closes the page. The
        // backend then reports order status 2 and a balance of 915.00.
        payFromBalance(web, choose);
        waitFor("the payment", web::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, serviceOrder(orderId).get("o_status").getAsInt());
        assertEquals("915.00", balance());
    }

    @Test
    public void activityPageOrderStaysUnpaidByWechatOrWithoutABankCard() throws Exception {
        signIn();
        String orderId = pageOrder();
        WebActivity3 web = activityPage();

        bridge(web, "nativePayAction", orderId);
        Intent choose = shadowOf(web).getNextStartedActivity();
        // The method screen's answer is replayed by hand with result code -3 and the chosen method
        // in the extras.
        shadowOf(web).receiveResult(choose, -3, new Intent().putExtra("method", "wechat").putExtra("order_id", orderId));
        waitForToast("您还未安装微信客户端");

        // Choosing a bank card opens the card list instead of paying, so the order's status stays
        // 0.
        shadowOf(web).receiveResult(choose, -3, new Intent().putExtra("method", "bankcard").putExtra("order_id", orderId));
        started(web, BankListActivity.class);

        assertFalse(web.isFinishing());
        assertEquals(0, serviceOrder(orderId).get("o_status").getAsInt());
    }

    @Test
    public void activityPageSharesAndClosesThroughTheBridge() throws Exception {
        signIn();
        WebActivity3 web = activityPage();
        // The four arguments are the share title, description, image and link, in the order the
        // bridge method takes them.
        bridge(web, "nativeSharingAction", "399合伙人", "全城商家专属优惠券", server.url() + "/img/share.png",
                server.url() + "/h5/activity");
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        ShadowToast.reset();
        share.findViewById(R.id.weixin).performClick();
        waitForToast("您还未安装微信客户端");

        // The bridge's center call closes the page at once.
        bridge(web, "center");
        assertTrue(web.isFinishing());
    }

    @Test
    public void shoppingAppLinksLeaveThePageOnlyWhenTheAppIsThere() throws Exception {
        WebActivity web = launch(WebActivity.class, new Intent().putExtra("url", server.url() + "/h5/ad1"));
        assertEquals(View.GONE, web.findViewById(R.id.base_top_bar).getVisibility());
        String item = "https://item.taobao.com/item.htm?id=1";
        // A web item link is left to the page while the shopping app is missing. The app-scheme
        // link is swallowed without starting anything.
        assertFalse(overrides(web, item));
        assertTrue(overrides(web, "pinduoduo://com.xunmeng.pinduoduo/goods.html?id=1"));
        assertNull(shadowOf(web).getNextStartedActivity());

        PackageInfo taobao = new PackageInfo();
        taobao.packageName = "com.taobao.taobao";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(taobao);
        assertTrue(overrides(web, item));
        // Once the package is installed, the https link is rewritten to the app's own scheme and
        // opened in the app.
        assertEquals("taobao://item.taobao.com/item.htm?id=1", shadowOf(web).getNextStartedActivity().getDataString());

        WebActivity notice = launch(WebActivity.class, new Intent().putExtra("content", "<p>公告</p>"));
        // With content instead of url, the HTML is loaded as data.
        assertEquals("<p>公告</p>", page(notice).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void giftPageShowsItsDetailAndLeadsToTheApplication() {
        Intent intent = new Intent().putExtra("content", "<p>礼包详情</p>").putExtra("title", "创业礼包")
                .putExtra("giftType", "2");
        WebActivity2 web = launch(WebActivity2.class, intent);
        assertEquals("创业礼包", text(web, R.id.tv_title));
        assertEquals("<p>礼包详情</p>", page(web).getLastLoadDataWithBaseURL().data);
        // The apply button passes giftType on unchanged to GiftInfoActivity.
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
        return post("order/submit", "sessionid", sessionid(), "type", "3", "shop_id", "1", "total_price", "100")
                .get("order_id").getAsString();
    }


    /** What the page's script calls on window.JsCall. */
    private static void bridge(Activity web, String method, String... args) throws Exception {
        // Returns the object registered under JsCall. Its method is looked up by name with one
        // String parameter per argument, so the count must match the bridge method.
        Object jsCall = page(web).getJavascriptInterface("JsCall");
        Class<?>[] types = new Class<?>[args.length];
        Arrays.fill(types, String.class);
        Method m = jsCall.getClass().getMethod(method, types);
        // Makes the call work even when the bridge class is not public.
        m.setAccessible(true);
        m.invoke(jsCall, (Object[]) args);
        // Runs the work the bridge posted to the main thread before the test asserts on it.
        idle();
    }

    /** The system WebView the X5 WebView runs on when no X5 core is installed. */
    private static ShadowWebView page(Activity web) {
        WebView x5 = web.findViewById(R.id.web_content);
        // getView on the X5 view gives the system WebView, which Robolectric can shadow.
        return shadowOf((android.webkit.WebView) x5.getView());
    }

    private static boolean overrides(Activity web, String url) {
        WebView x5 = web.findViewById(R.id.web_content);
        android.webkit.WebView system = (android.webkit.WebView) x5.getView();
        // true means the app handled the link itself and the page will not load it.
        return shadowOf(system).getWebViewClient().shouldOverrideUrlLoading(system, url);
    }
}
