/*
 * Room-style implementation of BXDatabase for the single remark table. createOpenHelper attaches a
 * RoomOpenHelper delegate that creates, drops and validates that table and forwards create, open
 * and destructive-migration events to the registered callbacks. createInvalidationTracker watches
 * only remark, clearAllTables empties it, and getRemarkDao lazily creates one RemarkDaoImpl bound
 * to this database. The identity hash written in createAllTables must equal the one passed to
 * RoomOpenHelper, or opening fails.
 */
package com.mt.aboutme.database;


import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import data.remark.RemarkDao;
import data.remark.RemarkDaoImpl;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.room.DatabaseConfiguration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class BXDatabase_Impl extends BXDatabase {
    /**
     * Volatile so the unlocked first check in getRemarkDao sees a fully built RemarkDaoImpl
     * published by another thread.
     */
    public volatile RemarkDao _remarkDao;

    @Override
    public void clearAllTables() {
        AppMethodBeat.i(148112);
        // Throws when called on the main thread unless the configuration allows main-thread
        // queries, because the delete and VACUUM below block.
        super.assertNotMainThread();
        SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();
        try {
            // If execSQL throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls the delete back.
            super.beginTransaction();
            database.execSQL("DELETE FROM `remark`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction ends so write-ahead log content reaches the main file
            // before VACUUM; the cursor is closed at once because only the side effect matters.
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when an enclosing
            // transaction is still open.
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
            AppMethodBeat.o(148112);
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        AppMethodBeat.i(148111);
        // Both maps are empty because there are no shadow tables and no views, so the tracker
        // observes only remark.
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        InvalidationTracker invalidationTracker = new InvalidationTracker(this, hashMap, hashMap2, "remark");
        AppMethodBeat.o(148111);
        return invalidationTracker;
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        AppMethodBeat.i(148110);
        // Version 1 must match the @Database version; on a mismatch with no migration, the
        // destructive fallback calls dropAllTables and then createAllTables.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                AppMethodBeat.i(148097);
                // uid is the non-null primary key while token and alias may be null, matching the
                // columns expected in onValidateSchema.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `remark` (`uid` TEXT NOT NULL, `token` TEXT, `alias` TEXT, PRIMARY KEY(`uid`))");
                // The master table records the schema identity hash
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id 42 with INSERT OR REPLACE keeps a single row, whose hash is
                // compared on every later open.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '992d4af4f70eb2281df34f761bf994d6')");
                AppMethodBeat.o(148097);
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                AppMethodBeat.i(148099);
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `remark`");
                // Callbacks run after the drop so they can react to the lost data.
                if (mCallbacks != null) {
                    int size = mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        mCallbacks.get(i).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
                AppMethodBeat.o(148099);
            }

            @Override
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                AppMethodBeat.i(148101);
                if (mCallbacks != null) {
                    int size = mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        mCallbacks.get(i).onCreate(supportSQLiteDatabase);
                    }
                }
                AppMethodBeat.o(148101);
            }

            @Override
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                AppMethodBeat.i(148102);
                // Set before the tracker is initialised and before the callbacks run, so both work
                // on the opened database.
                mDatabase = supportSQLiteDatabase;
                internalInitInvalidationTracker(supportSQLiteDatabase);
                if (mCallbacks != null) {
                    int size = mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                    }
                }
                AppMethodBeat.o(148102);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                AppMethodBeat.i(148103);
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
                AppMethodBeat.o(148103);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                AppMethodBeat.i(148105);
                HashMap hashMap = new HashMap(3);
                // Primary key position 1 marks uid as the only key column; the other columns use 0
                // because they are not part of the key.
                hashMap.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, 1));
                hashMap.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
                hashMap.put("alias", new TableInfo.Column("alias", "TEXT", false, 0, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo tableInfo = new TableInfo("remark", hashMap, hashSet, hashSet2);
                // Reads the real table layout from the opened file; equality compares columns,
                // foreign keys and indices.
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "remark");
                if (tableInfo.equals(read)) {
                    RoomOpenHelper.ValidationResult validationResult = new RoomOpenHelper.ValidationResult(true, null);
                    AppMethodBeat.o(148105);
                    return validationResult;
                }
                // Returned as invalid, so opening fails with a message that shows the expected and
                // found schemas.
                RoomOpenHelper.ValidationResult validationResult2 = new RoomOpenHelper.ValidationResult(false, "remark(com.mt.aboutme.database.entity.RemarkEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                AppMethodBeat.o(148105);
                return validationResult2;
            }
        }, "992d4af4f70eb2281df34f761bf994d6", "dd3a9f00b78a412c54984e33bad6403a");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        // Routing the platform callbacks through roomOpenHelper makes create, upgrade and open
        // reach the delegate above.
        builder.callback(roomOpenHelper);
        SupportSQLiteOpenHelper create = databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
        AppMethodBeat.o(148110);
        return create;
    }

    @Override
    public RemarkDao getRemarkDao() {
        RemarkDao remarkDao;
        AppMethodBeat.i(148113);
        // Fast path without locking; the second null check inside synchronized stops two threads
        // from each building a DAO.
        if (this._remarkDao != null) {
            RemarkDao remarkDao2 = this._remarkDao;
            AppMethodBeat.o(148113);
            return remarkDao2;
        }
        synchronized (this) {
            try {
                if (this._remarkDao == null) {
                    this._remarkDao = new RemarkDaoImpl(this);
                }
                remarkDao = this._remarkDao;
            } catch (Throwable th) {
                AppMethodBeat.o(148113);
                throw th;
            }
        }
        AppMethodBeat.o(148113);
        return remarkDao;
    }
}
