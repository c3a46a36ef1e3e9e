/*
 * Stores serializable objects as Base64 strings in named SharedPreferences files, does exact
 * decimal arithmetic on numeric strings, and offers package info, substring counting and date
 * formatting. writeObject and readObject work as a pair: a value must be read back with the same
 * file name and key, and decoded with the same Base64 flag it was encoded with. None of the
 * helpers hold state.
 */
package com.alralix.baihui.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Object store in SharedPreferences, money arithmetic on decimal strings and a few helpers.
 */
public class Utils {

    /**
     * Stores a Serializable object (also a list of them) under key in the preference file name.
     */
    public static void writeObject(Context context, String name, String key, Object object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // The object and everything it references must be Serializable. Otherwise writeObject
            // throws, the catch prints it, and the previously stored value stays as it was.
            out.writeObject(object);
            out.close();
            String value = Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
            // apply writes to disk asynchronously, but a readObject on the same preferences
            // straight after still sees the new value from memory.
            getPreferences(context, name).edit().putString(key, value).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The object stored by writeObject, or null when there is none.
     */
    public static Object readObject(Context context, String name, String key) {
        String value = getPreferences(context, name).getString(key, null);
        // The catch below also returns null, so a caller cannot tell a missing key from a value
        // that no longer deserializes.
        if (value == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)));
            Object object = in.readObject();
            in.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void clearObject(Context context, String name, String key) {
        getPreferences(context, name).edit().remove(key).apply();
    }

    private static SharedPreferences getPreferences(Context context, String name) {
        // MODE_PRIVATE keeps the preference file readable only by this app.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * v1 × v2 exactly, e.g. "12.5" × "2" gives "25".
     */
    public static String mul(String v1, String v2) {
        // stripTrailingZeros can leave an exponent, so toPlainString is needed: "50" × "2" is 100,
        // which strips to 1E+2, and prints as "100". Likewise "0.10" × "3" gives "0.3". Text that
        // is not a number throws NumberFormatException.
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).stripTrailingZeros().toPlainString();
    }

    /**
     * v1 + v2 exactly, e.g. "0.00" + "25" gives "25.00".
     */
    public static String add(String v1, String v2) {
        // No zeros are stripped, so the result keeps the larger scale of the two inputs: "1.5" +
        // "2.25" gives "3.75" and "1.50" + "2" gives "3.50".
        return new BigDecimal(v1).add(new BigDecimal(v2)).toPlainString();
    }

    public static PackageInfo getPackageInfo(Context context) {
        try {
            // Flag 0 asks only for the basic fields, such as version name and code; null is
            // returned when the package is not found.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * How many times sub occurs in str.
     */
    public static int findCount(String str, String sub) {
        int count = 0;
        int index = str.indexOf(sub);
        while (index != -1) {
            count++;
            // The search resumes after the whole match, so matches never overlap: "aaaa" with "aa"
            // counts 2, not 3.
            index = str.indexOf(sub, index + sub.length());
        }
        return count;
    }

    /**
     * Milliseconds since 1970 as text in the given pattern.
     */
    public static String formatUTC(long millis, String pattern) {
        // SimpleDateFormat uses the device's default locale and time zone. A new instance per call
        // avoids sharing this class, which is not thread-safe.
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }
}
