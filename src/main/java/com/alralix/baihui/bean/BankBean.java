/*
 * Extends ExeBean, so beside code and message it carries one InfoBean and a list of Bank entries
 * with card, bank, name and phone fields.
 */
package com.alralix.baihui.bean;

import java.util.ArrayList;
import java.util.List;

public class BankBean extends ExeBean {

    private InfoBean info;
    /**
     * Starts as an empty list, so callers can iterate it even when the body omits the field.
     */
    public List<Bank> list = new ArrayList<>();

    public InfoBean getInfo() {
        return info;
    }

    public static class Bank {

        public String card;
        public String bank;
        public String bankname;
        public String sys;
        public String uid;
        public String phone;
        public String name;
    }

    public static class InfoBean {

        public String card;
        public String bank;
        public String bankname;
        public String sys;
        public String uid;
        public String phone;
        /**
         * Unlike the public fields beside them, type and name are private and read only through
         * getters.
         */
        private String type;
        private String name;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }
    }
}
