/*
 * Starts the app as a fresh launch would and checks where it lands. With location permission
 * granted it reaches MainActivity, fills the notice switcher and shows the located city. Without
 * the permission it stops at city selection first. The splash start button does nothing until
 * consent is given.
 */
package com.alralix.baihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.alralix.baihui.ui.city.CitySelectActivity;
import com.alralix.baihui.ui.main.MainActivity;
import com.alralix.baihui.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The consent splash, the banner splash and the main screen filled from the backend. */
public class StartTest extends AppTestCase {

    @Test
    public void consentLeadsThroughTheSplashToTheHomeFeed() throws Exception {
        // Granting both location permissions before start is what sends the app to MainActivity
        // instead of CitySelectActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity screen = Launch.startApp();
        assertTrue(screen instanceof MainActivity);
        locateInHangzhou();
        TextSwitcher notice = screen.findViewById(R.id.tv_notice);
        // The feed counts as loaded once the switcher's current child is a TextView with some text
        // in it.
        waitFor("the home feed", () -> notice.getCurrentView() instanceof TextView
                && ((TextView) notice.getCurrentView()).length() > 0);
        assertEquals("杭州市", ((TextView) screen.findViewById(R.id.tv_city)).getText().toString());
    }

    @Test
    public void withoutLocationPermissionTheCityIsChosenFirst() throws Exception {
        assertTrue(Launch.startApp() instanceof CitySelectActivity);
    }

    @Test
    public void startNeedsConsent() {
        SplashActivity splash = launch(SplashActivity.class);
        splash.findViewById(R.id.start).performClick();
        idle();
        // With the consent box unticked, start launches nothing and only shows the consent toast.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
    }
}
