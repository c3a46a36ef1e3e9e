/*
 * Wraps a code, a message and one DataBean holding android_version, android_url, msg and a boolean
 * force flag.
 */
package com.alralix.baihui.bean;

public class UpdateBean {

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

        /**
         * android_version is a String, so comparing versions needs parsing, because string order
         * differs from numeric order, e.g. "10" sorts before "9".
         */
        private String android_version;
        private String android_url;
        private String msg;
        /**
         * force is a primitive boolean, so it reads false when never set.
         */
        private boolean force;

        public String getAndroid_version() {
            return android_version;
        }

        public String getAndroid_url() {
            return android_url;
        }

        public String getMsg() {
            return msg;
        }

        public boolean isForce() {
            return force;
        }
    }
}
