/*
 * Response with code, message and a data object holding is_auth and two card fields, card_positive
 * and card_opposite.
 */
package com.alralix.baihui.bean;

public class AuthBean {

    private int code;
    private String message;
    private DataBean data;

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

        /**
         * is_auth is a string, not a boolean, so callers compare its text.
         */
        private String is_auth;
        private String card_positive;
        private String card_opposite;

        public String getIs_auth() {
            return is_auth;
        }

        public String getCard_positive() {
            return card_positive;
        }

        public String getCard_opposite() {
            return card_opposite;
        }
    }
}
