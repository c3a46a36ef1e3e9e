/*
 * Declares the city store: bulk insert, the whole list, and a lookup by name, each returning its
 * result directly on the calling thread.
 */
package com.alralix.baihui.data.local.repository;

import com.alralix.baihui.bean.CityBean;

import java.util.List;

/**
 * Local store of the city list, for the city picker and the city search.
 */
public interface CityRepository {

    void insert(List<CityBean> cities);

    List<CityBean> getCities();

    List<CityBean> getCityByName(String name);
}
