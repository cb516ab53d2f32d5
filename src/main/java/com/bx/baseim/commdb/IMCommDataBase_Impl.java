/*
 * Implements a Room database over two tables, user_info and comm_info, and hands out one lazily
 * built DAO per table. Before doing its own work, each method first asks PatchDispatcher and
 * returns the dispatcher's result instead when isSupported is set. createOpenHelper wires an
 * anonymous RoomOpenHelper.Delegate that creates, drops, opens and validates the schema, and that
 * helper is later used by clearAllTables through getOpenHelper. getUserDao and getCommDao share
 * this instance's monitor for their first build, so each DAO is built at most once per database
 * object.
 */
package com.bx.baseim.commdb;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import commdao.CommDao;
import app.im.db.CommInfoDao;
import commdao.UserDao;
import app.im.db.UserInfoDao;

public final class IMCommDataBase_Impl extends IMCommDataBase {
    /**
     * Volatile so that a DAO written inside the synchronized block is seen whole by threads taking
     * the unlocked fast path in getCommDao.
     */
    public volatile CommDao commDao;
    /**
     * Volatile for the same reason as commDao; getUserDao reads it without a lock.
     */
    public volatile UserDao userDao;

    @Override // com.bx.baseim.commdb.IMCommDataBase
    public UserDao getUserDao() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 2152, 3);
        if (result.isSupported) {
            return (UserDao) result.result;
        }
        // Each return and throw path below closes this marker with AppMethodBeat.o using the same
        // number, 4348.
        AppMethodBeat.i(4348);
        // Fast path: once the DAO exists, no lock is taken.
        if (this.userDao != null) {
            UserDao userDao = this.userDao;
            AppMethodBeat.o(4348);
            return userDao;
        }
        synchronized (this) {
            try {
                // Checked again under the lock because two threads can both miss the fast path;
                // only the first builds a UserInfoDao and the second reuses it.
                if (this.userDao == null) {
                    this.userDao = new UserInfoDao(this);
                }
                UserDao userDao2 = this.userDao;
                AppMethodBeat.o(4348);
                return userDao2;
            } catch (Throwable th) {
                AppMethodBeat.o(4348);
                throw th;
            }
        }
    }

    @Override // com.bx.baseim.commdb.IMCommDataBase
    public CommDao getCommDao() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 2152, 4);
        if (result.isSupported) {
            return (CommDao) result.result;
        }
        AppMethodBeat.i(4350);
        if (this.commDao != null) {
            CommDao commDao = this.commDao;
            AppMethodBeat.o(4350);
            return commDao;
        }
        synchronized (this) {
            try {
                // Same double-checked build as getUserDao, using the same monitor (this), so the
                // two builds never run at the same time.
                if (this.commDao == null) {
                    this.commDao = new CommInfoDao(this);
                }
                CommDao commDao2 = this.commDao;
                AppMethodBeat.o(4350);
                return commDao2;
            } catch (Throwable th) {
                AppMethodBeat.o(4350);
                throw th;
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 2152, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(4347);
        // Room rejects this call on the main thread, so callers must run it on a background
        // thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // Both DELETEs run in one transaction, so either both tables are emptied or, on
            // failure, neither is.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `user_info`");
            writableDatabase.execSQL("DELETE FROM `comm_info`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // These steps sit in finally, so they run even if a DELETE throws; the checkpoint
            // copies the WAL back into the main file before any VACUUM.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so if a caller's outer transaction is
            // still open after endTransaction, the file is left uncompacted.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
            AppMethodBeat.o(4347);
        }
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 2152, 1);
        if (result.isSupported) {
            return (InvalidationTracker) result.result;
        }
        AppMethodBeat.i(4346);
        // Both maps are empty because no table here has a shadow table and no views are declared;
        // only the two table names are tracked.
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        InvalidationTracker invalidationTracker = new InvalidationTracker(this, hashMap, hashMap2, "user_info", "comm_info");
        AppMethodBeat.o(4346);
        return invalidationTracker;
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{databaseConfiguration}, this, false, 2152, 0);
        if (result.isSupported) {
            return (SupportSQLiteOpenHelper) result.result;
        }
        AppMethodBeat.i(4345);
        // The 2 is the schema version handed to RoomOpenHelper; changing a table without changing
        // this version and the identity hashes makes onValidateSchema or the hash check fail when
        // the database is opened.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(2) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (PatchDispatcher.dispatch(new Object[]{supportSQLiteDatabase}, this, false, 2151, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(4332);
                // uid is the primary key and lastUseTime is NOT NULL, while accId may be null;
                // onValidateSchema expects exactly these columns.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `user_info` (`accId` TEXT, `lastUseTime` INTEGER NOT NULL, `uid` TEXT NOT NULL, PRIMARY KEY(`uid`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `comm_info` (`data` TEXT, `primaryKey` TEXT NOT NULL, `type` TEXT NOT NULL, `dataKey` TEXT NOT NULL, PRIMARY KEY(`primaryKey`))");
                // Non-unique index on type, matched by the Index entry in onValidateSchema.
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_comm_info_type` ON `comm_info` (`type`)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the same identity hash passed as the first hash argument below, so a
                // later open can tell whether the on-disk schema matches this code.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c9a395ffd6ce3b948e2fd3629099e3c3')");
                AppMethodBeat.o(4332);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (PatchDispatcher.dispatch(new Object[]{supportSQLiteDatabase}, this, false, 2151, 1).isSupported) {
                    return;
                }
                AppMethodBeat.i(4334);
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `user_info`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `comm_info`");
                // Registered callbacks hear about the destructive migration only after both tables
                // are gone; a null list is skipped.
                if (mCallbacks != null) {
                    int size = mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        mCallbacks.get(i).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
                AppMethodBeat.o(4334);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (PatchDispatcher.dispatch(new Object[]{supportSQLiteDatabase}, this, false, 2151, 2).isSupported) {
                    return;
                }
                AppMethodBeat.i(4335);
                if (mCallbacks != null) {
                    int size = mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        mCallbacks.get(i).onCreate(supportSQLiteDatabase);
                    }
                }
                AppMethodBeat.o(4335);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (PatchDispatcher.dispatch(new Object[]{supportSQLiteDatabase}, this, false, 2151, 3).isSupported) {
                    return;
                }
                AppMethodBeat.i(4336);
                // mDatabase is set and the invalidation tracker is initialised before any onOpen
                // callback runs, so callbacks see a ready database.
                mDatabase = supportSQLiteDatabase;
                internalInitInvalidationTracker(supportSQLiteDatabase);
                if (mCallbacks != null) {
                    int size = mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                    }
                }
                AppMethodBeat.o(4336);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (PatchDispatcher.dispatch(new Object[]{supportSQLiteDatabase}, this, false, 2151, 4).isSupported) {
                    return;
                }
                AppMethodBeat.i(4337);
                // Room's FTS sync triggers are dropped before a migration runs.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
                AppMethodBeat.o(4337);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                PatchResult result = PatchDispatcher.dispatch(new Object[]{supportSQLiteDatabase}, this, false, 2151, 5);
                if (result.isSupported) {
                    return (RoomOpenHelper.ValidationResult) result.result;
                }
                AppMethodBeat.i(4341);
                // Each Column takes name, type, notNull, primary key position (0 when not part of
                // the key), default value and how it was created; for example, uid has position 1
                // because it is the sole key column.
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(3);
                hashMap.put("accId", new TableInfo.Column("accId", "TEXT", false, 0, null, 1));
                hashMap.put("lastUseTime", new TableInfo.Column("lastUseTime", "INTEGER", true, 0, null, 1));
                hashMap.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet2 = new HashSet<>(0);
                TableInfo tableInfo = new TableInfo("user_info", hashMap, hashSet, hashSet2);
                // Reads the live schema; any difference in columns, nullability, keys or indexes
                // makes equals return false.
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "user_info");
                // Validation stops at the first mismatch, so comm_info is not checked when
                // user_info already differs.
                if (!tableInfo.equals(read)) {
                    RoomOpenHelper.ValidationResult validationResult = new RoomOpenHelper.ValidationResult(false, "user_info(com.bx.baseim.commdb.table.UserInfoEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                    AppMethodBeat.o(4341);
                    return validationResult;
                }
                HashMap<String, TableInfo.Column> hashMap2 = new HashMap<>(4);
                hashMap2.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
                // primaryKey is the only key column (position 1); type and dataKey are NOT NULL,
                // and data may be null.
                hashMap2.put("primaryKey", new TableInfo.Column("primaryKey", "TEXT", true, 1, null, 1));
                hashMap2.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                hashMap2.put("dataKey", new TableInfo.Column("dataKey", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet3 = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet4 = new HashSet<>(1);
                hashSet4.add(new TableInfo.Index("index_comm_info_type", false, Arrays.asList("type")));
                TableInfo tableInfo2 = new TableInfo("comm_info", hashMap2, hashSet3, hashSet4);
                TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "comm_info");
                if (!tableInfo2.equals(read2)) {
                    RoomOpenHelper.ValidationResult validationResult2 = new RoomOpenHelper.ValidationResult(false, "comm_info(com.bx.baseim.commdb.table.CommInfoEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                    AppMethodBeat.o(4341);
                    return validationResult2;
                }
                // Reached only when both tables match exactly; a null message marks success.
                RoomOpenHelper.ValidationResult validationResult3 = new RoomOpenHelper.ValidationResult(true, null);
                AppMethodBeat.o(4341);
                return validationResult3;
            }
        }, "c9a395ffd6ce3b948e2fd3629099e3c3", "855a94ac23d00f049420d1c4db6fbbd7");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        // The database file name comes straight from the Room configuration.
        builder.name(databaseConfiguration.name);
        builder.callback(roomOpenHelper);
        // The factory from the configuration builds the actual helper, with roomOpenHelper as its
        // callback, so the delegate above is driven from there.
        SupportSQLiteOpenHelper create = databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
        AppMethodBeat.o(4345);
        return create;
    }
}
