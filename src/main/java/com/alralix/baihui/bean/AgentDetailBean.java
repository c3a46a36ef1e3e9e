/*
 * Holds a gift record with its name, phone, area and street address, beside two shipping strings,
 * shipping and shipping_code.
 */
package com.alralix.baihui.bean;

public class AgentDetailBean {

    /**
     * A nested object, so getGift is null when the body has no gift entry.
     */
    private GiftBean gift;
    private String shipping;
    private String shipping_code;

    public GiftBean getGift() {
        return gift;
    }

    public String getShipping() {
        return shipping;
    }

    public String getShipping_code() {
        return shipping_code;
    }

    public static class GiftBean {

        /**
         * This inner gift string shares its name with the outer field but holds only text.
         */
        private String gift;
        private String true_name;
        private String area_info;
        private String mob_phone;
        private String address;

        public String getGift() {
            return gift;
        }

        public String getTrue_name() {
            return true_name;
        }

        public String getArea_info() {
            return area_info;
        }

        public String getMob_phone() {
            return mob_phone;
        }

        public String getAddress() {
            return address;
        }
    }
}
