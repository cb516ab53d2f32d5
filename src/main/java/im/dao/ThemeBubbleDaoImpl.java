/*
 * Room-style data access for the im_theme_bubble table of theme bubble rows. insertAll writes a
 * whole list through a cached INSERT OR REPLACE adapter in one transaction, and findAll reads
 * every row back into ThemeEntity objects. Both methods defer to PatchDispatcher first and return
 * early when it reports the call as supported. Each asserts it is not inside a suspending
 * transaction before touching the database.
 */
package im.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bx.im.data.ThemeEntity;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.util.ArrayList;
import java.util.List;

public final class ThemeBubbleDaoImpl implements ThemeBubbleDao {

    public final RoomDatabase database;

    public final EntityInsertionAdapter<ThemeEntity> themeInsertionAdapter;

    public ThemeBubbleDaoImpl(RoomDatabase database) {
        AppMethodBeat.i(113114);
        this.database = database;
        this.themeInsertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // Bind order: 1 theme_id, 2 text_color, 3 zip_url, 4 theme_status; a row clashing
                // on a unique key replaces the stored one.
                return "INSERT OR REPLACE INTO `im_theme_bubble` (`theme_id`,`text_color`,`zip_url`,`theme_status`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                AppMethodBeat.i(113108);
                bindValues(statement, (ThemeEntity) value);
                AppMethodBeat.o(113108);
            }

            public void bindValues(SupportSQLiteStatement statement, ThemeEntity value) {
                if (PatchDispatcher.dispatch(new Object[]{statement, value}, this, false, 231, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(113106);
                // Null string fields are bound as NULL because bindString does not take null.
                if (value.getThemeId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getThemeId());
                }
                if (value.getTextColor() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getTextColor());
                }
                if (value.getZipUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getZipUrl());
                }
                // The status int is widened to long for binding and read back with getInt in
                // findAll.
                statement.bindLong(4, value.getStatus());
                AppMethodBeat.o(113106);
            }
        };
        AppMethodBeat.o(113114);
    }

    @Override
    public void insertAll(ArrayList<ThemeEntity> themeEntities) {
        if (PatchDispatcher.dispatch(new Object[]{themeEntities}, this, false, 232, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(113115);
        this.database.assertNotSuspendingTransaction();
        // One transaction covers the whole list, so an exception on any entity rolls back every
        // row written so far.
        this.database.beginTransaction();
        try {
            this.themeInsertionAdapter.insert(themeEntities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            AppMethodBeat.o(113115);
        }
    }

    @Override
    public List<ThemeEntity> findAll() {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[0], this, false, 232, 1);
        if (dispatch.isSupported) {
            return (List) dispatch.result;
        }
        AppMethodBeat.i(113116);
        // Zero bind arguments and no WHERE or ORDER BY: every row comes back in whatever order
        // SQLite yields.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM im_theme_bubble", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // Columns are found by name; a missing one throws before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "theme_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "text_color");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "zip_url");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "theme_status");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Constructor argument order is theme_id, text_color, zip_url, theme_status.
                arrayList.add(new ThemeEntity(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4)));
            }
            return arrayList;
        } finally {
            // The cursor and pooled query are released even if reading fails.
            query.close();
            acquire.release();
            AppMethodBeat.o(113116);
        }
    }
}
