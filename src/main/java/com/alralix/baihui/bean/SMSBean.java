/*
 * Holds a code, a message and a data string; data alone has a setter, so callers can replace it
 * after the object is filled.
 */
package com.alralix.baihui.bean;

public class SMSBean {

    private int code;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
