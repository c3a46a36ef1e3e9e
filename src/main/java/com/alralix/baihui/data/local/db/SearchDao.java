/*
 * Room DAO for search history: lists one type's entries by time descending, inserts replacing an
 * entry with the same name, and clears all entries of a type.
 */
package com.alralix.baihui.data.local.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface SearchDao {
    @Query("SELECT * FROM search WHERE type=:type ORDER BY time DESC")
    List<SearchBean> getAll(String type);

    //插入指定数据，如果数据存在则更新
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SearchBean searchBean);

    @Query("DELETE FROM search WHERE type=:type")
    void delete(String type);
}
