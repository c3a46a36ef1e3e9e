/*
 * Holds a code, a message and a list of image entries, each with an id and a url string.
 */
package com.alralix.baihui.bean;

import java.util.List;

public class UploadResult {

    private int code;
    private String message;
    /**
     * images is null until filled, not an empty list.
     */
    private List<ImagesBean> images;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public static class ImagesBean {

        private String id;
        private String url;

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        /**
         * url has a setter while id does not, so the url can be rewritten after filling while the
         * id stays fixed.
         */
        public void setUrl(String url) {
            this.url = url;
        }
    }
}
