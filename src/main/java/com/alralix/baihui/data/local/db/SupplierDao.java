/*
 * Room DAO for suppliers. It lists rows per account uid and fetches one row by generated id.
 * Insert replaces a row with a clashing id, update matches the primary key, and deletes remove one
 * id or every row.
 */
package com.alralix.baihui.data.local.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface SupplierDao {
    //查询指定的数据
    @Query("select * from suppliers where uid=:uid")
    List<Supplier> getAll(String uid);

    //从KV找出对应的suppliers
    @Query("select * from suppliers where id=:id")
    Supplier getSupplierWithID(int id);

    //插入指定数据，如果数据存在则更新
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Supplier supplier);

    //删除所有数据
    @Query("delete from suppliers")
    void deleteAll();

    //删除指定的数据
    @Query("delete from suppliers where id=:id")
    void delete(int id);

    //更新数据
    @Update()
    void update(Supplier supplier);
}
