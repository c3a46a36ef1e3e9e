/*
 * Declares the queries and writes on the `persons` table, which caches account names with their
 * device type. The reads return rows sorted by name. The name filters are passed straight to LIKE,
 * so callers add their own wildcards, for example "ab%" for a prefix. Inserts overwrite an
 * existing row with the same name, and delete removes a row by its name key.
 */
package com.alralix.baihui.data.local.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface EosPersonDao {
    //查询指定的数据
    @Query("SELECT * FROM persons ORDER BY name")
    List<Person> getAll();

    //查询指定的数据
    @Query("SELECT * FROM persons WHERE name like :nameStarts ORDER BY name")
    List<Person> getAll(String nameStarts);

    //查询指定的数据
    @Query("SELECT name FROM persons WHERE name like :nameStarts AND device=:account_type ORDER BY name")
    List<String> getAllWithType(String nameStarts, String account_type);

    //查询指定的数据
    @Query("SELECT * FROM persons WHERE name=:name")
    List<Person> getPerson(String name);

    //插入指定数据，如果数据存在则更新
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Person> persons);

    //插入指定数据，如果数据存在则更新
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(Person... persons);

    //插入指定数据，如果数据存在则更新
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Person persons);

    //删除所有数据
    @Query("DELETE FROM persons")
    void deleteAll();

    //删除指定的数据
    @Delete()
    void delete(Person Person);
}
