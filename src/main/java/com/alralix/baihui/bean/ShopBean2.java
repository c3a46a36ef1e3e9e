/*
 * Holds a code, a message and a list of shop entries limited to shop id, shop name and logo, all
 * read-only strings.
 */
package com.alralix.baihui.bean;

import java.util.List;

public class ShopBean2 {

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

    /**
     * This is a separate class from ShopBean, with fewer fields and different field names.
     */
    public static class DataBean {

        private String shop_id;
        private String shop_name;
        private String logo;

        public String getShop_id() {
            return shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getLogo() {
            return logo;
        }
    }
}
