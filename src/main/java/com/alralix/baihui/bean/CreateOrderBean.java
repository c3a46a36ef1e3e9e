/*
 * Result of creating an order: code, message and data holding the new order_id; getData is null
 * when the body has no data object.
 */
package com.alralix.baihui.bean;

public class CreateOrderBean {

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

        private String order_id;

        public String getOrder_id() {
            return order_id;
        }
    }
}
