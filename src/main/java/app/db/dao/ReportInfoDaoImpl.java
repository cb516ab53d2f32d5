/*
 * Maps HReportInfoEntity rows of the `report_info` table to and from SQLite through Room. Four
 * statement adapters, each built once in the constructor, hold the SQL and binding for
 * insert-or-replace, insert-or-ignore, delete and update. Each list write method runs its whole
 * batch in one transaction, and each varargs method only wraps its arguments as a list and
 * delegates. getReportInfoByKey runs a keyed select and copies each cursor row into a new entity.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvatra.hermes.db.entity.HReportInfoEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Room's implementation of ReportInfoDao over the `report_info` table. */
public final class ReportInfoDaoImpl implements ReportInfoDao {
    /**
     * Shared by every adapter and method; the transaction calls in the write methods all go to
     * this database.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<HReportInfoEntity> __insertionAdapter;
    private final EntityInsertionAdapter<HReportInfoEntity> __insertionAdapterIgnore;
    private final EntityDeletionOrUpdateAdapter<HReportInfoEntity> __deletionAdapter;
    private final EntityDeletionOrUpdateAdapter<HReportInfoEntity> __updateAdapter;

    public ReportInfoDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // nullif(?, 0) makes an entity whose id is 0 reach the table with a NULL id, while any
        // other id is written as given and, on a conflict, replaces the existing row.
        this.__insertionAdapter = new EntityInsertionAdapter<HReportInfoEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `report_info` (`id`,`reportKey`,`reportType`,`reportData`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HReportInfoEntity value) {
                bindAll(stmt, value);
            }
        };
        // Same columns and binding as the replace adapter, but a conflicting row is skipped and
        // the existing one kept.
        this.__insertionAdapterIgnore = new EntityInsertionAdapter<HReportInfoEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `report_info` (`id`,`reportKey`,`reportType`,`reportData`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HReportInfoEntity value) {
                bindAll(stmt, value);
            }
        };
        // Matches on id alone, so the entity's other fields play no part in which row is removed.
        this.__deletionAdapter = new EntityDeletionOrUpdateAdapter<HReportInfoEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `report_info` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HReportInfoEntity value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapter = new EntityDeletionOrUpdateAdapter<HReportInfoEntity>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `report_info` SET `id` = ?,`reportKey` = ?,`reportType` = ?,`reportData` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HReportInfoEntity value) {
                bindAll(stmt, value);
                // Placeholder 5 gets the same id as placeholder 1, so the WHERE finds the row by
                // its current id and SET writes that id back unchanged.
                stmt.bindLong(5, value.getId());
            }
        };
    }

    /**
     * Binding order 1 to 4 follows the column lists of both insert queries and the first four
     * placeholders of the update.
     */
    private static void bindAll(SupportSQLiteStatement stmt, HReportInfoEntity value) {
        stmt.bindLong(1, value.getId());
        bindText(stmt, 2, value.getReportKey());
        bindText(stmt, 3, value.getReportType());
        bindText(stmt, 4, value.getReportData());
    }

    /**
     * Null text is stored as SQL NULL; bindString is given only non-null strings.
     */
    private static void bindText(SupportSQLiteStatement stmt, int index, String text) {
        if (text == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, text);
        }
    }

    @Override
    public List<Long> insert(HReportInfoEntity... t) {
        // Empty varargs become an empty list, which inserts nothing and returns an empty id list.
        return insertList(Arrays.asList(t));
    }

    @Override
    public List<Long> insertList(List<? extends HReportInfoEntity> ts) {
        // If the adapter throws, setTransactionSuccessful is never reached, so endTransaction
        // rolls back every insert of the batch, not just the failed one.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            List<Long> _result = __insertionAdapter.insertAndReturnIdsList(ts);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Long> insertIgnore(HReportInfoEntity... t) {
        return insertListIgnore(Arrays.asList(t));
    }

    @Override
    public List<Long> insertListIgnore(List<? extends HReportInfoEntity> ts) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A row skipped by OR IGNORE gets -1 in the returned list instead of a row id.
            List<Long> _result = __insertionAdapterIgnore.insertAndReturnIdsList(ts);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int delete(HReportInfoEntity... t) {
        return deleteList(Arrays.asList(t));
    }

    @Override
    public int deleteList(List<? extends HReportInfoEntity> ts) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The total is the sum of rows removed per entity, so an entity whose id matches no
            // row adds 0.
            int _total = __deletionAdapter.handleMultiple(ts);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(HReportInfoEntity... t) {
        return updateList(Arrays.asList(t));
    }

    @Override
    public int updateList(List<? extends HReportInfoEntity> ts) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Entities whose id matches no row add 0 to the returned count.
            int _total = __updateAdapter.handleMultiple(ts);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<HReportInfoEntity> getReportInfoByKey(String reportKey) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from report_info where reportKey=?", 1);
        // A null key binds NULL, and reportKey=NULL is never true in SQL, so a null key returns an
        // empty list.
        if (reportKey == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, reportKey);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are looked up by name once, before the loop; a missing column throws here.
            final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _key = CursorUtil.getColumnIndexOrThrow(_cursor, "reportKey");
            final int _type = CursorUtil.getColumnIndexOrThrow(_cursor, "reportType");
            final int _data = CursorUtil.getColumnIndexOrThrow(_cursor, "reportData");
            final List<HReportInfoEntity> _result = new ArrayList<HReportInfoEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final HReportInfoEntity _item = new HReportInfoEntity();
                _item.setId(_cursor.getLong(_id));
                _item.setReportKey(_cursor.getString(_key));
                _item.setReportType(_cursor.getString(_type));
                _item.setReportData(_cursor.getString(_data));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even if mapping throws: the cursor is closed and the query object is handed
            // back to Room's pool, so it must not be used afterwards.
            _cursor.close();
            _statement.release();
        }
    }
}
