/*
 * Plain mutable holder for one contact, filled through its setters. It is Serializable, so every
 * field, the phones list included, must itself be serializable for the object to be written out.
 */
package com.alralix.baihui.ui.city;

import java.io.Serializable;
import java.util.List;

/**
 * One phone-book contact: name, its first letter for the index, photo and numbers. telPhone is
 * the first number, phones holds them all.
 */
public class ContactInfo implements Serializable {

    private String name;
    /**
     * Not derived from name here, so whoever sets the name must set this too to keep the two in
     * step.
     */
    private String firstLetterOfName;
    /**
     * Set separately from phones; no setter keeps the two lists in step.
     */
    private String telPhone;
    private String photo_uri;
    private List<String> phones;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirstLetterOfName() {
        return firstLetterOfName;
    }

    public void setFirstLetterOfName(String firstLetterOfName) {
        this.firstLetterOfName = firstLetterOfName;
    }

    public String getTelPhone() {
        return telPhone;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }

    public String getPhoto_uri() {
        return photo_uri;
    }

    public void setPhoto_uri(String photo_uri) {
        this.photo_uri = photo_uri;
    }

    public List<String> getPhones() {
        return phones;
    }

    public void setPhones(List<String> phones) {
        this.phones = phones;
    }
}
