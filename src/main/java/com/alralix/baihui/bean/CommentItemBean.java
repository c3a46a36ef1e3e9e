/*
 * One comment with the author's avatar and nickname, its create_time and its text; it is
 * Serializable, so a single comment can be put into a Bundle.
 */
package com.alralix.baihui.bean;

import java.io.Serializable;

public class CommentItemBean implements Serializable {

    private String avatar;
    private String nickname;
    private String create_time;
    private String comment;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getComment() {
        return comment;
    }
}
