/*
 * Holds a response's integer code and, under data, a nested object whose number field is kept as a
 * String.
 */
package com.alralix.baihui.bean;

public class CartNumBean {

    private int code;
    private CartNum data;

    public int getCode() {
        return code;
    }

    public CartNum getData() {
        return data;
    }

    public static class CartNum {

        private String number;

        public String getNumber() {
            return number;
        }
    }
}
