/*
 * Holds a product detail response: an integer code, a message, and a DataBean with the product's
 * name, main image and image list, prices, stock, sales count, shipping fee, area text, collect
 * flag and seckill timing. The product's variants sit in a list of productOptionBean entries. Each
 * one groups a SKU id with its own price and stock and a list of SkuBean attribute pairs. Every
 * level, from GoodDetailBean down to SkuBean, implements Serializable, and its lists are
 * ArrayLists. So the whole tree can be written with Java serialization in one piece, for example
 * to hand a full product detail to another component.
 */
package com.alralix.baihui.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商品详情
 */

public class GoodDetailBean implements Serializable {

    private int Code;
    private String Message;
    /**
     * Null until setData is called; read the product through getData() and check it first.
     */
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
     * Static nested class, so a DataBean can be built or passed on without its GoodDetailBean
     * wrapper.
     */
    public static class DataBean implements Serializable {

        private String product_id;
        private String product_name;
        private String product_image;
        /**
         * Prices, stock, sales count and shipping fee are strings; the class does no arithmetic on
         * them, so callers parse them before comparing or adding.
         */
        private String price;
        private String content;
        private String stock_number;
        private String marker_price;
        private String sell_number;

        private String shipping_fee;
        private String area_info;
        /**
         * The two absolute seckill times and the two diff_ values are independent longs. The class
         * computes none of them and keeps no link between a diff_ value and its absolute pair.
         */
        private long seckill_start_time;
        private long seckill_end_time;
        private long diff_seckill_start_time;
        private long diff_seckill_end_time;
        /**
         * seckill_status is an int whose values are not defined in this class.
         */
        private int seckill_status;



        /**
         * images is set apart from product_image; filling one never fills the other.
         */
        private ArrayList<String> images;
        /**
         * Null until set, because no getter creates an empty list; loops over product_option or
         * sku_option must check for null first.
         */
        private ArrayList<productOptionBean> product_option;
        public long getSeckill_start_time() {
            return seckill_start_time;
        }

        public void setSeckill_start_time(long seckill_start_time) {
            this.seckill_start_time = seckill_start_time;
        }

        public double getSeckill_end_time() {
            return seckill_end_time;
        }

        public void setSeckill_end_time(long seckill_end_time) {
            this.seckill_end_time = seckill_end_time;
        }

        public long getDiff_seckill_start_time() {
            return diff_seckill_start_time;
        }

        public void setDiff_seckill_start_time(long diff_seckill_start_time) {
            this.diff_seckill_start_time = diff_seckill_start_time;
        }

        public long getDiff_seckill_end_time() {
            return diff_seckill_end_time;
        }

        public void setDiff_seckill_end_time(long diff_seckill_end_time) {
            this.diff_seckill_end_time = diff_seckill_end_time;
        }

        public int getSeckill_status() {
            return seckill_status;
        }

        public void setSeckill_status(int seckill_status) {
            this.seckill_status = seckill_status;
        }

        /**
         * Returns the stored list itself, so adding or removing options through it changes this
         * DataBean.
         */
        public ArrayList<productOptionBean> getProduct_option() {
            return product_option;
        }

        public void setProduct_option(ArrayList<productOptionBean> product_option) {
            this.product_option = product_option;
        }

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

        public String getSell_number() {
            return sell_number;
        }

        public void setSell_number(String sell_number) {
            this.sell_number = sell_number;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        /**
         * is_collect is an int here, while DetailBean.DataBean keeps its is_collect as a String;
         * code reading both must convert one side before comparing.
         */
        private int is_collect;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getStock_number() {
            return stock_number;
        }

        public void setStock_number(String stock_number) {
            this.stock_number = stock_number;
        }

        public String getMarker_price() {
            return marker_price;
        }

        public void setMarker_price(String marker_price) {
            this.marker_price = marker_price;
        }

        public String getShipping_fee() {
            return shipping_fee;
        }

        public void setShipping_fee(String shipping_fee) {
            this.shipping_fee = shipping_fee;
        }

        public String getArea_info() {
            return area_info;
        }

        public void setArea_info(String area_info) {
            this.area_info = area_info;
        }

        public ArrayList<String> getImages() {
            return images;
        }

        public void setImages(ArrayList<String> images) {
            this.images = images;
        }

        /**
         * One purchasable variant. Its price and stock_number are strings set apart from
         * DataBean's price and stock_number, and nothing copies one set into the other, so a
         * chosen variant's values must be read from this option.
         */
        public static class productOptionBean implements Serializable{

            private String product_sku_id;
            private String price;
            private String stock_number;
            /**
             * Each SkuBean entry names one attribute and one chosen value, so a variant described
             * by two attributes, such as a colour and a size, has two entries.
             */
            private ArrayList<SkuBean> sku_option;

            public String getProduct_sku_id() {
                return product_sku_id;
            }

            public void setProduct_sku_id(String product_sku_id) {
                this.product_sku_id = product_sku_id;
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

            public ArrayList<SkuBean> getSku_option() {
                return sku_option;
            }

            public void setSku_option(ArrayList<SkuBean> sku_option) {
                this.sku_option = sku_option;
            }


            /**
             * Pairs an attribute with a value, carrying both ids and both display names as
             * strings; it is static, so it needs no enclosing option instance.
             */
            public static class SkuBean implements Serializable {
                private String product_attr_id;
                public String getProduct_attr_id() {
                    return product_attr_id;
                }

                public void setProduct_attr_id(String product_attr_id) {
                    this.product_attr_id = product_attr_id;
                }

                public String getProduct_attr_value_id() {
                    return product_attr_value_id;
                }

                public void setProduct_attr_value_id(String product_attr_value_id) {
                    this.product_attr_value_id = product_attr_value_id;
                }

                private String product_attr_value_id;

                public String getAttr_name() {
                    return attr_name;
                }

                public void setAttr_name(String attr_name) {
                    this.attr_name = attr_name;
                }

                public String getAttr_value_name() {
                    return attr_value_name;
                }

                public void setAttr_value_name(String attr_value_name) {
                    this.attr_value_name = attr_value_name;
                }

                private String attr_name;
                private String attr_value_name;

            }
        }
    }
}
