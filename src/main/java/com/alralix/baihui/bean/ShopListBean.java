/*
 * Holds a code, a message, an int product_id and two separate ShopBean lists, data and list. This
 * class never merges the two lists.
 */
package com.alralix.baihui.bean;

import java.util.List;

public class ShopListBean {

    private int code;
    private String message;
    /**
     * product_id is a primitive int, so it reads 0 when unset.
     */
    private int product_id;
    private List<ShopBean> data;
    private List<ShopBean> list;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getProduct_id() {
        return product_id;
    }

    public List<ShopBean> getData() {
        return data;
    }

    public List<ShopBean> getList() {
        return list;
    }
}
