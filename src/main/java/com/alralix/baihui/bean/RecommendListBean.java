/*
 * Holds a list of entries, each pairing a nickname with a creation time and an amount, all kept as
 * strings.
 */
package com.alralix.baihui.bean;

import java.util.List;

public class RecommendListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String nickname;
        private String create_time;
        /**
         * amount is text, so summing entries needs parsing first.
         */
        private String amount;

        public String getNickname() {
            return nickname;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getAmount() {
            return amount;
        }
    }
}
