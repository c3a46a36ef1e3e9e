/*
 * Implements CityRepository by passing each call straight to the CityBeanDao taken from the
 * database. Nothing is cached or filtered here, so ordering and matching for getCityByName come
 * from the DAO's queries.
 */
package com.alralix.baihui.data.local.repository;

import com.alralix.baihui.bean.CityBean;
import com.alralix.baihui.data.local.db.AppDatabase;
import com.alralix.baihui.data.local.db.CityBeanDao;

import java.util.List;

/**
 * Room access runs on the calling thread, so callers call these off the main thread.
 */
public class CityRepositoryImpl implements CityRepository {

    private final CityBeanDao mCityBeanDao;

    public CityRepositoryImpl(AppDatabase appDatabase) {
        // Fetched once and reused for the repository's whole life.
        mCityBeanDao = appDatabase.cityBeanDao();
    }

    @Override
    public void insert(List<CityBean> cities) {
        mCityBeanDao.insert(cities);
    }

    @Override
    public List<CityBean> getCities() {
        return mCityBeanDao.getCities();
    }

    @Override
    public List<CityBean> getCityByName(String name) {
        return mCityBeanDao.getCityByName(name);
    }
}
