/*
 * Models a refund-order list response: a status Code, a Message and a list of RefundOrder entries,
 * each carrying its own list of productBean line items. RefundOrder and productBean are inner
 * classes rather than static nested ones, so each instance needs an enclosing RefundOrderListBean,
 * for example outer.new RefundOrder(). All fields are private and reached only through getters
 * that return the stored object and setters that store the argument as given.
 */
package com.alralix.baihui.bean;

import java.util.ArrayList;

public class RefundOrderListBean {
    /**
     * Code and Message are capitalised like the keys in the sample response below, while the
     * accessors use the usual getCode and getMessage names; Code is 0 until set.
     */
    private  int Code  ;
    private String Message ;
    /**
     * Null until setData is called; the getter returns this same list, so changes made through it
     * affect this object.
     */
    private ArrayList<RefundOrder> data ;

    //    {"Code":200,"Message":"请求成功","data":[{"product_order_return_id":7,"product_order_sn":"1903190144224064","order_total":"330.00","return_amount":"330.00","text_status":"已申请退货"}]}


    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public ArrayList<RefundOrder> getData() {
        return data;
    }

    public void setData(ArrayList<RefundOrder> data) {
        this.data = data;
    }

    /**
     * In the sample, product_order_return_id arrives as the number 7 while the field here is a
     * String, so whatever fills this object must turn that number into text.
     */
    public class RefundOrder {

        private String product_order_return_id ;
        private String product_order_sn;
        private String create_time ;
        private String order_total ;
        private String return_amount ;
        private String text_status ;

        public ArrayList<productBean> getProduct() {
            return product;
        }

        public void setProduct(ArrayList<productBean> product) {
            this.product = product;
        }

        /**
         * Declared after its accessors; holds productBean entries, stays null until set, and
         * setProduct stores the given list itself.
         */
        private ArrayList<productBean> product ;

        public String getProduct_order_return_id() {
            return product_order_return_id;
        }

        public void setProduct_order_return_id(String product_order_return_id) {
            this.product_order_return_id = product_order_return_id;
        }

        public String getProduct_order_sn() {
            return product_order_sn;
        }

        public void setProduct_order_sn(String product_order_sn) {
            this.product_order_sn = product_order_sn;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getOrder_total() {
            return order_total;
        }

        public void setOrder_total(String order_total) {
            this.order_total = order_total;
        }

        public String getReturn_amount() {
            return return_amount;
        }

        public void setReturn_amount(String return_amount) {
            this.return_amount = return_amount;
        }

        public String getText_status() {
            return text_status;
        }

        public void setText_status(String text_status) {
            this.text_status = text_status;
        }
    }
    
    /**
     * Defined beside RefundOrder rather than inside it, so its instances are tied to the outer
     * list object, not to the RefundOrder whose product list holds them.
     */
    public class  productBean  {
        
        private String order_product_id     ;
        private String product_name ;
        private String product_image ;
        private String sku_option ;
        /**
         * price and number are Strings, so any total must be computed by parsing them, with null
         * handled since nothing sets a default.
         */
        private String price ;
        private String number  ;

        public String getOrder_product_id() {
            return order_product_id;
        }

        public void setOrder_product_id(String order_product_id) {
            this.order_product_id = order_product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getProduct_image() {
            return product_image;
        }

        public void setProduct_image(String product_image) {
            this.product_image = product_image;
        }

        public String getSku_option() {
            return sku_option;
        }

        public void setSku_option(String sku_option) {
            this.sku_option = sku_option;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
