/*
 * Wraps a refund detail reply: an int code and a message around one RefundDetail record. The
 * record describes the item (image, name, sku option, price, number), status texts, refund amount,
 * type and reason, a creation time, two serial strings and a remark. Only the images field is a
 * list; all others are strings. Nothing has a setter, so the object is read-only once filled.
 */
package com.alralix.baihui.bean;

import java.util.List;

public class RefundDetailBean {

    private int code;
    private String message;
    /**
     * data has no initializer, so getData returns null until filled; callers must check it before
     * reading any detail.
     */
    private RefundDetail data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public RefundDetail getData() {
        return data;
    }

    public static class RefundDetail {

        /**
         * The image list is null, not empty, when it was never set.
         */
        private List<String> images;
        /**
         * text_status and text_status_describe are two independent strings; neither is derived
         * from the other here.
         */
        private String text_status;
        private String text_status_describe;
        private String product_image;
        private String product_name;
        private String sku_option;
        /**
         * price, number and return_amount are all strings, so comparing or adding them needs
         * parsing first.
         */
        private String price;
        private String number;
        private String return_amount;
        private String return_type;
        private String return_reason;
        private String create_time;
        /**
         * product_order_sn and return_sn are two separate serial strings that this class never
         * links or checks.
         */
        private String product_order_sn;
        private String return_sn;
        private String return_remark;

        public List<String> getImages() {
            return images;
        }

        public String getText_status() {
            return text_status;
        }

        public String getText_status_describe() {
            return text_status_describe;
        }

        public String getProduct_image() {
            return product_image;
        }

        public String getProduct_name() {
            return product_name;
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

        public String getReturn_amount() {
            return return_amount;
        }

        public String getReturn_type() {
            return return_type;
        }

        public String getReturn_reason() {
            return return_reason;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getProduct_order_sn() {
            return product_order_sn;
        }

        public String getReturn_sn() {
            return return_sn;
        }

        public String getReturn_remark() {
            return return_remark;
        }
    }
}
