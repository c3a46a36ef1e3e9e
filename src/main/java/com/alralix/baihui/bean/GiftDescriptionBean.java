/*
 * Wraps a single banner string in a nested data object, and getData() returns null when nothing
 * was assigned.
 */
package com.alralix.baihui.bean;

public class GiftDescriptionBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String banner;

        public String getBanner() {
            return banner;
        }
    }
}
