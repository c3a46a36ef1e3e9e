/*
 * Holds a code, a message and a list of entries, each with a nickname, a mobile value and a
 * creation time as strings.
 */
package com.alralix.baihui.bean;

import java.util.List;

public class LevelBean {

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
     * It is nested in LevelBean, so it is a different type from OrderListBean.ListBean. Refer to
     * it as LevelBean.ListBean.
     */
    public static class ListBean {

        private String nickname;
        private String mobile;
        private String create_time;

        public String getNickname() {
            return nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
