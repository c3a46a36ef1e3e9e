/*
 * Holds a code, a message and one large data object describing an account: identity, balances,
 * flags, links, role details and two sets of order counters. Every field is a string except the
 * two nested counter objects, and everything is read-only through getters. Callers reach the
 * counters as getData().getOrder() and getData().getProduct_order().
 */
package com.alralix.baihui.bean;

public class MemberInfo {

    private int code;
    private String message;
    /**
     * Stays null until assigned from outside, so check getData() before any nested read.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String uid;
        private String mobile;
        private String nickname;
        private String avatar;
        /**
         * Fields such as score, finance, shop_finance, brokerage, mobile_fee and shopping_gold are
         * strings, so any arithmetic or ordering on them needs parsing first, because as text
         * "100" sorts before "20".
         */
        private String score;
        private String tips;
        private String status;
        private String sex;
        private String finance;
        private String shop_finance;
        private String intro;
        private String weixin_nickname;
        /**
         * Flags such as is_bind_wechat, is_pwd and is_did_set_pay_pwd are strings rather than
         * booleans, so callers must compare the text and treat null as its own case.
         */
        private String is_bind_wechat;
        private String is_pwd;
        private String brokerage;
        private String mobile_fee;
        private String shopping_gold;
        /**
         * mobile_fee_url, shopping_gold_url, activitie_url and taoquan_url are plain strings, and
         * this class does no validation on them.
         */
        private String mobile_fee_url;
        private String is_did_set_pay_pwd;
        private String shopping_gold_url;
        private String activitie_url;
        private String shop_coupons;
        /**
         * role_type, role_name and role_icon_new are separate fields, and nothing here keeps them
         * consistent with each other.
         */
        private String role_type;
        private String role_name;
        private String role_icon_new;
        private String open_agents_coupon;
        private String taoquan_url;
        /**
         * Either nested counter object may be null independently of the other.
         */
        private OrderBean order;
        private ProductOrderBean product_order;

        public String getUid() {
            return uid;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getScore() {
            return score;
        }

        public String getTips() {
            return tips;
        }

        public String getStatus() {
            return status;
        }

        public String getSex() {
            return sex;
        }

        public String getFinance() {
            return finance;
        }

        public String getShop_finance() {
            return shop_finance;
        }

        public String getIntro() {
            return intro;
        }

        public String getWeixin_nickname() {
            return weixin_nickname;
        }

        public String getIs_bind_wechat() {
            return is_bind_wechat;
        }

        public String getIs_pwd() {
            return is_pwd;
        }

        public String getBrokerage() {
            return brokerage;
        }

        public String getMobile_fee() {
            return mobile_fee;
        }

        public String getShopping_gold() {
            return shopping_gold;
        }

        public String getMobile_fee_url() {
            return mobile_fee_url;
        }

        public String getIs_did_set_pay_pwd() {
            return is_did_set_pay_pwd;
        }

        public String getShopping_gold_url() {
            return shopping_gold_url;
        }

        public String getActivitie_url() {
            return activitie_url;
        }

        public String getShop_coupons() {
            return shop_coupons;
        }

        public String getRole_type() {
            return role_type;
        }

        public String getRole_name() {
            return role_name;
        }

        public String getRole_icon_new() {
            return role_icon_new;
        }

        public String getOpen_agents_coupon() {
            return open_agents_coupon;
        }

        public String getTaoquan_url() {
            return taoquan_url;
        }

        public OrderBean getOrder() {
            return order;
        }

        public ProductOrderBean getProduct_order() {
            return product_order;
        }

        /**
         * Holds counters for one kind of order, each a string: waiting for payment, waiting for
         * use, waiting for comment, and returns.
         */
        public static class OrderBean {

            private String wait_paid_number;
            private String wait_use_number;
            private String wait_comment_number;
            private String return_number;

            public String getWait_paid_number() {
                return wait_paid_number;
            }

            public String getWait_use_number() {
                return wait_use_number;
            }

            public String getWait_comment_number() {
                return wait_comment_number;
            }

            public String getReturn_number() {
                return return_number;
            }
        }

        /**
         * Works like OrderBean but has shipping and receiving stages in place of the use stage.
         * The two types share no supertype, so code written for one does not accept the other.
         */
        public static class ProductOrderBean {

            private String wait_paid_number;
            private String wait_shipping_number;
            private String wait_receiving_number;
            private String wait_comment_number;
            private String return_number;

            public String getWait_paid_number() {
                return wait_paid_number;
            }

            public String getWait_shipping_number() {
                return wait_shipping_number;
            }

            public String getWait_receiving_number() {
                return wait_receiving_number;
            }

            public String getWait_comment_number() {
                return wait_comment_number;
            }

            public String getReturn_number() {
                return return_number;
            }
        }
    }
}
