/*
 * Stores and reads rows of im_emoji_keywords_map through Room. The constructor prepares an insert
 * adapter and a shared delete statement. insertAll and deleteAll each run in their own
 * transaction, and findByKey reads at most one row for a key. Emoji id lists pass through
 * EmojiIdsConverter in both directions: they are encoded to one string on write and decoded on
 * read, so the two converter calls must stay symmetric. Each public method first offers the call
 * to a dispatcher and returns the dispatcher's result when it reports the call as supported.
 */
package im.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bx.im.data.EmojiKeywordsMap;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import converter.EmojiIdsConverter;

import java.util.List;

public final class EmojiKeywordsMapDaoImpl implements EmojiKeywordsMapDao {
    public final RoomDatabase database;
    /**
     * Binds one EmojiKeywordsMap to the three placeholders, and is reused for every element of a
     * batch insert.
     */
    public final EntityInsertionAdapter<EmojiKeywordsMap> insertionAdapter;
    public final SharedSQLiteStatement deleteAdapter;

    public EmojiKeywordsMapDaoImpl(RoomDatabase database) {
        AppMethodBeat.i(112993);
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<EmojiKeywordsMap>(database) {
            public String createQuery() {
                // INSERT OR REPLACE makes a row that clashes on a unique or primary key replace
                // the old row instead of failing. nullif turns a bound uid of 0 into NULL.
                return "INSERT OR REPLACE INTO `im_emoji_keywords_map` (`emojiIds`,`uid`,`key`) VALUES (?,nullif(?, 0),?)";
            }

            public void bindEntity(SupportSQLiteStatement stmt, EmojiKeywordsMap value) {
                // When the dispatcher handles the binding, nothing is bound here and the statement
                // is left as it is.
                if (PatchDispatcher.dispatch(new Object[]{stmt, value}, this, false, 216, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(112982);
                // The id list is stored as one encoded string. A null encoding is bound as SQL
                // NULL, so bindString never receives null.
                String emojiIds = EmojiIdsConverter.encode(value.getEmojiIds());
                if (emojiIds == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, emojiIds);
                }
                stmt.bindLong(2, value.getUid());
                if (value.getKey() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getKey());
                }
                AppMethodBeat.o(112982);
            }

            public void bind(SupportSQLiteStatement stmt, EmojiKeywordsMap value) {
                AppMethodBeat.i(112984);
                bindEntity(stmt, value);
                AppMethodBeat.o(112984);
            }
        };
        // Compiled once and shared across calls, so every use must pair acquire with release.
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "DELETE FROM im_emoji_keywords_map";
            }
        };
        AppMethodBeat.o(112993);
    }

    @Override
    public int deleteAll() {
        PatchResult funcProxy0 = PatchDispatcher.dispatch(new Object[0], this, false, 218, 1);
        if (funcProxy0.isSupported) {
            return (Integer) funcProxy0.result;
        }
        AppMethodBeat.i(112996);
        // Room's guard against running this blocking call inside a suspending (coroutine)
        // transaction.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.deleteAdapter.acquire();
        this.database.beginTransaction();
        try {
            // Returns the number of rows removed, which is 0 when the table is already empty.
            int rows = stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return rows;
        } finally {
            // If setTransactionSuccessful was skipped because of an exception, ending the
            // transaction rolls the delete back. The statement is released either way so it can be
            // reused.
            this.database.endTransaction();
            this.deleteAdapter.release(stmt);
            AppMethodBeat.o(112996);
        }
    }

    @Override
    public List<Long> insertAll(List<EmojiKeywordsMap> list) {
        PatchResult funcProxy0 = PatchDispatcher.dispatch(new Object[]{list}, this, false, 218, 0);
        if (funcProxy0.isSupported) {
            return (List) funcProxy0.result;
        }
        AppMethodBeat.i(112994);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All rows go in under one transaction, so a failure part-way rolls back the whole
            // batch. The returned list holds one row id per input element, in input order.
            List<Long> insertAndReturnIdsList = this.insertionAdapter.insertAndReturnIdsList(list);
            this.database.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            this.database.endTransaction();
            AppMethodBeat.o(112994);
        }
    }

    @Override
    public EmojiKeywordsMap findByKey(String str) {
        PatchResult funcProxy0 = PatchDispatcher.dispatch(new Object[]{str}, this, false, 218, 2);
        if (funcProxy0.isSupported) {
            return (EmojiKeywordsMap) funcProxy0.result;
        }
        AppMethodBeat.i(113000);
        // Pooled query with one bind slot. LIMIT 1 means only the first matching row is read, even
        // when several rows share the key.
        RoomSQLiteQuery sqliteQuery = RoomSQLiteQuery.acquire("SELECT * FROM im_emoji_keywords_map WHERE `key` = ? LIMIT 1", 1);
        // A null key is bound as NULL. Since `key` = NULL is never true in SQL, such a call finds
        // nothing and returns null.
        if (str == null) {
            sqliteQuery.bindNull(1);
        } else {
            sqliteQuery.bindString(1, str);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, sqliteQuery, false, null);
        try {
            // Columns are looked up by name, so a missing column throws instead of reading the
            // wrong field.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "emojiIds");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "uid");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "key");
            EmojiKeywordsMap emojiKeywordsMap = null;
            if (query.moveToFirst()) {
                // Built from the key, then filled with the decoded id list and the uid. When there
                // is no row the method returns null.
                EmojiKeywordsMap emojiKeywordsMap2 = new EmojiKeywordsMap(query.getString(columnIndexOrThrow3));
                emojiKeywordsMap2.setEmojiIds(EmojiIdsConverter.decode(query.getString(columnIndexOrThrow)));
                emojiKeywordsMap2.setUid(query.getInt(columnIndexOrThrow2));
                emojiKeywordsMap = emojiKeywordsMap2;
            }
            return emojiKeywordsMap;
        } finally {
            // The cursor is closed before the pooled query is released, so the query object is not
            // reused while it is still being read.
            query.close();
            sqliteQuery.release();
            AppMethodBeat.o(113000);
        }
    }
}
