/*
 * Shop record that implements Serializable. All its fields are strings except a public int type.
 * Most fields have getter and setter pairs, but shop_name has only a setter, and juli, logo,
 * goods_id and longitude have only getters.
 */
package com.alralix.baihui.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the default ID is computed from the class; adding or
 * removing fields changes it, and older serialized instances then fail to deserialize.
 */
public class ShopBean implements Serializable {

    private String id;
    private String name;
    /**
     * shop_name can be written but never read back through this class; getName returns the
     * separate name field.
     */
    private String shop_name;
    private String price;
    private String score;
    private String discount;
    private String address;
    private String tel;
    /**
     * juli and longitude are read-only strings, so computing with them needs parsing first.
     */
    private String juli;
    private String logo;
    private String goods_id;
    private String longitude;
    /**
     * type is public with no accessor, so code reads and writes it directly; it defaults to 0.
     */
    public int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getJuli() {
        return juli;
    }

    public String getLogo() {
        return logo;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getLongitude() {
        return longitude;
    }
}
