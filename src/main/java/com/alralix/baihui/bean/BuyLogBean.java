/*
 * Code, message and a list of purchase rows, each holding product_name, a price string and
 * create_time.
 */
package com.alralix.baihui.bean;

import java.util.List;

public class BuyLogBean {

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

        /**
         * All three fields are strings, so price needs parsing before any arithmetic.
         */
        private String product_name;
        private String price;
        private String create_time;

        public String getProduct_name() {
            return product_name;
        }

        public String getPrice() {
            return price;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
