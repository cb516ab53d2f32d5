/*
 * Room-style data access for the im_recent_emojis table of per-user recent emoji rows. insert
 * writes one row through a cached INSERT OR REPLACE adapter, findByUid reads a user's rows newest
 * first, and deleteByTexts removes rows whose text matches any given string. Every public method
 * first asks PatchDispatcher and, when it reports the call as supported, returns without touching
 * the database. Writes run inside a database transaction, and all methods assert they are not
 * inside a suspending transaction before querying.
 */
package im.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bx.im.data.RecentEmojis;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.util.ArrayList;
import java.util.List;

public final class RecentEmojiDaoImpl implements RecentEmojisDao {

    /**
     * Owns the connection and transactions shared by the insertion adapter and every query below.
     */
    public final RoomDatabase database;

    /**
     * Built once in the constructor and reused, so each insert reuses the adapter's prepared
     * statement.
     */
    public final EntityInsertionAdapter<RecentEmojis> emojiInsertionAdapter;

    public RecentEmojiDaoImpl(RoomDatabase database) {
        AppMethodBeat.i(113228);
        this.database = database;
        this.emojiInsertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // Placeholder order fixes the bind indices in bindValues: 1 uid, 2 updateTime, 3
                // entryId, 4 text, 5 assetPath. OR REPLACE makes a row that clashes on a unique
                // key overwrite the stored row instead of failing.
                return "INSERT OR REPLACE INTO `im_recent_emojis` (`uid`,`updateTime`,`entryId`,`text`,`assetPath`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                AppMethodBeat.i(113223);
                bindValues(statement, (RecentEmojis) value);
                AppMethodBeat.o(113223);
            }

            public void bindValues(SupportSQLiteStatement statement, RecentEmojis value) {
                // When the dispatcher reports the call as supported, binding is skipped entirely.
                if (PatchDispatcher.dispatch(new Object[]{statement, value}, this, false, 241, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(113222);
                // Null strings go through bindNull, since bindString does not accept null.
                if (value.getUid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getUid());
                }
                // updateTime is a primitive long, so it needs no null branch.
                statement.bindLong(2, value.getUpdateTime());
                if (value.getEntryId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getEntryId());
                }
                if (value.getText() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getText());
                }
                if (value.getAssetPath() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getAssetPath());
                }
                AppMethodBeat.o(113222);
            }
        };
        AppMethodBeat.o(113228);
    }

    @Override
    public long insert(RecentEmojis recentEmojis) {
        // A supported dispatch must carry a Long result, which is unboxed and returned in place of
        // a row id.
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{recentEmojis}, this, false, 242, 0);
        if (dispatch.isSupported) {
            return ((Long) dispatch.result).longValue();
        }
        AppMethodBeat.i(113229);
        this.database.assertNotSuspendingTransaction();
        // The transaction makes the insert atomic; endTransaction in the finally block rolls it
        // back if an exception skips setTransactionSuccessful.
        this.database.beginTransaction();
        try {
            // Returns the SQLite rowid of the row just written.
            long insertAndReturnId = this.emojiInsertionAdapter.insertAndReturnId(recentEmojis);
            this.database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.database.endTransaction();
            AppMethodBeat.o(113229);
        }
    }

    @Override
    public List<RecentEmojis> findByUid(String uid) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{uid}, this, false, 242, 1);
        if (dispatch.isSupported) {
            return (List) dispatch.result;
        }
        AppMethodBeat.i(113230);
        // The trailing 1 is the number of bind arguments; descending updateTime puts the most
        // recently used emoji first.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM im_recent_emojis WHERE uid = ? ORDER BY updateTime DESC", 1);
        // A null uid is bound as NULL, and because uid = NULL is never true in SQL, the result is
        // then an empty list.
        if (uid == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, uid);
        }
        this.database.assertNotSuspendingTransaction();
        // false asks DBUtil not to copy the cursor, and null means no cancellation signal.
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // Indices are resolved by name, so the order of the SELECT * columns does not matter;
            // a missing column throws.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "uid");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "updateTime");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "entryId");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "text");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "assetPath");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // The constructor takes entryId, text and assetPath; uid and updateTime are set
                // afterwards from the same row.
                RecentEmojis recentEmojis = new RecentEmojis(query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5));
                recentEmojis.setUid(query.getString(columnIndexOrThrow));
                recentEmojis.setUpdateTime(query.getLong(columnIndexOrThrow2));
                arrayList.add(recentEmojis);
            }
            return arrayList;
        } finally {
            // The cursor is closed and the pooled query released even when reading throws.
            query.close();
            acquire.release();
            AppMethodBeat.o(113230);
        }
    }

    @Override
    public void deleteByTexts(List<String> texts) {
        if (PatchDispatcher.dispatch(new Object[]{texts}, this, false, 242, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(113234);
        this.database.assertNotSuspendingTransaction();
        // Builds one placeholder per text, e.g. two texts give DELETE FROM im_recent_emojis WHERE
        // `text` IN (?,?).
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("DELETE FROM im_recent_emojis WHERE `text` IN (");
        StringUtil.appendPlaceholders(builder, texts.size());
        builder.append(")");
        SupportSQLiteStatement compileStatement = this.database.compileStatement(builder.toString());
        // Bind indices start at 1 and follow the list order, matching the placeholders.
        int i = 1;
        for (String str : texts) {
            if (str == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindString(i, str);
            }
            i++;
        }
        // The statement is compiled and bound before the transaction opens; only its execution
        // runs inside it.
        this.database.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            AppMethodBeat.o(113234);
        }
    }
}
