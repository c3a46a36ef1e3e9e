/*
 * Holds a parsed finance response: data carries the shop_finance value and a list of entries, each
 * with memo, create_time and amount, all kept as strings. There are no setters, so the fields can
 * only be filled from outside by reflection, such as a JSON parser, and they stay null otherwise.
 */
package com.alralix.baihui.bean;

import java.util.List;

public class financeListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String shop_finance;
        /**
         * Stays null when the parsed source had no lists, so callers test it before iterating.
         */
        private List<ListsBean> lists;

        public String getShop_finance() {
            return shop_finance;
        }

        public List<ListsBean> getLists() {
            return lists;
        }
    }

    public static class ListsBean {

        private String memo;
        private String create_time;
        private String amount;

        public String getMemo() {
            return memo;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getAmount() {
            return amount;
        }
    }
}
