/*
 * Implements SearchDao for the `search` table. The constructor builds a reusable INSERT OR REPLACE
 * adapter binding name, type and time, plus a shared DELETE-by-type statement. insert and delete
 * each run in their own transaction. getAll binds the type to a pooled query and maps each row
 * into a new SearchBean, then closes the cursor and releases the query in finally.
 */
package com.alralix.baihui.data.local.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchDao_Impl implements SearchDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter insertionAdapter;

  private final SharedSQLiteStatement deleteStatement;

  public SearchDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<SearchBean>(db) {
      @Override
      public String createQuery() {
        // Name is the primary key, so saving a term again replaces its row and updates its type
        // and time.
        return "INSERT OR REPLACE INTO `search`(`name`,`type`,`time`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchBean value) {
        if (value.name == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.name);
        }
        if (value.type == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.type);
        }
        if (value.time == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.time);
        }
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search WHERE type=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(SearchBean searchBean) {
    db.beginTransaction();
    try {
      insertionAdapter.insert(searchBean);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(String type) {
    // Acquired outside the transaction and released in finally after endTransaction, so the shared
    // statement returns to its pool even on failure.
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null type binds NULL, which `type = NULL` never matches, so nothing is deleted.
      if (type == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, type);
      }
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteStatement.release(_stmt);
    }
  }

  @Override
  public List<SearchBean> getAll(String type) {
    // Time is compared as text, so newest-first holds only when the time strings sort in time
    // order, such as fixed-width timestamps. A null type returns an empty list.
    final String _sql = "SELECT * FROM search WHERE type=? ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final List<SearchBean> _result = new ArrayList<SearchBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchBean _item;
        _item = new SearchBean();
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.time = _cursor.getString(_cursorIndexOfTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
