/*
 * Maintains the im_emoji_search table of searchable emoji entries. insertAll writes a batch under
 * one transaction, deleteAll empties the table, and findByAppKitIds returns every entry whose
 * appKitId appears in a given list. The insert adapter binds ten columns in a fixed order, and the
 * read path rebuilds each EmojiSearch by looking those columns up by name. The lookup query is
 * built at run time because its number of placeholders depends on the list size. Each public
 * method hands the call to a dispatcher first and returns its result when the dispatcher reports
 * the call as supported.
 */
package im.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bx.im.data.EmojiSearch;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EmojiSearchDaoImpl implements EmojiSearchDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<EmojiSearch> insertionAdapter;
    public final SharedSQLiteStatement deleteAdapter;

    public EmojiSearchDaoImpl(RoomDatabase database) {
        AppMethodBeat.i(113046);
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<EmojiSearch>(database) {
            public String createQuery() {
                // The placeholders are uid, type, catalog, chartlet, chartletExt, emojiId, tag,
                // stickerUrl, id and appKitId, in that order. nullif makes a uid of 0 reach SQL as
                // NULL, and OR REPLACE overwrites a row that clashes on a key.
                return "INSERT OR REPLACE INTO `im_emoji_search` (`uid`,`type`,`catalog`,`chartlet`,`chartletExt`,`emojiId`,`tag`,`stickerUrl`,`id`,`appKitId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            public void bindEntity(SupportSQLiteStatement stmt, EmojiSearch value) {
                if (PatchDispatcher.dispatch(new Object[]{stmt, value}, this, false, 222, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(113035);
                // uid and type are primitives and are always bound as longs. Each of the eight
                // string fields after them is bound as NULL when absent.
                stmt.bindLong(1, value.getUid());
                stmt.bindLong(2, value.getType());
                if (value.getCatalog() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCatalog());
                }
                if (value.getChartlet() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getChartlet());
                }
                if (value.getChartletExt() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getChartletExt());
                }
                if (value.getEmojiId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getEmojiId());
                }
                if (value.getTag() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTag());
                }
                if (value.getStickerUrl() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getStickerUrl());
                }
                if (value.getId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getId());
                }
                if (value.getAppKitId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getAppKitId());
                }
                AppMethodBeat.o(113035);
            }

            public void bind(SupportSQLiteStatement stmt, EmojiSearch value) {
                AppMethodBeat.i(113036);
                bindEntity(stmt, value);
                AppMethodBeat.o(113036);
            }
        };
        // Shared compiled statement that empties im_emoji_search, acquired and released around
        // each deleteAll call.
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "DELETE FROM im_emoji_search";
            }
        };
        AppMethodBeat.o(113046);
    }

    @Override
    public int deleteAll() {
        PatchResult funcProxy0 = PatchDispatcher.dispatch(new Object[0], this, false, 224, 1);
        if (funcProxy0.isSupported) {
            return (Integer) funcProxy0.result;
        }
        AppMethodBeat.i(113048);
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.deleteAdapter.acquire();
        this.database.beginTransaction();
        try {
            // The count of removed rows is returned to the caller, and it is 0 for an empty table.
            int rows = stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return rows;
        } finally {
            // Without the success mark the delete is rolled back here. The statement is always
            // released so it can be reused.
            this.database.endTransaction();
            this.deleteAdapter.release(stmt);
            AppMethodBeat.o(113048);
        }
    }

    @Override
    public List<EmojiSearch> findByAppKitIds(List<String> list) {
        PatchResult funcProxy0 = PatchDispatcher.dispatch(new Object[]{list}, this, false, 224, 2);
        if (funcProxy0.isSupported) {
            return (List) funcProxy0.result;
        }
        AppMethodBeat.i(113054);
        // Builds SELECT * FROM im_emoji_search WHERE `appKitId` IN (...) with one placeholder per
        // list element. For example, a list of three ids makes the tail read IN (?,?,?).
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT ");
        newStringBuilder.append("*");
        newStringBuilder.append(" FROM im_emoji_search WHERE `appKitId` IN (");
        // The list must not be null, because size() is called on it directly.
        int size = list.size();
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(")");
        int i = size + 0;
        // The bind-argument count equals the list size, matching the placeholders just appended.
        RoomSQLiteQuery sqliteQuery = RoomSQLiteQuery.acquire(newStringBuilder.toString(), i);
        Iterator it = list.iterator();
        // SQLite bind indexes start at 1, so the first id goes into slot 1 and each later id into
        // the next slot.
        int i2 = 1;
        while (it.hasNext()) {
            String str = (String) it.next();
            // A null element binds NULL, which never equals an appKitId in SQL, so it matches no
            // row. A duplicate id only repeats a placeholder, and each matching row is still
            // returned once.
            if (str == null) {
                sqliteQuery.bindNull(i2);
            } else {
                sqliteQuery.bindString(i2, str);
            }
            i2++;
        }
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, sqliteQuery, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "uid");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "type");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "catalog");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "chartlet");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "chartletExt");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "emojiId");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "tag");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "stickerUrl");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "appKitId");
            // Sized from the cursor's row count. When nothing matches, the result is an empty list
            // rather than null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // appKitId goes to the constructor and the other nine columns are set one by one.
                // There is no ORDER BY, so rows come back in SQLite's order, not in the order of
                // the input ids.
                EmojiSearch emojiSearch = new EmojiSearch(query.getString(columnIndexOrThrow10));
                emojiSearch.setUid(query.getInt(columnIndexOrThrow));
                emojiSearch.setType(query.getInt(columnIndexOrThrow2));
                emojiSearch.setCatalog(query.getString(columnIndexOrThrow3));
                emojiSearch.setChartlet(query.getString(columnIndexOrThrow4));
                emojiSearch.setChartletExt(query.getString(columnIndexOrThrow5));
                emojiSearch.setEmojiId(query.getString(columnIndexOrThrow6));
                emojiSearch.setTag(query.getString(columnIndexOrThrow7));
                emojiSearch.setStickerUrl(query.getString(columnIndexOrThrow8));
                emojiSearch.setId(query.getString(columnIndexOrThrow9));
                arrayList.add(emojiSearch);
            }
            return arrayList;
        } finally {
            query.close();
            sqliteQuery.release();
            AppMethodBeat.o(113054);
        }
    }

    @Override
    public List<Long> insertAll(List<EmojiSearch> list) {
        PatchResult funcProxy0 = PatchDispatcher.dispatch(new Object[]{list}, this, false, 224, 0);
        if (funcProxy0.isSupported) {
            return (List) funcProxy0.result;
        }
        AppMethodBeat.i(113047);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All entries go in under one transaction, so a failure part-way rolls back the whole
            // batch. One row id is returned per element, in input order.
            List<Long> insertAndReturnIdsList = this.insertionAdapter.insertAndReturnIdsList(list);
            this.database.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            this.database.endTransaction();
            AppMethodBeat.o(113047);
        }
    }
}
