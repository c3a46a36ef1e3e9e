/*
 * Holds a code, a message and a url string, all read-only; it has the same shape as Rewardbean.
 */
package com.alralix.baihui.bean;

public class UrlBean {

    private int code;
    private String message;
    private String url;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }
}
