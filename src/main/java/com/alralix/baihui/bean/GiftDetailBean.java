/*
 * Wraps one gift's content, name and type in a nested data object that is readable only through
 * getters.
 */
package com.alralix.baihui.bean;

public class GiftDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * All three values are plain strings, and no parsing or checks happen here.
         */
        private String gift_content;
        private String gift_name;
        private String type;

        public String getGift_content() {
            return gift_content;
        }

        public String getGift_name() {
            return gift_name;
        }

        public String getType() {
            return type;
        }
    }
}
