/*
 * Wraps a single int number in a data object, and the number reads 0 when never assigned.
 */
package com.alralix.baihui.bean;

public class MyIconNumberBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int number;

        public int getNumber() {
            return number;
        }
    }
}
