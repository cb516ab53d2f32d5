/*
 * Implements HDataBase for Room by driving table creation, schema checks and clearing from the
 * static arrays TABLES, SCHEMA and INDICES rather than from per-table code. createOpenHelper gives
 * Room a delegate that creates tables from SCHEMA and validates an existing file by rebuilding the
 * expected TableInfo from the same arrays. TABLES names what is dropped, cleared and watched, so
 * it must list the same six tables as SCHEMA. Each DAO is built on first request and then reused.
 */
package com.velvatra.hermes.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.db.dao.BookmarkDao;
import app.db.dao.BookmarkDaoImpl;
import app.db.dao.CommInfoDao;
import app.db.dao.CommInfoDaoImpl;
import app.db.dao.MessageDao;
import app.db.dao.MessageDaoImpl;
import app.db.dao.ReportInfoDao;
import app.db.dao.ReportInfoDaoImpl;
import app.db.dao.SessionDao;
import app.db.dao.SessionDaoImpl;
import app.db.dao.UserInfoDao;
import app.db.dao.UserInfoDaoImpl;

/**
 * Room's implementation of HDataBase (schema 1005): creates and validates the six tables and hands
 * out one DAO of each kind, built on first use.
 */
public final class HDataBase_Impl extends HDataBase {
    /**
     * volatile so that the unlocked first read in each accessor sees a DAO only once the thread
     * that built it under the lock has fully published it.
     */
    private volatile SessionDao _sessionDao;
    private volatile MessageDao _messageDao;
    private volatile UserInfoDao _userInfoDao;
    private volatile BookmarkDao _bookmarkDao;
    private volatile CommInfoDao _commInfoDao;
    private volatile ReportInfoDao _reportInfoDao;

    /**
     * Written into room_master_table when tables are created and passed to RoomOpenHelper with a
     * second hash; on a later open the stored value is compared with them, and a file matching
     * neither is rejected.
     */
    private static final String IDENTITY_HASH = "5b1f0c7e2a9d4e3f8c6b1a2d3e4f5a6b";

    /**
     * Drop and clear walk this array front to back; a table present in SCHEMA but missing here
     * would still be created, yet never dropped, cleared or tracked.
     */
    private static final String[] TABLES = {"sessions", "messages", "user_info", "book_mark", "comm_info", "report_info"};

    /** Each table: name, then "column:TYPE:notNull:primaryKeyPosition" entries. */
    private static final String[][] SCHEMA = {
            {"sessions", "otherUid:TEXT:0:0", "sessionType:INTEGER:1:0", "parentSetType:INTEGER:1:0", "setType:INTEGER:1:0",
                    "isTop:INTEGER:1:0", "isFreeOfDisturb:INTEGER:1:0", "syncTime:INTEGER:1:0", "unreadCount:INTEGER:1:0",
                    "isLastMsgSyncFinish:INTEGER:1:0", "isDelete:INTEGER:1:0", "lastContent:TEXT:0:0", "lastMsgType:INTEGER:1:0",
                    "lastMsgTimestamp:INTEGER:1:0", "lastMsgSendState:INTEGER:1:0", "draft:TEXT:0:0", "dataSource:INTEGER:1:0",
                    "teamAtMsg:TEXT:0:0", "lastMsgId:TEXT:0:0", "sessionId:TEXT:1:1", "name:TEXT:0:0", "avatar:TEXT:0:0",
                    "version:INTEGER:0:0", "ext:TEXT:0:0"},
            {"messages", "serverMsgId:TEXT:0:0", "sessionId:TEXT:0:0", "fromAccId:TEXT:0:0", "msgType:INTEGER:1:0", "ext:TEXT:0:0",
                    "msgContent:TEXT:0:0", "msgSendTimestamp:INTEGER:1:0", "attachmentState:INTEGER:1:0", "msgReadState:INTEGER:1:0",
                    "channelType:INTEGER:1:0", "hmSI:TEXT:0:0", "msgSendState:INTEGER:1:0", "sessionParentSetType:INTEGER:1:0",
                    "sessionType:INTEGER:1:0", "isDelete:INTEGER:1:0", "attachStatus:INTEGER:1:0", "isFirstMsg:INTEGER:1:0",
                    "dataSource:INTEGER:1:0", "msgId:TEXT:1:1", "syncEnabled:INTEGER:0:0", "shouldBeCounted:INTEGER:0:0",
                    "persistEnable:INTEGER:0:0"},
            {"user_info", "id:TEXT:1:1", "uid:TEXT:0:0", "nickName:TEXT:0:0", "remarkName:TEXT:0:0", "groupRemarkName:TEXT:0:0",
                    "avatar:TEXT:0:0", "userVersion:INTEGER:1:0", "groupMemberVersion:INTEGER:1:0", "groupId:TEXT:0:0",
                    "groupMemberRole:INTEGER:1:0", "isFriend:INTEGER:1:0", "isNoDisturb:INTEGER:1:0", "gender:INTEGER:1:0",
                    "age:INTEGER:1:0", "ext:TEXT:0:0", "isDelete:INTEGER:1:0", "accId:TEXT:0:0"},
            {"book_mark", "bookmarkId:INTEGER:1:1", "beginSyncTime:INTEGER:1:0", "endSyncTime:INTEGER:1:0", "type:INTEGER:1:0",
                    "sessionId:TEXT:0:0"},
            {"comm_info", "sessionLastSyncTime:INTEGER:1:0", "sessionLastLoaMoreTime:INTEGER:1:0", "sessionConfigInfo:TEXT:0:0",
                    "loginNimConfigInfo:TEXT:0:0", "id:TEXT:1:1"},
            {"report_info", "id:INTEGER:1:1", "reportKey:TEXT:0:0", "reportType:TEXT:0:0", "reportData:TEXT:0:0"},
    };

    /** Index name, table, column. */
    private static final String[][] INDICES = {
            {"index_sessions_isTop", "sessions", "isTop"},
            {"index_messages_msgSendState", "messages", "msgSendState"},
    };

    /**
     * Room calls this while building the database; the returned helper opens the named file and
     * routes create, upgrade and open through the delegate below.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 1005 matches the version in HDataBase's @Database annotation; an older file goes through
        // the migrations registered on the builder, then through onValidateSchema.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1005) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Tables go first because each CREATE INDEX below names a table that must already
                // exist.
                for (String[] table : SCHEMA) {
                    _db.execSQL(createTableSql(table));
                }
                for (String[] index : INDICES) {
                    _db.execSQL("CREATE INDEX IF NOT EXISTS `" + index[0] + "` ON `" + index[1] + "` (`" + index[2] + "`)");
                }
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                for (String table : TABLES) {
                    _db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored and the invalidation tracker started before user
                // callbacks run, so a callback's queries go through a ready database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Checks tables in SCHEMA order and stops at the first whose live columns, indices
                // or foreign keys differ from the expected description.
                for (String[] table : SCHEMA) {
                    final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(table.length - 1);
                    for (int i = 1; i < table.length; i++) {
                        // For example, "isTop:INTEGER:1:0" splits into name isTop, type INTEGER,
                        // notNull true because the third part is "1", and primary key position 0,
                        // meaning not part of the key; no default value is expected.
                        String[] c = table[i].split(":");
                        _columns.put(c[0], new TableInfo.Column(c[0], c[1], "1".equals(c[2]), Integer.parseInt(c[3]), null, TableInfo.CREATED_FROM_ENTITY));
                    }
                    final HashSet<TableInfo.Index> _indices = new HashSet<TableInfo.Index>();
                    for (String[] index : INDICES) {
                        // Indices are matched to their table by name and expected as non-unique
                        // over one column, so index_sessions_isTop is checked only for sessions.
                        if (index[1].equals(table[0])) {
                            _indices.add(new TableInfo.Index(index[0], false, Arrays.asList(index[2])));
                        }
                    }
                    final TableInfo _info = new TableInfo(table[0], _columns, new HashSet<TableInfo.ForeignKey>(0), _indices);
                    final TableInfo _existing = TableInfo.read(_db, table[0]);
                    if (!_info.equals(_existing)) {
                        // A false result makes RoomOpenHelper fail the open with this message,
                        // which prints the expected and the found table side by side.
                        return new RoomOpenHelper.ValidationResult(false, table[0] + "(com.velvatra.hermes.db).\n Expected:\n" + _info + "\n Found:\n" + _existing);
                    }
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, "e1d2c3b4a5968778695a4b3c2d1e0f1a");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    /**
     * Builds a CREATE TABLE statement from one SCHEMA entry. For book_mark the INTEGER key becomes
     * `bookmarkId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL inline, then `beginSyncTime` INTEGER
     * NOT NULL and so on; for sessions the TEXT key stays `sessionId` TEXT NOT NULL in place, and
     * a trailing PRIMARY KEY(`sessionId`) comes before the closing parenthesis.
     */
    private static String createTableSql(String[] table) {
        StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS `").append(table[0]).append("` (");
        List<String> keys = new ArrayList<String>();
        boolean autoKey = false;
        for (int i = 1; i < table.length; i++) {
            String[] c = table[i].split(":");
            if (i > 1) {
                sb.append(", ");
            }
            sb.append('`').append(c[0]).append("` ").append(c[1]);
            // An INTEGER key column gets an inline autoincrement key that already carries NOT
            // NULL; continue skips the NOT NULL step and keeps the column out of keys, so no
            // second PRIMARY KEY clause is added.
            if (!"0".equals(c[3]) && "INTEGER".equals(c[1])) {
                sb.append(" PRIMARY KEY AUTOINCREMENT NOT NULL");
                autoKey = true;
                continue;
            }
            if ("1".equals(c[2])) {
                sb.append(" NOT NULL");
            }
            if (!"0".equals(c[3])) {
                keys.add(c[0]);
            }
        }
        // Only the first collected key is used; each table in SCHEMA has exactly one key column.
        if (!autoKey && !keys.isEmpty()) {
            sb.append(", PRIMARY KEY(`").append(keys.get(0)).append("`)");
        }
        return sb.append(')').toString();
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // super here is HDataBase's override, so the clear holds the transaction read lock,
            // and a concurrent close waits until it finishes.
            super.beginTransaction();
            for (String table : TABLES) {
                _db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            // Sits in finally, so the read lock is released, and without setTransactionSuccessful
            // the deletes are rolled back, even when one of them throws.
            super.endTransaction();
            // The checkpoint's result cursor is closed at once; the checkpoint copies the
            // write-ahead log into the main file before VACUUM rebuilds it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so when the caller still has an outer
            // transaction open, the compaction is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Lazily builds one SessionDaoImpl bound to this database: a fast unlocked read, then a second
     * check under the instance lock, so two threads racing here still build only one. The other
     * five accessors follow the same pattern and share that lock.
     */
    @Override
    public SessionDao sessionDao() {
        if (_sessionDao != null) {
            return _sessionDao;
        }
        synchronized (this) {
            if (_sessionDao == null) {
                _sessionDao = new SessionDaoImpl(this);
            }
            return _sessionDao;
        }
    }

    @Override
    public MessageDao messageDao() {
        if (_messageDao != null) {
            return _messageDao;
        }
        synchronized (this) {
            if (_messageDao == null) {
                _messageDao = new MessageDaoImpl(this);
            }
            return _messageDao;
        }
    }

    @Override
    public UserInfoDao userInfoDao() {
        if (_userInfoDao != null) {
            return _userInfoDao;
        }
        synchronized (this) {
            if (_userInfoDao == null) {
                _userInfoDao = new UserInfoDaoImpl(this);
            }
            return _userInfoDao;
        }
    }

    @Override
    public BookmarkDao bookmarkDao() {
        if (_bookmarkDao != null) {
            return _bookmarkDao;
        }
        synchronized (this) {
            if (_bookmarkDao == null) {
                _bookmarkDao = new BookmarkDaoImpl(this);
            }
            return _bookmarkDao;
        }
    }

    @Override
    public CommInfoDao commInfoDao() {
        if (_commInfoDao != null) {
            return _commInfoDao;
        }
        synchronized (this) {
            if (_commInfoDao == null) {
                _commInfoDao = new CommInfoDaoImpl(this);
            }
            return _commInfoDao;
        }
    }

    @Override
    public ReportInfoDao reportInfoDao() {
        if (_reportInfoDao != null) {
            return _reportInfoDao;
        }
        synchronized (this) {
            if (_reportInfoDao == null) {
                _reportInfoDao = new ReportInfoDaoImpl(this);
            }
            return _reportInfoDao;
        }
    }
}
