/*
 * Implements EosPersonDao for the `persons` table. The constructor builds three reusable
 * statements shared by every call: an INSERT OR REPLACE adapter binding name and device, a delete
 * adapter keyed on name, and a shared DELETE FROM persons statement. Every write runs in its own
 * transaction and commits only if setTransactionSuccessful is reached. Reads acquire a pooled
 * query and bind their arguments. They then build each Person through its two-argument
 * constructor, freeing the cursor and the query in finally.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class EosPersonDao_Impl implements EosPersonDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter insertionAdapter;

  // Matches rows by the name column alone. A Person whose device differs from the stored row still
  // deletes the row with that name.
  private final EntityDeletionOrUpdateAdapter deletionAdapter;

  // Compiles the DELETE once and hands it out through acquire and release. Each use must release
  // it again.
  private final SharedSQLiteStatement deleteAllStatement;

  public EosPersonDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<Person>(db) {
      @Override
      public String createQuery() {
        // Column order name, device matches bind indices 1 and 2. Because name is the primary key,
        // a second insert with the same name overwrites the stored device.
        return "INSERT OR REPLACE INTO `persons`(`name`,`device`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Person value) {
        if (value.name == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.name);
        }
        if (value.device == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.device);
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Person>(db) {
      @Override
      public String createQuery() {
        // Only the key is bound. A null name binds NULL, and `name = NULL` matches nothing, so the
        // delete changes no row.
        return "DELETE FROM `persons` WHERE `name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Person value) {
        if (value.name == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.name);
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM persons";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<Person> persons) {
    // All persons in the list commit together or none do. An empty list commits nothing.
    db.beginTransaction();
    try {
      insertionAdapter.insert(persons);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertAll(Person... persons) {
    db.beginTransaction();
    try {
      // The varargs arrive as an array under the same all-or-nothing transaction. Calling with no
      // arguments inserts nothing.
      insertionAdapter.insert(persons);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(Person persons) {
    db.beginTransaction();
    try {
      insertionAdapter.insert(persons);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(Person Person) {
    db.beginTransaction();
    try {
      // Runs the keyed DELETE for this single entity.
      deletionAdapter.handle(Person);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction. That returns it to the shared pool even when execution throws.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    db.beginTransaction();
    try {
      // The count of removed rows is returned by this call but discarded here.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public List<Person> getAll() {
    final String _sql = "SELECT * FROM persons ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDevice = _cursor.getColumnIndexOrThrow("device");
      final List<Person> _result = new ArrayList<Person>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Person _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDevice;
        _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
        // Column values are read into temporaries first, because rows are built through the (name,
        // device) constructor.
        _item = new Person(_tmpName,_tmpDevice);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Person> getAll(String nameStarts) {
    // The argument is the whole LIKE pattern: "Jo%" matches names starting with "Jo". A value
    // without wildcards acts as an equality test that ignores ASCII case, and null matches
    // nothing.
    final String _sql = "SELECT * FROM persons WHERE name like ? ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (nameStarts == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nameStarts);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDevice = _cursor.getColumnIndexOrThrow("device");
      final List<Person> _result = new ArrayList<Person>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Person _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDevice;
        _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
        _item = new Person(_tmpName,_tmpDevice);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Person> getPerson(String name) {
    // Name is the primary key, so the list is either empty or holds one Person. A null name
    // returns an empty list.
    final String _sql = "SELECT * FROM persons WHERE name=?";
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
      final int _cursorIndexOfDevice = _cursor.getColumnIndexOrThrow("device");
      final List<Person> _result = new ArrayList<Person>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Person _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDevice;
        _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
        _item = new Person(_tmpName,_tmpDevice);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getAllWithType(String nameStarts, String account_type) {
    // Only the name column is selected, so each row is read from column index 0.
    final String _sql = "SELECT name FROM persons WHERE name like ? AND device=? ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (nameStarts == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nameStarts);
    }
    // Binds the device filter. A null account_type returns no rows, since `device = NULL` is never
    // true.
    _argIndex = 2;
    if (account_type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account_type);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
