/*
 * Categories with their products in one response: each DataBean group has a name, its
 * product_category_id, a checked flag and a products list of ChlildBean items with id, name,
 * price, stock and image. The item type shares the simple name ChlildBean with CategotyBean's, but
 * it is a separate nested class with other fields, so the two cannot be swapped.
 */
package com.alralix.baihui.bean;

import java.util.ArrayList;
import java.util.List;

public class CategotyBean2 {

    private int code;
    private String message;
    private ArrayList<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        /**
         * Starts false and changes only through setChecked; keeping just one group checked is left
         * to the caller.
         */
        private boolean checked;
        private String product_category_id;
        private List<ChlildBean> products;

        public String getName() {
            return name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getProduct_category_id() {
            return product_category_id;
        }

        public List<ChlildBean> getProducts() {
            return products;
        }
    }

    /**
     * Every field has a setter, so an item can be filled or changed in code after parsing.
     */
    public static class ChlildBean {

        private String product_id;
        private String product_name;
        private String price;
        /**
         * stock_number and price are strings; checking stock "0" against a wanted quantity of 1
         * needs Integer.parseInt first, which throws on null or non-numeric text.
         */
        private String stock_number;
        private String product_image;

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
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

        public String getStock_number() {
            return stock_number;
        }

        public void setStock_number(String stock_number) {
            this.stock_number = stock_number;
        }

        public String getProduct_image() {
            return product_image;
        }

        public void setProduct_image(String product_image) {
            this.product_image = product_image;
        }
    }
}
