/*
 * Holds a response whose data carries two string lists, maxwidth and minwidth, on top of what
 * ExeBean supplies.
 */
package com.alralix.baihui.bean;

import java.util.List;

public class SplashBean extends ExeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Both lists are null until set, and the getters return the stored lists themselves, not
     * copies.
     */
    public static class DataBean {
        private List<String> maxwidth;
        private List<String> minwidth;

        public List<String> getMaxwidth() {
            return maxwidth;
        }

        public void setMaxwidth(List<String> maxwidth) {
            this.maxwidth = maxwidth;
        }

        public List<String> getMinwidth() {
            return minwidth;
        }

        public void setMinwidth(List<String> minwidth) {
            this.minwidth = minwidth;
        }
    }
}
