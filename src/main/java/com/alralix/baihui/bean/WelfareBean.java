/*
 * Holds a code, a message and a list of product entries, each with product_id, shop_id, image,
 * name and price strings.
 */
package com.alralix.baihui.bean;

import java.util.List;

public class WelfareBean {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Each entry carries both product_id and shop_id, so one entry holds both ids.
         */
        private String product_id;
        private String shop_id;
        private String product_image;
        private String product_name;
        /**
         * price is a String, so parse it before any arithmetic.
         */
        private String price;

        public String getProduct_id() {
            return product_id;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getProduct_image() {
            return product_image;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getPrice() {
            return price;
        }
    }
}
