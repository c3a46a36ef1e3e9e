/*
 * Wraps a list of address records; each DataBean carries a name, a phone, area text, a street
 * address, a default marker and the pid, cid and aid codes, all as strings.
 */
package com.alralix.baihui.bean;

import java.util.List;

public class AddressBean {

    /**
     * Stays null unless the parsed body sets it, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String true_name;
        private String mob_phone;
        private String area_info;
        private String address;
        /**
         * Kept as a string, so checking for the default address means comparing text rather than
         * reading a boolean.
         */
        private String is_default;
        private String pid;
        private String cid;
        private String aid;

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

        public String getIs_default() {
            return is_default;
        }

        public String getPid() {
            return pid;
        }

        public String getCid() {
            return cid;
        }

        public String getAid() {
            return aid;
        }
    }
}
