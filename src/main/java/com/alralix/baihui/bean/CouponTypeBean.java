/*
 * Two pick lists under data, type and cate, each entry an id and a name.
 */
package com.alralix.baihui.bean;

import java.util.List;

public class CouponTypeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<TypeBean> type;
        private List<CateBean> cate;

        public List<TypeBean> getType() {
            return type;
        }

        public List<CateBean> getCate() {
            return cate;
        }

        /**
         * TypeBean and CateBean have the same fields but are separate classes, so a list of one
         * cannot be passed where the other is expected without copying.
         */
        public static class TypeBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class CateBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
