/*
 * Room database that exposes five DAO accessors. Its version 2 matches the delegate version used
 * in AppDatabase_Impl.
 */
package com.alralix.baihui.data.local.db;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {

    static final int VERSION = 2;

    public abstract EosPersonDao eosPersonDao();

    public abstract ProductDao productDao();

    public abstract SupplierDao supplierDao();

    public abstract CityBeanDao cityBeanDao();

    public abstract SearchDao searchDao();
}
