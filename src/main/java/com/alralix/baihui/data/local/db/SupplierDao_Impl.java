/*
 * Stores and reads supplier rows in a SQLite table through a RoomDatabase, mapping each of
 * nineteen columns one-to-one onto a field of Supplier. The constructor builds four reusable
 * statements: an insert and an update that bind every column from a Supplier, and two deletes.
 * Each write method wraps its one statement in a begin, mark-successful, end transaction, so a
 * thrown error rolls it back. Statements borrowed from a SharedSQLiteStatement are given back
 * after the transaction ends. The two queries bind their argument to a pooled RoomSQLiteQuery,
 * resolve column indexes by name, copy rows into new Supplier objects, and close the cursor and
 * release the query in a finally block.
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
 * Implements SupplierDao with every method running synchronously on the calling thread; the only
 * fields are the database and the statement holders set once in the constructor.
 */
public final class SupplierDao_Impl implements SupplierDao {
    /**
     * Database handle used by all statement holders below; every transaction and query in this
     * class goes through it.
     */
    private final RoomDatabase db;

    /**
     * Holds the INSERT statement; its insert method binds one Supplier and executes it.
     */
    private final EntityInsertionAdapter insertionAdapterOfSupplier;

    /**
     * Holds the UPDATE statement; its handle method binds one Supplier and runs the update keyed
     * on that Supplier's id.
     */
    private final EntityDeletionOrUpdateAdapter updateAdapterOfSupplier;

    /**
     * Reusable DELETE of every row; each acquire must be paired with a release so the statement
     * can be handed out again.
     */
    private final SharedSQLiteStatement preparedStmtOfDeleteAll;

    /**
     * Reusable DELETE of a single id, with the same acquire and release pairing as
     * preparedStmtOfDeleteAll.
     */
    private final SharedSQLiteStatement preparedStmtOfDelete;

    /**
     * Only stores the database and creates the statement holders; no SQL runs here.
     */
    public SupplierDao_Impl(RoomDatabase db) {
        this.db = db;
        // Insert adapter: createQuery supplies the SQL text and bind copies one Supplier's fields
        // into its placeholders.
        this.insertionAdapterOfSupplier = new EntityInsertionAdapter<Supplier>(db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so a Supplier whose id is still 0 is
                // inserted without an explicit id, leaving SQLite to assign one if the column is
                // an integer primary key. OR IGNORE makes a row that breaks a uniqueness
                // constraint be skipped without an error, so insert gives no sign that nothing was
                // written.
                return "INSERT OR IGNORE INTO `supplier`(`id`,`account_id`,`supplier_name`,`photo`,`supplier_address`,`departure_port`,`export_license`,`invoice`,`istq`,`contact_person_1`,`contact_phone_1_1`,`contact_phone_1_2`,`contact_person_2`,`contact_phone_2_1`,`contact_phone_2_2`,`createtime`,`updatetime`,`status`,`uid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Supplier value) {
                // Placeholder numbers follow the column list in the SQL: 1 is id, 19 is uid.
                // Reordering either side would store values in the wrong columns without any
                // error.
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.account_id);
                // Each String field binds SQL NULL when it is null, because bindString does not
                // accept a null value.
                if (value.supplier_name == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.supplier_name);
                }
                if (value.photo == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.photo);
                }
                if (value.supplier_address == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.supplier_address);
                }
                if (value.departure_port == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.departure_port);
                }
                // export_license, invoice and istq are bound as numbers with no null check, so
                // this path always writes an integer to those columns.
                stmt.bindLong(7, value.export_license);
                stmt.bindLong(8, value.invoice);
                stmt.bindLong(9, value.istq);
                if (value.contact_person_1 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.contact_person_1);
                }
                if (value.contact_phone_1_1 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.contact_phone_1_1);
                }
                if (value.contact_phone_1_2 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.contact_phone_1_2);
                }
                if (value.contact_person_2 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.contact_person_2);
                }
                if (value.contact_phone_2_1 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.contact_phone_2_1);
                }
                if (value.contact_phone_2_2 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.contact_phone_2_2);
                }
                if (value.createtime == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.createtime);
                }
                if (value.updatetime == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.updatetime);
                }
                // status sits at position 18, between the updatetime string and uid.
                stmt.bindLong(18, value.status);
                if (value.uid == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.uid);
                }
            }
        };
        // Update adapter: the same nineteen bindings as the insert, plus the key for the WHERE
        // clause.
        this.updateAdapterOfSupplier = new EntityDeletionOrUpdateAdapter<Supplier>(db) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 19 set every column, and the twentieth, in the WHERE clause,
                // selects the row by the same id, so id is rewritten to its current value. OR
                // REPLACE means that if the new values clash with a unique constraint held by
                // another row, that other row is deleted instead of the update failing.
                return "UPDATE OR REPLACE `supplier` SET `id` = ?,`account_id` = ?,`supplier_name` = ?,`photo` = ?,`supplier_address` = ?,`departure_port` = ?,`export_license` = ?,`invoice` = ?,`istq` = ?,`contact_person_1` = ?,`contact_phone_1_1` = ?,`contact_phone_1_2` = ?,`contact_person_2` = ?,`contact_phone_2_1` = ?,`contact_phone_2_2` = ?,`createtime` = ?,`updatetime` = ?,`status` = ?,`uid` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Supplier value) {
                // Binding order for 1 to 19 matches the insert adapter exactly; changing the
                // column list means changing both adapters and both readers below together.
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.account_id);
                if (value.supplier_name == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.supplier_name);
                }
                if (value.photo == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.photo);
                }
                if (value.supplier_address == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.supplier_address);
                }
                if (value.departure_port == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.departure_port);
                }
                stmt.bindLong(7, value.export_license);
                stmt.bindLong(8, value.invoice);
                stmt.bindLong(9, value.istq);
                if (value.contact_person_1 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.contact_person_1);
                }
                if (value.contact_phone_1_1 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.contact_phone_1_1);
                }
                if (value.contact_phone_1_2 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.contact_phone_1_2);
                }
                if (value.contact_person_2 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.contact_person_2);
                }
                if (value.contact_phone_2_1 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.contact_phone_2_1);
                }
                if (value.contact_phone_2_2 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.contact_phone_2_2);
                }
                if (value.createtime == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.createtime);
                }
                if (value.updatetime == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.updatetime);
                }
                stmt.bindLong(18, value.status);
                if (value.uid == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.uid);
                }
                // Extra bind for the WHERE placeholder: with id 5 the row WHERE id = 5 is
                // rewritten, and a Supplier whose id matches no row updates nothing without an
                // error.
                stmt.bindLong(20, value.id);
            }
        };
        this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so this removes every supplier regardless of uid or account_id.
                return "DELETE FROM supplier";
            }
        };
        this.preparedStmtOfDelete = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Deletes the rows whose id equals the bound value; an id with no row deletes
                // nothing.
                return "DELETE FROM supplier WHERE id=?";
            }
        };
    }

    /**
     * Inserts one supplier in its own transaction; a constraint clash is swallowed by OR IGNORE,
     * while any other failure propagates after the rollback.
     */
    @Override
    public void insert(Supplier supplier) {
        // beginTransaction must be matched by the endTransaction in the finally block, or the
        // connection stays inside the transaction.
        db.beginTransaction();
        try {
            insertionAdapterOfSupplier.insert(supplier);
            // Only reached when the insert did not throw; without this mark, endTransaction would
            // roll the insert back.
            db.setTransactionSuccessful();
        } finally {
            // Commits if marked successful, otherwise rolls back; runs even when insert throws.
            db.endTransaction();
        }
    }

    /**
     * Rewrites all columns of the row whose id equals supplier.id; handle returns the count of
     * changed rows, which is discarded here, so a missing row goes unreported.
     */
    @Override
    public void update(Supplier supplier) {
        db.beginTransaction();
        try {
            // Binding and execution both happen inside the try, so a failure here still ends the
            // transaction.
            updateAdapterOfSupplier.handle(supplier);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Empties the whole table in one transaction.
     */
    @Override
    public void deleteAll() {
        // The shared statement is borrowed before the transaction starts and given back only in
        // the finally block, after the transaction ends.
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAll.acquire();
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // Released after endTransaction so the statement is not handed out again while the
            // transaction that ran it is still open.
            preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Deletes the supplier with the given id; nothing happens, and nothing is reported, when no
     * row has it.
     */
    @Override
    public void delete(int id) {
        final SupportSQLiteStatement _stmt = preparedStmtOfDelete.acquire();
        db.beginTransaction();
        int _argIndex = 1;
        long _tmpId;
        // The int id is widened to long for bindLong; for example 42 becomes 42L, and negative
        // values keep their sign.
        _tmpId = (long) (id);
        try {
            // Binding is inside the try so that a failure here still ends the transaction and
            // releases the statement.
            _stmt.bindLong(_argIndex, _tmpId);
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            // Same order as deleteAll: end the transaction first, then return the statement.
            db.endTransaction();
            preparedStmtOfDelete.release(_stmt);
        }
    }

    /**
     * Returns every supplier with the given uid, sorted by ascending id, as a new list that is
     * empty, not null, when nothing matches.
     */
    @Override
    public List<Supplier> getAll(String uid) {
        // Takes a query object sized for one argument from a shared pool; it must be released in
        // the finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM supplier WHERE uid=? ORDER BY id", 1);
        int _argIndex = 1;
        // A null uid binds SQL NULL, and uid = NULL is never true in SQL, so getAll(null) returns
        // an empty list rather than the rows whose uid is null.
        if (uid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uid);
        }
        // Runs the query directly, outside any transaction.
        final Cursor _cursor = db.query(_statement);
        try {
            // Column indexes are looked up once by name before reading rows; a missing column
            // throws IllegalArgumentException, and the finally block still closes the cursor.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfAccountId = _cursor.getColumnIndexOrThrow("account_id");
            final int _cursorIndexOfSupplierName = _cursor.getColumnIndexOrThrow("supplier_name");
            final int _cursorIndexOfPhoto = _cursor.getColumnIndexOrThrow("photo");
            final int _cursorIndexOfSupplierAddress = _cursor.getColumnIndexOrThrow("supplier_address");
            final int _cursorIndexOfDeparturePort = _cursor.getColumnIndexOrThrow("departure_port");
            final int _cursorIndexOfExportLicense = _cursor.getColumnIndexOrThrow("export_license");
            final int _cursorIndexOfInvoice = _cursor.getColumnIndexOrThrow("invoice");
            final int _cursorIndexOfIstq = _cursor.getColumnIndexOrThrow("istq");
            final int _cursorIndexOfContactPerson1 = _cursor.getColumnIndexOrThrow("contact_person_1");
            final int _cursorIndexOfContactPhone11 = _cursor.getColumnIndexOrThrow("contact_phone_1_1");
            final int _cursorIndexOfContactPhone12 = _cursor.getColumnIndexOrThrow("contact_phone_1_2");
            final int _cursorIndexOfContactPerson2 = _cursor.getColumnIndexOrThrow("contact_person_2");
            final int _cursorIndexOfContactPhone21 = _cursor.getColumnIndexOrThrow("contact_phone_2_1");
            final int _cursorIndexOfContactPhone22 = _cursor.getColumnIndexOrThrow("contact_phone_2_2");
            final int _cursorIndexOfCreatetime = _cursor.getColumnIndexOrThrow("createtime");
            final int _cursorIndexOfUpdatetime = _cursor.getColumnIndexOrThrow("updatetime");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            // Sized to the row count up front so the list does not need to grow inside the loop.
            final List<Supplier> _result = new ArrayList<Supplier>(_cursor.getCount());
            // The cursor starts before the first row, so an empty result skips the loop and
            // returns the empty list.
            while (_cursor.moveToNext()) {
                final Supplier _item;
                _item = new Supplier();
                final int _tmpId;
                // Integer columns are read with getInt and String columns with getString; a NULL
                // in a String column arrives as a null field.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.id = _tmpId;
                final int _tmpAccount_id;
                _tmpAccount_id = _cursor.getInt(_cursorIndexOfAccountId);
                _item.account_id = _tmpAccount_id;
                final String _tmpSupplier_name;
                _tmpSupplier_name = _cursor.getString(_cursorIndexOfSupplierName);
                _item.supplier_name = _tmpSupplier_name;
                final String _tmpPhoto;
                _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
                _item.photo = _tmpPhoto;
                final String _tmpSupplier_address;
                _tmpSupplier_address = _cursor.getString(_cursorIndexOfSupplierAddress);
                _item.supplier_address = _tmpSupplier_address;
                final String _tmpDeparture_port;
                _tmpDeparture_port = _cursor.getString(_cursorIndexOfDeparturePort);
                _item.departure_port = _tmpDeparture_port;
                final int _tmpExport_license;
                _tmpExport_license = _cursor.getInt(_cursorIndexOfExportLicense);
                _item.export_license = _tmpExport_license;
                final int _tmpInvoice;
                _tmpInvoice = _cursor.getInt(_cursorIndexOfInvoice);
                _item.invoice = _tmpInvoice;
                final int _tmpIstq;
                _tmpIstq = _cursor.getInt(_cursorIndexOfIstq);
                _item.istq = _tmpIstq;
                final String _tmpContact_person_1;
                _tmpContact_person_1 = _cursor.getString(_cursorIndexOfContactPerson1);
                _item.contact_person_1 = _tmpContact_person_1;
                final String _tmpContact_phone_1_1;
                _tmpContact_phone_1_1 = _cursor.getString(_cursorIndexOfContactPhone11);
                _item.contact_phone_1_1 = _tmpContact_phone_1_1;
                final String _tmpContact_phone_1_2;
                _tmpContact_phone_1_2 = _cursor.getString(_cursorIndexOfContactPhone12);
                _item.contact_phone_1_2 = _tmpContact_phone_1_2;
                final String _tmpContact_person_2;
                _tmpContact_person_2 = _cursor.getString(_cursorIndexOfContactPerson2);
                _item.contact_person_2 = _tmpContact_person_2;
                final String _tmpContact_phone_2_1;
                _tmpContact_phone_2_1 = _cursor.getString(_cursorIndexOfContactPhone21);
                _item.contact_phone_2_1 = _tmpContact_phone_2_1;
                final String _tmpContact_phone_2_2;
                _tmpContact_phone_2_2 = _cursor.getString(_cursorIndexOfContactPhone22);
                _item.contact_phone_2_2 = _tmpContact_phone_2_2;
                final String _tmpCreatetime;
                _tmpCreatetime = _cursor.getString(_cursorIndexOfCreatetime);
                _item.createtime = _tmpCreatetime;
                final String _tmpUpdatetime;
                _tmpUpdatetime = _cursor.getString(_cursorIndexOfUpdatetime);
                _item.updatetime = _tmpUpdatetime;
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _item.status = _tmpStatus;
                final String _tmpUid;
                _tmpUid = _cursor.getString(_cursorIndexOfUid);
                _item.uid = _tmpUid;
                // A new Supplier is built for each row, so objects returned by one call are never
                // the ones returned by another.
                _result.add(_item);
            }
            // Returned from inside the try; the finally block still closes the cursor and releases
            // the query before the caller gets the list.
            return _result;
        } finally {
            // The cursor is closed before the query is released, and both happen even when reading
            // a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up one supplier by id and returns null when no row has that id.
     */
    @Override
    public Supplier getSupplierWithID(int id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM supplier WHERE id=?", 1);
        int _argIndex = 1;
        // The int id is bound as a long, the same widening as in delete.
        _statement.bindLong(_argIndex, id);
        final Cursor _cursor = db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfAccountId = _cursor.getColumnIndexOrThrow("account_id");
            final int _cursorIndexOfSupplierName = _cursor.getColumnIndexOrThrow("supplier_name");
            final int _cursorIndexOfPhoto = _cursor.getColumnIndexOrThrow("photo");
            final int _cursorIndexOfSupplierAddress = _cursor.getColumnIndexOrThrow("supplier_address");
            final int _cursorIndexOfDeparturePort = _cursor.getColumnIndexOrThrow("departure_port");
            final int _cursorIndexOfExportLicense = _cursor.getColumnIndexOrThrow("export_license");
            final int _cursorIndexOfInvoice = _cursor.getColumnIndexOrThrow("invoice");
            final int _cursorIndexOfIstq = _cursor.getColumnIndexOrThrow("istq");
            final int _cursorIndexOfContactPerson1 = _cursor.getColumnIndexOrThrow("contact_person_1");
            final int _cursorIndexOfContactPhone11 = _cursor.getColumnIndexOrThrow("contact_phone_1_1");
            final int _cursorIndexOfContactPhone12 = _cursor.getColumnIndexOrThrow("contact_phone_1_2");
            final int _cursorIndexOfContactPerson2 = _cursor.getColumnIndexOrThrow("contact_person_2");
            final int _cursorIndexOfContactPhone21 = _cursor.getColumnIndexOrThrow("contact_phone_2_1");
            final int _cursorIndexOfContactPhone22 = _cursor.getColumnIndexOrThrow("contact_phone_2_2");
            final int _cursorIndexOfCreatetime = _cursor.getColumnIndexOrThrow("createtime");
            final int _cursorIndexOfUpdatetime = _cursor.getColumnIndexOrThrow("updatetime");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final Supplier _result;
            // Only the first row is read; if several rows shared the id, the rest would be
            // ignored.
            if (_cursor.moveToFirst()) {
                _result = new Supplier();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.id = _tmpId;
                final int _tmpAccount_id;
                _tmpAccount_id = _cursor.getInt(_cursorIndexOfAccountId);
                _result.account_id = _tmpAccount_id;
                final String _tmpSupplier_name;
                _tmpSupplier_name = _cursor.getString(_cursorIndexOfSupplierName);
                _result.supplier_name = _tmpSupplier_name;
                final String _tmpPhoto;
                _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
                _result.photo = _tmpPhoto;
                final String _tmpSupplier_address;
                _tmpSupplier_address = _cursor.getString(_cursorIndexOfSupplierAddress);
                _result.supplier_address = _tmpSupplier_address;
                final String _tmpDeparture_port;
                _tmpDeparture_port = _cursor.getString(_cursorIndexOfDeparturePort);
                _result.departure_port = _tmpDeparture_port;
                final int _tmpExport_license;
                _tmpExport_license = _cursor.getInt(_cursorIndexOfExportLicense);
                _result.export_license = _tmpExport_license;
                final int _tmpInvoice;
                _tmpInvoice = _cursor.getInt(_cursorIndexOfInvoice);
                _result.invoice = _tmpInvoice;
                final int _tmpIstq;
                _tmpIstq = _cursor.getInt(_cursorIndexOfIstq);
                _result.istq = _tmpIstq;
                final String _tmpContact_person_1;
                _tmpContact_person_1 = _cursor.getString(_cursorIndexOfContactPerson1);
                _result.contact_person_1 = _tmpContact_person_1;
                final String _tmpContact_phone_1_1;
                _tmpContact_phone_1_1 = _cursor.getString(_cursorIndexOfContactPhone11);
                _result.contact_phone_1_1 = _tmpContact_phone_1_1;
                final String _tmpContact_phone_1_2;
                _tmpContact_phone_1_2 = _cursor.getString(_cursorIndexOfContactPhone12);
                _result.contact_phone_1_2 = _tmpContact_phone_1_2;
                final String _tmpContact_person_2;
                _tmpContact_person_2 = _cursor.getString(_cursorIndexOfContactPerson2);
                _result.contact_person_2 = _tmpContact_person_2;
                final String _tmpContact_phone_2_1;
                _tmpContact_phone_2_1 = _cursor.getString(_cursorIndexOfContactPhone21);
                _result.contact_phone_2_1 = _tmpContact_phone_2_1;
                final String _tmpContact_phone_2_2;
                _tmpContact_phone_2_2 = _cursor.getString(_cursorIndexOfContactPhone22);
                _result.contact_phone_2_2 = _tmpContact_phone_2_2;
                final String _tmpCreatetime;
                _tmpCreatetime = _cursor.getString(_cursorIndexOfCreatetime);
                _result.createtime = _tmpCreatetime;
                final String _tmpUpdatetime;
                _tmpUpdatetime = _cursor.getString(_cursorIndexOfUpdatetime);
                _result.updatetime = _tmpUpdatetime;
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _result.status = _tmpStatus;
                final String _tmpUid;
                _tmpUid = _cursor.getString(_cursorIndexOfUid);
                _result.uid = _tmpUid;
            } else {
                // No matching row, so callers must check for null before using the result.
                _result = null;
            }
            return _result;
        } finally {
            // Same cleanup as getAll: close the cursor, then give the query back to the pool.
            _cursor.close();
            _statement.release();
        }
    }
}
