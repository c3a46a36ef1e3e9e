/*
 * Stores, changes and reads Product rows in the products table through a RoomDatabase. Three write
 * adapters and one shared delete-all statement are built once in the constructor and reused on
 * every call, each pairing a fixed SQL text with code that copies Product fields into numbered
 * placeholders. Each write method wraps its adapter or statement call in a transaction that
 * commits only when that call returns without throwing. The read methods bind their arguments into
 * a pooled query, copy each cursor row field by field into a new Product, and close the cursor and
 * release the query in a finally block. Column order in the SQL, the bind positions and the cursor
 * lookups must stay in step with one another and with the Product fields.
 */
package com.alralix.baihui.data.local.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter fields below are declared with raw types, so unchecked warnings from using them are
 * silenced for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDao_Impl implements ProductDao {
  // Shared by every method here: all adapters, the shared statement, the queries and the
  // transaction calls run against this one database.
  private final RoomDatabase __db;

  // Holds the insert SQL and its 41-placeholder binding; it is created once in the constructor and
  // used only by insert.
  private final EntityInsertionAdapter __insertionAdapterOfProduct;

  // Deletes by primary key only; the other fields of the Product passed in play no part in which
  // row is removed.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfProduct;

  // Rewrites every column of the row whose id matches the Product's id; used only by update.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfProduct;

  // Reusable statement for clearing the table; callers must pair each acquire with a release, as
  // deleteAll does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds all four write helpers against the same database up front, so the write methods only
  // bind values and run them; the database must be non-null for any of them to work.
  public ProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProduct = new EntityInsertionAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes SQLite skip, without an error, a row that would break a uniqueness or
        // other constraint, so a duplicate id leaves the stored row unchanged. nullif(?, 0) turns
        // a bound id of 0 into NULL, so an unsaved Product whose id is still 0 is not stored with
        // the literal key 0.
        return "INSERT OR IGNORE INTO `products`(`id`,`account_id`,`supplier_id`,`supplier_item`,`product_name`,`desc`,`material`,`size`,`package_id`,`weight`,`product_unit_id`,`set_details`,`price`,`price_term`,`price_comments`,`inner_package_type`,`inner_package_number`,`outer_package_type`,`outer_package_number`,`nw_ctn`,`gw_ctn`,`outer_l`,`outer_w`,`outer_h`,`ctn_cbm`,`order_start_num`,`order_start_product_unit_id`,`deliverytime`,`comments`,`createtime`,`updatetime`,`status`,`package_id_desc`,`product_unit_id_desc`,`price_term_desc`,`inner_package_type_desc`,`outer_package_type_desc`,`order_start_product_unit_id_desc`,`photo`,`uploaded`,`uid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        // Position 1 is the id placeholder wrapped in nullif; for id 0 the database receives NULL,
        // for id 7 it receives 7.
        stmt.bindLong(1, value.id);
        // Each nullable String field gets an explicit branch because the Android statement bind
        // methods reject a null String; a null field is stored as SQL NULL instead.
        if (value.account_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.account_id);
        }
        if (value.supplier_id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.supplier_id);
        }
        if (value.supplier_item == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.supplier_item);
        }
        if (value.product_name == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.product_name);
        }
        if (value.desc == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.desc);
        }
        if (value.material == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.material);
        }
        if (value.size == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.size);
        }
        if (value.package_id == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.package_id);
        }
        if (value.weight == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.weight);
        }
        if (value.product_unit_id == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.product_unit_id);
        }
        if (value.set_details == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.set_details);
        }
        if (value.price == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.price);
        }
        if (value.price_term == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.price_term);
        }
        if (value.price_comments == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.price_comments);
        }
        if (value.inner_package_type == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.inner_package_type);
        }
        if (value.inner_package_number == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.inner_package_number);
        }
        if (value.outer_package_type == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.outer_package_type);
        }
        if (value.outer_package_number == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.outer_package_number);
        }
        if (value.nw_ctn == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.nw_ctn);
        }
        if (value.gw_ctn == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.gw_ctn);
        }
        if (value.outer_l == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.outer_l);
        }
        if (value.outer_w == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.outer_w);
        }
        if (value.outer_h == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.outer_h);
        }
        if (value.ctn_cbm == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.ctn_cbm);
        }
        if (value.order_start_num == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.order_start_num);
        }
        if (value.order_start_product_unit_id == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.order_start_product_unit_id);
        }
        if (value.deliverytime == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.deliverytime);
        }
        if (value.comments == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.comments);
        }
        if (value.createtime == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.createtime);
        }
        if (value.updatetime == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.updatetime);
        }
        if (value.status == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.status);
        }
        if (value.package_id_desc == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.package_id_desc);
        }
        if (value.product_unit_id_desc == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.product_unit_id_desc);
        }
        if (value.price_term_desc == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.price_term_desc);
        }
        if (value.inner_package_type_desc == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.inner_package_type_desc);
        }
        if (value.outer_package_type_desc == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.outer_package_type_desc);
        }
        if (value.order_start_product_unit_id_desc == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.order_start_product_unit_id_desc);
        }
        if (value.photo == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.photo);
        }
        // Boolean fields have no SQL type here, so uploaded is stored as 1 for true and 0 for
        // false; the readers below turn any non-zero value back into true.
        stmt.bindLong(40, value.uploaded ? 1 : 0);
        // uid fills the last of the 41 placeholders, matching the last column in the insert column
        // list; adding a column means adding it to the SQL and a bind at the right position.
        if (value.uid == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.uid);
        }
      }
    };
    // Deletion matches on id alone, so a Product with only its id set is enough to remove a row.
    this.__deletionAdapterOfProduct = new EntityDeletionOrUpdateAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // When no row has the given id the statement removes nothing and raises no error.
        return "DELETE FROM `products` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        // The single placeholder receives the int id widened to long.
        stmt.bindLong(1, value.id);
      }
    };
    // Binds positions 1 to 41 exactly as the insert adapter does, plus a 42nd for the WHERE
    // clause.
    this.__updateAdapterOfProduct = new EntityDeletionOrUpdateAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops this one statement on a constraint failure and raises an exception, which
        // skips setTransactionSuccessful in update and rolls the change back. Null fields in the
        // Product overwrite stored values with NULL, since every column is set.
        return "UPDATE OR ABORT `products` SET `id` = ?,`account_id` = ?,`supplier_id` = ?,`supplier_item` = ?,`product_name` = ?,`desc` = ?,`material` = ?,`size` = ?,`package_id` = ?,`weight` = ?,`product_unit_id` = ?,`set_details` = ?,`price` = ?,`price_term` = ?,`price_comments` = ?,`inner_package_type` = ?,`inner_package_number` = ?,`outer_package_type` = ?,`outer_package_number` = ?,`nw_ctn` = ?,`gw_ctn` = ?,`outer_l` = ?,`outer_w` = ?,`outer_h` = ?,`ctn_cbm` = ?,`order_start_num` = ?,`order_start_product_unit_id` = ?,`deliverytime` = ?,`comments` = ?,`createtime` = ?,`updatetime` = ?,`status` = ?,`package_id_desc` = ?,`product_unit_id_desc` = ?,`price_term_desc` = ?,`inner_package_type_desc` = ?,`outer_package_type_desc` = ?,`order_start_product_unit_id_desc` = ?,`photo` = ?,`uploaded` = ?,`uid` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        // Unlike the insert, id is bound here without nullif, so the SET writes the id value back
        // unchanged.
        stmt.bindLong(1, value.id);
        if (value.account_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.account_id);
        }
        if (value.supplier_id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.supplier_id);
        }
        if (value.supplier_item == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.supplier_item);
        }
        if (value.product_name == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.product_name);
        }
        if (value.desc == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.desc);
        }
        if (value.material == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.material);
        }
        if (value.size == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.size);
        }
        if (value.package_id == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.package_id);
        }
        if (value.weight == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.weight);
        }
        if (value.product_unit_id == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.product_unit_id);
        }
        if (value.set_details == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.set_details);
        }
        if (value.price == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.price);
        }
        if (value.price_term == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.price_term);
        }
        if (value.price_comments == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.price_comments);
        }
        if (value.inner_package_type == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.inner_package_type);
        }
        if (value.inner_package_number == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.inner_package_number);
        }
        if (value.outer_package_type == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.outer_package_type);
        }
        if (value.outer_package_number == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.outer_package_number);
        }
        if (value.nw_ctn == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.nw_ctn);
        }
        if (value.gw_ctn == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.gw_ctn);
        }
        if (value.outer_l == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.outer_l);
        }
        if (value.outer_w == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.outer_w);
        }
        if (value.outer_h == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.outer_h);
        }
        if (value.ctn_cbm == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.ctn_cbm);
        }
        if (value.order_start_num == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.order_start_num);
        }
        if (value.order_start_product_unit_id == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.order_start_product_unit_id);
        }
        if (value.deliverytime == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.deliverytime);
        }
        if (value.comments == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.comments);
        }
        if (value.createtime == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.createtime);
        }
        if (value.updatetime == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.updatetime);
        }
        if (value.status == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.status);
        }
        if (value.package_id_desc == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.package_id_desc);
        }
        if (value.product_unit_id_desc == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.product_unit_id_desc);
        }
        if (value.price_term_desc == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.price_term_desc);
        }
        if (value.inner_package_type_desc == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.inner_package_type_desc);
        }
        if (value.outer_package_type_desc == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.outer_package_type_desc);
        }
        if (value.order_start_product_unit_id_desc == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.order_start_product_unit_id_desc);
        }
        if (value.photo == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.photo);
        }
        // Same 1/0 encoding as the insert adapter, so rows written by either path read back the
        // same way.
        stmt.bindLong(40, value.uploaded ? 1 : 0);
        if (value.uid == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.uid);
        }
        // The 42nd placeholder is the WHERE id; it takes the same id as position 1, so update can
        // rewrite a row's fields but cannot move a row to a new id. A Product whose id matches no
        // row changes nothing.
        stmt.bindLong(42, value.id);
      }
    };
    // The compiled statement is shared across calls; acquire hands it out and release returns it,
    // so two overlapping callers must not hold it at once.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every product row is removed whatever its uid or supplier.
        final String _query = "DELETE FROM products";
        return _query;
      }
    };
  }

  // Runs the insert inside its own transaction; a row skipped by OR IGNORE still counts as success
  // and is committed as a no-op.
  @Override
  public void insert(Product product) {
    // The transaction is opened before the adapter runs so that a throw inside it leaves nothing
    // partially applied.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProduct.insert(product);
      // Reached only if the adapter returned normally; without this call endTransaction would roll
      // the insert back.
      __db.setTransactionSuccessful();
    } finally {
      // In finally so the transaction is closed on both paths: it commits when marked successful
      // and rolls back otherwise.
      __db.endTransaction();
    }
  }

  // Same transaction pattern as insert; handle binds the id and runs the DELETE once.
  @Override
  public void delete(Product product) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfProduct.handle(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction pattern; an OR ABORT failure throws out of handle, skips the success mark and
  // rolls back.
  @Override
  public void update(Product product) {
    __db.beginTransaction();
    try {
      __updateAdapterOfProduct.handle(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Clears the whole table inside a transaction using the shared statement.
  @Override
  public void deleteAll() {
    // Acquired before the transaction opens, and released only after it ends, so the statement
    // stays checked out for the full run.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The returned count of removed rows is not used; an empty table simply removes zero rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, inside finally, so the shared statement goes back even when
      // the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns the rows for one uid ordered by ascending id; no transaction is opened for this read.
  @Override
  public List<Product> getAll(String uid) {
    // uid=? uses SQL equality, under which a NULL never matches anything.
    final String _sql = "SELECT * FROM products WHERE uid=? ORDER BY id ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid is bound as NULL; by the equality rule above the query then matches no rows and
    // the method returns an empty list rather than null.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // The cursor must be closed once read, which the finally block below guarantees even if
    // mapping a row throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws
      // IllegalArgumentException here instead of returning wrong values later.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccountId = _cursor.getColumnIndexOrThrow("account_id");
      final int _cursorIndexOfSupplierId = _cursor.getColumnIndexOrThrow("supplier_id");
      final int _cursorIndexOfSupplierItem = _cursor.getColumnIndexOrThrow("supplier_item");
      final int _cursorIndexOfProductName = _cursor.getColumnIndexOrThrow("product_name");
      final int _cursorIndexOfDesc = _cursor.getColumnIndexOrThrow("desc");
      final int _cursorIndexOfMaterial = _cursor.getColumnIndexOrThrow("material");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("size");
      final int _cursorIndexOfPackageId = _cursor.getColumnIndexOrThrow("package_id");
      final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
      final int _cursorIndexOfProductUnitId = _cursor.getColumnIndexOrThrow("product_unit_id");
      final int _cursorIndexOfSetDetails = _cursor.getColumnIndexOrThrow("set_details");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPriceTerm = _cursor.getColumnIndexOrThrow("price_term");
      final int _cursorIndexOfPriceComments = _cursor.getColumnIndexOrThrow("price_comments");
      final int _cursorIndexOfInnerPackageType = _cursor.getColumnIndexOrThrow("inner_package_type");
      final int _cursorIndexOfInnerPackageNumber = _cursor.getColumnIndexOrThrow("inner_package_number");
      final int _cursorIndexOfOuterPackageType = _cursor.getColumnIndexOrThrow("outer_package_type");
      final int _cursorIndexOfOuterPackageNumber = _cursor.getColumnIndexOrThrow("outer_package_number");
      final int _cursorIndexOfNwCtn = _cursor.getColumnIndexOrThrow("nw_ctn");
      final int _cursorIndexOfGwCtn = _cursor.getColumnIndexOrThrow("gw_ctn");
      final int _cursorIndexOfOuterL = _cursor.getColumnIndexOrThrow("outer_l");
      final int _cursorIndexOfOuterW = _cursor.getColumnIndexOrThrow("outer_w");
      final int _cursorIndexOfOuterH = _cursor.getColumnIndexOrThrow("outer_h");
      final int _cursorIndexOfCtnCbm = _cursor.getColumnIndexOrThrow("ctn_cbm");
      final int _cursorIndexOfOrderStartNum = _cursor.getColumnIndexOrThrow("order_start_num");
      final int _cursorIndexOfOrderStartProductUnitId = _cursor.getColumnIndexOrThrow("order_start_product_unit_id");
      final int _cursorIndexOfDeliverytime = _cursor.getColumnIndexOrThrow("deliverytime");
      final int _cursorIndexOfComments = _cursor.getColumnIndexOrThrow("comments");
      final int _cursorIndexOfCreatetime = _cursor.getColumnIndexOrThrow("createtime");
      final int _cursorIndexOfUpdatetime = _cursor.getColumnIndexOrThrow("updatetime");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfPackageIdDesc = _cursor.getColumnIndexOrThrow("package_id_desc");
      final int _cursorIndexOfProductUnitIdDesc = _cursor.getColumnIndexOrThrow("product_unit_id_desc");
      final int _cursorIndexOfPriceTermDesc = _cursor.getColumnIndexOrThrow("price_term_desc");
      final int _cursorIndexOfInnerPackageTypeDesc = _cursor.getColumnIndexOrThrow("inner_package_type_desc");
      final int _cursorIndexOfOuterPackageTypeDesc = _cursor.getColumnIndexOrThrow("outer_package_type_desc");
      final int _cursorIndexOfOrderStartProductUnitIdDesc = _cursor.getColumnIndexOrThrow("order_start_product_unit_id_desc");
      final int _cursorIndexOfPhoto = _cursor.getColumnIndexOrThrow("photo");
      final int _cursorIndexOfUploaded = _cursor.getColumnIndexOrThrow("uploaded");
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      // The list is sized from the cursor's row count; with no matching rows it is empty, never
      // null.
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      // moveToNext starts before the first row, so the first call lands on row one and the loop
      // ends after the last row.
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = new Product();
        // id is read as an int, the same width the write adapters bind it from.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // For a NULL column getString gives null, so fields stored as NULL come back as null
        // rather than as an empty string.
        _item.account_id = _cursor.getString(_cursorIndexOfAccountId);
        _item.supplier_id = _cursor.getString(_cursorIndexOfSupplierId);
        _item.supplier_item = _cursor.getString(_cursorIndexOfSupplierItem);
        _item.product_name = _cursor.getString(_cursorIndexOfProductName);
        _item.desc = _cursor.getString(_cursorIndexOfDesc);
        _item.material = _cursor.getString(_cursorIndexOfMaterial);
        _item.size = _cursor.getString(_cursorIndexOfSize);
        _item.package_id = _cursor.getString(_cursorIndexOfPackageId);
        _item.weight = _cursor.getString(_cursorIndexOfWeight);
        _item.product_unit_id = _cursor.getString(_cursorIndexOfProductUnitId);
        _item.set_details = _cursor.getString(_cursorIndexOfSetDetails);
        _item.price = _cursor.getString(_cursorIndexOfPrice);
        _item.price_term = _cursor.getString(_cursorIndexOfPriceTerm);
        _item.price_comments = _cursor.getString(_cursorIndexOfPriceComments);
        _item.inner_package_type = _cursor.getString(_cursorIndexOfInnerPackageType);
        _item.inner_package_number = _cursor.getString(_cursorIndexOfInnerPackageNumber);
        _item.outer_package_type = _cursor.getString(_cursorIndexOfOuterPackageType);
        _item.outer_package_number = _cursor.getString(_cursorIndexOfOuterPackageNumber);
        _item.nw_ctn = _cursor.getString(_cursorIndexOfNwCtn);
        _item.gw_ctn = _cursor.getString(_cursorIndexOfGwCtn);
        _item.outer_l = _cursor.getString(_cursorIndexOfOuterL);
        _item.outer_w = _cursor.getString(_cursorIndexOfOuterW);
        _item.outer_h = _cursor.getString(_cursorIndexOfOuterH);
        _item.ctn_cbm = _cursor.getString(_cursorIndexOfCtnCbm);
        _item.order_start_num = _cursor.getString(_cursorIndexOfOrderStartNum);
        _item.order_start_product_unit_id = _cursor.getString(_cursorIndexOfOrderStartProductUnitId);
        _item.deliverytime = _cursor.getString(_cursorIndexOfDeliverytime);
        _item.comments = _cursor.getString(_cursorIndexOfComments);
        _item.createtime = _cursor.getString(_cursorIndexOfCreatetime);
        _item.updatetime = _cursor.getString(_cursorIndexOfUpdatetime);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        _item.package_id_desc = _cursor.getString(_cursorIndexOfPackageIdDesc);
        _item.product_unit_id_desc = _cursor.getString(_cursorIndexOfProductUnitIdDesc);
        _item.price_term_desc = _cursor.getString(_cursorIndexOfPriceTermDesc);
        _item.inner_package_type_desc = _cursor.getString(_cursorIndexOfInnerPackageTypeDesc);
        _item.outer_package_type_desc = _cursor.getString(_cursorIndexOfOuterPackageTypeDesc);
        _item.order_start_product_unit_id_desc = _cursor.getString(_cursorIndexOfOrderStartProductUnitIdDesc);
        _item.photo = _cursor.getString(_cursorIndexOfPhoto);
        // uploaded is read as an integer first, since it was stored as 1 or 0.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUploaded);
        // Any non-zero value reads as true: stored 1 gives true, stored 0 gives false.
        _item.uploaded = _tmp != 0;
        _item.uid = _cursor.getString(_cursorIndexOfUid);
        _result.add(_item);
      }
      // The list keeps cursor order, which is the ORDER BY id order of the query.
      return _result;
    } finally {
      // Closing the cursor first frees its rows before the query object is returned to the pool.
      _cursor.close();
      // Returns the query to its pool; it must not be used after this line.
      _statement.release();
    }
  }

  // Returns the rows matching both the given supplier_id and uid, ordered by ascending id.
  @Override
  public List<Product> getSaveSupplierProduct(String uid, String supplier_id) {
    // Both conditions must hold; a null argument for either makes its equality false, so the
    // result is then an empty list.
    final String _sql = "SELECT * FROM products  WHERE supplier_id=?  AND uid=? ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Placeholders are filled in SQL order, not parameter order: position 1 is supplier_id even
    // though it is the second parameter, and position 2 is uid.
    int _argIndex = 1;
    if (supplier_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, supplier_id);
    }
    // Position 2 is the uid placeholder in the AND clause.
    _argIndex = 2;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Mapping below is the same column-by-column copy as in getAll, with the same null and boolean
    // rules.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccountId = _cursor.getColumnIndexOrThrow("account_id");
      final int _cursorIndexOfSupplierId = _cursor.getColumnIndexOrThrow("supplier_id");
      final int _cursorIndexOfSupplierItem = _cursor.getColumnIndexOrThrow("supplier_item");
      final int _cursorIndexOfProductName = _cursor.getColumnIndexOrThrow("product_name");
      final int _cursorIndexOfDesc = _cursor.getColumnIndexOrThrow("desc");
      final int _cursorIndexOfMaterial = _cursor.getColumnIndexOrThrow("material");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("size");
      final int _cursorIndexOfPackageId = _cursor.getColumnIndexOrThrow("package_id");
      final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
      final int _cursorIndexOfProductUnitId = _cursor.getColumnIndexOrThrow("product_unit_id");
      final int _cursorIndexOfSetDetails = _cursor.getColumnIndexOrThrow("set_details");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPriceTerm = _cursor.getColumnIndexOrThrow("price_term");
      final int _cursorIndexOfPriceComments = _cursor.getColumnIndexOrThrow("price_comments");
      final int _cursorIndexOfInnerPackageType = _cursor.getColumnIndexOrThrow("inner_package_type");
      final int _cursorIndexOfInnerPackageNumber = _cursor.getColumnIndexOrThrow("inner_package_number");
      final int _cursorIndexOfOuterPackageType = _cursor.getColumnIndexOrThrow("outer_package_type");
      final int _cursorIndexOfOuterPackageNumber = _cursor.getColumnIndexOrThrow("outer_package_number");
      final int _cursorIndexOfNwCtn = _cursor.getColumnIndexOrThrow("nw_ctn");
      final int _cursorIndexOfGwCtn = _cursor.getColumnIndexOrThrow("gw_ctn");
      final int _cursorIndexOfOuterL = _cursor.getColumnIndexOrThrow("outer_l");
      final int _cursorIndexOfOuterW = _cursor.getColumnIndexOrThrow("outer_w");
      final int _cursorIndexOfOuterH = _cursor.getColumnIndexOrThrow("outer_h");
      final int _cursorIndexOfCtnCbm = _cursor.getColumnIndexOrThrow("ctn_cbm");
      final int _cursorIndexOfOrderStartNum = _cursor.getColumnIndexOrThrow("order_start_num");
      final int _cursorIndexOfOrderStartProductUnitId = _cursor.getColumnIndexOrThrow("order_start_product_unit_id");
      final int _cursorIndexOfDeliverytime = _cursor.getColumnIndexOrThrow("deliverytime");
      final int _cursorIndexOfComments = _cursor.getColumnIndexOrThrow("comments");
      final int _cursorIndexOfCreatetime = _cursor.getColumnIndexOrThrow("createtime");
      final int _cursorIndexOfUpdatetime = _cursor.getColumnIndexOrThrow("updatetime");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfPackageIdDesc = _cursor.getColumnIndexOrThrow("package_id_desc");
      final int _cursorIndexOfProductUnitIdDesc = _cursor.getColumnIndexOrThrow("product_unit_id_desc");
      final int _cursorIndexOfPriceTermDesc = _cursor.getColumnIndexOrThrow("price_term_desc");
      final int _cursorIndexOfInnerPackageTypeDesc = _cursor.getColumnIndexOrThrow("inner_package_type_desc");
      final int _cursorIndexOfOuterPackageTypeDesc = _cursor.getColumnIndexOrThrow("outer_package_type_desc");
      final int _cursorIndexOfOrderStartProductUnitIdDesc = _cursor.getColumnIndexOrThrow("order_start_product_unit_id_desc");
      final int _cursorIndexOfPhoto = _cursor.getColumnIndexOrThrow("photo");
      final int _cursorIndexOfUploaded = _cursor.getColumnIndexOrThrow("uploaded");
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      // Sized to the matched row count; zero matches give an empty list.
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = new Product();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.account_id = _cursor.getString(_cursorIndexOfAccountId);
        _item.supplier_id = _cursor.getString(_cursorIndexOfSupplierId);
        _item.supplier_item = _cursor.getString(_cursorIndexOfSupplierItem);
        _item.product_name = _cursor.getString(_cursorIndexOfProductName);
        _item.desc = _cursor.getString(_cursorIndexOfDesc);
        _item.material = _cursor.getString(_cursorIndexOfMaterial);
        _item.size = _cursor.getString(_cursorIndexOfSize);
        _item.package_id = _cursor.getString(_cursorIndexOfPackageId);
        _item.weight = _cursor.getString(_cursorIndexOfWeight);
        _item.product_unit_id = _cursor.getString(_cursorIndexOfProductUnitId);
        _item.set_details = _cursor.getString(_cursorIndexOfSetDetails);
        _item.price = _cursor.getString(_cursorIndexOfPrice);
        _item.price_term = _cursor.getString(_cursorIndexOfPriceTerm);
        _item.price_comments = _cursor.getString(_cursorIndexOfPriceComments);
        _item.inner_package_type = _cursor.getString(_cursorIndexOfInnerPackageType);
        _item.inner_package_number = _cursor.getString(_cursorIndexOfInnerPackageNumber);
        _item.outer_package_type = _cursor.getString(_cursorIndexOfOuterPackageType);
        _item.outer_package_number = _cursor.getString(_cursorIndexOfOuterPackageNumber);
        _item.nw_ctn = _cursor.getString(_cursorIndexOfNwCtn);
        _item.gw_ctn = _cursor.getString(_cursorIndexOfGwCtn);
        _item.outer_l = _cursor.getString(_cursorIndexOfOuterL);
        _item.outer_w = _cursor.getString(_cursorIndexOfOuterW);
        _item.outer_h = _cursor.getString(_cursorIndexOfOuterH);
        _item.ctn_cbm = _cursor.getString(_cursorIndexOfCtnCbm);
        _item.order_start_num = _cursor.getString(_cursorIndexOfOrderStartNum);
        _item.order_start_product_unit_id = _cursor.getString(_cursorIndexOfOrderStartProductUnitId);
        _item.deliverytime = _cursor.getString(_cursorIndexOfDeliverytime);
        _item.comments = _cursor.getString(_cursorIndexOfComments);
        _item.createtime = _cursor.getString(_cursorIndexOfCreatetime);
        _item.updatetime = _cursor.getString(_cursorIndexOfUpdatetime);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        _item.package_id_desc = _cursor.getString(_cursorIndexOfPackageIdDesc);
        _item.product_unit_id_desc = _cursor.getString(_cursorIndexOfProductUnitIdDesc);
        _item.price_term_desc = _cursor.getString(_cursorIndexOfPriceTermDesc);
        _item.inner_package_type_desc = _cursor.getString(_cursorIndexOfInnerPackageTypeDesc);
        _item.outer_package_type_desc = _cursor.getString(_cursorIndexOfOuterPackageTypeDesc);
        _item.order_start_product_unit_id_desc = _cursor.getString(_cursorIndexOfOrderStartProductUnitIdDesc);
        _item.photo = _cursor.getString(_cursorIndexOfPhoto);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUploaded);
        // Non-zero reads as true, so a row written with uploaded true comes back true here too.
        _item.uploaded = _tmp != 0;
        _item.uid = _cursor.getString(_cursorIndexOfUid);
        _result.add(_item);
      }
      // Each returned Product is a new object; changing it does not touch the stored row until
      // update is called.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one product by primary key; returns null when no row has that id.
  @Override
  public Product getProduct(int id) {
    // The id filter is expected to match at most one row; if more matched, only the first would be
    // used.
    final String _sql = "SELECT * FROM products where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for binding; an id of 0 matches only a row actually stored
    // with id 0.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccountId = _cursor.getColumnIndexOrThrow("account_id");
      final int _cursorIndexOfSupplierId = _cursor.getColumnIndexOrThrow("supplier_id");
      final int _cursorIndexOfSupplierItem = _cursor.getColumnIndexOrThrow("supplier_item");
      final int _cursorIndexOfProductName = _cursor.getColumnIndexOrThrow("product_name");
      final int _cursorIndexOfDesc = _cursor.getColumnIndexOrThrow("desc");
      final int _cursorIndexOfMaterial = _cursor.getColumnIndexOrThrow("material");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("size");
      final int _cursorIndexOfPackageId = _cursor.getColumnIndexOrThrow("package_id");
      final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
      final int _cursorIndexOfProductUnitId = _cursor.getColumnIndexOrThrow("product_unit_id");
      final int _cursorIndexOfSetDetails = _cursor.getColumnIndexOrThrow("set_details");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPriceTerm = _cursor.getColumnIndexOrThrow("price_term");
      final int _cursorIndexOfPriceComments = _cursor.getColumnIndexOrThrow("price_comments");
      final int _cursorIndexOfInnerPackageType = _cursor.getColumnIndexOrThrow("inner_package_type");
      final int _cursorIndexOfInnerPackageNumber = _cursor.getColumnIndexOrThrow("inner_package_number");
      final int _cursorIndexOfOuterPackageType = _cursor.getColumnIndexOrThrow("outer_package_type");
      final int _cursorIndexOfOuterPackageNumber = _cursor.getColumnIndexOrThrow("outer_package_number");
      final int _cursorIndexOfNwCtn = _cursor.getColumnIndexOrThrow("nw_ctn");
      final int _cursorIndexOfGwCtn = _cursor.getColumnIndexOrThrow("gw_ctn");
      final int _cursorIndexOfOuterL = _cursor.getColumnIndexOrThrow("outer_l");
      final int _cursorIndexOfOuterW = _cursor.getColumnIndexOrThrow("outer_w");
      final int _cursorIndexOfOuterH = _cursor.getColumnIndexOrThrow("outer_h");
      final int _cursorIndexOfCtnCbm = _cursor.getColumnIndexOrThrow("ctn_cbm");
      final int _cursorIndexOfOrderStartNum = _cursor.getColumnIndexOrThrow("order_start_num");
      final int _cursorIndexOfOrderStartProductUnitId = _cursor.getColumnIndexOrThrow("order_start_product_unit_id");
      final int _cursorIndexOfDeliverytime = _cursor.getColumnIndexOrThrow("deliverytime");
      final int _cursorIndexOfComments = _cursor.getColumnIndexOrThrow("comments");
      final int _cursorIndexOfCreatetime = _cursor.getColumnIndexOrThrow("createtime");
      final int _cursorIndexOfUpdatetime = _cursor.getColumnIndexOrThrow("updatetime");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfPackageIdDesc = _cursor.getColumnIndexOrThrow("package_id_desc");
      final int _cursorIndexOfProductUnitIdDesc = _cursor.getColumnIndexOrThrow("product_unit_id_desc");
      final int _cursorIndexOfPriceTermDesc = _cursor.getColumnIndexOrThrow("price_term_desc");
      final int _cursorIndexOfInnerPackageTypeDesc = _cursor.getColumnIndexOrThrow("inner_package_type_desc");
      final int _cursorIndexOfOuterPackageTypeDesc = _cursor.getColumnIndexOrThrow("outer_package_type_desc");
      final int _cursorIndexOfOrderStartProductUnitIdDesc = _cursor.getColumnIndexOrThrow("order_start_product_unit_id_desc");
      final int _cursorIndexOfPhoto = _cursor.getColumnIndexOrThrow("photo");
      final int _cursorIndexOfUploaded = _cursor.getColumnIndexOrThrow("uploaded");
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final Product _result;
      // moveToFirst returns false on an empty cursor, which selects the null result below;
      // otherwise the first row is copied into a new Product.
      if(_cursor.moveToFirst()) {
        _result = new Product();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.account_id = _cursor.getString(_cursorIndexOfAccountId);
        _result.supplier_id = _cursor.getString(_cursorIndexOfSupplierId);
        _result.supplier_item = _cursor.getString(_cursorIndexOfSupplierItem);
        _result.product_name = _cursor.getString(_cursorIndexOfProductName);
        _result.desc = _cursor.getString(_cursorIndexOfDesc);
        _result.material = _cursor.getString(_cursorIndexOfMaterial);
        _result.size = _cursor.getString(_cursorIndexOfSize);
        _result.package_id = _cursor.getString(_cursorIndexOfPackageId);
        _result.weight = _cursor.getString(_cursorIndexOfWeight);
        _result.product_unit_id = _cursor.getString(_cursorIndexOfProductUnitId);
        _result.set_details = _cursor.getString(_cursorIndexOfSetDetails);
        _result.price = _cursor.getString(_cursorIndexOfPrice);
        _result.price_term = _cursor.getString(_cursorIndexOfPriceTerm);
        _result.price_comments = _cursor.getString(_cursorIndexOfPriceComments);
        _result.inner_package_type = _cursor.getString(_cursorIndexOfInnerPackageType);
        _result.inner_package_number = _cursor.getString(_cursorIndexOfInnerPackageNumber);
        _result.outer_package_type = _cursor.getString(_cursorIndexOfOuterPackageType);
        _result.outer_package_number = _cursor.getString(_cursorIndexOfOuterPackageNumber);
        _result.nw_ctn = _cursor.getString(_cursorIndexOfNwCtn);
        _result.gw_ctn = _cursor.getString(_cursorIndexOfGwCtn);
        _result.outer_l = _cursor.getString(_cursorIndexOfOuterL);
        _result.outer_w = _cursor.getString(_cursorIndexOfOuterW);
        _result.outer_h = _cursor.getString(_cursorIndexOfOuterH);
        _result.ctn_cbm = _cursor.getString(_cursorIndexOfCtnCbm);
        _result.order_start_num = _cursor.getString(_cursorIndexOfOrderStartNum);
        _result.order_start_product_unit_id = _cursor.getString(_cursorIndexOfOrderStartProductUnitId);
        _result.deliverytime = _cursor.getString(_cursorIndexOfDeliverytime);
        _result.comments = _cursor.getString(_cursorIndexOfComments);
        _result.createtime = _cursor.getString(_cursorIndexOfCreatetime);
        _result.updatetime = _cursor.getString(_cursorIndexOfUpdatetime);
        _result.status = _cursor.getString(_cursorIndexOfStatus);
        _result.package_id_desc = _cursor.getString(_cursorIndexOfPackageIdDesc);
        _result.product_unit_id_desc = _cursor.getString(_cursorIndexOfProductUnitIdDesc);
        _result.price_term_desc = _cursor.getString(_cursorIndexOfPriceTermDesc);
        _result.inner_package_type_desc = _cursor.getString(_cursorIndexOfInnerPackageTypeDesc);
        _result.outer_package_type_desc = _cursor.getString(_cursorIndexOfOuterPackageTypeDesc);
        _result.order_start_product_unit_id_desc = _cursor.getString(_cursorIndexOfOrderStartProductUnitIdDesc);
        _result.photo = _cursor.getString(_cursorIndexOfPhoto);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUploaded);
        // Stored 1 or any other non-zero value gives true; 0 gives false.
        _result.uploaded = _tmp != 0;
        _result.uid = _cursor.getString(_cursorIndexOfUid);
      } else {
        // No matching row: callers get null, so they must check before using the result.
        _result = null;
      }
      return _result;
    } finally {
      // Cursor closed and query released in finally, so both happen whether a product was found,
      // not found, or mapping threw.
      _cursor.close();
      _statement.release();
    }
  }
}
