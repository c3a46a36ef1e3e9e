/*
 * Returns one city as code, message and a nested CityBean of id and name; this nested CityBean is
 * a separate class from the Room entity with the same simple name.
 */
package com.alralix.baihui.bean;

public class CityResult {

    private int code;
    private String message;
    private CityBean city;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public CityBean getCity() {
        return city;
    }

    public static class CityBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
