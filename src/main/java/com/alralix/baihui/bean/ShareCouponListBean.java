/*
 * Holds a code and a list of coupon entries. Each entry keeps id and type as ints and everything
 * else as strings: shop id, category id and name, start and expiry times, a holiday name, a name,
 * a serial string, amount, show name, norm and platform. No field has a setter.
 */
package com.alralix.baihui.bean;

import java.util.List;

public class ShareCouponListBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * id and type are primitive ints, so an unset value reads 0 rather than null.
         */
        private int id;
        private int type;
        private String shop_id;
        private String cate;
        private String cate_name;
        /**
         * Start and expiry times are strings, so a validity check needs parsing them first.
         */
        private String start_time;
        private String expire_time;
        private String holidays_name;
        /**
         * name and show_name are separate fields, and this class never derives one from the other.
         */
        private String name;
        private String coupon_sn;
        /**
         * amount is text, so arithmetic with it needs parsing first.
         */
        private String amount;
        private String show_name;
        private String norm;
        private String platform;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getCate() {
            return cate;
        }

        public String getCate_name() {
            return cate_name;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public String getHolidays_name() {
            return holidays_name;
        }

        public String getName() {
            return name;
        }

        public String getCoupon_sn() {
            return coupon_sn;
        }

        public String getAmount() {
            return amount;
        }

        public String getShow_name() {
            return show_name;
        }

        public String getNorm() {
            return norm;
        }

        public String getPlatform() {
            return platform;
        }
    }
}
