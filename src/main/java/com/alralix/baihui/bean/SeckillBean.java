/*
 * Models one scene: its id, name, start and end times, two diff values, a status code and a list
 * of SeckillProduct entries. Values only flow in through setters and out through getters; nothing
 * compares times, counts down or changes status. SeckillProduct is an inner class, so each entry
 * needs an enclosing SeckillBean instance.
 */
package com.alralix.baihui.bean;

import java.util.ArrayList;

public class SeckillBean {
    private String seckill_scene_id ;
    /**
     * Both diff values are long and 0 until set; nothing here updates them as time passes, so any
     * countdown must be driven by the caller.
     */
    private  long diff_seckill_start_time;//距离秒杀开始时间
    private  long diff_seckill_end_time;//距离秒杀结束时间

    public int getSeckill_status() {
        return seckill_status;
    }

    public void setSeckill_status(int seckill_status) {
        this.seckill_status = seckill_status;
    }

    /**
     * Declared after its accessors; an int that is 0 until set, with no named constants, so
     * callers compare raw numbers.
     */
    private  int seckill_status;


    private String scene_name;
    private String start_time;
    private String end_time;
    private ArrayList<SeckillProduct> product;

    public String getSeckill_scene_id() {
        return seckill_scene_id;
    }

    public void setSeckill_scene_id(String seckill_scene_id) {
        this.seckill_scene_id = seckill_scene_id;
    }

    /**
     * Returns the long field widened to double, so a stored 3600 comes back as 3600.0 and must be
     * cast back for integer use; the conversion is exact only up to 2 to the power 53, while the
     * end-time getter returns its long unchanged.
     */
    public double getDiff_seckill_start_time() {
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

    public String getScene_name() {
        return scene_name;
    }

    public void setScene_name(String scene_name) {
        this.scene_name = scene_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public ArrayList<SeckillProduct> getProduct() {
        return product;
    }

    public void setProduct(ArrayList<SeckillProduct> product) {
        this.product = product;
    }
    public class SeckillProduct{
        private  String product_image;
        private  String product_name;
        private  String seckill_price;
        private   String price;
        private  String product_id;
        /**
         * Kept separately from the scene's own seckill_scene_id; setting one does not update the
         * other.
         */
        private  String seckill_scene_id ;
        /**
         * The three counts start as the text 0 rather than null, so parsing them works even when
         * nothing was ever set, but a setter called with null still stores null. Nothing here ties
         * them together, so changing sell_number does not change rest_number.
         */
        private  String  rest_number    ="0";   //剩余数量；
        private String stock_number    ="0"  ;// 商品秒杀数量
        private String sell_number  ="0"    ;//已秒杀数量
        public String getStock_number() {
            return stock_number;
        }

        public void setStock_number(String stock_number) {
            this.stock_number = stock_number;
        }

        public String getRest_number() {
            return rest_number;
        }

        public void setRest_number(String rest_number) {
            this.rest_number = rest_number;
        }

        public String getSell_number() {
            return sell_number;
        }

        public void setSell_number(String sell_number) {
            this.sell_number = sell_number;
        }

        public String getSeckill_scene_id() {
            return seckill_scene_id;
        }

        public void setSeckill_scene_id(String seckill_scene_id) {
            this.seckill_scene_id = seckill_scene_id;
        }

        public String getProduct_image() {
            return product_image;
        }

        public void setProduct_image(String product_image) {
            this.product_image = product_image;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getSeckill_price() {
            return seckill_price;
        }

        public void setSeckill_price(String seckill_price) {
            this.seckill_price = seckill_price;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }
    }
}
