/*
 * Holds a list of gift entries and one share configuration. The outer class and the gift entries
 * have only getters. ShareConfig is the only part with setters, so a caller can take the object
 * from getShare_config() and change its fields in place.
 */
package com.alralix.baihui.bean;

import java.util.List;

public class GiftBean {

    /**
     * Stays null until assigned from outside, since nothing in this class sets it, so check it
     * before iterating.
     */
    private List<DataBean> data;
    private ShareConfig share_config;

    public List<DataBean> getData() {
        return data;
    }

    public ShareConfig getShare_config() {
        return share_config;
    }

    public static class DataBean {

        private String gift_image;
        private String gift_name;
        private String type;

        public String getGift_image() {
            return gift_image;
        }

        public String getGift_name() {
            return gift_name;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * Its setters let a caller overwrite url, title, describe or image_url on the same object the
     * outer bean holds.
     */
    public static class ShareConfig {

        private String url;
        private String title;
        private String describe;
        private String image_url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }
    }
}
