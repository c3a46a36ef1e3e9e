package com.alralix.baihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import backend.BackendServer;

import com.alralix.baihui.bean.CartListBean;
import com.alralix.baihui.bean.ShopBean;
import com.alralix.baihui.data.prefs.PreferencesHelper;
import com.alralix.baihui.ui.main.MainActivity;
import com.alralix.baihui.ui.main.shop.InputPsdDialog;
import com.alralix.baihui.ui.main.shop.PayMethodSelectActivity;
import com.alralix.baihui.ui.me.merchant.CommittedSuccessActivity;
import com.alralix.baihui.ui.sign.SignInActivity;
import com.alralix.baihui.utils.JsonHelp;
import com.alralix.baihui.utils.XulUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app in Robolectric against a fresh backend stand-in on 127.0.0.1: the app.host setting
 * points all of the app's traffic at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /** The seeded account of the backend stand-in (stubs/server/backend/seed.json). */
    protected static final String PHONE = "13800000001";
    protected static final String PASSWORD = "123456";

    /** The permissions BaseActivity.perms asks for. */
    protected static final String[] APP_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CHANGE_NETWORK_STATE, Manifest.permission.REORDER_TASKS, Manifest.permission.VIBRATE,
            Manifest.permission.WAKE_LOCK, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};

    /** The location permissions. */
    protected static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    protected BackendServer server;

    private static final List<ActivityController<?>> launched = new ArrayList<>();

    @Before
    public void startServer() {
        server = BackendServer.start(0);
        System.setProperty("app.host", server.url());
    }

    @After
    public void stopServer() {
        waitForCalls();
        // destroyed screens leave EventBus and their presenters, as they do when the user leaves them
        for (ActivityController<?> controller : launched) {
            try {
                if (!controller.get().isDestroyed()) {
                    controller.pause().stop().destroy();
                }
            } catch (RuntimeException alreadyGone) {
                // finished or destroyed by the app itself
            }
        }
        launched.clear();
        // some screens never leave EventBus: none may hear the next test's events
        for (Stage stage : Stage.values()) {
            for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                if (EventBus.getDefault().isRegistered(a)) {
                    EventBus.getDefault().unregister(a);
                }
            }
        }
        idle();
        server.stop();
        System.clearProperty("app.host");
    }

    // ---- waiting

    /** Runs what is due on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds: server answers arrive on background threads. */
    protected static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until the latest toast is text. */
    protected static void waitForToast(String text) {
        waitFor("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Runs the main looper for millis: lets answers that change nothing visible arrive. */
    protected static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor("the end of " + millis + " ms", () -> System.currentTimeMillis() >= end);
    }

    /** Runs the main looper until the app's direct OkHttp calls are answered (each runs on a thread named after its URL). */
    protected static void waitForCalls() {
        waitFor("the app's calls", () -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getName().startsWith("OkHttp http")));
        idle();
    }

    /**
     * In native graphics mode, lets the native graphics look up their NIO classes on the test's
     * thread: the lookup is done once, and done first on an image loader's thread it can fail and
     * abort the JVM.
     */
    protected static void loadNativeGraphics() {
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
    }

    // ---- screens

    /** Creates, starts and shows the screen cls with intent; it is destroyed after the test. */
    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return controller(cls, intent).get();
    }

    /** As launch, with an empty intent. */
    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent());
    }

    /** Launches cls as launch does and hands back its controller, for a test that ends the screen itself. */
    protected static <T extends Activity> ActivityController<T> controller(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        launched.add(controller);
        return controller.setup();
    }

    /** The newest screen started (by any screen), past system intents such as permission requests; null if none. */
    protected static Intent nextScreen(Activity from) {
        Intent next;
        do {
            next = shadowOf(from).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    /** Waits until a screen is started (see nextScreen). */
    protected static Intent waitForScreen(Activity from) {
        Intent[] next = new Intent[1];
        waitFor("a screen started from " + from.getClass().getSimpleName(), () -> (next[0] = nextScreen(from)) != null);
        return next[0];
    }

    /** Waits until a screen is started, which must be of class cls. */
    protected static Intent started(Activity from, Class<?> cls) {
        Intent intent = waitForScreen(from);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits until a screen is started, which must be of class expected; it is launched. */
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        return launch(expected, started(from, expected));
    }

    /** Waits until a screen of class cls is started, passing over the other intents started before it. */
    protected static Intent next(Activity from, Class<? extends Activity> cls) {
        Intent[] found = new Intent[1];
        waitFor(cls.getSimpleName(), () -> {
            for (Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                found[0] = i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName()) ? i : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Drops the intents started so far, by any screen (a new screen's permission request and the like). */
    protected static void dropStarted(Activity from) {
        while (shadowOf(from).getNextStartedActivity() != null) {
            idle();
        }
    }

    /** As next, for a screen started for a result. */
    protected static ShadowActivity.IntentForResult nextForResult(Activity from, Class<? extends Activity> cls) {
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        waitFor(cls.getSimpleName(), () -> {
            for (ShadowActivity.IntentForResult i; found[0] == null && (i = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
                found[0] = i.intent.getComponent() != null && cls.getName().equals(i.intent.getComponent().getClassName()) ? i : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    // ---- views

    /** Clicks the view and lets the click's work (and ButterKnife's debounce) run. */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Types text into the EditText id. */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The text a TextView shows. */
    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The text of the TextView id under root. */
    protected static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    /** The text of the TextView id on the screen. */
    protected static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    /** The row at position, the list laid out full width with room for every row. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }

    /** The text of view id in each row of the list, in order. */
    protected static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(text(row(list, i), id));
        }
        return out;
    }

    /** The lists (R.id.rv_list) of the screen's tabs of type tab, which must be count, in order. */
    protected static List<RecyclerView> tabLists(FragmentActivity screen, Class<? extends Fragment> tab, int count) {
        idle();
        List<RecyclerView> out = new ArrayList<>();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                out.add(f.getView().findViewById(R.id.rv_list));
            }
        }
        assertEquals(count, out.size());
        return out;
    }

    /** The view id in the row at position, as the list laid it out (the row itself for id 0). */
    protected static View item(RecyclerView list, int position, int id) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? row : row.findViewById(id);
    }

    /** The fragment (or dialog fragment) of type cls on the screen, or null. */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        return null;
    }

    /** The first view under root (root too) that matches, depth first, or null. */
    protected static View find(View root, Predicate<View> match) {
        if (match.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The TextView under root that shows text, or null. */
    protected static TextView withText(View root, String text) {
        return (TextView) find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The first view of type cls under root, or null. */
    protected static <T extends View> T find(View root, Class<T> cls) {
        return cls.cast(find(root, cls::isInstance));
    }

    /** The window (decor view) of the dialog shown last. */
    protected static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The confirm dialog shown last says message; it is confirmed. */
    protected static void confirmDialog(String message) {
        assertEquals(message, text(dialogView().findViewWithTag("description")));
        dialogView().findViewWithTag("confirm").performClick();
    }

    /** Confirms the picker dialog shown last (its 确定 button). */
    protected static void confirmPicker() {
        withText(dialogView(), "确定").performClick();
    }

    /** Types text into the screen's password dialog (InputPsdDialog, also used for SMS codes) and confirms it. */
    protected static void enterPassword(FragmentActivity screen, String text) {
        idle();
        View dialog = fragment(screen, InputPsdDialog.class).getView();
        ((EditText) dialog.findViewById(R.id.et_psd)).setText(text);
        dialog.findViewById(R.id.ll_ensure).performClick();
    }

    /** Pays on the pay-method screen payer started with request: balance and pay password; its answer goes back to payer. */
    protected static void payFromBalance(Activity payer, Intent request) {
        PayMethodSelectActivity pay = launch(PayMethodSelectActivity.class, request);
        idle();
        pay.findViewById(R.id.btn_next).performClick();
        enterPassword(pay, PASSWORD);
        waitFor("the pay password check", pay::isFinishing);
        shadowOf(payer).receiveResult(request, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        idle();
    }

    /** Pays from the balance on the pay-method screen payer asked for, and opens the result page that follows. */
    protected static CommittedSuccessActivity payAndOpenResult(Activity payer) {
        payFromBalance(payer, nextForResult(payer, PayMethodSelectActivity.class).intent);
        return launch(CommittedSuccessActivity.class, nextForResult(payer, CommittedSuccessActivity.class).intent);
    }

    // ---- the user, the device and the backend stand-in

    /** Signs in with the seeded account through the sign-in screen. */
    protected static void signIn() {
        signIn(PHONE);
    }

    /** Signs in with another seeded account through the sign-in screen. */
    protected static void signIn(String phone) {
        SignInActivity signIn = launch(SignInActivity.class);
        type(signIn, R.id.et_account, phone);
        type(signIn, R.id.et_psd, PASSWORD);
        signIn.findViewById(R.id.btn_sign).performClick();
        waitFor("sign-in", () -> phone.equals(prefs().getString("mobile")) && "true".equals(prefs().getString("islogin")));
        // what the sign-in screen started (its permission request) is no screen of the test
        dropStarted(signIn);
    }

    /** The app's stored preferences. */
    protected static PreferencesHelper prefs() {
        return App.getInstance().getAppComponent().dataManager().getPreferenceHelper();
    }

    /** The signed-in session the app holds. */
    protected static String sessionid() {
        return prefs().getString("sessionid");
    }

    /** The user has granted the app these permissions. */
    protected static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** A GPS fix in Hangzhou (a city of the seed data) reaches the device (see HangzhouGeocoder). */
    protected static void locateInHangzhou() {
        locateInHangzhou(LocationManager.GPS_PROVIDER);
    }

    /** A fix in Hangzhou from the given provider reaches the device. */
    protected static void locateInHangzhou(String provider) {
        Application app = RuntimeEnvironment.getApplication();
        android.location.Location fix = new android.location.Location(provider);
        fix.setLatitude(30.2741);
        fix.setLongitude(120.1551);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /** The region list the pickers read is fetched by the main screen, as when the app starts. */
    protected static void loadRegions() {
        ActivityController<MainActivity> main = controller(MainActivity.class, new Intent());
        File regions = new File(RuntimeEnvironment.getApplication().getCacheDir(), "region.txt");
        waitFor("the region list", () -> regions.length() > 0);
        main.pause().stop().destroy();
    }

    /** An intent carrying value as "obj" in its extras bundle. */
    protected static Intent obj(String value) {
        Bundle bundle = new Bundle();
        bundle.putString("obj", value);
        return new Intent().putExtras(bundle);
    }

    /** A shop as the lists hand it on: only its id. */
    protected static ShopBean shop(String id) {
        ShopBean shop = new ShopBean();
        shop.setId(id);
        return shop;
    }

    /** The goods detail screen's "buy now": one line with product, SKU and number, no cart id. */
    protected static Intent buyNow(String productId, String skuId, String number) {
        ArrayList<CartListBean.CartBean> list = new ArrayList<>();
        CartListBean.CartBean bean = new CartListBean.CartBean();
        bean.setNumber(number);
        bean.setProduct_sku_id(skuId);
        bean.setProduct_id(productId);
        list.add(bean);
        return new Intent().putExtra("obj", JsonHelp.toJson(list));
    }

    /** A form post straight to the backend stand-in, as the app sends it, and its JSON answer. */
    protected JsonObject post(String path, String... kv) throws Exception {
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

    /** The signed-in member as the server holds it (member/getMemberInfo). */
    protected JsonObject member() throws Exception {
        return post("member/getMemberInfo", "sessionid", sessionid()).getAsJsonObject("data");
    }

    /** The signed-in member's balance as the server holds it. */
    protected String balance() throws Exception {
        return member().get("finance").getAsString();
    }

    /** The customer phone pays a bill at the shop from their balance, on their own phone. */
    protected void payAtShop(String phone, String shopId, String bill) throws Exception {
        String session = post("member/loginByPwd", "mobile", phone, "password", PASSWORD)
                .getAsJsonObject("data").get("sessionid").getAsString();
        String order = post("order/submit", "sessionid", session, "type", "3", "shop_id", shopId, "total_price", bill)
                .get("order_id").getAsString();
        JsonObject paid = post("order/pay", "sessionid", session, "order_id", order, "payment_type", "finance",
                "pay_password", XulUtils.MD5_32_enC(PASSWORD));
        assertEquals(0, paid.get("code").getAsInt());
    }

    /** A local-service order as the server holds it (index/orderDetail). */
    protected JsonObject serviceOrder(String id) throws Exception {
        return post("index/orderDetail", "sessionid", sessionid(), "order_id", id).getAsJsonObject("Order");
    }

    /** Waits until the server holds more than before images and the app has the upload's answer. */
    protected void waitForUpload(int before) {
        waitFor("the upload", () -> uploadCount() > before);
        waitForCalls();
    }

    /** How many images the server holds: they are stored as /uploads/1.png, 2.png, ... */
    protected int uploadCount() {
        int n = 0;
        try {
            while (((HttpURLConnection) new URL(server.url() + "/uploads/" + (n + 1) + ".png").openConnection())
                    .getResponseCode() == 200) {
                n++;
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return n;
    }
}
