/*
 * Declares the city queries and the batch insert that AppDatabase exposes through cityBeanDao().
 */
package com.alralix.baihui.data.local.db;

import com.alralix.baihui.bean.CityBean;

import java.util.List;

public interface CityBeanDao {

    void insert(List<CityBean> cities);

    List<CityBean> getCities();

    List<CityBean> getCityByName(String name);

    List<CityBean> getHotCities();

    List<CityBean> getAll();
}
