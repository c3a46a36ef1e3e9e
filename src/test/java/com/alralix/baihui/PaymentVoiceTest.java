/*
 * Robolectric tests of the payment announcement a shop owner gets. Each test signs in as OWNER,
 * makes a shop payment through payAtShop, and only then creates MainActivity. The tests then read
 * the results from the TextToSpeech shadow, and in the first test from the received-payments list
 * reached through the last main tab. The second test turns the voice off in SettingActivity first,
 * then checks that nothing is spoken.
 */
package com.alralix.baihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alralix.baihui.ui.goods.PayListActivity;
import com.alralix.baihui.ui.main.MainActivity;
import com.alralix.baihui.ui.main.mine.MeFragment;
import com.alralix.baihui.ui.me.setting.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

/** The shop owner hears each payment received and sees the list of them. */
public class PaymentVoiceTest extends AppTestCase {

    /**
     * The account signed in as the shop owner who receives the payment; payAtShop itself is given
     * PHONE.
     */
    private static final String OWNER = "13800000002";

    @Before
    public void grantPermissions() {
        grant(APP_PERMISSIONS);
    }

    @Test
    public void aPaymentAtTheOwnersShopIsSpokenOnceAndListed() throws Exception {
        signIn(OWNER);
        payAtShop(PHONE, "1", "100");
        ActivityController<MainActivity> main = controller(MainActivity.class, new Intent());
        // Both conditions are needed because the last TextToSpeech instance stays null until the
        // activity creates one.
        waitFor("the spoken amount", () -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null
                && "85.00".equals(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText()));
        ShadowTextToSpeech voice = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Six more seconds pass before counting, so a repeated announcement would already show up
        // in the spoken list.
        settle(6000);
        assertEquals(1, voice.getSpokenTextList().size());

        ViewPager tabs = main.get().findViewById(R.id.vp_main);
        // The last page index is count minus one; passing false switches without smooth scrolling,
        // so the fragment is ready after idle.
        tabs.setCurrentItem(tabs.getAdapter().getCount() - 1, false);
        idle();
        // Activities queued during startup are dropped first, so follow picks up the one the click
        // opens and not an earlier one.
        dropStarted(main.get());
        fragment(main.get(), MeFragment.class).getView().findViewById(R.id.tv_soukuan).performClick();
        PayListActivity received = follow(main.get(), PayListActivity.class);
        RecyclerView list = received.findViewById(R.id.list);
        waitFor("the received payments", () -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals("小惠买单", text(row, R.id.tv_name));
        assertEquals("+85.00", text(row, R.id.tv_money));
        // The controller is driven through the rest of the lifecycle so this MainActivity is torn
        // down before the next test.
        main.pause().stop().destroy();
    }

    @Test
    public void theVoiceTurnedOffInSettingsStaysSilent() throws Exception {
        signIn(OWNER);
        SettingActivity settings = launch(SettingActivity.class);
        settings.findViewById(R.id.img_voice).performClick();
        // The test waits until the preference "voice" reads "0". This ensures the setting is
        // stored before the payment is made.
        waitFor("the switch", () -> "0".equals(App.getInstance().getAppComponent().dataManager()
                .getPreferenceHelper().getStrings("voice")));
        payAtShop(PHONE, "1", "100");
        ActivityController<MainActivity> main = controller(MainActivity.class, new Intent());
        settle(4000);
        // The call goes through shadowOf on the last instance, so it expects MainActivity to have
        // created a TextToSpeech that simply never spoke.
        assertNull(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        main.pause().stop().destroy();
    }
}
