/*
 * Holds one url string that can be read but not set through this class.
 */
package com.alralix.baihui.bean;

public class QrCodeBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
