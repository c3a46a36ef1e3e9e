/*
 * Holds a code, a message and one data object with a shipping fee, an order total, a product
 * total, a real-info flag and an ArrayList of product lines. Each line carries a name, price,
 * number, image and SKU option, all as strings read through getters.
 */
package com.alralix.baihui.bean;

import java.util.ArrayList;

public class OrderPageBean {

    private int code;
    private String message;
    private OrderPage data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public OrderPage getData() {
        return data;
    }

    public static class OrderPage {

        /**
         * The fee and totals are separate strings, and nothing here checks that order_total equals
         * product_total plus shipping_fee.
         */
        private String shipping_fee;
        private String order_total;
        private String product_total;
        /**
         * is_real_info is a string flag, so callers compare its text rather than a boolean.
         */
        private String is_real_info;
        private ArrayList<productbean> product;

        public String getShipping_fee() {
            return shipping_fee;
        }

        public String getOrder_total() {
            return order_total;
        }

        public String getProduct_total() {
            return product_total;
        }

        public String getIs_real_info() {
            return is_real_info;
        }

        public ArrayList<productbean> getProduct() {
            return product;
        }

        /**
         * The lowercase class name is used as it stands, and number, like price, is a string that
         * needs parsing before the two are multiplied.
         */
        public static class productbean {

            private String product_name;
            private String price;
            private String number;
            private String product_image;
            private String sku_option;

            public String getProduct_name() {
                return product_name;
            }

            public String getPrice() {
                return price;
            }

            public String getNumber() {
                return number;
            }

            public String getProduct_image() {
                return product_image;
            }

            public String getSku_option() {
                return sku_option;
            }
        }
    }
}
