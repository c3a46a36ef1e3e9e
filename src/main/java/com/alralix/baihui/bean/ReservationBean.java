/*
 * Holds a code, a message and a list of entries, each with id, shop id, shop name, creation time,
 * a count and a mobile number as strings. No field has a setter.
 */
package com.alralix.baihui.bean;

import java.util.List;

public class ReservationBean {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String shop_id;
        private String shop_name;
        private String create_time;
        /**
         * num is a String, so treating it as a count means parsing it first; a null value fails
         * such a parse.
         */
        private String num;
        /**
         * mobile is plain text with no format check in this class.
         */
        private String mobile;

        public String getId() {
            return id;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getNum() {
            return num;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
