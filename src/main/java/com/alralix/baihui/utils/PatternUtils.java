/*
 * Validates mobile and landline numbers as whole strings with precompiled regular expressions.
 */
package com.alralix.baihui.utils;

import java.util.regex.Pattern;

/**
 * Phone number checks.
 */
public class PatternUtils {

    //手机号：1 开头的 11 位数字
    private static final Pattern CELLPHONE = Pattern.compile("^1[3-9]\\d{9}$");

    //固定电话：可带区号，如 010-12345678
    private static final Pattern TELEPHONE = Pattern.compile("^(0\\d{2,3}-?)?\\d{7,8}$");

    public static boolean checkCellphone(String cellphone) {
        // matches() needs the whole string to fit, so spaces or a +86 prefix make it fail; a null
        // argument throws.
        return CELLPHONE.matcher(cellphone).matches();
    }

    public static boolean checkTelephone(String telephone) {
        return TELEPHONE.matcher(telephone).matches();
    }
}
