/*
 * Runs the whole startup path as a user would, then confirms the home screen loaded and saves a
 * screenshot. startApp resolves the launcher activity from the package manager, ticks consent and
 * presses start. It then keeps launching whatever activity the current screen starts, tapping the
 * splash image on the way, until nothing new starts within the time limit. start grants both
 * location permissions first and sets the position once the loop ends, so the home feed can load.
 * Native graphics mode lets the decor view be drawn into a real bitmap.
 */
package com.alralix.baihui;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import com.alralix.baihui.ui.SplashActivity2;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): runs the app from the manifest's launcher intent against the backend
 * stand-in, does the user's part (consent, location permission), prints each screen it reaches and
 * writes a screenshot of the last one to target/start.png. Not a test: run it with -Dtest=Launch.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class Launch extends AppTestCase {

    @Test
    public void start() throws Exception {
        loadNativeGraphics();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity screen = startApp();
        locateInHangzhou();
        TextSwitcher notice = screen.findViewById(R.id.tv_notice);
        // Done once the switcher's current view shows any non-empty notice. The text is printed,
        // not asserted.
        waitFor("the home feed", () -> notice.getCurrentView() instanceof TextView
                && ((TextView) notice.getCurrentView()).length() > 0);
        System.out.println("home notice: " + ((TextView) notice.getCurrentView()).getText());
        View root = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which follows the screen size set by
        // the class's qualifiers.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File out = new File("target/start.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    /** From the launcher intent through consent and the splash to the first screen the code picks. */
    static Activity startApp() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class is loaded by the name in the launch intent, so the run follows whatever
        // launcher the manifest declares.
        Activity screen = launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        System.out.println("screen: " + screen.getClass().getName());
        // The consent box is ticked before start is pressed, and the screen is idled in between.
        screen.findViewById(R.id.check).performClick();
        idle();
        screen.findViewById(R.id.start).performClick();
        while (true) {
            Intent next = shadowOf(screen).getNextStartedActivity();
            // Polls up to 300 times, each advancing the looper by 100 ms and sleeping 10 ms of
            // real time. That gives background work about 30 seconds of looper time to start the
            // next screen.
            for (int i = 0; next == null && i < 300; i++) {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                Thread.sleep(10);
                next = shadowOf(screen).getNextStartedActivity();
            }
            // No new activity within the limit means the current screen is where the app settles,
            // and it is returned.
            if (next == null) {
                return screen;
            }
            // An intent without a component cannot be resolved to a class here, so it is printed
            // and polling resumes on the same screen.
            if (next.getComponent() == null) {
                System.out.println("intent: " + next);
                continue;
            }
            screen = launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            System.out.println("screen: " + screen.getClass().getName());
            if (screen instanceof SplashActivity2) {
                // the first launch waits for a tap on the splash image
                idle();
                View page = screen.findViewById(R.id.iv_image);
                // The click listener may sit on an ancestor of the image rather than on the image
                // itself, so the walk climbs the parents until it reaches the view that has one.
                while (!page.hasOnClickListeners()) {
                    page = (View) page.getParent();
                }
                page.performClick();
            }
        }
    }
}
