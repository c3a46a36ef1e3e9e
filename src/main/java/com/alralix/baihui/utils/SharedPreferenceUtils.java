/*
 * Reads and writes typed values in a single private preferences file named by TAG, so every key
 * across the app shares one namespace. Each write opens an editor, sets one value and calls apply.
 * That updates the in-memory copy at once and writes to disk in the background. Getters return the
 * given default when the key is absent.
 */
package com.alralix.baihui.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceUtils {

    /**
     * Doubles as the preferences file name; changing it points every method at a different, empty
     * file.
     */
    private static final String TAG = "app";

    public static void putLong(Context context, String stringKey, long stringValue) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putLong(stringKey, stringValue);
        editor.apply();
    }

    /**
     * Reading a key stored under another type throws ClassCastException rather than returning the
     * default.
     */
    public static long getLong(Context context, String stringKey, long defaultLong) {
        return getSharedPreferences(context).getLong(stringKey, defaultLong);
    }

    public static void putString(Context context, String stringKey, String stringValue) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(stringKey, stringValue);
        editor.apply();
    }

    public static String getString(Context context, String stringKey, String defaultString) {
        return getSharedPreferences(context).getString(stringKey, defaultString);
    }

    public static void putBoolean(Context context, String stringKey, boolean stringValue) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(stringKey, stringValue);
        editor.apply();
    }

    public static void putInt(Context context, String stringKey, int intValue) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(stringKey, intValue);
        editor.apply();
    }

    public static int getInt(Context context, String stringKey, int defaultInt) {
        return getSharedPreferences(context).getInt(stringKey, defaultInt);
    }

    public static boolean getBoolean(Context context, String stringKey, boolean defaultString) {
        return getSharedPreferences(context).getBoolean(stringKey, defaultString);
    }

    /**
     * Removes every key in the file, not just those written through this class.
     */
    public static void clearDatas(Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Removes only the given key; an absent key leaves the file unchanged.
     */
    public static void clearDatas(Context context,String key) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.remove(key);
        editor.apply();
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
    }

}
