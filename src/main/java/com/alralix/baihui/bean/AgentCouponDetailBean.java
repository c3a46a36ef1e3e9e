/*
 * Carries one text field, content, nested under data; getData is null until a body sets it.
 */
package com.alralix.baihui.bean;

public class AgentCouponDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
