/*
 * Stand-in for axislibrary (a local module, not served by any registry): turns sizes given for
 * the design screen passed to init (1080 x 1920 in this app) into pixels of the real screen.
 */
package cube.com.axislibrary.factory;

import android.content.Context;
import android.util.DisplayMetrics;

public class Axis {
    private static float ratioX = 1;
    private static float ratioY = 1;
    private static float scaledDensity = 1;

    public static void init(Context context, int designWidth, int designHeight) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        ratioX = dm.widthPixels / (float) designWidth;
        ratioY = dm.heightPixels / (float) designHeight;
        scaledDensity = dm.scaledDensity;
    }

    /** Design width units to pixels. */
    public static int scaleX(int x) {
        return Math.round(x * ratioX);
    }

    /** Design height units to pixels. */
    public static int scaleY(int y) {
        return Math.round(y * ratioY);
    }

    /** Design units to pixels by the smaller of the two ratios, so the result fits both ways. */
    public static int scale(int value) {
        return Math.round(value * Math.min(ratioX, ratioY));
    }

    /** A design text size in pixels, as sp for TextView.setTextSize. */
    public static float scaleTextSize(int size) {
        return size * Math.min(ratioX, ratioY) / scaledDensity;
    }
}
