/*
 * Flat reply with a code, a message, a name and a discount string, all read-only.
 */
package com.alralix.baihui.bean;

public class ShopOrder {

    private int code;
    private String message;
    private String name;
    private String discount;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getDiscount() {
        return discount;
    }
}
