/*
 * Returns a code, a message and a string order id, readable through getters only.
 */
package com.alralix.baihui.bean;

public class OrderEnsureBean {

    private int code;
    private String message;
    private String order_id;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getOrder_id() {
        return order_id;
    }
}
