/*
 * Holds an int code and a list of shop entries, each with id, name and address strings plus a
 * checked flag.
 */
package com.alralix.baihui.bean;

import java.util.ArrayList;

public class PickedUpShopBean {

    private int code;
    private ArrayList<DataBean> data;

    public int getCode() {
        return code;
    }

    public ArrayList<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;
        private String address;
        /**
         * checked has the only setter in this file, so code can flip it after the entry is filled;
         * as a primitive boolean it starts false.
         */
        private boolean checked;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
