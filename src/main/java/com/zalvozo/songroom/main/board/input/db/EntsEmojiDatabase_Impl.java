/*
 * Room database implementation holding the single ents_use_emoji table at schema version 2.
 * createOpenHelper supplies the delegate that Room calls to create, drop, open and validate the
 * schema. createInvalidationTracker watches that table so observers, such as the DAO's Flowable,
 * react to writes. clearAllTables empties the table, and emojiDao lazily builds one shared DAO.
 */
package com.zalvozo.songroom.main.board.input.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.HashSet;

public final class EntsEmojiDatabase_Impl extends EntsEmojiDatabase {
  /**
   * volatile, so the unsynchronized fast-path read in emojiDao sees a fully built DAO published by
   * another thread.
   */
  private volatile EntsEmojiDao _entsEmojiDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    AppMethodBeat.i(19841);
    // RoomOpenHelper compares the hash stored on disk with the first hash passed below, to detect
    // a schema that does not match this code.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        AppMethodBeat.i(19829);
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ents_use_emoji` (`id` TEXT NOT NULL, `name` TEXT, `gifUrl` TEXT, `imgUrl` TEXT, `resultType` INTEGER NOT NULL, `unlockType` INTEGER NOT NULL, `unlockDesc` TEXT, `emojiPrice` INTEGER NOT NULL, `timeSpan` TEXT, `isActive` INTEGER NOT NULL, `tabId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table keeps the identity hash under the fixed row id 42, so later opens can
        // check the on-disk schema against this build.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"4ba0045e9fdb7c18f461b2ba7b5c2c4d\")");
        AppMethodBeat.o(19829);
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        AppMethodBeat.i(19830);
        _db.execSQL("DROP TABLE IF EXISTS `ents_use_emoji`");
        AppMethodBeat.o(19830);
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        AppMethodBeat.i(19831);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
        AppMethodBeat.o(19831);
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        AppMethodBeat.i(19833);
        // mDatabase is set first, so the invalidation tracker and the callbacks that follow all
        // see the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
        AppMethodBeat.o(19833);
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        AppMethodBeat.i(19838);
        final HashMap<String, TableInfo.Column> _columnsEntsUseEmoji = new HashMap<String, TableInfo.Column>(11);
        _columnsEntsUseEmoji.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsEntsUseEmoji.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsEntsUseEmoji.put("gifUrl", new TableInfo.Column("gifUrl", "TEXT", false, 0));
        _columnsEntsUseEmoji.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0));
        _columnsEntsUseEmoji.put("resultType", new TableInfo.Column("resultType", "INTEGER", true, 0));
        _columnsEntsUseEmoji.put("unlockType", new TableInfo.Column("unlockType", "INTEGER", true, 0));
        _columnsEntsUseEmoji.put("unlockDesc", new TableInfo.Column("unlockDesc", "TEXT", false, 0));
        _columnsEntsUseEmoji.put("emojiPrice", new TableInfo.Column("emojiPrice", "INTEGER", true, 0));
        _columnsEntsUseEmoji.put("timeSpan", new TableInfo.Column("timeSpan", "TEXT", false, 0));
        _columnsEntsUseEmoji.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0));
        _columnsEntsUseEmoji.put("tabId", new TableInfo.Column("tabId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEntsUseEmoji = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEntsUseEmoji = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEntsUseEmoji = new TableInfo("ents_use_emoji", _columnsEntsUseEmoji, _foreignKeysEntsUseEmoji, _indicesEntsUseEmoji);
        final TableInfo _existingEntsUseEmoji = TableInfo.read(_db, "ents_use_emoji");
        if (!_infoEntsUseEmoji.equals(_existingEntsUseEmoji)) {
          IllegalStateException _exception = new IllegalStateException("Migration didn't properly handle ents_use_emoji(com.zalvozo.songroom.entity.CRoomEmoji).\n"
                  + " Expected:\n" + _infoEntsUseEmoji + "\n"
                  + " Found:\n" + _existingEntsUseEmoji);
          // The trace marker is closed before the throw, because the throw skips the closing call
          // at the end.
          AppMethodBeat.o(19838);
          throw _exception;
        }
        AppMethodBeat.o(19838);
      }
    }, "4ba0045e9fdb7c18f461b2ba7b5c2c4d", "1fa4788c8f88abb810935cf74f692c68");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    AppMethodBeat.o(19841);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    AppMethodBeat.i(19844);
    final InvalidationTracker _inv = new InvalidationTracker(this, "ents_use_emoji");
    AppMethodBeat.o(19844);
    return _inv;
  }

  @Override
  public void clearAllTables() {
    AppMethodBeat.i(19846);
    // Throws if called on the main thread, because the delete and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ents_use_emoji`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint followed by VACUUM lets the freed space
      // be reclaimed. VACUUM is skipped while a transaction is still open, since SQLite cannot
      // vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
      AppMethodBeat.o(19846);
    }
  }

  @Override
  public EntsEmojiDao emojiDao() {
    AppMethodBeat.i(19847);
    // Double-checked locking: the lock is taken only while no DAO exists, and the second null
    // check inside it stops two threads from each creating one.
    if (_entsEmojiDao != null) {
      final EntsEmojiDao dao = _entsEmojiDao;
      AppMethodBeat.o(19847);
      return dao;
    } else {
      final EntsEmojiDao dao;
      try {
        synchronized(this) {
          if(_entsEmojiDao == null) {
            _entsEmojiDao = new EntsEmojiDao_Impl(this);
          }
          dao = _entsEmojiDao;
        }
      } finally {
        AppMethodBeat.o(19847);
      }
      return dao;
    }
  }
}
