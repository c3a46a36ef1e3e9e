/*
 * Holds a code, a message and a list of ZOderBean orders. Each order has ids, status texts, a
 * product count, totals and shipping fee, the recipient's name, phone and address, a creation
 * time, a remark and a list of line items. The line type is this file's nested ProductBean, not
 * the top-level ProductBean of the package. Only return_status on a line can be changed after
 * filling.
 */
package com.alralix.baihui.bean;

import java.util.ArrayList;

public class ZOrderListBean {

    private int code;
    private String message;
    private ArrayList<ZOderBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<ZOderBean> getData() {
        return data;
    }

    /**
     * The class name ZOderBean is used as is by the data field type.
     */
    public static class ZOderBean {

        private String product_order_id;
        private String product_order_sn;
        /**
         * status and text_status are independent strings, and nothing here derives the text from
         * the status.
         */
        private String status;
        private String text_status;
        private String text_status_describe;
        /**
         * product_number is a String, so any count comparison needs parsing first.
         */
        private String product_number;
        /**
         * order_total, product_total and shipping_fee are all strings, and this class never checks
         * that they add up, e.g. 90.00 plus 10.00 against an order total of 100.00.
         */
        private String order_total;
        private String product_total;
        private String shipping_fee;
        private String true_name;
        /**
         * Recipient details are plain strings with no format check here.
         */
        private String mob_phone;
        private String area_info;
        private String address;
        private String create_time;
        private String remark;
        /**
         * Inside ZOderBean, ProductBean resolves to the nested ZOrderListBean.ProductBean, because
         * a member type shadows the same-named top-level class of the package.
         */
        private ArrayList<ProductBean> product;

        public String getProduct_order_id() {
            return product_order_id;
        }

        public String getProduct_order_sn() {
            return product_order_sn;
        }

        public String getStatus() {
            return status;
        }

        public String getText_status() {
            return text_status;
        }

        public String getText_status_describe() {
            return text_status_describe;
        }

        public String getProduct_number() {
            return product_number;
        }

        public String getOrder_total() {
            return order_total;
        }

        public String getProduct_total() {
            return product_total;
        }

        public String getShipping_fee() {
            return shipping_fee;
        }

        public String getTrue_name() {
            return true_name;
        }

        public String getMob_phone() {
            return mob_phone;
        }

        public String getArea_info() {
            return area_info;
        }

        public String getAddress() {
            return address;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getRemark() {
            return remark;
        }

        public ArrayList<ProductBean> getProduct() {
            return product;
        }
    }

    /**
     * Separate from com.alralix.baihui.bean.ProductBean and with different field names, so the two
     * cannot be swapped.
     */
    public static class ProductBean {

        private String order_product_id;
        private String product_name;
        private String product_image;
        private String sku_option;
        private String price;
        /**
         * price and number are strings, so a line total needs both parsed, e.g. "12.50" and "2"
         * give 25.00.
         */
        private String number;
        /**
         * return_status is a String with no constants here and reads null until set.
         */
        private String return_status;

        public String getOrder_product_id() {
            return order_product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getProduct_image() {
            return product_image;
        }

        public String getSku_option() {
            return sku_option;
        }

        public String getPrice() {
            return price;
        }

        public String getNumber() {
            return number;
        }

        public String getReturn_status() {
            return return_status;
        }

        /**
         * return_status is the only writable field, so code can change a line's return state after
         * filling while the rest stays fixed.
         */
        public void setReturn_status(String return_status) {
            this.return_status = return_status;
        }
    }
}
