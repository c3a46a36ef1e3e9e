/*
 * Holds a list of entries, each with a memo, a creation time and an amount as strings.
 */
package com.alralix.baihui.bean;

import java.util.List;

public class PaylistBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String memo;
        private String create_time;
        /**
         * amount is text, so summing the list needs each value parsed first.
         */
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
