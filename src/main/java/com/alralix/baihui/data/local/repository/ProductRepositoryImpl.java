/*
 * Takes the ProductDao from the database once at construction and keeps it; the interface it
 * implements declares no methods to route through it.
 */
package com.alralix.baihui.data.local.repository;

import com.alralix.baihui.data.local.db.AppDatabase;
import com.alralix.baihui.data.local.db.ProductDao;

public class ProductRepositoryImpl implements ProductRepository {

    private final ProductDao mProductDao;

    public ProductRepositoryImpl(AppDatabase appDatabase) {
        mProductDao = appDatabase.productDao();
    }
}
