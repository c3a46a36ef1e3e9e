/*
 * Groups a product's item details, a comment summary and a shop entry on top of ExeBean. The item
 * carries a list of image paths, and the comment part carries a count and a list of entries. All
 * three parts are reached only through getters. ItemBean, its image entries and CommentBean are
 * Serializable, so those pieces can be handed on by themselves without the surrounding object.
 */
package com.alralix.baihui.bean;

import java.io.Serializable;
import java.util.List;

public class GoodInfoBean extends ExeBean {

    /**
     * Each of the three parts stays null until assigned from outside, because no constructor or
     * setter here sets them.
     */
    private ItemBean item;
    private CommentBean comment;
    private ShopBean shop;

    public ItemBean getItem() {
        return item;
    }

    public CommentBean getComment() {
        return comment;
    }

    public ShopBean getShop() {
        return shop;
    }

    /**
     * Only name, price, mprice, intro and thumb have setters, and the remaining fields are
     * read-only through this API.
     */
    public static class ItemBean implements Serializable {

        private String id;
        private String name;
        private String price;
        private String mprice;
        private String intro;
        private String thumb;
        private String tag;
        /**
         * Counts such as quota_num, buynum and int_num are held as strings and need parsing before
         * any arithmetic.
         */
        private String quota_num;
        private String buynum;
        private String subname;
        private String collect;
        private String explain;
        private String summary;
        private String int_num;
        /**
         * May be null when unassigned, and each entry holds just a path string.
         */
        private List<ImagesListBean> images_list;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMprice() {
            return mprice;
        }

        public void setMprice(String mprice) {
            this.mprice = mprice;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getTag() {
            return tag;
        }

        public String getQuota_num() {
            return quota_num;
        }

        public String getBuynum() {
            return buynum;
        }

        public String getSubname() {
            return subname;
        }

        public String getCollect() {
            return collect;
        }

        public String getExplain() {
            return explain;
        }

        public String getSummary() {
            return summary;
        }

        public String getInt_num() {
            return int_num;
        }

        public List<ImagesListBean> getImages_list() {
            return images_list;
        }

        public static class ImagesListBean implements Serializable {

            private String path;

            public String getPath() {
                return path;
            }
        }
    }

    public static class CommentBean implements Serializable {

        /**
         * The count is a string kept apart from list, so nothing here keeps it equal to
         * list.size().
         */
        private String count;
        private List<CommentItemBean> list;

        public String getCount() {
            return count;
        }

        public List<CommentItemBean> getList() {
            return list;
        }
    }
}
