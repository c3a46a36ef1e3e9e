/*
 * Writes info and error lines through android.util.Log, gated by a constant switch; with DEBUG
 * true, both methods always log.
 */
package com.alralix.baihui.logger;

import android.util.Log;

/**
 * Short static logger used across the app; everything goes out under one tag.
 */
public class LogUtil {

    private static final boolean DEBUG = true;
    private static final String TAG = "baihui";

    public static void i(String msg) {
        if (DEBUG) {
            // "" + msg turns a null message into the text "null".
            Log.i(TAG, "" + msg);
        }
    }

    /**
     * A null message is logged as "null" rather than failing.
     */
    public static void e(String msg) {
        if (DEBUG) {
            Log.e(TAG, "" + msg);
        }
    }
}
