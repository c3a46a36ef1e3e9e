/*
 * Wraps a user profile reply: a code, a message, a DataBean of profile fields and a public
 * ActivityBean. Every DataBean field is a String with a getter and no setter, including those
 * named like flags or amounts, so callers must compare or parse text. ActivityBean exposes url and
 * images as public fields with no accessors.
 */
package com.alralix.baihui.bean;

import java.util.List;

public class UserInfo {

    private int code;
    private String message;
    /**
     * data is null until filled, so getData() needs a check before reading any profile field.
     */
    private DataBean data;
    /**
     * activity is public and has no getter, unlike data, so it is read directly and may be null.
     */
    public ActivityBean activity;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String uid;
        private String mobile;
        private String nickname;
        private String avatar;
        /**
         * score is text, not a number, so comparing or adding it needs parsing first.
         */
        private String score;
        private String tips;
        private String status;
        private String sessionid;
        private String sex;
        private String finance;
        private String intro;
        private String weixin_nickname;
        /**
         * is_bind_wechat, is_pwd, is_first_login and is_did_set_pay_pwd are Strings rather than
         * booleans, so each check must compare text and handle null.
         */
        private String is_bind_wechat;
        private String is_pwd;
        /**
         * brokerage, mobile_fee, shopping_gold and shop_coupons are text, so arithmetic needs
         * parsing first; Double.parseDouble on a null value throws NullPointerException.
         */
        private String brokerage;
        private String is_first_login;
        private String mobile_fee;
        private String shopping_gold;
        /**
         * mobile_fee_url and shopping_gold_url are separate strings, and the class does not tie
         * them to mobile_fee or shopping_gold.
         */
        private String mobile_fee_url;
        private String shopping_gold_url;
        private String shop_coupons;
        private String is_did_set_pay_pwd;

        public String getUid() {
            return uid;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getScore() {
            return score;
        }

        public String getTips() {
            return tips;
        }

        public String getStatus() {
            return status;
        }

        public String getSessionid() {
            return sessionid;
        }

        public String getSex() {
            return sex;
        }

        public String getFinance() {
            return finance;
        }

        public String getIntro() {
            return intro;
        }

        public String getWeixin_nickname() {
            return weixin_nickname;
        }

        public String getIs_bind_wechat() {
            return is_bind_wechat;
        }

        public String getIs_pwd() {
            return is_pwd;
        }

        public String getBrokerage() {
            return brokerage;
        }

        public String getIs_first_login() {
            return is_first_login;
        }

        public String getMobile_fee() {
            return mobile_fee;
        }

        public String getShopping_gold() {
            return shopping_gold;
        }

        public String getMobile_fee_url() {
            return mobile_fee_url;
        }

        public String getShopping_gold_url() {
            return shopping_gold_url;
        }

        public String getShop_coupons() {
            return shop_coupons;
        }

        public String getIs_did_set_pay_pwd() {
            return is_did_set_pay_pwd;
        }
    }

    public static class ActivityBean {

        /**
         * url and images are public and have no initializer, so both are null until assigned.
         */
        public String url;
        public List<String> images;
    }
}
