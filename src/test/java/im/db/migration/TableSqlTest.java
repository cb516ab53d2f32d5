/*
 * Runs the statements createTableSql builds for MigrationTableInfo's table in an in-memory SQLite
 * database. It then checks that a user_info row with only the id and numeric columns set goes in.
 */
package im.db.migration;

import static org.junit.Assert.assertEquals;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import migration.MigrationTableInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TableSqlTest {
    /** The user table the 1001 -> 1002 step creates takes a user with only an id: its nullable texts stay null. */
    @Test
    public void theUpgradesUserTableTakesAUserWhoseTextsAreNull() {
        // A null path gives an in-memory database that disappears with the test.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        for (String sql : TableSqlKt.createTableSql(new MigrationTableInfo().table())) {
            db.execSQL(sql);
        }
        // Every named column besides id gets 0. uid and nickName are omitted, so the insert fails
        // if either carries a NOT NULL constraint.
        db.execSQL("INSERT INTO user_info (id, userVersion, groupMemberVersion, groupMemberRole, isFriend, isNoDisturb, gender, age, isDelete)"
                + " VALUES ('u-1', 0, 0, 0, 0, 0, 0, 0, 0)");
        // A count of 1 means the row was stored with both uid and nickName null.
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "user_info", "uid IS NULL AND nickName IS NULL"));
    }
}
