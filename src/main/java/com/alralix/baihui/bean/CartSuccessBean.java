/*
 * Holds a response's integer code and its message text, read through getters only.
 */
package com.alralix.baihui.bean;

public class CartSuccessBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
