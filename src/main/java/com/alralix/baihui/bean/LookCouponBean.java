/*
 * Holds a code, a message and a list of coupons, each with an order id, a coupon number and an int
 * status.
 */
package com.alralix.baihui.bean;

import java.util.List;

public class LookCouponBean {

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

        private String order_id;
        private String coupon_number;
        /**
         * status is an int, so it reads 0 when never assigned, and its meaning is not defined in
         * this class.
         */
        private int status;

        public String getOrder_id() {
            return order_id;
        }

        public String getCoupon_number() {
            return coupon_number;
        }

        public int getStatus() {
            return status;
        }
    }
}
