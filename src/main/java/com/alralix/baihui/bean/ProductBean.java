/*
 * Read-only product summary with id, name, price and image as strings; no setters exist, so the
 * fields stay null until filled.
 */
package com.alralix.baihui.bean;

public class ProductBean {

    private String product_id;
    private String product_name;
    private String price;
    private String product_image;

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getPrice() {
        return price;
    }

    public String getProduct_image() {
        return product_image;
    }
}
