/*
 * Two-level category tree: code, message and top-level DataBean groups, each with a name, a
 * checked flag and a list of ChlildBean children holding product_category_id, name and image.
 */
package com.alralix.baihui.bean;

import java.util.ArrayList;
import java.util.List;

public class CategotyBean {

    private int code;
    private String message;
    private ArrayList<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        /**
         * Defaults to false and setChecked is its only writer here, so marking one group and
         * unmarking the others is up to the caller.
         */
        private boolean checked;
        private List<ChlildBean> child;

        public String getName() {
            return name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public List<ChlildBean> getChild() {
            return child;
        }
    }

    public static class ChlildBean {

        private String product_category_id;
        private String name;
        private String image;

        public String getProduct_category_id() {
            return product_category_id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }
}
