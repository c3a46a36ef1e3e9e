/*
 * Passes each SearchRepository call to the SearchDao taken from the database, with clear mapped to
 * the DAO's delete by type. Ordering, duplicates and matching of the type all come from the DAO's
 * queries, not from this class.
 */
package com.alralix.baihui.data.local.repository;

import com.alralix.baihui.data.local.db.AppDatabase;
import com.alralix.baihui.data.local.db.SearchBean;
import com.alralix.baihui.data.local.db.SearchDao;

import java.util.List;

public class SearchRepositoryImpl implements SearchRepository {

    private final SearchDao mSearchDao;

    public SearchRepositoryImpl(AppDatabase appDatabase) {
        mSearchDao = appDatabase.searchDao();
    }

    /**
     * Newest first.
     */
    @Override
    public List<SearchBean> getAll(String type) {
        return mSearchDao.getAll(type);
    }

    @Override
    public void insert(SearchBean searchBean) {
        mSearchDao.insert(searchBean);
    }

    @Override
    public void clear(String type) {
        mSearchDao.delete(type);
    }
}
