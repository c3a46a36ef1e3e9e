/*
 * Video record with id, title, cover, visit_number and url strings.
 */
package com.alralix.baihui.bean;

public class VideoBean {

    private String id;
    private String title;
    private String cover;
    private String visit_number;
    private String url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getVisit_number() {
        return visit_number;
    }

    /**
     * visit_number is the only field with a setter, and it is a String, so raising it means
     * parsing, adding and writing back text, e.g. "41" becomes "42".
     */
    public void setVisit_number(String visit_number) {
        this.visit_number = visit_number;
    }

    public String getUrl() {
        return url;
    }
}
