/*
 * Two lists of CityBean entries, city and hot_city, each null until a body sets it.
 */
package com.alralix.baihui.bean;

import java.util.List;

public class City {

    private List<CityBean> city;
    private List<CityBean> hot_city;

    public List<CityBean> getCity() {
        return city;
    }

    public List<CityBean> getHot_city() {
        return hot_city;
    }
}
