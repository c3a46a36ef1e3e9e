/*
 * Converts dp to pixels and reads screen and status bar sizes from display metrics; every method
 * is static and keeps no state.
 */
package com.alralix.baihui.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen sizes in pixels and dp conversion.
 */
public class ScreenUtil {

    public static int getScreenWidth() {
        // Uses the system resources rather than a Context, so this is the whole display's width in
        // its current orientation, not a window's.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(Context context, int dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds a positive value to the nearest pixel: 10 dp at
        // density 2.75 is 27.5, which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Height of the status bar, or 0 when the system does not say.
     */
    public static int getStatusHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the platform has no such dimension, which is why only a
        // positive id is looked up.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
