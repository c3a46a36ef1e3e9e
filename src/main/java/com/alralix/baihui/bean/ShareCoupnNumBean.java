/*
 * Nests one number string in a DataBean, read as getData().getNumber(), where getData may return
 * null.
 */
package com.alralix.baihui.bean;

public class ShareCoupnNumBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String number;

        public String getNumber() {
            return number;
        }
    }
}
