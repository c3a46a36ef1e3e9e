/*
 * One address record under data with id, true_name, mob_phone, area_info and address; unlike
 * AddressBean's rows it has no is_default, pid, cid or aid.
 */
package com.alralix.baihui.bean;

public class DefaultAddressBean {

    /**
     * Null when the body carries no data object, so check it before reading fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String true_name;
        private String mob_phone;
        private String area_info;
        private String address;

        public String getId() {
            return id;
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
    }
}
