/*
 * A single coupon record under data with start_time, expire_time, an is_holidays flag and url, all
 * strings.
 */
package com.alralix.baihui.bean;

public class CouponBeanzzz {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String start_time;
        private String expire_time;
        /**
         * is_holidays is text, so callers compare its value rather than reading a boolean.
         */
        private String is_holidays;
        private String url;

        public String getStart_time() {
            return start_time;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public String getIs_holidays() {
            return is_holidays;
        }

        public String getUrl() {
            return url;
        }
    }
}
