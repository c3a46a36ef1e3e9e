/*
 * Stores CityBean rows in the `cities` table and reads them back as lists, implementing
 * CityBeanDao on top of Room. The constructor builds one insertion adapter. It compiles an INSERT
 * OR REPLACE statement that binds name, id and initial in that order, and insert runs it inside a
 * transaction. Each read acquires a pooled RoomSQLiteQuery and runs it through the shared
 * RoomDatabase. It copies every cursor row into a new CityBean, then closes the cursor and
 * releases the query in finally. getAll and getCities issue the same ordered query, getHotCities
 * keeps rows with no initial, and getCityByName does a substring match.
 */
package com.alralix.baihui.data.local.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alralix.baihui.bean.CityBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CityBeanDao_Impl implements CityBeanDao {
  private final RoomDatabase db;

  // Holds the compiled INSERT statement and reuses it for every entity in a batch.
  private final EntityInsertionAdapter insertionAdapter;

  public CityBeanDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<CityBean>(db) {
      @Override
      public String createQuery() {
        // A row that breaks a uniqueness constraint replaces the existing row instead of failing.
        // The placeholder order must match the bind indices 1 to 3 used below.
        return "INSERT OR REPLACE INTO `cities`(`name`,`id`,`initial`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CityBean value) {
        // Each nullable field binds SQL NULL explicitly, because the Android SQLite bindString
        // rejects a null value.
        if (value.name == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.name);
        }
        if (value.id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.id);
        }
        if (value.initial == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.initial);
        }
      }
    };
  }

  @Override
  public void insert(List<CityBean> cityBeans) {
    // The whole list commits or rolls back together. If any row throws, setTransactionSuccessful
    // is skipped and endTransaction undoes the rows already inserted. An empty list commits with
    // no change.
    db.beginTransaction();
    try {
      insertionAdapter.insert(cityBeans);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<CityBean> getAll() {
    // In ascending order SQLite sorts NULL first, so cities with no initial come before the
    // lettered ones.
    final String _sql = "SELECT * FROM cities ORDER BY initial";
    // The query object comes from a pool with zero bind arguments. It must be returned with
    // release, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      // Columns are looked up by name once, so the column order of SELECT * does not matter. A
      // missing column throws before any row is read.
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfInitial = _cursor.getColumnIndexOrThrow("initial");
      // The list is presized from the row count. An empty table yields an empty list, never null.
      final List<CityBean> _result = new ArrayList<CityBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CityBean _item;
        _item = new CityBean();
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.initial = _cursor.getString(_cursorIndexOfInitial);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both calls sit in finally, so an exception while mapping rows still frees the cursor and
      // the pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CityBean> getHotCities() {
    // Uses IS NULL because `initial = NULL` is never true in SQL and would return nothing.
    final String _sql = "SELECT * FROM cities WHERE initial IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfInitial = _cursor.getColumnIndexOrThrow("initial");
      final List<CityBean> _result = new ArrayList<CityBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CityBean _item;
        _item = new CityBean();
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.initial = _cursor.getString(_cursorIndexOfInitial);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CityBean> getCities() {
    // Same SQL as getAll apart from the trailing space, so the two return the same rows in the
    // same order.
    final String _sql = "SELECT * FROM cities ORDER BY initial ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfInitial = _cursor.getColumnIndexOrThrow("initial");
      final List<CityBean> _result = new ArrayList<CityBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CityBean _item;
        _item = new CityBean();
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.initial = _cursor.getString(_cursorIndexOfInitial);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CityBean> getCityByName(String name) {
    // The bound name is wrapped in wildcards, so "an" matches any name containing "an". SQLite
    // LIKE ignores ASCII case by default, and any % or _ inside the name also acts as a wildcard.
    // A null name makes the whole pattern NULL, which matches no row.
    final String _sql = "SELECT * FROM cities WHERE name like '%'||?||'%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfInitial = _cursor.getColumnIndexOrThrow("initial");
      final List<CityBean> _result = new ArrayList<CityBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CityBean _item;
        _item = new CityBean();
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.initial = _cursor.getString(_cursorIndexOfInitial);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
