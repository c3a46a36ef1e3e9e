/*
 * Parses numbers with a fallback value instead of throwing, and hashes text with MD5; calMD5 only
 * delegates to MD5_32_enC.
 */
package com.alralix.baihui.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Number parsing that never throws, and MD5.
 */
public class XulUtils {

    public static int tryParseInt(String value) {
        return tryParseInt(value, 0);
    }

    public static int tryParseInt(String value, int defaultValue) {
        try {
            // Catching Exception covers null, "12a", "1.5" and out-of-range text such as
            // "3000000000"; all of them give defaultValue.
            return Integer.parseInt(value);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static long tryParseLong(String value) {
        try {
            return Long.parseLong(value);
        } catch (Exception e) {
            // Same rule as tryParseInt, but with 0 as the fixed fallback.
            return 0;
        }
    }

    public static double tryParseDouble(String value, double defaultValue) {
        try {
            // Accepts forms such as "1e3" and "NaN". Null throws NullPointerException here, and
            // that is caught too.
            return Double.parseDouble(value);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * MD5 of the UTF-8 text as 32 lower-case hex digits.
     */
    public static String MD5_32_enC(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // & 0xff turns the signed byte into 0..255, so byte -1 prints "ff". %02x pads, so
                // 10 prints "0a", which keeps the result at 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is required on every Java platform, so this only wraps the checked exception.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Signature code of the dial server requests: the MD5 of text.
     */
    public static String calMD5(String text) {
        return MD5_32_enC(text);
    }
}
