/*
 * Holds a code and a message behind getters, while info and share_url are public fields read
 * directly.
 */
package com.alralix.baihui.bean;

public class InviteBean {

    private int code;
    private String message;
    public String info;
    public String share_url;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
