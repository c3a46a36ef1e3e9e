/*
 * Converts dp to pixels with the same rounding as ScreenUtil.dip2px; 10 dp at density 2.0 gives
 * 20.
 */
package com.alralix.baihui.utils;

import android.content.Context;

public class ScreenUtils {

    public static int dip2px(Context context, int dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
