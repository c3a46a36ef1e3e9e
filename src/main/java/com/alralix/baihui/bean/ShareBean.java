/*
 * Wraps one Share record holding poster, skip_url, title, describe and image_url strings, all
 * read-only.
 */
package com.alralix.baihui.bean;

public class ShareBean {

    /**
     * data has no initializer, so getData returns null until filled; check it before reading any
     * Share field.
     */
    private Share data;

    public Share getData() {
        return data;
    }

    public static class Share {

        private String poster;
        private String skip_url;
        private String title;
        private String describe;
        private String image_url;

        public String getPoster() {
            return poster;
        }

        public String getSkip_url() {
            return skip_url;
        }

        public String getTitle() {
            return title;
        }

        public String getDescribe() {
            return describe;
        }

        public String getImage_url() {
            return image_url;
        }
    }
}
