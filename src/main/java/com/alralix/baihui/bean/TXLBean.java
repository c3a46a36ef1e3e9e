/*
 * Holds a list of entries, each with called, name and create_time strings.
 */
package com.alralix.baihui.bean;

import java.util.List;

public class TXLBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String called;
        private String name;
        private String create_time;

        public String getCalled() {
            return called;
        }

        public String getName() {
            return name;
        }

        /**
         * name is the only field with a setter, so code can replace it after filling while called
         * and create_time stay fixed.
         */
        public void setName(String name) {
            this.name = name;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
