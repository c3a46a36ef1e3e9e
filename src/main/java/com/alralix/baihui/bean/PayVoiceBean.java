/*
 * Wraps a single amount string in a data object, reached as getData().getAmount().
 */
package com.alralix.baihui.bean;

public class PayVoiceBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String amount;

        public String getAmount() {
            return amount;
        }
    }
}
