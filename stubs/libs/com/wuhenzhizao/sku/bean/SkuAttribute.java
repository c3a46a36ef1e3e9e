/*
 * Stand-in for the wuhenzhizao SKU selector bean (not served by any registry): one attribute of a
 * SKU, such as a colour or a size.
 */
package com.wuhenzhizao.sku.bean;

public class SkuAttribute {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
