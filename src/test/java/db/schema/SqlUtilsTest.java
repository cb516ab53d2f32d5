/*
 * Checks two SQL builders used for schema upgrades. One is a copy statement that pairs each new
 * column with the old column given beside it, in argument order. The other is an ADD COLUMN
 * statement built from a column's description.
 */
package db.schema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.velvatra.hermes.db.update.ColumnInfo;
import com.velvatra.hermes.db.update.CopyColumnInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SqlUtilsTest {
    @Test
    public void aTableCopyPairsNewColumnsWithOldOnesByPosition() {
        assertEquals("INSERT INTO msg (id,body) SELECT msg_id,content FROM msg_old",
                SqlUtilsKtKt.getCopyDataSql("msg", "msg_old",
                        new CopyColumnInfo("id", "msg_id"), new CopyColumnInfo("body", "content")));
    }

    @Test
    public void anAddedColumnTakesItsTypeAndDefaultOrIsRefused() {
        // The column with null in its second argument is expected to become INTEGER NOT NULL
        // DEFAULT 0; the one given Object.class is expected to get no statement at all.
        assertEquals("ALTER TABLE msg ADD COLUMN read INTEGER NOT NULL DEFAULT 0",
                SqlUtilsKtKt.getAddColumnSql("msg", new ColumnInfo("read", null, false, null, false, false)));
        assertNull(SqlUtilsKtKt.getAddColumnSql("msg", new ColumnInfo("blob", Object.class, null, null, false, false)));
    }
}
