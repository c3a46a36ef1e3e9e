/*
 * Extends GoodInfoBean with an Order field holding one order's amounts, quantity, payment, shop,
 * contact and coupon data. OrderBean keeps almost every value as a String; the exceptions are
 * o_status, an int, and its list of Coupon entries. Each coupon carries a number, an int status,
 * an id, a payment type and a price. Order is public and also has a getter and setter, so it can
 * be read or replaced either way.
 */
package com.alralix.baihui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Adds only the Order field; every other member comes from GoodInfoBean.
 */
public class OrderInfoBean extends GoodInfoBean{

    public OrderBean getOrder() {
        return Order;
    }

    public void setOrder(OrderBean order) {
        Order = order;
    }

    /**
     * Null until set; read the order through getOrder() and check for null first.
     */
    public OrderBean Order;
    /**
     * OrderBean and Coupon implement Serializable, but the coupon list serializes only if its
     * runtime List type does; an ArrayList does.
     */
    public  static class OrderBean implements Serializable{

        public String getPhone_bills() {
            return phone_bills;
        }

        public void setPhone_bills(String phone_bills) {
            this.phone_bills = phone_bills;
        }

        private String phone_bills;

        /**
         * Amount fields such as phone_bills, buy_money, total_amount, total_price and star_amount
         * are text. None is computed here, so total_price is never derived from quantity or
         * buy_money by this class.
         */
        public String getBuy_money() {
            return buy_money;
        }

        public void setBuy_money(String buy_money) {
            this.buy_money = buy_money;
        }

        private String buy_money;

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        private String order_sn;
        public String getTotal_quantity() {
            return total_quantity;
        }

        public void setTotal_quantity(String total_quantity) {
            this.total_quantity = total_quantity;
        }

        /**
         * A count kept as text, for example "3"; parse it before arithmetic, since null or
         * non-digit text makes Integer.parseInt throw.
         */
        private String total_quantity;

        public String getPayment_time() {
            return payment_time;
        }

        public void setPayment_time(String payment_time) {
            this.payment_time = payment_time;
        }

        /**
         * payment_time and coupon_time are strings with no format enforced here.
         */
        private String payment_time;

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        private String total_amount;

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        private String total_price;
        public String getItem_id() {
            return item_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        private String item_id;
        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        private String order_type;
        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        /**
         * o_status is the only int in OrderBean itself; its values are not defined in this class.
         */
        public int getO_status() {
            return o_status;
        }

        public void setO_status(int o_status) {
            this.o_status = o_status;
        }

        public String getPayment_id() {
            return payment_id;
        }

        public void setPayment_id(String payment_id) {
            this.payment_id = payment_id;
        }

        public String getStar_amount() {
            return star_amount;
        }

        public void setStar_amount(String star_amount) {
            this.star_amount = star_amount;
        }

        public String getCoupon_time() {
            return coupon_time;
        }

        public void setCoupon_time(String coupon_time) {
            this.coupon_time = coupon_time;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * Returns the stored list itself, or null if setCoupon was never called.
         */
        public List<Coupon> getCoupon() {
            return Coupon;
        }

        public void setCoupon(List<Coupon> coupon) {
            Coupon = coupon;
        }

        private String shop_id;
        private int o_status;
        private String payment_id;
        private String star_amount;
        private String coupon_time;
        private String mobile;
        /**
         * The field shares its name with the nested type Coupon. This compiles because Java keeps
         * type names and field names in separate namespaces, so in List<Coupon> the name still
         * means the class.
         */
        private List<Coupon> Coupon;

        /**
         * Every value is a string except status, which is an int. price is not linked to any of
         * OrderBean's totals.
         */
        public static class Coupon implements Serializable{
            public String getCoupon_number() {
                return coupon_number;
            }

            public void setCoupon_number(String coupon_number) {
                this.coupon_number = coupon_number;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            private String coupon_number;
            private int status;
            private String id;
            private String payment_type;
            private String price;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPayment_type() {
                return payment_type;
            }

            public void setPayment_type(String payment_type) {
                this.payment_type = payment_type;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
