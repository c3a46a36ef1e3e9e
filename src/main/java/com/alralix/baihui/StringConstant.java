/*
 * Preference key strings, each equal to its constant's name in lower case, so no two keys collide.
 */
package com.alralix.baihui;

/**
 * Keys of the values kept through SharedPreferenceUtils.
 */
public class StringConstant {

    //分享券
    public static final String SHARE_COUPON_USER_ID = "share_coupon_user_id";
    public static final String SHARE_DISCOUNT = "share_discount";

    //商家入驻表单的草稿
    public static final String TEMP_USERNAME = "temp_username";
    /**
     * Each draft field has its own key, so one field can be stored or cleared without touching the
     * others.
     */
    public static final String TEMP_USER_PHONE = "temp_user_phone";
    public static final String TEMP_SHOP_NAME = "temp_shop_name";
    public static final String TEMP_BUSINESS_PHONE = "temp_business_phone";
    public static final String TEMP_CONSUMPTION_PER_PERSON = "temp_consumption_per_person";
    public static final String TEMP_ADDRESS_DETAIL = "temp_address_detail";
}
