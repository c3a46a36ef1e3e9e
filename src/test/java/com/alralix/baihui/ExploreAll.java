package com.alralix.baihui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExploreAll {
    @Test
    public void startEach() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo pi = pm.getPackageInfo("com.alralix.baihui", PackageManager.GET_ACTIVITIES);
        int ok = 0, bad = 0;
        for (ActivityInfo ai : pi.activities) {
            try {
                Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(ai.name);
                Robolectric.buildActivity(c).setup();
                shadowOf(Looper.getMainLooper()).idle();
                ok++;
            } catch (Throwable t) {
                bad++;
                Throwable r = t; while (r.getCause() != null) r = r.getCause();
                StackTraceElement at = null;
                for (StackTraceElement e : r.getStackTrace()) if (e.getClassName().startsWith("com.alralix")) { at = e; break; }
                System.out.println("FAIL " + ai.name + " : " + r + " @ " + at);
            }
        }
        System.out.println("ok=" + ok + " bad=" + bad);
    }
}
