/*
 * Code, message and a list of commission entries, each with order_id, memo, create_time and an
 * amount string.
 */
package com.alralix.baihui.bean;

import java.util.List;

public class CommissionBean {

    private int code;
    private String message;
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String order_id;
        private String memo;
        private String create_time;
        /**
         * amount is text; totaling rows such as "1.50" and "2.25" to 3.75 means parsing each one
         * first.
         */
        private String amount;

        public String getOrder_id() {
            return order_id;
        }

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
