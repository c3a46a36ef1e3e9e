/*
 * Holds a data object with one string, str, read through getData().getStr().
 */
package com.alralix.baihui.bean;

public class CopartnerBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String str;

        public String getStr() {
            return str;
        }
    }
}
