/*
 * Code, message and a list of collected entries, each with id, uid, type, name, fid, path, two
 * prices mprice and price, shopname and juli, all as strings.
 */
package com.alralix.baihui.bean;

import java.util.List;

public class CollectionBean {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String uid;
        /**
         * type is a string code, so rows of different kinds share one class and callers branch on
         * its text.
         */
        private String type;
        private String name;
        private String fid;
        private String path;
        /**
         * Both prices are text; comparing "12.00" with "9.90" needs parsing, since string order
         * ranks "9.90" higher.
         */
        private String mprice;
        private String price;
        private String shopname;
        private String juli;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getFid() {
            return fid;
        }

        public String getPath() {
            return path;
        }

        public String getMprice() {
            return mprice;
        }

        public String getPrice() {
            return price;
        }

        public String getShopname() {
            return shopname;
        }

        public String getJuli() {
            return juli;
        }
    }
}
