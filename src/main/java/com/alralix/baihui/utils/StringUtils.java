/*
 * String checks that accept null without throwing.
 */
package com.alralix.baihui.utils;

import java.util.regex.Pattern;

public class StringUtils {

    private static final Pattern HTTP_URL = Pattern.compile("^(http|https)://\\S+$", Pattern.CASE_INSENSITIVE);

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * True for an http:// or https:// address.
     */
    public static boolean isHttpUrl(String url) {
        return url != null && HTTP_URL.matcher(url).matches();
    }
}
