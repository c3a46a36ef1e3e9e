/*
 * Holds a code, a message and a list of orders, each with an id, name, total quantity, total
 * price, status and type as strings. Order entries are Serializable and can be handed on alone.
 */
package com.alralix.baihui.bean;

import java.io.Serializable;
import java.util.List;

public class OrderListBean {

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

    /**
     * id, name and total_quantity have setters, while total_price, o_status and order_type do not,
     * so only the first three can be changed through this API.
     */
    public static class ListBean implements Serializable {

        private String id;
        private String name;
        private String total_quantity;
        /**
         * Totals are strings, so comparing them needs parsing first, e.g. "3" compares greater
         * than "12" as text.
         */
        private String total_price;
        private String o_status;
        private String order_type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTotal_quantity() {
            return total_quantity;
        }

        public void setTotal_quantity(String total_quantity) {
            this.total_quantity = total_quantity;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getO_status() {
            return o_status;
        }

        public String getOrder_type() {
            return order_type;
        }
    }
}
