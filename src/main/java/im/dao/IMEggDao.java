/*
 * Manages two related tables. im_egg holds keyword entries with an image and a start and end time,
 * and im_egg_version holds a version record with a maxLength. The constructor builds an insert
 * adapter for each table and a shared statement that empties im_egg. Each write runs in its own
 * transaction, and replaceAll runs the interface's default replace logic inside one transaction so
 * its steps commit together. Each public method first lets a dispatcher take the call and skips
 * its own body when the dispatcher reports the call as supported.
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

import com.bx.im.data.IMEgg;
import com.bx.im.data.IMEggVersion;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.util.ArrayList;
import java.util.List;

public final class IMEggDao implements EggDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<IMEgg> eggInsertionAdapter;
    public final SharedSQLiteStatement deleteAdapter;
    public final EntityInsertionAdapter<IMEggVersion> versionInsertionAdapter;

    public IMEggDao(RoomDatabase database) {
        AppMethodBeat.i(113068);
        this.database = database;
        this.versionInsertionAdapter = new EntityInsertionAdapter<IMEggVersion>(database) {
            public String createQuery() {
                // _id is bound exactly as given, with no nullif. A version saved with _id 0 is
                // therefore the row that findVersion later reads.
                return "INSERT OR REPLACE INTO `im_egg_version` (`_id`,`version`,`maxLength`) VALUES (?,?,?)";
            }

            public void bindEntity(SupportSQLiteStatement stmt, IMEggVersion value) {
                if (PatchDispatcher.dispatch(new Object[]{stmt, value}, this, false, 225, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(113057);
                stmt.bindLong(1, value.get_id());
                stmt.bindLong(2, value.getVersion());
                stmt.bindLong(3, value.getMaxLength());
                AppMethodBeat.o(113057);
            }

            public void bind(SupportSQLiteStatement stmt, IMEggVersion value) {
                AppMethodBeat.i(113058);
                bindEntity(stmt, value);
                AppMethodBeat.o(113058);
            }
        };
        this.eggInsertionAdapter = new EntityInsertionAdapter<IMEgg>(database) {
            public String createQuery() {
                // Unlike the version table, nullif turns an egg _id of 0 into NULL here.
                return "INSERT OR REPLACE INTO `im_egg` (`_id`,`keyword`,`image`,`startTime`,`endTime`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            public void bindEntity(SupportSQLiteStatement stmt, IMEgg value) {
                if (PatchDispatcher.dispatch(new Object[]{stmt, value}, this, false, 226, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(113059);
                // _id, startTime and endTime are bound as longs. keyword and image become NULL
                // when absent.
                stmt.bindLong(1, value.get_id());
                if (value.getKeyword() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getKeyword());
                }
                if (value.getImage() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getImage());
                }
                stmt.bindLong(4, value.getStartTime());
                stmt.bindLong(5, value.getEndTime());
                AppMethodBeat.o(113059);
            }

            public void bind(SupportSQLiteStatement stmt, IMEgg value) {
                AppMethodBeat.i(113060);
                bindEntity(stmt, value);
                AppMethodBeat.o(113060);
            }
        };
        // Shared statement that removes all egg rows and leaves im_egg_version untouched.
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "DELETE FROM im_egg";
            }
        };
        AppMethodBeat.o(113068);
    }

    @Override
    public void insertVersion(IMEggVersion iMEggVersion) {
        if (!PatchDispatcher.dispatch(new Object[]{iMEggVersion}, this, false, 228, 0).isSupported) {
            AppMethodBeat.i(113071);
            this.database.assertNotSuspendingTransaction();
            this.database.beginTransaction();
            try {
                this.versionInsertionAdapter.insert(iMEggVersion);
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
                AppMethodBeat.o(113071);
            }
        }
    }

    @Override
    public void insertAll(List<IMEgg> list) {
        if (!PatchDispatcher.dispatch(new Object[]{list}, this, false, 228, 1).isSupported) {
            AppMethodBeat.i(113074);
            this.database.assertNotSuspendingTransaction();
            this.database.beginTransaction();
            try {
                // The whole list goes in under one transaction, so a failure rolls back every egg
                // in it. Unlike the other batch inserts, no row ids are returned.
                this.eggInsertionAdapter.insert(list);
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
                AppMethodBeat.o(113074);
            }
        }
    }

    @Override
    public void replaceAll(List<IMEgg> list) {
        if (!PatchDispatcher.dispatch(new Object[]{list}, this, false, 228, 2).isSupported) {
            AppMethodBeat.i(113077);
            this.database.beginTransaction();
            try {
                // The default implementation receives this DAO, so the calls it makes on this DAO
                // nest inside this transaction. They are committed only when this transaction is
                // marked successful, and an exception rolls back everything they wrote.
                EggDao.DefaultImpls.replaceAll(this, list);
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
                AppMethodBeat.o(113077);
            }
        }
    }

    @Override
    public void deleteAll() {
        if (!PatchDispatcher.dispatch(new Object[0], this, false, 228, 3).isSupported) {
            AppMethodBeat.i(113079);
            this.database.assertNotSuspendingTransaction();
            SupportSQLiteStatement stmt = this.deleteAdapter.acquire();
            this.database.beginTransaction();
            try {
                // The removed-row count is discarded, and the version row is kept.
                stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
                // The transaction ends before the shared statement is released, and both happen
                // whether or not the delete succeeded.
                this.deleteAdapter.release(stmt);
                AppMethodBeat.o(113079);
            }
        }
    }

    @Override
    public IMEggVersion findVersion() {
        PatchResult funcProxy0 = PatchDispatcher.dispatch(new Object[0], this, false, 228, 4);
        if (funcProxy0.isSupported) {
            return (IMEggVersion) funcProxy0.result;
        }
        AppMethodBeat.i(113081);
        // Reads only the row whose _id is 0, so a version saved under any other _id is never found
        // here. The result is null when no such row exists.
        RoomSQLiteQuery sqliteQuery = RoomSQLiteQuery.acquire("SELECT * FROM im_egg_version WHERE `_id` = 0 limit 1", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, sqliteQuery, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "version");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "maxLength");
            IMEggVersion iMEggVersion = null;
            if (query.moveToFirst()) {
                // The version and maxLength go through the constructor, and _id is set afterward
                // from its own column.
                IMEggVersion iMEggVersion2 = new IMEggVersion(query.getInt(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3));
                iMEggVersion2.set_id(query.getInt(columnIndexOrThrow));
                iMEggVersion = iMEggVersion2;
            }
            return iMEggVersion;
        } finally {
            query.close();
            sqliteQuery.release();
            AppMethodBeat.o(113081);
        }
    }

    @Override
    public List<IMEgg> findAll() {
        PatchResult funcProxy0 = PatchDispatcher.dispatch(new Object[0], this, false, 228, 5);
        if (funcProxy0.isSupported) {
            return (List) funcProxy0.result;
        }
        AppMethodBeat.i(113083);
        // Returns every egg row, with no time filter and no ordering.
        RoomSQLiteQuery sqliteQuery = RoomSQLiteQuery.acquire("SELECT * FROM im_egg", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, sqliteQuery, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "keyword");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "image");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "startTime");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "endTime");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // keyword, image, startTime and endTime feed the constructor, and _id is read as a
                // long and set afterward.
                IMEgg iMEgg = new IMEgg(query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getLong(columnIndexOrThrow4), query.getLong(columnIndexOrThrow5));
                iMEgg.set_id(query.getLong(columnIndexOrThrow));
                arrayList.add(iMEgg);
            }
            return arrayList;
        } finally {
            // The cursor is closed before the pooled query is released, so the query object is not
            // reused while the cursor is still open.
            query.close();
            sqliteQuery.release();
            AppMethodBeat.o(113083);
        }
    }
}
