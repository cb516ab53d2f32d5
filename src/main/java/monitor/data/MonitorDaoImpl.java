/*
 * Stores MonitorData records in the MonitorData SQLite table through Room and reads them back,
 * split into two groups by whether the level column is NULL. Every write method (insertList,
 * deleteList, deleteAll) runs inside a database transaction that commits only if no exception
 * escapes before setTransactionSuccessful. Read methods run a SELECT, resolve each column index by
 * name once, then build one MonitorData per cursor row. The ext map is turned into text on insert
 * and back into a map on read by the same MapConverter field. Cursors and pooled query objects are
 * released in finally blocks, so they are freed even when a read throws.
 */
package monitor.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.bx.soraka.storage.MonitorData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

/**
 * Implements MonitorDao against one RoomDatabase; every field is final and set once, so the
 * helpers built in the constructor are reused by every later call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MonitorDaoImpl implements MonitorDao {
    // Every query, statement and transaction in this class goes through this database.
    public final RoomDatabase database;
    // Writes one row per entity with INSERT OR REPLACE, so an entity whose id matches a stored row
    // overwrites that row instead of failing on the key.
    public final EntityInsertionAdapter<MonitorData> insertAdapter;
    // Removes rows matched by id alone; the other fields of the passed entity play no part in
    // which row is deleted.
    public final EntityDeletionOrUpdateAdapter<MonitorData> deleteAdapter;
    // Empties the table; held as a field so deleteAll can acquire and release the same shared
    // statement on every call.
    public final SharedSQLiteStatement clearStatement;
    // Shared by insert binding and row reading, so ext is flattened and rebuilt by the same
    // converter in both directions.
    public final MapConverter converter = new MapConverter();

    // Wires the insert, delete and clear helpers to the given database; the helpers only supply
    // SQL and argument binding and do their work when the methods below use them.
    public MonitorDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<MonitorData>(database) {
            @Override
            public String createQuery() {
                // The id placeholder is wrapped in nullif(?, 0), so an entity whose id is still 0
                // binds NULL as its id instead of 0, while any other id is written as given and
                // replaces a row with that id. Placeholders 1 to 11 follow the column list in
                // order, and bind must fill them in exactly that order.
                return "INSERT OR REPLACE INTO `MonitorData`(`id`,`eventType`,`eventName`,`stepName`,`duration`,`traceId`,`timestamp`,`level`,`reason`,`content`,`ext`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final MonitorData entity) {
                String _tmp;
                // The id is bound even when it is 0; the nullif in the SQL is what turns that case
                // into NULL.
                statement.bindLong(1, entity.getId());
                // Each nullable text field binds NULL when absent, because bindString does not
                // accept a null value.
                if (entity.getEventType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getEventType());
                }
                if (entity.getEventName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getEventName());
                }
                if (entity.getStepName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getStepName());
                }
                // duration is a primitive double, so it is always bound and never stored as NULL.
                statement.bindDouble(5, entity.getDuration());
                if (entity.getTraceId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getTraceId());
                }
                // timestamp is a boxed Long; binding NULL here avoids unboxing a null, which would
                // throw a NullPointerException.
                if (entity.getTimestamp() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, entity.getTimestamp());
                }
                // A null level places the row in the group read by getAllWithoutLevel and
                // getWithoutLevelLimit; any non-null level places it in the group read by the
                // with-level methods.
                if (entity.getLevel() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getLevel());
                }
                if (entity.getReason() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getReason());
                }
                if (entity.getContent() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getContent());
                }
                // ext is flattened to text first; whether column 11 gets NULL depends on what the
                // converter returns for the map, not on the map itself being null.
                _tmp = converter.mapToString(entity.getExt());
                if (_tmp == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, _tmp);
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<MonitorData>(database) {
            @Override
            public String createQuery() {
                // Only the id is bound, so entities read back by this DAO, which carry their
                // stored id, delete exactly the rows they came from.
                return "DELETE FROM `MonitorData` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final MonitorData entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Unconditional delete, so both the with-level and the without-level groups are
                // emptied.
                final String _query = "DELETE FROM MonitorData";
                return _query;
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM MonitorData WHERE level IS NULL";
                return _query;
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM MonitorData WHERE level IS NOT NULL";
                return _query;
            }
        };
    }

    @Override
    public void deleteAll() {
        // The statement is acquired before the transaction begins and released in finally after it
        // ends, so it goes back to the shared helper on success and on failure alike.
        final SupportSQLiteStatement stmt = this.clearStatement.acquire();
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            // Marking success before endTransaction is what commits; if executeUpdateDelete
            // throws, this is skipped and endTransaction rolls the delete back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.clearStatement.release(stmt);
        }
    }

    // Returns every row whose level is set; the query has no ORDER BY, so row order is whatever
    // SQLite yields, and an empty table gives an empty list rather than null.
    @Override
    public List<MonitorData> getAllWithLevel() {
        final String _sql = "SELECT * FROM MonitorData WHERE level IS NOT NULL";
        // Zero bound arguments, matching SQL that has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = this.database.query(_statement);
        try {
            // Column indexes are looked up by name once before the loop; getColumnIndexOrThrow
            // throws if any of these columns is missing from the result, so a schema mismatch
            // fails here rather than mid-row.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfEventType = _cursor.getColumnIndexOrThrow("eventType");
            final int _cursorIndexOfEventName = _cursor.getColumnIndexOrThrow("eventName");
            final int _cursorIndexOfStepName = _cursor.getColumnIndexOrThrow("stepName");
            final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
            final int _cursorIndexOfTraceId = _cursor.getColumnIndexOrThrow("traceId");
            final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
            final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
            final int _cursorIndexOfReason = _cursor.getColumnIndexOrThrow("reason");
            final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
            final int _cursorIndexOfExt = _cursor.getColumnIndexOrThrow("ext");
            // Sized to the cursor's row count, so the list does not grow while it is filled.
            final List<MonitorData> _result = new ArrayList<MonitorData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpEventType;
                _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
                final String _tmpEventName;
                _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
                final String _tmpStepName;
                _tmpStepName = _cursor.getString(_cursorIndexOfStepName);
                // duration is read without a NULL check because the entity field is a primitive
                // double.
                final double _tmpDuration;
                _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
                final String _tmpTraceId;
                _tmpTraceId = _cursor.getString(_cursorIndexOfTraceId);
                final Long _tmpTimestamp;
                // getLong cannot report NULL, so the column is checked first and a stored NULL
                // stays null instead of becoming a number.
                if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                    _tmpTimestamp = null;
                } else {
                    _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                }
                final String _tmpLevel;
                _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
                final String _tmpReason;
                _tmpReason = _cursor.getString(_cursorIndexOfReason);
                final String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfExt);
                final Map<String, String> _tmpExt;
                // Reverses the mapToString applied when the row was inserted.
                _tmpExt = converter.stringToMap(_tmp);
                final MonitorData _item;
                // The constructor takes every field except id, so id is read and set separately
                // right after.
                _item = new MonitorData(_tmpEventType, _tmpEventName, _tmpStepName, _tmpDuration, _tmpTraceId, _tmpTimestamp, _tmpLevel, _tmpReason, _tmpContent, _tmpExt);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query in finally frees both even if
            // building a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    // Same row mapping as getAllWithLevel, but at most limit rows; with no ORDER BY, which rows
    // come back is up to SQLite. SQLite treats a negative LIMIT as no limit, so limit -1 returns
    // every with-level row and limit 0 returns an empty list.
    @Override
    public List<MonitorData> getWithLevelLimit(final int limit) {
        final String _sql = "SELECT * FROM MonitorData WHERE level IS NOT NULL LIMIT ?";
        // One argument slot, filled at index 1 because SQLite argument indexes start at 1, not 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, limit);
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfEventType = _cursor.getColumnIndexOrThrow("eventType");
            final int _cursorIndexOfEventName = _cursor.getColumnIndexOrThrow("eventName");
            final int _cursorIndexOfStepName = _cursor.getColumnIndexOrThrow("stepName");
            final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
            final int _cursorIndexOfTraceId = _cursor.getColumnIndexOrThrow("traceId");
            final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
            final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
            final int _cursorIndexOfReason = _cursor.getColumnIndexOrThrow("reason");
            final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
            final int _cursorIndexOfExt = _cursor.getColumnIndexOrThrow("ext");
            final List<MonitorData> _result = new ArrayList<MonitorData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpEventType;
                _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
                final String _tmpEventName;
                _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
                final String _tmpStepName;
                _tmpStepName = _cursor.getString(_cursorIndexOfStepName);
                final double _tmpDuration;
                _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
                final String _tmpTraceId;
                _tmpTraceId = _cursor.getString(_cursorIndexOfTraceId);
                final Long _tmpTimestamp;
                if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                    _tmpTimestamp = null;
                } else {
                    _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                }
                final String _tmpLevel;
                _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
                final String _tmpReason;
                _tmpReason = _cursor.getString(_cursorIndexOfReason);
                final String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfExt);
                final Map<String, String> _tmpExt;
                _tmpExt = converter.stringToMap(_tmp);
                final MonitorData _item;
                _item = new MonitorData(_tmpEventType, _tmpEventName, _tmpStepName, _tmpDuration, _tmpTraceId, _tmpTimestamp, _tmpLevel, _tmpReason, _tmpContent, _tmpExt);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // COUNT(*) yields one row even for an empty table; moveToFirst only guards against a cursor
    // with no rows, in which case 0 is returned.
    @Override
    public int countWithLevel() {
        final String _sql = "SELECT COUNT(*) FROM MonitorData WHERE level IS NOT NULL";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = this.database.query(_statement);
        try {
            int _result = 0;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Counterpart of getWithLevelLimit for rows whose level is NULL, with the same LIMIT behaviour
    // for 0 and negative values.
    @Override
    public List<MonitorData> getWithoutLevelLimit(final int limit) {
        final String _sql = "SELECT * FROM MonitorData WHERE level IS NULL LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, limit);
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfEventType = _cursor.getColumnIndexOrThrow("eventType");
            final int _cursorIndexOfEventName = _cursor.getColumnIndexOrThrow("eventName");
            final int _cursorIndexOfStepName = _cursor.getColumnIndexOrThrow("stepName");
            final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
            final int _cursorIndexOfTraceId = _cursor.getColumnIndexOrThrow("traceId");
            final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
            final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
            final int _cursorIndexOfReason = _cursor.getColumnIndexOrThrow("reason");
            final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
            final int _cursorIndexOfExt = _cursor.getColumnIndexOrThrow("ext");
            final List<MonitorData> _result = new ArrayList<MonitorData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpEventType;
                _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
                final String _tmpEventName;
                _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
                final String _tmpStepName;
                _tmpStepName = _cursor.getString(_cursorIndexOfStepName);
                final double _tmpDuration;
                _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
                final String _tmpTraceId;
                _tmpTraceId = _cursor.getString(_cursorIndexOfTraceId);
                final Long _tmpTimestamp;
                if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                    _tmpTimestamp = null;
                } else {
                    _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                }
                final String _tmpLevel;
                _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
                final String _tmpReason;
                _tmpReason = _cursor.getString(_cursorIndexOfReason);
                final String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfExt);
                final Map<String, String> _tmpExt;
                _tmpExt = converter.stringToMap(_tmp);
                final MonitorData _item;
                _item = new MonitorData(_tmpEventType, _tmpEventName, _tmpStepName, _tmpDuration, _tmpTraceId, _tmpTimestamp, _tmpLevel, _tmpReason, _tmpContent, _tmpExt);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns every row whose level is NULL; together with getAllWithLevel it covers the whole
    // table with no row in both lists.
    @Override
    public List<MonitorData> getAllWithoutLevel() {
        final String _sql = "SELECT * FROM MonitorData WHERE level IS NULL";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfEventType = _cursor.getColumnIndexOrThrow("eventType");
            final int _cursorIndexOfEventName = _cursor.getColumnIndexOrThrow("eventName");
            final int _cursorIndexOfStepName = _cursor.getColumnIndexOrThrow("stepName");
            final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
            final int _cursorIndexOfTraceId = _cursor.getColumnIndexOrThrow("traceId");
            final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
            final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
            final int _cursorIndexOfReason = _cursor.getColumnIndexOrThrow("reason");
            final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
            final int _cursorIndexOfExt = _cursor.getColumnIndexOrThrow("ext");
            final List<MonitorData> _result = new ArrayList<MonitorData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpEventType;
                _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
                final String _tmpEventName;
                _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
                final String _tmpStepName;
                _tmpStepName = _cursor.getString(_cursorIndexOfStepName);
                final double _tmpDuration;
                _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
                final String _tmpTraceId;
                _tmpTraceId = _cursor.getString(_cursorIndexOfTraceId);
                final Long _tmpTimestamp;
                if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                    _tmpTimestamp = null;
                } else {
                    _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                }
                final String _tmpLevel;
                _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
                final String _tmpReason;
                _tmpReason = _cursor.getString(_cursorIndexOfReason);
                final String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfExt);
                final Map<String, String> _tmpExt;
                _tmpExt = converter.stringToMap(_tmp);
                final MonitorData _item;
                _item = new MonitorData(_tmpEventType, _tmpEventName, _tmpStepName, _tmpDuration, _tmpTraceId, _tmpTimestamp, _tmpLevel, _tmpReason, _tmpContent, _tmpExt);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Counts rows whose level is NULL; since a level is either NULL or not, this plus
    // countWithLevel equals the total row count.
    @Override
    public int countWithoutLevel() {
        final String _sql = "SELECT COUNT(*) FROM MonitorData WHERE level IS NULL";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = this.database.query(_statement);
        try {
            int _result = 0;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Inserts the whole list in one transaction: either every entity is written or, if any insert
    // throws, none are kept. Entities with an id already in the table replace the stored row
    // rather than adding one.
    @Override
    public void insertList(final List<MonitorData> logEntities) {
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(logEntities);
            this.database.setTransactionSuccessful();
        } finally {
            // Runs even when an insert throws; without setTransactionSuccessful having been
            // reached, it rolls back every row inserted so far.
            this.database.endTransaction();
        }
    }

    // Deletes each entity's row by id inside one transaction, committed only after every delete
    // has run; an entity whose id matches no row deletes nothing and raises no error.
    @Override
    public void deleteList(final List<MonitorData> monitorData) {
        this.database.beginTransaction();
        try {
            this.deleteAdapter.handleMultiple(monitorData);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
