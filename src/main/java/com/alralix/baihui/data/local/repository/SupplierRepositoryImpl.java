/*
 * Takes the SupplierDao from the database once at construction and keeps it; the interface it
 * implements declares no methods that would use it.
 */
package com.alralix.baihui.data.local.repository;

import com.alralix.baihui.data.local.db.AppDatabase;
import com.alralix.baihui.data.local.db.SupplierDao;

public class SupplierRepositoryImpl implements SupplierRepository {

    private final SupplierDao mSupplierDao;

    public SupplierRepositoryImpl(AppDatabase appDatabase) {
        mSupplierDao = appDatabase.supplierDao();
    }
}
