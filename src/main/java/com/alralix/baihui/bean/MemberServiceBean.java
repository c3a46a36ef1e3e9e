/*
 * Holds a code, a message and a list of entries that carry only a product name and an image.
 */
package com.alralix.baihui.bean;

import java.util.List;

public class MemberServiceBean {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * These entries have no id field, so nothing here identifies an item beyond its name.
     */
    public static class DataBean {

        private String product_name;
        private String product_image;

        public String getProduct_name() {
            return product_name;
        }

        public String getProduct_image() {
            return product_image;
        }
    }
}
