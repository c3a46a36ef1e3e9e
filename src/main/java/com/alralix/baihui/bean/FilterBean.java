/*
 * Code, message and a list of filter options, each an id, a name and a selected flag.
 */
package com.alralix.baihui.bean;

import java.io.Serializable;
import java.util.List;

public class FilterBean {

    private int code;
    private String message;
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Rows are Serializable, so chosen options can be passed on as objects.
     */
    public static class ListBean implements Serializable {

        private String id;
        private String name;
        /**
         * Starts false and changes only through setSelected; new rows parsed from a fresh response
         * start unselected again.
         */
        private boolean selected;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
