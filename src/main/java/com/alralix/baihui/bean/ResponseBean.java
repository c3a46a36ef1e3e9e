/*
 * Minimal reply with only an int code and a message, both read-only.
 */
package com.alralix.baihui.bean;

public class ResponseBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
