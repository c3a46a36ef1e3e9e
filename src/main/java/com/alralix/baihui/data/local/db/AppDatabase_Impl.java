/*
 * Concrete AppDatabase that defines the SQLite schema for the persons, products, supplier, cities
 * and search tables and hands out one DAO instance per type. createOpenHelper wires a
 * RoomOpenHelper delegate whose methods create, drop and validate the tables when the file is
 * created, opened or migrated. The same five table names appear in createAllTables, dropAllTables,
 * validateMigration, createInvalidationTracker and clearAllTables. A schema change must therefore
 * touch all of them together, along with the identity hash. Each DAO getter builds its
 * implementation once, on first use, and returns that same instance afterwards.
 */
package com.alralix.baihui.data.local.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO instances. They are volatile so that a value written inside a getter's synchronized
   * block is seen by threads that read it on the unsynchronized fast path.
   */
  private volatile EosPersonDao _eosPersonDao;

  private volatile ProductDao _productDao;

  private volatile SupplierDao _supplierDao;

  private volatile CityBeanDao _cityBeanDao;

  private volatile SearchDao _searchDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 passed here must equal the schema version. The two strings after the delegate are the
    // identity hash written into room_master_table and a legacy hash. RoomOpenHelper compares the
    // stored value against these when the database opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // persons is keyed by name, which must be non-null; device may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `persons` (`name` TEXT NOT NULL, `device` TEXT, PRIMARY KEY(`name`))");
        // The unique index repeats the primary key's uniqueness on name. validateMigration expects
        // it under exactly this name and column, so changing it here alone makes validation fail.
        _db.execSQL("CREATE UNIQUE INDEX `index_persons_name` ON `persons` (`name`)");
        // id is assigned by SQLite when a row is inserted without one, and AUTOINCREMENT keeps ids
        // of deleted rows from being reused. Apart from id, uploaded is the only NOT NULL column;
        // every other product field is nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `products` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account_id` TEXT, `supplier_id` TEXT, `supplier_item` TEXT, `product_name` TEXT, `desc` TEXT, `material` TEXT, `size` TEXT, `package_id` TEXT, `weight` TEXT, `product_unit_id` TEXT, `set_details` TEXT, `price` TEXT, `price_term` TEXT, `price_comments` TEXT, `inner_package_type` TEXT, `inner_package_number` TEXT, `outer_package_type` TEXT, `outer_package_number` TEXT, `nw_ctn` TEXT, `gw_ctn` TEXT, `outer_l` TEXT, `outer_w` TEXT, `outer_h` TEXT, `ctn_cbm` TEXT, `order_start_num` TEXT, `order_start_product_unit_id` TEXT, `deliverytime` TEXT, `comments` TEXT, `createtime` TEXT, `updatetime` TEXT, `status` TEXT, `package_id_desc` TEXT, `product_unit_id_desc` TEXT, `price_term_desc` TEXT, `inner_package_type_desc` TEXT, `outer_package_type_desc` TEXT, `order_start_product_unit_id_desc` TEXT, `photo` TEXT, `uploaded` INTEGER NOT NULL, `uid` TEXT)");
        // supplier stores account_id, export_license, invoice, istq and status as NOT NULL
        // INTEGER, so every inserted row must supply a value for each of them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `supplier` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account_id` INTEGER NOT NULL, `supplier_name` TEXT, `photo` TEXT, `supplier_address` TEXT, `departure_port` TEXT, `export_license` INTEGER NOT NULL, `invoice` INTEGER NOT NULL, `istq` INTEGER NOT NULL, `contact_person_1` TEXT, `contact_phone_1_1` TEXT, `contact_phone_1_2` TEXT, `contact_person_2` TEXT, `contact_phone_2_1` TEXT, `contact_phone_2_2` TEXT, `createtime` TEXT, `updatetime` TEXT, `status` INTEGER NOT NULL, `uid` TEXT)");
        // cities uses its text id as the primary key, so a second row with the same id conflicts;
        // the DAO's insert decides how that conflict is resolved.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cities` (`name` TEXT, `id` TEXT NOT NULL, `initial` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX `index_cities_id` ON `cities` (`id`)");
        // search is keyed by name, so each name can be stored at most once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search` (`name` TEXT NOT NULL, `type` TEXT, `time` TEXT, PRIMARY KEY(`name`))");
        _db.execSQL("CREATE UNIQUE INDEX `index_search_name` ON `search` (`name`)");
        // room_master_table holds a single row, id 42. Its identity_hash lets Room detect on later
        // opens that the on-disk schema differs from the one this code expects. INSERT OR REPLACE
        // rewrites that row rather than adding a second one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"1caddb45fc979035c49a5b5b816a0f7a\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the five entity tables and leaves room_master_table in place. When the tables
        // are rebuilt, createAllTables overwrites its row through INSERT OR REPLACE.
        _db.execSQL("DROP TABLE IF EXISTS `persons`");
        _db.execSQL("DROP TABLE IF EXISTS `products`");
        _db.execSQL("DROP TABLE IF EXISTS `supplier`");
        _db.execSQL("DROP TABLE IF EXISTS `cities`");
        _db.execSQL("DROP TABLE IF EXISTS `search`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered, hence the check. Registered
        // callbacks run in the order they were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned and the invalidation tracker is initialised before any user
        // callback runs, so code in those callbacks sees a fully set-up database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each block below describes one table as Room expects it and compares that with what
        // TableInfo.read finds in the file. The last Column argument is the column's position in
        // the primary key, 1 for the key column and 0 for none. For example, persons.name is NOT
        // NULL with position 1.
        final HashMap<String, TableInfo.Column> _columnsPersons = new HashMap<String, TableInfo.Column>(2);
        _columnsPersons.put("name", new TableInfo.Column("name", "TEXT", true, 1));
        _columnsPersons.put("device", new TableInfo.Column("device", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPersons = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPersons = new HashSet<TableInfo.Index>(1);
        _indicesPersons.add(new TableInfo.Index("index_persons_name", true, Arrays.asList("name")));
        final TableInfo _infoPersons = new TableInfo("persons", _columnsPersons, _foreignKeysPersons, _indicesPersons);
        final TableInfo _existingPersons = TableInfo.read(_db, "persons");
        // A mismatch throws at once, so tables after the first bad one are never checked. The
        // message prints both the expected and the found description for comparison.
        if (! _infoPersons.equals(_existingPersons)) {
          throw new IllegalStateException("Migration didn't properly handle persons(com.alralix.baihui.data.local.db.Person).\n"
                  + " Expected:\n" + _infoPersons + "\n"
                  + " Found:\n" + _existingPersons);
        }
        // The map is sized for the 41 product columns. Every column must be listed, because an
        // extra or missing column makes the equality check fail.
        final HashMap<String, TableInfo.Column> _columnsProducts = new HashMap<String, TableInfo.Column>(41);
        _columnsProducts.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsProducts.put("account_id", new TableInfo.Column("account_id", "TEXT", false, 0));
        _columnsProducts.put("supplier_id", new TableInfo.Column("supplier_id", "TEXT", false, 0));
        _columnsProducts.put("supplier_item", new TableInfo.Column("supplier_item", "TEXT", false, 0));
        _columnsProducts.put("product_name", new TableInfo.Column("product_name", "TEXT", false, 0));
        _columnsProducts.put("desc", new TableInfo.Column("desc", "TEXT", false, 0));
        _columnsProducts.put("material", new TableInfo.Column("material", "TEXT", false, 0));
        _columnsProducts.put("size", new TableInfo.Column("size", "TEXT", false, 0));
        _columnsProducts.put("package_id", new TableInfo.Column("package_id", "TEXT", false, 0));
        _columnsProducts.put("weight", new TableInfo.Column("weight", "TEXT", false, 0));
        _columnsProducts.put("product_unit_id", new TableInfo.Column("product_unit_id", "TEXT", false, 0));
        _columnsProducts.put("set_details", new TableInfo.Column("set_details", "TEXT", false, 0));
        _columnsProducts.put("price", new TableInfo.Column("price", "TEXT", false, 0));
        _columnsProducts.put("price_term", new TableInfo.Column("price_term", "TEXT", false, 0));
        _columnsProducts.put("price_comments", new TableInfo.Column("price_comments", "TEXT", false, 0));
        _columnsProducts.put("inner_package_type", new TableInfo.Column("inner_package_type", "TEXT", false, 0));
        _columnsProducts.put("inner_package_number", new TableInfo.Column("inner_package_number", "TEXT", false, 0));
        _columnsProducts.put("outer_package_type", new TableInfo.Column("outer_package_type", "TEXT", false, 0));
        _columnsProducts.put("outer_package_number", new TableInfo.Column("outer_package_number", "TEXT", false, 0));
        _columnsProducts.put("nw_ctn", new TableInfo.Column("nw_ctn", "TEXT", false, 0));
        _columnsProducts.put("gw_ctn", new TableInfo.Column("gw_ctn", "TEXT", false, 0));
        _columnsProducts.put("outer_l", new TableInfo.Column("outer_l", "TEXT", false, 0));
        _columnsProducts.put("outer_w", new TableInfo.Column("outer_w", "TEXT", false, 0));
        _columnsProducts.put("outer_h", new TableInfo.Column("outer_h", "TEXT", false, 0));
        _columnsProducts.put("ctn_cbm", new TableInfo.Column("ctn_cbm", "TEXT", false, 0));
        _columnsProducts.put("order_start_num", new TableInfo.Column("order_start_num", "TEXT", false, 0));
        _columnsProducts.put("order_start_product_unit_id", new TableInfo.Column("order_start_product_unit_id", "TEXT", false, 0));
        _columnsProducts.put("deliverytime", new TableInfo.Column("deliverytime", "TEXT", false, 0));
        _columnsProducts.put("comments", new TableInfo.Column("comments", "TEXT", false, 0));
        _columnsProducts.put("createtime", new TableInfo.Column("createtime", "TEXT", false, 0));
        _columnsProducts.put("updatetime", new TableInfo.Column("updatetime", "TEXT", false, 0));
        _columnsProducts.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsProducts.put("package_id_desc", new TableInfo.Column("package_id_desc", "TEXT", false, 0));
        _columnsProducts.put("product_unit_id_desc", new TableInfo.Column("product_unit_id_desc", "TEXT", false, 0));
        _columnsProducts.put("price_term_desc", new TableInfo.Column("price_term_desc", "TEXT", false, 0));
        _columnsProducts.put("inner_package_type_desc", new TableInfo.Column("inner_package_type_desc", "TEXT", false, 0));
        _columnsProducts.put("outer_package_type_desc", new TableInfo.Column("outer_package_type_desc", "TEXT", false, 0));
        _columnsProducts.put("order_start_product_unit_id_desc", new TableInfo.Column("order_start_product_unit_id_desc", "TEXT", false, 0));
        _columnsProducts.put("photo", new TableInfo.Column("photo", "TEXT", false, 0));
        // uploaded is the only non-key product column expected to be NOT NULL, matching its
        // declaration in createAllTables.
        _columnsProducts.put("uploaded", new TableInfo.Column("uploaded", "INTEGER", true, 0));
        _columnsProducts.put("uid", new TableInfo.Column("uid", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProducts = new HashSet<TableInfo.ForeignKey>(0);
        // products has no index besides its primary key, so the expected index set stays empty.
        final HashSet<TableInfo.Index> _indicesProducts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProducts = new TableInfo("products", _columnsProducts, _foreignKeysProducts, _indicesProducts);
        final TableInfo _existingProducts = TableInfo.read(_db, "products");
        if (! _infoProducts.equals(_existingProducts)) {
          throw new IllegalStateException("Migration didn't properly handle products(com.alralix.baihui.data.local.db.Product).\n"
                  + " Expected:\n" + _infoProducts + "\n"
                  + " Found:\n" + _existingProducts);
        }
        // Sized for the 19 supplier columns; the NOT NULL flags below must mirror the supplier
        // CREATE TABLE statement.
        final HashMap<String, TableInfo.Column> _columnsSupplier = new HashMap<String, TableInfo.Column>(19);
        _columnsSupplier.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSupplier.put("account_id", new TableInfo.Column("account_id", "INTEGER", true, 0));
        _columnsSupplier.put("supplier_name", new TableInfo.Column("supplier_name", "TEXT", false, 0));
        _columnsSupplier.put("photo", new TableInfo.Column("photo", "TEXT", false, 0));
        _columnsSupplier.put("supplier_address", new TableInfo.Column("supplier_address", "TEXT", false, 0));
        _columnsSupplier.put("departure_port", new TableInfo.Column("departure_port", "TEXT", false, 0));
        _columnsSupplier.put("export_license", new TableInfo.Column("export_license", "INTEGER", true, 0));
        _columnsSupplier.put("invoice", new TableInfo.Column("invoice", "INTEGER", true, 0));
        _columnsSupplier.put("istq", new TableInfo.Column("istq", "INTEGER", true, 0));
        _columnsSupplier.put("contact_person_1", new TableInfo.Column("contact_person_1", "TEXT", false, 0));
        _columnsSupplier.put("contact_phone_1_1", new TableInfo.Column("contact_phone_1_1", "TEXT", false, 0));
        _columnsSupplier.put("contact_phone_1_2", new TableInfo.Column("contact_phone_1_2", "TEXT", false, 0));
        _columnsSupplier.put("contact_person_2", new TableInfo.Column("contact_person_2", "TEXT", false, 0));
        _columnsSupplier.put("contact_phone_2_1", new TableInfo.Column("contact_phone_2_1", "TEXT", false, 0));
        _columnsSupplier.put("contact_phone_2_2", new TableInfo.Column("contact_phone_2_2", "TEXT", false, 0));
        _columnsSupplier.put("createtime", new TableInfo.Column("createtime", "TEXT", false, 0));
        _columnsSupplier.put("updatetime", new TableInfo.Column("updatetime", "TEXT", false, 0));
        _columnsSupplier.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsSupplier.put("uid", new TableInfo.Column("uid", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSupplier = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSupplier = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSupplier = new TableInfo("supplier", _columnsSupplier, _foreignKeysSupplier, _indicesSupplier);
        final TableInfo _existingSupplier = TableInfo.read(_db, "supplier");
        if (! _infoSupplier.equals(_existingSupplier)) {
          throw new IllegalStateException("Migration didn't properly handle supplier(com.alralix.baihui.data.local.db.Supplier).\n"
                  + " Expected:\n" + _infoSupplier + "\n"
                  + " Found:\n" + _existingSupplier);
        }
        final HashMap<String, TableInfo.Column> _columnsCities = new HashMap<String, TableInfo.Column>(3);
        _columnsCities.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        // In cities the key is id rather than name, so id has primary-key position 1 and name has
        // 0.
        _columnsCities.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsCities.put("initial", new TableInfo.Column("initial", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCities = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCities = new HashSet<TableInfo.Index>(1);
        // The expected unique index must match the DDL index in both its name and its column list.
        _indicesCities.add(new TableInfo.Index("index_cities_id", true, Arrays.asList("id")));
        final TableInfo _infoCities = new TableInfo("cities", _columnsCities, _foreignKeysCities, _indicesCities);
        final TableInfo _existingCities = TableInfo.read(_db, "cities");
        if (! _infoCities.equals(_existingCities)) {
          throw new IllegalStateException("Migration didn't properly handle cities(com.alralix.baihui.bean.CityBean).\n"
                  + " Expected:\n" + _infoCities + "\n"
                  + " Found:\n" + _existingCities);
        }
        // search mirrors persons: name is the NOT NULL key at position 1, and type and time are
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsSearch = new HashMap<String, TableInfo.Column>(3);
        _columnsSearch.put("name", new TableInfo.Column("name", "TEXT", true, 1));
        _columnsSearch.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsSearch.put("time", new TableInfo.Column("time", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearch = new HashSet<TableInfo.Index>(1);
        _indicesSearch.add(new TableInfo.Index("index_search_name", true, Arrays.asList("name")));
        final TableInfo _infoSearch = new TableInfo("search", _columnsSearch, _foreignKeysSearch, _indicesSearch);
        final TableInfo _existingSearch = TableInfo.read(_db, "search");
        if (! _infoSearch.equals(_existingSearch)) {
          throw new IllegalStateException("Migration didn't properly handle search(com.alralix.baihui.data.local.db.SearchBean).\n"
                  + " Expected:\n" + _infoSearch + "\n"
                  + " Found:\n" + _existingSearch);
        }
      }
    }, "1caddb45fc979035c49a5b5b816a0f7a", "39fb501f764239b902bb560ce5a34a10");
    // The helper takes its file name from the Room configuration and routes open events through
    // the callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory carried by the configuration chooses the concrete SQLite helper, and Room uses
    // the returned helper for all reads and writes.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers are notified only for the tables named here, so a new table must be added to this
    // list before its changes trigger invalidation.
    return new InvalidationTracker(this, "persons","products","supplier","cities","search");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All five DELETEs run in one transaction. endTransaction in the finally block commits only if
    // setTransactionSuccessful was reached, so a failure part way through rolls back every table.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `persons`");
      _db.execSQL("DELETE FROM `products`");
      _db.execSQL("DELETE FROM `supplier`");
      _db.execSQL("DELETE FROM `cities`");
      _db.execSQL("DELETE FROM `search`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The FULL checkpoint copies the write-ahead log into the main file before compacting. The
      // cursor is closed at once so it is not left open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when this call was made
      // within an outer transaction that is still open after endTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public EosPersonDao eosPersonDao() {
    // Double-checked locking. The unsynchronized read serves an already cached DAO, and the second
    // null check inside synchronized(this) stops two threads from both creating one.
    if (_eosPersonDao != null) {
      return _eosPersonDao;
    } else {
      synchronized(this) {
        if(_eosPersonDao == null) {
          _eosPersonDao = new EosPersonDao_Impl(this);
        }
        return _eosPersonDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern as eosPersonDao: the product DAO is created on first call,
   * and later calls return that instance.
   */
  @Override
  public ProductDao productDao() {
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        if(_productDao == null) {
          _productDao = new ProductDao_Impl(this);
        }
        return _productDao;
      }
    }
  }

  /**
   * The supplier DAO is built once under the database's own lock and then shared by all callers.
   */
  @Override
  public SupplierDao supplierDao() {
    if (_supplierDao != null) {
      return _supplierDao;
    } else {
      synchronized(this) {
        if(_supplierDao == null) {
          _supplierDao = new SupplierDao_Impl(this);
        }
        return _supplierDao;
      }
    }
  }

  /**
   * Lazily creates the city DAO once; after that, the volatile field returns it without locking.
   */
  @Override
  public CityBeanDao cityBeanDao() {
    if (_cityBeanDao != null) {
      return _cityBeanDao;
    } else {
      synchronized(this) {
        if(_cityBeanDao == null) {
          _cityBeanDao = new CityBeanDao_Impl(this);
        }
        return _cityBeanDao;
      }
    }
  }

  /**
   * The search DAO follows the same pattern, bound to this database instance for its whole
   * lifetime.
   */
  @Override
  public SearchDao searchDao() {
    if (_searchDao != null) {
      return _searchDao;
    } else {
      synchronized(this) {
        if(_searchDao == null) {
          _searchDao = new SearchDao_Impl(this);
        }
        return _searchDao;
      }
    }
  }
}
