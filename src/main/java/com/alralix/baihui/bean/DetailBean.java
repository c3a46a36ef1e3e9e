/*
 * Holds a response with an integer code, a message and a DataBean describing one product: ids,
 * name, image, two description texts, price and marker price, stock and buy counts, a discount and
 * several is_ flags. Every DataBean value, including prices, counts and flags, is a String, so
 * callers parse numbers and compare flags as text. Only DataBean implements Serializable. To pass
 * product data on by Java serialization, pass the DataBean, because writing a DetailBean with
 * ObjectOutputStream throws NotSerializableException.
 */
package com.alralix.baihui.bean;

import java.io.Serializable;

public class DetailBean {

    private int Code;
    private String Message;
    private DataBean data;

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created and serialized without any DetailBean instance.
     */
    public static class DataBean implements Serializable {

        private String product_id;
        private String product_name;
        private String product_image;
        /**
         * is_refund, is_order, is_to_home and is_collect are plain strings with no meaning given
         * here; compare them as text and expect null when the server or caller never set them.
         */
        private String is_refund;
        private String is_order;

        /**
         * describe and use_describe are two independent texts; neither getter falls back to the
         * other when one is null.
         */
        private String describe;

        public String getIs_to_home() {
            return is_to_home;
        }

        public void setIs_to_home(String is_to_home) {
            this.is_to_home = is_to_home;
        }

        private String is_to_home;

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getUse_describe() {
            return use_describe;
        }

        public void setUse_describe(String use_describe) {
            this.use_describe = use_describe;
        }

        private String use_describe;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMarker_price() {
            return marker_price;
        }

        public void setMarker_price(String marker_price) {
            this.marker_price = marker_price;
        }

        public String getStock_number() {
            return stock_number;
        }

        public void setStock_number(String stock_number) {
            this.stock_number = stock_number;
        }

        /**
         * Prices are text, for example "19.90"; parse them with BigDecimal rather than double so
         * that cents stay exact in sums.
         */
        private String price;
        private String marker_price;
        /**
         * stock_number and buy_number are counts kept as text; Integer.parseInt throws
         * NumberFormatException on null or non-digit values, so check them before converting.
         */
        private String stock_number;
        private String content;
        private String buy_number;
        /**
         * discount is kept as text and is not applied to price anywhere in this class.
         */
        private String discount;
        private String is_collect;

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

        public String getProduct_image() {
            return product_image;
        }

        public void setProduct_image(String product_image) {
            this.product_image = product_image;
        }

        public String getIs_refund() {
            return is_refund;
        }

        public void setIs_refund(String is_refund) {
            this.is_refund = is_refund;
        }

        public String getIs_order() {
            return is_order;
        }

        public void setIs_order(String is_order) {
            this.is_order = is_order;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getBuy_number() {
            return buy_number;
        }

        public void setBuy_number(String buy_number) {
            this.buy_number = buy_number;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(String is_collect) {
            this.is_collect = is_collect;
        }
    }
}
