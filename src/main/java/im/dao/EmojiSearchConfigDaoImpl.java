/*
 * Persists search configuration records in im_emoji_search_config through Room and reads back the
 * one with the highest version. insert writes a single record in its own transaction, replacing
 * any row it clashes with. findLatest sorts by version so the newest config is the one returned.
 * Both methods let a dispatcher answer first and return its result when it reports the call as
 * supported.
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

import com.bx.im.data.EmojiSearchConfig;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

public final class EmojiSearchConfigDaoImpl implements EmojiSearchConfigDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<EmojiSearchConfig> insertionAdapter;

    public EmojiSearchConfigDaoImpl(RoomDatabase database) {
        AppMethodBeat.i(113018);
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<EmojiSearchConfig>(database) {
            public String createQuery() {
                // The three placeholders are version, allSearchModelPath and keyWordMappingPath in
                // that order, and bindEntity must fill them in the same order.
                return "INSERT OR REPLACE INTO `im_emoji_search_config` (`version`,`allSearchModelPath`,`keyWordMappingPath`) VALUES (?,?,?)";
            }

            public void bindEntity(SupportSQLiteStatement stmt, EmojiSearchConfig value) {
                if (PatchDispatcher.dispatch(new Object[]{stmt, value}, this, false, 219, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(113004);
                // The version is always bound. Either path string may be null, and a null path is
                // stored as SQL NULL.
                stmt.bindLong(1, value.getVersion());
                if (value.getAllSearchModelPath() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAllSearchModelPath());
                }
                if (value.getKeyWordMappingPath() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getKeyWordMappingPath());
                }
                AppMethodBeat.o(113004);
            }

            public void bind(SupportSQLiteStatement stmt, EmojiSearchConfig value) {
                AppMethodBeat.i(113005);
                bindEntity(stmt, value);
                AppMethodBeat.o(113005);
            }
        };
        new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "DELETE FROM im_emoji_search_config";
            }
        };
        AppMethodBeat.o(113018);
    }

    @Override
    public long insert(EmojiSearchConfig emojiSearchConfig) {
        PatchResult funcProxy0 = PatchDispatcher.dispatch(new Object[]{emojiSearchConfig}, this, false, 221, 0);
        if (funcProxy0.isSupported) {
            return (Long) funcProxy0.result;
        }
        AppMethodBeat.i(113020);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the row id of the written row. With OR REPLACE, a clashing row is deleted
            // first, so the id belongs to the newly written row.
            long insertAndReturnId = this.insertionAdapter.insertAndReturnId(emojiSearchConfig);
            // Marking success before endTransaction commits the write. If the insert throws, this
            // line is skipped and the finally block rolls the write back.
            this.database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.database.endTransaction();
            AppMethodBeat.o(113020);
        }
    }

    @Override
    public EmojiSearchConfig findLatest() {
        PatchResult funcProxy0 = PatchDispatcher.dispatch(new Object[0], this, false, 221, 2);
        if (funcProxy0.isSupported) {
            return (EmojiSearchConfig) funcProxy0.result;
        }
        AppMethodBeat.i(113026);
        // Takes no bind arguments. ORDER BY version DESC LIMIT 1 picks the highest version, so
        // rows with versions 3 and 7 yield the version 7 row. When versions tie, SQL leaves the
        // choice of row unspecified.
        RoomSQLiteQuery sqliteQuery = RoomSQLiteQuery.acquire("SELECT * FROM im_emoji_search_config  ORDER BY version DESC LIMIT 1", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, sqliteQuery, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "version");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "allSearchModelPath");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "keyWordMappingPath");
            EmojiSearchConfig emojiSearchConfig = null;
            // An empty table leaves the result null, so callers must handle a missing config.
            if (query.moveToFirst()) {
                emojiSearchConfig = new EmojiSearchConfig(query.getInt(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3));
            }
            return emojiSearchConfig;
        } finally {
            // The cursor is closed first, and only then is the pooled query handed back for reuse.
            query.close();
            sqliteQuery.release();
            AppMethodBeat.o(113026);
        }
    }
}
