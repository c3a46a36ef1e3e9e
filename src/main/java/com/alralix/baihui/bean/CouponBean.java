/*
 * Code, message and a list of coupons with coupon_id, norm and amount; both levels are
 * Serializable, so the whole response or a single coupon can go into a Bundle.
 */
package com.alralix.baihui.bean;

import java.io.Serializable;
import java.util.List;

public class CouponBean implements Serializable {

    private int code;
    private String message;
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        private String coupon_id;
        /**
         * norm and amount are strings, so comparing one with the other needs parsing first.
         */
        private String norm;
        private String amount;

        public String getCoupon_id() {
            return coupon_id;
        }

        public String getNorm() {
            return norm;
        }

        public String getAmount() {
            return amount;
        }
    }
}
