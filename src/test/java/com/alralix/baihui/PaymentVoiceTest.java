package com.alralix.baihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alralix.baihui.ui.goods.PayListActivity;
import com.alralix.baihui.ui.main.MainActivity;
import com.alralix.baihui.ui.main.mine.MeFragment;
import com.alralix.baihui.ui.me.setting.SettingActivity;
import com.alralix.baihui.ui.sign.SignInActivity;
import com.alralix.baihui.utils.XulUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

/** Job 34: the shop owner hears each payment received and sees the list of them. */
public class PaymentVoiceTest extends AppTestCase {

    private static final String OWNER = "13800000002";

    @Before
    public void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CHANGE_NETWORK_STATE, Manifest.permission.REORDER_TASKS, Manifest.permission.VIBRATE,
                Manifest.permission.WAKE_LOCK, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
    }

    @Test
    public void aPaymentAtTheOwnersShopIsSpokenOnceAndListed() throws Exception {
        signInAs(OWNER);
        payAtShop("1", "100");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor("the spoken amount", () -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null
                && "85.00".equals(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText()));
        ShadowTextToSpeech voice = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        long end = System.currentTimeMillis() + 6000;
        while (System.currentTimeMillis() < end) {
            idle();
        }
        assertEquals(1, voice.getSpokenTextList().size());

        ViewPager tabs = main.get().findViewById(R.id.vp_main);
        tabs.setCurrentItem(tabs.getAdapter().getCount() - 1, false);
        idle();
        while (shadowOf(main.get()).getNextStartedActivity() != null) {
            idle();
        }
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                f.getView().findViewById(R.id.tv_soukuan).performClick();
            }
        }
        PayListActivity received = follow(main.get(), PayListActivity.class);
        RecyclerView list = received.findViewById(R.id.list);
        waitFor("the received payments", () -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals("小惠买单", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("+85.00", ((TextView) row.findViewById(R.id.tv_money)).getText().toString());
        main.pause().stop().destroy();
    }

    @Test
    public void theVoiceTurnedOffInSettingsStaysSilent() throws Exception {
        signInAs(OWNER);
        SettingActivity settings = launch(SettingActivity.class);
        settings.findViewById(R.id.img_voice).performClick();
        waitFor("the switch", () -> "0".equals(App.getInstance().getAppComponent().dataManager()
                .getPreferenceHelper().getStrings("voice")));
        payAtShop("1", "100");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        long end = System.currentTimeMillis() + 4000;
        while (System.currentTimeMillis() < end) {
            idle();
        }
        assertNull(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        main.pause().stop().destroy();
    }

    private void signInAs(String phone) {
        SignInActivity signIn = launch(SignInActivity.class);
        ((EditText) signIn.findViewById(R.id.et_account)).setText(phone);
        ((EditText) signIn.findViewById(R.id.et_psd)).setText(PASSWORD);
        signIn.findViewById(R.id.btn_sign).performClick();
        waitFor("sign-in", () -> "true".equals(App.getInstance().getAppComponent().dataManager()
                .getPreferenceHelper().getString("islogin")));
    }

    /** The seeded customer pays a bill at the shop from their balance, on their own phone. */
    private void payAtShop(String shopId, String bill) throws Exception {
        String session = post("member/loginByPwd", "mobile", PHONE, "password", PASSWORD)
                .getAsJsonObject("data").get("sessionid").getAsString();
        String order = post("order/submit", "sessionid", session, "type", "3", "shop_id", shopId, "total_price", bill)
                .get("order_id").getAsString();
        JsonObject paid = post("order/pay", "sessionid", session, "order_id", order, "payment_type", "finance",
                "pay_password", XulUtils.MD5_32_enC(PASSWORD));
        assertEquals(0, paid.get("code").getAsInt());
    }

    private JsonObject post(String path, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url(server.url() + "/app.php/" + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
