/*
 * Room DAO implementation for ypp_analytictable, built on one RoomDatabase. Inserts go through an
 * EntityInsertionAdapter that binds the three fields of an AnalyticRoomBean. Deletes reuse one
 * SharedSQLiteStatement, and select and count build a pooled RoomSQLiteQuery on each call. Writes
 * run inside a transaction, and cursors and pooled statements are released in finally blocks. Each
 * method first offers its arguments to PatchDispatcher and returns that result when isSupported is
 * set.
 */
package analytics.cache;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.yppanalytic.sdk.cache.room.AnalyticRoomBean;

import java.util.ArrayList;
import java.util.List;

public final class AnalyticDaoImpl implements AnalyticDao {
    public final RoomDatabase database;
    /**
     * Turns each bean into one execution of the INSERT OR REPLACE statement below.
     */
    public final EntityInsertionAdapter insertionAdapter;
    /**
     * One compiled DELETE reused across calls, so each acquire must be paired with a release.
     */
    public final SharedSQLiteStatement deleteStatement;

    public AnalyticDaoImpl(RoomDatabase database) {
        AppMethodBeat.i(142720);
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores a num of 0 as NULL rather than 0: num 7 is inserted as 7,
                // and num 0 as NULL.
                return "INSERT OR REPLACE INTO `ypp_analytictable`(`num`,`jsonData`,`createTime`) VALUES (nullif(?, 0),?,?)";
            }

            public void bindRoomBean(SupportSQLiteStatement stmt, AnalyticRoomBean value) {
                if (PatchDispatcher.dispatch(new Object[]{stmt, value}, this, false, 8312, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(142707);
                // Parameter positions 1 to 3 follow the column order num, jsonData, createTime in
                // the statement, and null strings are bound as SQL NULL.
                stmt.bindLong(1, (long) value.num);
                if (value.jsonData == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.jsonData);
                }
                if (value.createTime == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.createTime);
                }
                AppMethodBeat.o(142707);
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
                AppMethodBeat.i(142708);
                bindRoomBean(supportSQLiteStatement, (AnalyticRoomBean) obj);
                AppMethodBeat.o(142708);
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM ypp_analytictable WHERE createTime < ?";
            }
        };
        AppMethodBeat.o(142720);
    }

    @Override
    public List<AnalyticRoomBean> queryOlderThan(String createTime) {
        PatchResult proxy = PatchDispatcher.dispatch(new Object[]{createTime}, this, false, 8314, 3);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        AppMethodBeat.i(142730);
        // The argument count of 1 matches the single placeholder, and the pooled query is released
        // in the finally block.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ypp_analytictable where createTime < ?", 1);
        if (createTime == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, createTime);
        }
        Cursor query = this.database.query(acquire);
        try {
            // Column positions are looked up by name once, so a change in the column order of
            // SELECT * does not break the reads.
            int columnIndexOrThrow = query.getColumnIndexOrThrow("num");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("jsonData");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("createTime");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                AnalyticRoomBean analyticRoomBean = new AnalyticRoomBean();
                analyticRoomBean.num = query.getInt(columnIndexOrThrow);
                analyticRoomBean.jsonData = query.getString(columnIndexOrThrow2);
                analyticRoomBean.createTime = query.getString(columnIndexOrThrow3);
                arrayList.add(analyticRoomBean);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
            AppMethodBeat.o(142730);
        }
    }

    @Override
    public void insertAll(List<AnalyticRoomBean> rooms) {
        if (!PatchDispatcher.dispatch(new Object[]{rooms}, this, false, 8314, 1).isSupported) {
            AppMethodBeat.i(142724);
            // All rows commit together: setTransactionSuccessful is reached only if every insert
            // succeeds, and otherwise endTransaction rolls the whole batch back.
            this.database.beginTransaction();
            try {
                this.insertionAdapter.insert((Iterable) rooms);
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
                AppMethodBeat.o(142724);
            }
        }
    }

    @Override
    public int deleteOlderThan(String createTime) {
        PatchResult proxy = PatchDispatcher.dispatch(new Object[]{createTime}, this, false, 8314, 2);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        AppMethodBeat.i(142726);
        // The shared statement is bound again on each call and released in finally, so the next
        // call can reuse it.
        SupportSQLiteStatement acquire = this.deleteStatement.acquire();
        this.database.beginTransaction();
        try {
            if (createTime == null) {
                acquire.bindNull(1);
            } else {
                acquire.bindString(1, createTime);
            }
            // Number of rows removed, which is 0 when no row is older than the cutoff.
            int p = acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return p;
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(acquire);
            AppMethodBeat.o(142726);
        }
    }

    @Override
    public int countOlderThan(String createTime) {
        PatchResult proxy = PatchDispatcher.dispatch(new Object[]{createTime}, this, false, 8314, 4);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        AppMethodBeat.i(142734);
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(num) FROM ypp_analytictable where createTime < ?", 1);
        if (createTime == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, createTime);
        }
        Cursor query = this.database.query(acquire);
        try {
            // An empty cursor yields 0; otherwise the single COUNT column at index 0 is read.
            if (query.moveToFirst()) {
                return query.getInt(0);
            }
            return 0;
        } finally {
            query.close();
            acquire.release();
            AppMethodBeat.o(142734);
        }
    }
}
