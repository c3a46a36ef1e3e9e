/*
 * List of comments; each Commentbean holds avatar, nickname, create_time, the sku_option text, the
 * comment text and an images list.
 */
package com.alralix.baihui.bean;

import java.util.ArrayList;

public class CommentListBean {

    private ArrayList<Commentbean> data;

    public ArrayList<Commentbean> getData() {
        return data;
    }

    public static class Commentbean {

        private String avatar;
        private String nickname;
        private String create_time;
        private String sku_option;
        private String comment;
        /**
         * An ArrayList of strings that stays null when the body omits it, so check it before
         * showing any image.
         */
        private ArrayList<String> images;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getSku_option() {
            return sku_option;
        }

        public String getComment() {
            return comment;
        }

        public ArrayList<String> getImages() {
            return images;
        }
    }
}
