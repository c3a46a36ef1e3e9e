/*
 * Room DAO for products. Lists are filtered by account uid, optionally with supplier_id, and a
 * single product is fetched by its generated id. Insert replaces a row with a clashing id, while
 * update and delete match the entity by its id primary key.
 */
package com.alralix.baihui.data.local.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface ProductDao {
    //查询指定的数据
    @Query("select * from products where uid=:uid")
    List<Product> getAll(String uid);

    //插入指定数据，如果数据存在则更新
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Product product);

    //删除所有数据
    @Query("delete from products")
    void deleteAll();

    @Delete()
    void delete(Product product);

    /**
     * Changes only the row whose id equals product.id. If no row has that id, nothing is written.
     */
    @Update()
    void update(Product product);

    //从KV找出对应的
    @Query("select * from products where id=:id")
    Product getProduct(int id);


    //查询指定supplier的产品
    @Query("select * from products where supplier_id=:supplier_id and uid=:uid")
    List<Product> getSaveSupplierProduct(String supplier_id, String uid);

}
