/*
 * Carries two public String fields, cityId and type, both null until assigned.
 */
package com.alralix.baihui.bean;

public class RequestBean {
    public  String cityId;
    public  String type ;
}
