/*
 * Implements BookmarkDao with Room for the book_mark table, whose rows hold a bookmarkId, begin
 * and end sync times, a type and a nullable sessionId. The constructor builds four statement
 * adapters on the shared RoomDatabase: insert-or-replace, insert-or-ignore, delete by id and
 * update by id. Each batch write method runs one adapter inside a transaction, the two read
 * methods map cursor rows back into HBookmarkEntity objects, and deleteBookmarksByIds builds its
 * SQL to fit the number of ids it gets. Each DAO method and each bindEntity first calls
 * PatchDispatcher.dispatch and, when the result is supported, returns that result instead of
 * running its own body.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.hermes.db.entity.HBookmarkEntity;

import java.util.ArrayList;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

public final class BookmarkDaoImpl implements BookmarkDao {

    /**
     * Shared by every adapter, and also the source of the transactions and of the statement
     * compiled in deleteBookmarksByIds.
     */
    public final RoomDatabase database;

    /**
     * Used by insert and insertList; on a key conflict the stored row is replaced by the new one.
     */
    public final EntityInsertionAdapter<HBookmarkEntity> insertOrReplaceAdapter;

    /**
     * Used by insertIgnore and insertListIgnore; on a conflict the new row is skipped, and its
     * slot in the returned id list holds -1.
     */
    public final EntityInsertionAdapter<HBookmarkEntity> insertOrIgnoreAdapter;

    /**
     * Matches rows on bookmarkId alone, so the other fields of an entity passed in play no part in
     * the delete.
     */
    public final EntityDeletionOrUpdateAdapter<HBookmarkEntity> deleteAdapter;

    /**
     * Used by update and updateList; OR REPLACE means a constraint conflict removes the
     * conflicting row instead of aborting the update.
     */
    public final EntityDeletionOrUpdateAdapter<HBookmarkEntity> updateAdapter;

    public BookmarkDaoImpl(RoomDatabase database) {
        // The AppMethodBeat entry and exit calls bracket each body; in the DAO methods the exit
        // call sits in finally, so it runs on exceptions too.
        AppMethodBeat.i(60934);
        this.database = database;
        this.insertOrReplaceAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bookmarkId of 0 into NULL, so an entity whose id is still 0
                // is written with NULL in that column, while any other id is written as given.
                return "INSERT OR REPLACE INTO `book_mark` (`bookmarkId`,`beginSyncTime`,`endSyncTime`,`type`,`sessionId`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            public void bindEntity(SupportSQLiteStatement statement, HBookmarkEntity entity) {
                if (PatchDispatcher.dispatch(new Object[]{statement, entity}, this, false, 5982, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(60895);
                // Parameter indexes 1 to 5 follow the column order in the INSERT text; reordering
                // either side puts values into the wrong columns.
                statement.bindLong(1, entity.getBookmarkId());
                statement.bindLong(2, entity.getBeginSyncTime());
                statement.bindLong(3, entity.getEndSyncTime());
                statement.bindLong(4, entity.getType());
                // A null sessionId is bound as SQL NULL, because bindString does not accept null.
                if (entity.getSessionId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getSessionId());
                }
                AppMethodBeat.o(60895);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object obj) {
                AppMethodBeat.i(60896);
                bindEntity(statement, (HBookmarkEntity) obj);
                AppMethodBeat.o(60896);
            }
        };
        this.insertOrIgnoreAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // Same binding as the replace adapter; only the conflict rule differs.
                return "INSERT OR IGNORE INTO `book_mark` (`bookmarkId`,`beginSyncTime`,`endSyncTime`,`type`,`sessionId`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            public void bindEntity(SupportSQLiteStatement statement, HBookmarkEntity entity) {
                if (PatchDispatcher.dispatch(new Object[]{statement, entity}, this, false, 5983, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(60902);
                statement.bindLong(1, entity.getBookmarkId());
                statement.bindLong(2, entity.getBeginSyncTime());
                statement.bindLong(3, entity.getEndSyncTime());
                statement.bindLong(4, entity.getType());
                if (entity.getSessionId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getSessionId());
                }
                AppMethodBeat.o(60902);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object obj) {
                AppMethodBeat.i(60904);
                bindEntity(statement, (HBookmarkEntity) obj);
                AppMethodBeat.o(60904);
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `book_mark` WHERE `bookmarkId` = ?";
            }

            public void bindEntity(SupportSQLiteStatement statement, HBookmarkEntity entity) {
                if (PatchDispatcher.dispatch(new Object[]{statement, entity}, this, false, 5984, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(60906);
                // Only the key is bound, filling the single parameter in the WHERE clause.
                statement.bindLong(1, entity.getBookmarkId());
                AppMethodBeat.o(60906);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object obj) {
                AppMethodBeat.i(60907);
                bindEntity(statement, (HBookmarkEntity) obj);
                AppMethodBeat.o(60907);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `book_mark` SET `bookmarkId` = ?,`beginSyncTime` = ?,`endSyncTime` = ?,`type` = ?,`sessionId` = ? WHERE `bookmarkId` = ?";
            }

            public void bindEntity(SupportSQLiteStatement statement, HBookmarkEntity entity) {
                if (PatchDispatcher.dispatch(new Object[]{statement, entity}, this, false, 5985, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(60916);
                // Parameters 1 to 5 fill the SET list and parameter 6 the WHERE clause; both take
                // the entity's own bookmarkId, so the key is rewritten with the same value and
                // only the other four columns really change.
                statement.bindLong(1, entity.getBookmarkId());
                statement.bindLong(2, entity.getBeginSyncTime());
                statement.bindLong(3, entity.getEndSyncTime());
                statement.bindLong(4, entity.getType());
                if (entity.getSessionId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getSessionId());
                }
                statement.bindLong(6, entity.getBookmarkId());
                AppMethodBeat.o(60916);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object obj) {
                AppMethodBeat.i(60918);
                bindEntity(statement, (HBookmarkEntity) obj);
                AppMethodBeat.o(60918);
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from book_mark where type=?";
            }
        };
        AppMethodBeat.o(60934);
    }

    @Override
    public List<Long> insert(HBookmarkEntity... entities) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{entities}, this, false, 5987, 0);
        if (result.isSupported) {
            return (List) result.result;
        }
        AppMethodBeat.i(60938);
        // Room checks here that the call is not made inside a suspending transaction before the
        // blocking transaction starts.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns one row id per entity, in argument order; the whole batch shares one
            // transaction.
            List<Long> ids = this.insertOrReplaceAdapter.insertAndReturnIdsList(entities);
            // Marked successful only after every entity is written; if the adapter throws,
            // endTransaction in finally rolls back the batch, so none of its rows are kept.
            this.database.setTransactionSuccessful();
            return ids;
        } finally {
            this.database.endTransaction();
            AppMethodBeat.o(60938);
        }
    }

    @Override
    public List<Long> insertList(List<? extends HBookmarkEntity> list) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{list}, this, false, 5987, 1);
        if (result.isSupported) {
            return (List) result.result;
        }
        AppMethodBeat.i(60940);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Same as insert, but takes a List; an empty list starts and commits an empty
            // transaction and returns an empty id list.
            List<Long> ids = this.insertOrReplaceAdapter.insertAndReturnIdsList(list);
            this.database.setTransactionSuccessful();
            return ids;
        } finally {
            this.database.endTransaction();
            AppMethodBeat.o(60940);
        }
    }

    @Override
    public List<Long> insertIgnore(HBookmarkEntity... entities) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{entities}, this, false, 5987, 2);
        if (result.isSupported) {
            return (List) result.result;
        }
        AppMethodBeat.i(60942);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // A row skipped on conflict reports -1, so callers can tell which entities were
            // already present, e.g. entities with ids 3 and 4 where 3 exists gives [-1, 4].
            List<Long> ids = this.insertOrIgnoreAdapter.insertAndReturnIdsList(entities);
            this.database.setTransactionSuccessful();
            return ids;
        } finally {
            this.database.endTransaction();
            AppMethodBeat.o(60942);
        }
    }

    @Override
    public List<Long> insertListIgnore(List<? extends HBookmarkEntity> list) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{list}, this, false, 5987, 3);
        if (result.isSupported) {
            return (List) result.result;
        }
        AppMethodBeat.i(60943);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // List form of insertIgnore, with the same -1 convention for skipped rows.
            List<Long> ids = this.insertOrIgnoreAdapter.insertAndReturnIdsList(list);
            this.database.setTransactionSuccessful();
            return ids;
        } finally {
            this.database.endTransaction();
            AppMethodBeat.o(60943);
        }
    }

    /**
     * This has the same body as delete. The returned count covers only rows whose
     * bookmarkId matched.
     */
    @Override
    public int deleteBookmarkEntities(HBookmarkEntity... entities) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{entities}, this, false, 5987, 6);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        AppMethodBeat.i(60948);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            int count = this.deleteAdapter.handleMultiple(entities) + 0;
            this.database.setTransactionSuccessful();
            return count;
        } finally {
            this.database.endTransaction();
            AppMethodBeat.o(60948);
        }
    }

    @Override
    public int delete(HBookmarkEntity... entities) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{entities}, this, false, 5987, 4);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        AppMethodBeat.i(60944);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handleMultiple runs the delete once per entity and sums the affected-row counts, so
            // three entities of which two exist give 2.
            int count = this.deleteAdapter.handleMultiple(entities) + 0;
            this.database.setTransactionSuccessful();
            return count;
        } finally {
            this.database.endTransaction();
            AppMethodBeat.o(60944);
        }
    }

    @Override
    public int deleteList(List<? extends HBookmarkEntity> list) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{list}, this, false, 5987, 5);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        AppMethodBeat.i(60946);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Same summing as delete, over a List; the whole list is removed or, on an exception,
            // none of it.
            int count = this.deleteAdapter.handleMultiple(list) + 0;
            this.database.setTransactionSuccessful();
            return count;
        } finally {
            this.database.endTransaction();
            AppMethodBeat.o(60946);
        }
    }

    @Override
    public int update(HBookmarkEntity... entities) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{entities}, this, false, 5987, 7);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        AppMethodBeat.i(60949);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Counts only rows found by bookmarkId; an entity whose id matches no row adds 0 and
            // inserts nothing.
            int count = this.updateAdapter.handleMultiple(entities) + 0;
            this.database.setTransactionSuccessful();
            return count;
        } finally {
            this.database.endTransaction();
            AppMethodBeat.o(60949);
        }
    }

    @Override
    public int updateList(List<? extends HBookmarkEntity> list) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{list}, this, false, 5987, 8);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        AppMethodBeat.i(60950);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // List form of update, with the same per-entity sum of affected rows.
            int count = this.updateAdapter.handleMultiple(list) + 0;
            this.database.setTransactionSuccessful();
            return count;
        } finally {
            this.database.endTransaction();
            AppMethodBeat.o(60950);
        }
    }

    @Override
    public List<HBookmarkEntity> getBookmarksByType(final int type) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{new Integer(type)}, this, false, 5987, 12);
        if (result.isSupported) {
            return (List) result.result;
        }
        AppMethodBeat.i(60956);
        // Takes a pooled query sized for one argument; release in finally hands it back to the
        // pool, so it must not be used after this method returns.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("select *from book_mark where type=?", 1);
        roomQuery.bindLong(1, type);
        this.database.assertNotSuspendingTransaction();
        // The cursor is read directly and closed in finally, even when mapping throws.
        Cursor cursor = DBUtil.query(this.database, roomQuery, false, null);
        try {
            // Each index lookup throws if the column is absent from the result, so a schema
            // mismatch fails before any row is built.
            int bookmarkIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookmarkId");
            int beginSyncTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "beginSyncTime");
            int endSyncTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endSyncTime");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int sessionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
            // Presized from the row count to avoid growing the list while reading.
            List<HBookmarkEntity> bookmarks = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                HBookmarkEntity bookmark = new HBookmarkEntity();
                bookmark.setBookmarkId(cursor.getLong(bookmarkIdIndex));
                bookmark.setBeginSyncTime(cursor.getLong(beginSyncTimeIndex));
                bookmark.setEndSyncTime(cursor.getLong(endSyncTimeIndex));
                bookmark.setType(cursor.getInt(typeIndex));
                // A NULL sessionId column comes back as null from getString, so the entity keeps
                // null rather than an empty string.
                bookmark.setSessionId(cursor.getString(sessionIdIndex));
                bookmarks.add(bookmark);
            }
            return bookmarks;
        } finally {
            cursor.close();
            roomQuery.release();
            AppMethodBeat.o(60956);
        }
    }

    @Override
    public List<HBookmarkEntity> getBookmarksInSyncRange(String sessionId, int type, long beginTime, long endTime) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{sessionId, new Integer(type), new Long(beginTime), new Long(endTime)}, this, false, 5987, 14);
        if (result.isSupported) {
            return (List) result.result;
        }
        AppMethodBeat.i(60964);
        // A row matches when its begin time or its end time falls inside [beginTime, endTime],
        // ends included; with 100 and 200, rows 50..150 and 150..300 match, but 50..300 does not,
        // because neither end lies inside.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("select *from book_mark where sessionId=? and type=? and ((beginSyncTime>=? and beginSyncTime<=?) or (endSyncTime>=? and endSyncTime<=?))", 6);
        // Binding NULL makes sessionId=NULL, which is never true in SQL, so a null sessionId
        // always yields an empty list.
        if (sessionId == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindString(1, sessionId);
        }
        roomQuery.bindLong(2, type);
        // The range bounds appear twice in the SQL, once for each time column, so they are bound
        // at parameters 3-4 and again at 5-6.
        roomQuery.bindLong(3, beginTime);
        roomQuery.bindLong(4, endTime);
        roomQuery.bindLong(5, beginTime);
        roomQuery.bindLong(6, endTime);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, roomQuery, false, null);
        try {
            int bookmarkIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookmarkId");
            int beginSyncTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "beginSyncTime");
            int endSyncTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endSyncTime");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int sessionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
            List<HBookmarkEntity> bookmarks = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                HBookmarkEntity bookmark = new HBookmarkEntity();
                bookmark.setBookmarkId(cursor.getLong(bookmarkIdIndex));
                bookmark.setBeginSyncTime(cursor.getLong(beginSyncTimeIndex));
                bookmark.setEndSyncTime(cursor.getLong(endSyncTimeIndex));
                bookmark.setType(cursor.getInt(typeIndex));
                bookmark.setSessionId(cursor.getString(sessionIdIndex));
                bookmarks.add(bookmark);
            }
            return bookmarks;
        } finally {
            cursor.close();
            roomQuery.release();
            AppMethodBeat.o(60964);
        }
    }

    @Override
    public int deleteBookmarksByIds(int type, long... bookmarkIds) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{new Integer(type), bookmarkIds}, this, false, 5987, 16);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        AppMethodBeat.i(60978);
        this.database.assertNotSuspendingTransaction();
        // The IN list is built at call time because its length depends on how many ids are passed.
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("delete from book_mark where type=");
        builder.append("?");
        builder.append(" and bookmarkId in(");
        // Appends one comma-separated placeholder per id; for ids {7, 9} the SQL ends "bookmarkId
        // in(?,?)".
        StringUtil.appendPlaceholders(builder, bookmarkIds.length);
        builder.append(")");
        SupportSQLiteStatement statement = this.database.compileStatement(builder.toString());
        statement.bindLong(1, type);
        // Index starts at 2 because parameter 1 is the type; for type 1 and ids {7, 9} the
        // bindings are 1=1, 2=7, 3=9.
        int index = 2;
        for (long bookmarkId : bookmarkIds) {
            statement.bindLong(index, bookmarkId);
            index++;
        }
        // The statement is compiled and bound before the transaction starts; only its execution
        // runs inside it.
        this.database.beginTransaction();
        try {
            // Returns the number of rows removed; ids that do not exist, or that belong to another
            // type, are not counted.
            int count = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return count;
        } finally {
            this.database.endTransaction();
            AppMethodBeat.o(60978);
        }
    }
}
