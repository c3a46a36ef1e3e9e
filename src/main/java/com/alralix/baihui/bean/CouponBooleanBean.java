/*
 * Carries a single int status inside data; it reads 0 when the body omits it.
 */
package com.alralix.baihui.bean;

public class CouponBooleanBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int status;

        public int getStatus() {
            return status;
        }
    }
}
