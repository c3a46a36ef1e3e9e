/*
 * Nests an order id in data, read as getData() and then getProduct_order_id(); getData is null
 * until filled.
 */
package com.alralix.baihui.bean;

public class SubmitorderResponseBean {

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

        private String product_order_id;

        public String getProduct_order_id() {
            return product_order_id;
        }
    }
}
