/*
 * Wraps a single product id string in a data object, reached as getData().getProduct_id().
 */
package com.alralix.baihui.bean;

public class PasswordDecodeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String product_id;

        public String getProduct_id() {
            return product_id;
        }
    }
}
