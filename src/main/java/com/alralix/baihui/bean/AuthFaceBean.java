/*
 * Same code, message and data layout as AuthBean, but data holds only is_auth, again as a string.
 */
package com.alralix.baihui.bean;

public class AuthFaceBean {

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

        private String is_auth;

        public String getIs_auth() {
            return is_auth;
        }
    }
}
