/*
 * Cart contents: data wraps an ArrayList of CartBean lines, each with product and SKU ids, a
 * quantity string, name, price, image, the chosen sku_option text and a select flag. Unlike most
 * response beans the lines have setters, so a line can also be filled in by code instead of coming
 * from a parsed body.
 */
package com.alralix.baihui.bean;

import java.util.ArrayList;

public class CartListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ArrayList<CartBean> product;

        public ArrayList<CartBean> getProduct() {
            return product;
        }
    }

    public static class CartBean {

        // "buy now" lines carry no cart id; OrderConfirmActivity reads "" as a single product
        private String product_cart_id = "";
        private String product_id;
        private String product_sku_id;
        /**
         * Quantity is a string, so a line total means parsing both values; "2" and "9.90" give
         * 19.80.
         */
        private String number;
        private String product_name;
        private String price;
        private String product_image;
        /**
         * Holds the chosen option as one text string, not as separate values.
         */
        private String sku_option;
        /**
         * Starts false and changes only through setSelect, so selection state lives on these
         * objects and is lost when the list is parsed again.
         */
        private boolean select;

        /**
         * Has no setter, so a line built in code keeps the empty default and counts as having no
         * cart id.
         */
        public String getProduct_cart_id() {
            return product_cart_id;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getProduct_sku_id() {
            return product_sku_id;
        }

        public void setProduct_sku_id(String product_sku_id) {
            this.product_sku_id = product_sku_id;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getProduct_image() {
            return product_image;
        }

        public void setProduct_image(String product_image) {
            this.product_image = product_image;
        }

        public String getSku_option() {
            return sku_option;
        }

        public void setSku_option(String sku_option) {
            this.sku_option = sku_option;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
