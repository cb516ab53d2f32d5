/*
 * A concrete Room implementation of AnalyticDataBase built around the single ypp_analytictable.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops and validates that table,
 * stores the identity hash in room_master_table, and runs the registered callbacks on create and
 * open. createInvalidationTracker watches only that table, and clearAllTables empties it, then
 * checkpoints and vacuums the file. getAnalyticDao hands out one lazily created AnalyticDaoImpl
 * per database instance. Every method first asks the dispatcher and returns its result whenever
 * the dispatcher claims the call.
 */
package com.velvatra.yppanalytic.sdk.cache.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.util.HashMap;
import java.util.HashSet;

import analytics.cache.AnalyticDao;
import analytics.cache.AnalyticDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AnalyticDataBase_Impl extends AnalyticDataBase {
  // Volatile so that the unsynchronized first read in getAnalyticDao sees a fully constructed DAO
  // published by another thread.
  public volatile AnalyticDao analyticDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    PatchResult result = PatchDispatcher.dispatch(new Object[]{configuration}, this, false, 8319, 0);
    if (result.isSupported) {
      return (SupportSQLiteOpenHelper) result.result;
    }
    AppMethodBeat.i(142797);
    // The delegate version 2 matches the @Database version. The first hash string passed to
    // RoomOpenHelper is the same one createAllTables writes, and Room compares it with the stored
    // value when the database is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        if (PatchDispatcher.dispatch(new Object[]{_db}, this, false, 8318, 0).isSupported) {
          return;
        }
        AppMethodBeat.i(142774);
        // IF NOT EXISTS makes rerunning this harmless, and AUTOINCREMENT lets SQLite assign
        // increasing num values to new rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ypp_analytictable` (`num` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `jsonData` TEXT, `createTime` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // A single fixed id with INSERT OR REPLACE keeps exactly one hash row, however many times
        // tables are created.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"5475d0673e364600d1db03ca8b19f723\")");
        AppMethodBeat.o(142774);
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        if (PatchDispatcher.dispatch(new Object[]{_db}, this, false, 8318, 1).isSupported) {
          return;
        }
        AppMethodBeat.i(142777);
        // Drops only the analytics table; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `ypp_analytictable`");
        AppMethodBeat.o(142777);
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (PatchDispatcher.dispatch(new Object[]{_db}, this, false, 8318, 2).isSupported) {
          return;
        }
        AppMethodBeat.i(142781);
        // mCallbacks is null when no callbacks were registered. Otherwise each one runs in list
        // order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
        AppMethodBeat.o(142781);
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        if (PatchDispatcher.dispatch(new Object[]{_db}, this, false, 8318, 3).isSupported) {
          return;
        }
        AppMethodBeat.i(142787);
        // mDatabase is set and the invalidation tracker initialised before the callbacks run, so
        // callbacks see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
        AppMethodBeat.o(142787);
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        if (PatchDispatcher.dispatch(new Object[]{_db}, this, false, 8318, 4).isSupported) {
          return;
        }
        AppMethodBeat.i(142791);
        // Builds the expected schema: num is a non-null INTEGER at primary-key position 1,
        // jsonData and createTime are nullable TEXT, and there are no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsYppAnalytictable = new HashMap<String, TableInfo.Column>(3);
        _columnsYppAnalytictable.put("num", new TableInfo.Column("num", "INTEGER", true, 1));
        _columnsYppAnalytictable.put("jsonData", new TableInfo.Column("jsonData", "TEXT", false, 0));
        _columnsYppAnalytictable.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysYppAnalytictable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesYppAnalytictable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoYppAnalytictable = new TableInfo("ypp_analytictable", _columnsYppAnalytictable, _foreignKeysYppAnalytictable, _indicesYppAnalytictable);
        final TableInfo _existingYppAnalytictable = TableInfo.read(_db, "ypp_analytictable");
        // A mismatch between the expected schema and the table actually read from disk throws,
        // which aborts opening the database. The marker is closed first so the pair stays
        // balanced.
        if (! _infoYppAnalytictable.equals(_existingYppAnalytictable)) {
          AppMethodBeat.o(142791);
          throw new IllegalStateException("Migration didn't properly handle ypp_analytictable(com.velvatra.yppanalytic.sdk.cache.room.AnalyticRoomBean).\n"
                  + " Expected:\n" + _infoYppAnalytictable + "\n"
                  + " Found:\n" + _existingYppAnalytictable);
        }
        AppMethodBeat.o(142791);
      }
    }, "5475d0673e364600d1db03ca8b19f723", "8b7df98e765ed7875a4beabf52ba02a5");
    // The helper takes its name and factory from the Room configuration, and the callback is what
    // connects the delegate above to open, create and upgrade events.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openCallback);
    SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    AppMethodBeat.o(142797);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 8319, 1);
    if (result.isSupported) {
      return (InvalidationTracker) result.result;
    }
    AppMethodBeat.i(142799);
    // Only changes to ypp_analytictable notify observers.
    InvalidationTracker tracker = new InvalidationTracker(this, "ypp_analytictable");
    AppMethodBeat.o(142799);
    return tracker;
  }

  @Override
  public void clearAllTables() {
    if (PatchDispatcher.dispatch(new Object[0], this, false, 8319, 2).isSupported) {
      return;
    }
    AppMethodBeat.i(142801);
    // Room refuses this call on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Runs inside a transaction. If setTransactionSuccessful is not reached, endTransaction in
      // the finally block rolls the delete back.
      _db.execSQL("DELETE FROM `ypp_analytictable`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpoints the write-ahead log, then vacuums only when no outer transaction is active,
      // because VACUUM cannot run inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
      AppMethodBeat.o(142801);
    }
  }

  @Override
  public AnalyticDao getAnalyticDao() {
    PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 8319, 3);
    if (result.isSupported) {
      return (AnalyticDao) result.result;
    }
    AppMethodBeat.i(142803);
    // Fast path that returns an already created DAO without taking the lock.
    if (analyticDao != null) {
      AnalyticDao analyticDao = this.analyticDao;
      AppMethodBeat.o(142803);
      return analyticDao;
    }
    synchronized (this) {
      // Checked again under the lock so that callers racing past the fast path create only one
      // AnalyticDaoImpl.
      if (analyticDao == null) {
        analyticDao = new AnalyticDaoImpl(this);
      }
      AnalyticDao analyticDao = this.analyticDao;
      AppMethodBeat.o(142803);
      return analyticDao;
    }
  }
}
