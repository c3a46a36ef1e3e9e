/*
 * Carries a response made of an integer code, a message and an ApplyData payload. The payload
 * holds ids named for a product order return, a SKU, an order product and a product order, plus a
 * numeric status and a text status. All members are plain accessors, so nothing is filled in or
 * checked until a setter runs.
 */
package com.alralix.baihui.bean;

public class ApplyBean {

    private int Code;
    private String Message;
    /**
     * Null until setData is called; no default payload is created.
     */
    private ApplyData data;

    public int getCode() {
        return Code;
    }

    /**
     * The field Code differs from the parameter code only by case, so the assignment needs no
     * this. prefix.
     */
    public void setCode(int code) {
        Code = code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public ApplyData getData() {
        return data;

    }

    public void setData(ApplyData data) {
        this.data = data;
    }

    /**
     * ApplyData is an inner, non-static class, so every instance belongs to an ApplyBean and must
     * be created from one, as in bean.new ApplyData().
     */
    public class ApplyData{

        private String product_order_return_id;

        private String product_sku_id;
        private String order_product_id;
        private String product_order_id;
        /**
         * status and text_status are stored separately; setting one never updates the other.
         */
        private int status;
        private String text_status;

        public String getProduct_order_return_id() {
            return product_order_return_id;
        }

        public void setProduct_order_return_id(String product_order_return_id) {
            this.product_order_return_id = product_order_return_id;
        }

        public String getOrder_product_id() {
            return order_product_id;
        }

        public void setOrder_product_id(String order_product_id) {
            this.order_product_id = order_product_id;
        }

        public String getProduct_order_id() {
            return product_order_id;
        }

        public void setProduct_order_id(String product_order_id) {
            this.product_order_id = product_order_id;
        }

        public String getProduct_sku_id() {
            return product_sku_id;
        }

        public void setProduct_sku_id(String product_sku_id) {
            this.product_sku_id = product_sku_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getText_status() {
            return text_status;
        }

        public void setText_status(String text_status) {
            this.text_status = text_status;
        }
    }
}
