/*
 * Holds a code, a message and a data object that pairs one shipment summary with a list of dated
 * info lines. Callers use getData().getLogistics() for the bill number, company, status and
 * images, and getData().getLists() for the entries.
 */
package com.alralix.baihui.bean;

import java.util.List;

public class LogisticsInfoBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private LogisticsBean logistics;
        /**
         * The element type is the nested listBean class, whose lowercase name is used as it
         * stands.
         */
        private List<listBean> lists;

        public LogisticsBean getLogistics() {
            return logistics;
        }

        public List<listBean> getLists() {
            return lists;
        }
    }

    public static class LogisticsBean {

        private String logistics_bill_no;
        private String logistics_company_name;
        private String logistics_status;
        /**
         * Images are a single string rather than a list, so any splitting into several images is
         * up to the caller.
         */
        private String logistics_images;

        public String getLogistics_bill_no() {
            return logistics_bill_no;
        }

        public String getLogistics_company_name() {
            return logistics_company_name;
        }

        public String getLogistics_status() {
            return logistics_status;
        }

        public String getLogistics_images() {
            return logistics_images;
        }
    }

    public static class listBean {

        private String info;
        /**
         * date is a plain string, and entries keep whatever order the list holds, with no sorting
         * here.
         */
        private String date;

        public String getInfo() {
            return info;
        }

        public String getDate() {
            return date;
        }
    }
}
