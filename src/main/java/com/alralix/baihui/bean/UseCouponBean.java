/*
 * Holds only a message string, with no code field.
 */
package com.alralix.baihui.bean;

public class UseCouponBean {

    private String message;

    public String getMessage() {
        return message;
    }
}
