/*
 * Holds a code, a message and a list of products with id, name, price, stock number and image. The
 * entries match GoodListBean's entries plus stock_number.
 */
package com.alralix.baihui.bean;

import java.util.List;

public class ListBean2 {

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

        private String product_id;
        private String product_name;
        private String price;
        /**
         * Stock is a string, so a check like "more than zero" must parse it first, because "0" and
         * "00" differ as text.
         */
        private String stock_number;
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

        public String getStock_number() {
            return stock_number;
        }

        public String getProduct_image() {
            return product_image;
        }
    }
}
