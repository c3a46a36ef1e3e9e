/*
 * Holds a code and one data block that lists SeckillBean.SeckillProduct items and scenes, plus an
 * int status and two long time differences.
 */
package com.alralix.baihui.bean;

import java.util.ArrayList;

public class Seckill {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ArrayList<SeckillBean.SeckillProduct> product;
        private ArrayList<scene> scenes;
        /**
         * seckill_status is a bare int with no constants here, and it reads 0 when unset.
         */
        private int seckill_status;
        /**
         * Both differences are longs, so values beyond the int range still fit; this class fixes
         * no time unit for them.
         */
        private long diff_seckill_start_time;
        private long diff_seckill_end_time;

        public ArrayList<SeckillBean.SeckillProduct> getProduct() {
            return product;
        }

        public ArrayList<scene> getScenes() {
            return scenes;
        }

        public int getSeckill_status() {
            return seckill_status;
        }

        public long getDiff_seckill_start_time() {
            return diff_seckill_start_time;
        }

        public long getDiff_seckill_end_time() {
            return diff_seckill_end_time;
        }
    }

    /**
     * The lowercase class name scene is used as is by the scenes field type; each scene holds only
     * an id and a name.
     */
    public static class scene {

        private String seckill_scene_id;
        private String scene_name;

        public String getSeckill_scene_id() {
            return seckill_scene_id;
        }

        public String getScene_name() {
            return scene_name;
        }
    }
}
