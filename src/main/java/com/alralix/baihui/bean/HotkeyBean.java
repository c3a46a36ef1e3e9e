/*
 * Carries a status code, a message and a list of strings, all read-only through getters.
 */
package com.alralix.baihui.bean;

import java.util.ArrayList;

public class HotkeyBean {

    private int code;
    private String message;
    /**
     * The getter returns this same ArrayList, so a caller's changes to it alter the bean's data.
     */
    private ArrayList<String> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<String> getData() {
        return data;
    }
}
