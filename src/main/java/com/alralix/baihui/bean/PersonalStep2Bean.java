/*
 * Returns a code, a message and an int order id, which reads 0 when never assigned.
 */
package com.alralix.baihui.bean;

public class PersonalStep2Bean {

    private int code;
    private String message;
    private int order_id;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getOrder_id() {
        return order_id;
    }
}
