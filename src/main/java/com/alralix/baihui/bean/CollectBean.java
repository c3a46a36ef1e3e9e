/*
 * List of collected products, each row carrying product_collect_id, product_id, shop_id, image,
 * price and name, all as strings.
 */
package com.alralix.baihui.bean;

import java.util.List;

public class CollectBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * product_collect_id identifies the collect entry itself, apart from the product_id of the
         * item it points to.
         */
        private String product_collect_id;
        private String product_id;
        private String shop_id;
        private String product_image;
        private String price;
        private String product_name;

        public String getProduct_collect_id() {
            return product_collect_id;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getProduct_image() {
            return product_image;
        }

        public String getPrice() {
            return price;
        }

        public String getProduct_name() {
            return product_name;
        }
    }
}
