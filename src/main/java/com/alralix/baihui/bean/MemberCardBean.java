/*
 * Holds a code, a message and a data object with one banner image and a list of members. Each
 * member names a product order, a product name and an image.
 */
package com.alralix.baihui.bean;

import java.util.List;

public class MemberCardBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private BannerBean banner;
        private List<Member> lists;

        public BannerBean getBanner() {
            return banner;
        }

        public List<Member> getLists() {
            return lists;
        }
    }

    /**
     * This is a separate type from MemberProjBean.BannerBean and other BannerBean classes despite
     * the shared name, so they are not interchangeable.
     */
    public static class BannerBean {

        private String image_url;

        public String getImage_url() {
            return image_url;
        }
    }

    public static class Member {

        /**
         * Identified by product_order_id, unlike MemberProjBean.Member, which uses product_id and
         * adds a price.
         */
        private String product_order_id;
        private String product_name;
        private String product_image;

        public String getProduct_order_id() {
            return product_order_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getProduct_image() {
            return product_image;
        }
    }
}
