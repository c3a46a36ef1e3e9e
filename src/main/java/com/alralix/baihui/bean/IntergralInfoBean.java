/*
 * Wraps a code, a message and a list of IntegralRecordBean entries, each read through getters.
 */
package com.alralix.baihui.bean;

import java.util.List;

public class IntergralInfoBean {

    private int code;
    private String message;
    /**
     * Stays null until assigned from outside.
     */
    private List<IntegralRecordBean> list;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<IntegralRecordBean> getList() {
        return list;
    }
}
