/*
 * Describes one product with an id, name, image, two prices and a purchase count, all as strings.
 * It is Serializable, so instances can travel through Java serialization.
 */
package com.alralix.baihui.bean;

import java.io.Serializable;

public class GoodBean implements Serializable {

    private String item_id;
    private String name;
    private String img;
    /**
     * Both prices are strings, so comparing or subtracting them needs parsing first, e.g. "12.50"
     * must become a number before it can be taken from mprice.
     */
    private String mprice;
    private String price;
    /**
     * Unlike the other fields, buynum has no setter, so it can only be read through this class.
     */
    private String buynum;

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getMprice() {
        return mprice;
    }

    public void setMprice(String mprice) {
        this.mprice = mprice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBuynum() {
        return buynum;
    }
}
