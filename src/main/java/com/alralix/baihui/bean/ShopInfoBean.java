/*
 * Wraps a shop detail reply: a code, a message, a count string and one DataBean. DataBean
 * implements Serializable while the outer class does not. It holds four flags as ints and is_scan
 * as a String. Price, score, address, phone, discount and two amounts are strings. It also holds
 * lists of picture strings, GoodBean items and CommentItemBean comments.
 */
package com.alralix.baihui.bean;

import java.io.Serializable;
import java.util.List;

public class ShopInfoBean {

    private int code;
    private String message;
    /**
     * count is a String, unlike the int code beside it.
     */
    private String count;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getCount() {
        return count;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Serializing a DataBean also writes its lists, so when item or comment holds elements,
     * GoodBean and CommentItemBean must be serializable or writing throws
     * NotSerializableException; no serialVersionUID is declared either.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String name;
        /**
         * collect, bespeak, is_shop_member and is_prize are ints that read 0 when unset.
         */
        private int collect;
        private int bespeak;
        private int is_shop_member;
        private int is_prize;
        /**
         * Unlike the int flags above it, is_scan is a String, so checking it means comparing text
         * and handling null.
         */
        private String is_scan;
        private String longitude;
        private String price;
        private String score;
        private String address;
        private String tel;
        private String discount;
        /**
         * today_amount and share_amount are text, so any arithmetic needs parsing first.
         */
        private String today_amount;
        private String share_amount;
        /**
         * pic, item and comment have no initializer and stay null until filled, so callers should
         * check them before iterating.
         */
        private List<String> pic;
        private List<GoodBean> item;
        private List<CommentItemBean> comment;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getCollect() {
            return collect;
        }

        public int getBespeak() {
            return bespeak;
        }

        public int getIs_shop_member() {
            return is_shop_member;
        }

        public int getIs_prize() {
            return is_prize;
        }

        public String getIs_scan() {
            return is_scan;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getPrice() {
            return price;
        }

        public String getScore() {
            return score;
        }

        public String getAddress() {
            return address;
        }

        public String getTel() {
            return tel;
        }

        public String getDiscount() {
            return discount;
        }

        public String getToday_amount() {
            return today_amount;
        }

        public String getShare_amount() {
            return share_amount;
        }

        public List<String> getPic() {
            return pic;
        }

        public List<GoodBean> getItem() {
            return item;
        }

        public List<CommentItemBean> getComment() {
            return comment;
        }
    }
}
