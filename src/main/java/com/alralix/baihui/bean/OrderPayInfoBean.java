/*
 * Adds one string, data_str, to ExeBean's fields and marks the result Serializable.
 */
package com.alralix.baihui.bean;

import java.io.Serializable;

public class OrderPayInfoBean extends ExeBean implements Serializable {

    public String getData_str() {
        return data_str;
    }

    public void setData_str(String data_str) {
        this.data_str = data_str;
    }

    private String data_str;
}
