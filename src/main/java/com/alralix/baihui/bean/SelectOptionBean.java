/*
 * Holds a code, a message and two string lists, return_type and return_reason. The two lists are
 * independent, and nothing here pairs their indices.
 */
package com.alralix.baihui.bean;

import java.util.ArrayList;

public class SelectOptionBean {

    private int code;
    private String message;
    private ArrayList<String> return_type;
    private ArrayList<String> return_reason;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<String> getReturn_type() {
        return return_type;
    }

    public ArrayList<String> getReturn_reason() {
        return return_reason;
    }
}
