/*
 * Holds a code, a message and a list of entries, each with a title and content.
 */
package com.alralix.baihui.bean;

import java.util.List;

public class MessageBean {

    private int code;
    /**
     * The outer message field is separate from each entry's title and content, and the two levels
     * are not linked.
     */
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
