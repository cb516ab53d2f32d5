/*
 * Records files in im_files_life together with an update time and a survival time, and reads every
 * record back. insert writes or replaces a single FileEntity under a transaction. findAll scans
 * the whole table with no filter or ordering. Both public methods let a dispatcher take the call
 * first.
 */
package im.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bx.im.data.FileEntity;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.util.ArrayList;
import java.util.List;

public final class FileEntityDaoImpl implements FileEntityDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<FileEntity> insertionAdapter;

    public FileEntityDaoImpl(RoomDatabase database) {
        AppMethodBeat.i(113095);
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<FileEntity>(database) {
            public String createQuery() {
                // The four placeholders are url, file_path, update_time and survival_time in that
                // order. A row that clashes on a key is replaced instead of causing an error.
                return "INSERT OR REPLACE INTO `im_files_life` (`url`,`file_path`,`update_time`,`survival_time`) VALUES (?,?,?,?)";
            }

            public void bindEntity(SupportSQLiteStatement stmt, FileEntity value) {
                if (PatchDispatcher.dispatch(new Object[]{stmt, value}, this, false, 229, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(113090);
                // The URL and the path may be null and are then stored as NULL. The two time
                // values are primitives and are always bound.
                if (value.getFileUrl() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getFileUrl());
                }
                if (value.getFullFilePath() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFullFilePath());
                }
                stmt.bindLong(3, value.getUpdateTime());
                stmt.bindLong(4, value.getSurvivalTime());
                AppMethodBeat.o(113090);
            }

            public void bind(SupportSQLiteStatement stmt, FileEntity value) {
                AppMethodBeat.i(113091);
                bindEntity(stmt, value);
                AppMethodBeat.o(113091);
            }
        };
        AppMethodBeat.o(113095);
    }

    @Override
    public void insert(FileEntity fileEntity) {
        // The body runs only when the dispatcher does not take the call. Because insert returns
        // nothing, a dispatched call simply skips the write.
        if (!PatchDispatcher.dispatch(new Object[]{fileEntity}, this, false, 230, 1).isSupported) {
            AppMethodBeat.i(113098);
            this.database.assertNotSuspendingTransaction();
            this.database.beginTransaction();
            try {
                // A single-row write. If it throws, setTransactionSuccessful is skipped and
                // endTransaction in the finally block rolls the write back.
                this.insertionAdapter.insert(fileEntity);
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
                AppMethodBeat.o(113098);
            }
        }
    }

    @Override
    public List<FileEntity> findAll() {
        PatchResult funcProxy0 = PatchDispatcher.dispatch(new Object[0], this, false, 230, 2);
        if (funcProxy0.isSupported) {
            return (List) funcProxy0.result;
        }
        AppMethodBeat.i(113099);
        // Reads every row with no WHERE clause and no ORDER BY, so the list order is whatever
        // SQLite returns.
        RoomSQLiteQuery sqliteQuery = RoomSQLiteQuery.acquire("SELECT * FROM im_files_life", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, sqliteQuery, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "url");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "file_path");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "update_time");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "survival_time");
            // An empty table yields an empty list rather than null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // The constructor takes the url, the path, the update time as a long and the
                // survival time as an int, in that order, matching the column indexes above.
                arrayList.add(new FileEntity(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getLong(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4)));
            }
            return arrayList;
        } finally {
            // The cursor is closed before the pooled query is released back for reuse.
            query.close();
            sqliteQuery.release();
            AppMethodBeat.o(113099);
        }
    }
}
