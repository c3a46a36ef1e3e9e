/*
 * A code plus a list of coupon rows, each with id, type, show_name, image_url, expire_time,
 * amount, address, remark and shop_id as strings.
 */
package com.alralix.baihui.bean;

import java.io.Serializable;
import java.util.List;

public class AgentCouponListBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Only the row implements Serializable, not the outer wrapper, so single rows can be put into
     * a Bundle or Intent extra.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String type;
        private String show_name;
        private String image_url;
        private String expire_time;
        /**
         * amount and expire_time stay text, so any sum or date comparison must parse them first.
         */
        private String amount;
        private String address;
        private String remark;
        private String shop_id;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getShow_name() {
            return show_name;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public String getAmount() {
            return amount;
        }

        public String getAddress() {
            return address;
        }

        public String getRemark() {
            return remark;
        }

        public String getShop_id() {
            return shop_id;
        }
    }
}
