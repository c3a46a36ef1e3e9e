/*
 * Code and message plus a field named list that holds a single string, not a collection.
 */
package com.alralix.baihui.bean;

public class CommissionInfo {

    private int code;
    private String message;
    private String list;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getList() {
        return list;
    }
}
