/*
 * Holds a list whose entries each wrap one ShopBean, which is reached as
 * getData().get(i).getShop().
 */
package com.alralix.baihui.bean;

import java.util.List;

public class JoinBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private ShopBean shop;

        public ShopBean getShop() {
            return shop;
        }
    }
}
