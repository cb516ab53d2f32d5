/*
 * Builds SQLite ALTER TABLE statements that each add one column to the named table; none of the
 * methods runs the statement. Every method first passes the table name to PatchDispatcher.dispatch
 * with 5225 and its own index from 0 to 14. When the returned PatchResult reports isSupported, the
 * method returns that result as a String instead of building its own. INTEGER columns are added as
 * NOT NULL DEFAULT -1, so existing rows read -1. TEXT columns have no default and read null.
 */
package app.db;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

public class ColumnMigrations {
    /**
     * tableName is concatenated unquoted, so it must already be a valid SQL identifier. For
     * example "feed" gives ALTER TABLE feed ADD COLUMN fromUserIsLikes INTEGER NOT NULL DEFAULT
     * -1.
     */
    public static String addFromUserIsLikesColumn(String tableName) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{tableName}, null, true, 5225, 0);
        if (dispatch.isSupported) {
            return (String) dispatch.result;
        }
        // The AppMethodBeat i/o pair brackets only the fallback path; a dispatched result returns
        // before either call.
        AppMethodBeat.i(82818);
        // SQLite refuses to add a NOT NULL column without a non-null default, which is why each
        // INTEGER column here carries DEFAULT -1.
        String addColumn = "ALTER TABLE " + tableName + " ADD COLUMN fromUserIsLikes INTEGER NOT NULL DEFAULT -1";
        AppMethodBeat.o(82818);
        return addColumn;
    }

    public static String addAgeColumn(String tableName) {
        // Index 8 is this method's own dispatch slot. Slots do not follow declaration order, and 0
        // to 14 are all taken, so a new method needs an index no other method here uses.
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{tableName}, null, true, 5225, 8);
        if (dispatch.isSupported) {
            return (String) dispatch.result;
        }
        AppMethodBeat.i(82828);
        String addColumn = "ALTER TABLE " + tableName + " ADD COLUMN age INTEGER NOT NULL DEFAULT -1";
        AppMethodBeat.o(82828);
        return addColumn;
    }

    public static String addRewardCountColumn(String tableName) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{tableName}, null, true, 5225, 7);
        if (dispatch.isSupported) {
            return (String) dispatch.result;
        }
        AppMethodBeat.i(82827);
        String addColumn = "ALTER TABLE " + tableName + " ADD COLUMN rewardCount INTEGER NOT NULL DEFAULT -1";
        AppMethodBeat.o(82827);
        return addColumn;
    }

    public static String addCommentCountColumn(String tableName) {
        // Running the returned statement twice on the same table fails, since SQLite rejects a
        // column name the table already has. Each statement must be applied once per table.
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{tableName}, null, true, 5225, 6);
        if (dispatch.isSupported) {
            return (String) dispatch.result;
        }
        AppMethodBeat.i(82825);
        String addColumn = "ALTER TABLE " + tableName + " ADD COLUMN commentCount INTEGER NOT NULL DEFAULT -1";
        AppMethodBeat.o(82825);
        return addColumn;
    }

    public static String addGenderColumn(String tableName) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{tableName}, null, true, 5225, 9);
        if (dispatch.isSupported) {
            return (String) dispatch.result;
        }
        AppMethodBeat.i(82829);
        String addColumn = "ALTER TABLE " + tableName + " ADD COLUMN gender INTEGER NOT NULL DEFAULT -1";
        AppMethodBeat.o(82829);
        return addColumn;
    }

    /**
     * Unlike the INTEGER columns, uid gets no NOT NULL or default, so rows that existed before the
     * ALTER hold null in it.
     */
    public static String addUidColumn(String tableName) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{tableName}, null, true, 5225, 5);
        if (dispatch.isSupported) {
            return (String) dispatch.result;
        }
        AppMethodBeat.i(82823);
        String addColumn = "ALTER TABLE " + tableName + " ADD COLUMN uid TEXT";
        AppMethodBeat.o(82823);
        return addColumn;
    }

    public static String addFirstImgHeightColumn(String tableName) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{tableName}, null, true, 5225, 13);
        if (dispatch.isSupported) {
            return (String) dispatch.result;
        }
        AppMethodBeat.i(82836);
        // Height is stored as TEXT, not INTEGER, so the value read back is a string. For example
        // "feed" gives ALTER TABLE feed ADD COLUMN firstImgHeight TEXT.
        String addColumn = "ALTER TABLE " + tableName + " ADD COLUMN firstImgHeight TEXT";
        AppMethodBeat.o(82836);
        return addColumn;
    }

    public static String addFirstImgWidthColumn(String tableName) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{tableName}, null, true, 5225, 12);
        if (dispatch.isSupported) {
            return (String) dispatch.result;
        }
        AppMethodBeat.i(82835);
        // Width mirrors the height column: TEXT, nullable, no default.
        String addColumn = "ALTER TABLE " + tableName + " ADD COLUMN firstImgWidth TEXT";
        AppMethodBeat.o(82835);
        return addColumn;
    }

    public static String addVipStatusColumn(String tableName) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{tableName}, null, true, 5225, 10);
        if (dispatch.isSupported) {
            return (String) dispatch.result;
        }
        AppMethodBeat.i(82830);
        // Rows that existed before this ALTER, and later inserts that omit vipStatus, read -1.
        String addColumn = "ALTER TABLE " + tableName + " ADD COLUMN vipStatus INTEGER NOT NULL DEFAULT -1";
        AppMethodBeat.o(82830);
        return addColumn;
    }

    public static String addVipLevelColumn(String tableName) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{tableName}, null, true, 5225, 11);
        if (dispatch.isSupported) {
            return (String) dispatch.result;
        }
        AppMethodBeat.i(82832);
        String addColumn = "ALTER TABLE " + tableName + " ADD COLUMN vipLevel INTEGER NOT NULL DEFAULT -1";
        AppMethodBeat.o(82832);
        return addColumn;
    }

    public static String addSchemeColumn(String tableName) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{tableName}, null, true, 5225, 2);
        if (dispatch.isSupported) {
            return (String) dispatch.result;
        }
        AppMethodBeat.i(82820);
        String addColumn = "ALTER TABLE " + tableName + " ADD COLUMN scheme TEXT";
        AppMethodBeat.o(82820);
        return addColumn;
    }

    public static String addTagUrlColumn(String tableName) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{tableName}, null, true, 5225, 3);
        if (dispatch.isSupported) {
            return (String) dispatch.result;
        }
        AppMethodBeat.i(82821);
        String addColumn = "ALTER TABLE " + tableName + " ADD COLUMN tagUrl TEXT";
        AppMethodBeat.o(82821);
        return addColumn;
    }

    /**
     * Being static final, it cannot be hidden by a static method with the same signature in a
     * subclass.
     */
    public static final String addTypeColumn(String tableName) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{tableName}, null, true, 5225, 14);
        if (dispatch.isSupported) {
            return (String) dispatch.result;
        }
        AppMethodBeat.i(82838);
        String addColumn = "ALTER TABLE " + tableName + " ADD COLUMN type TEXT";
        AppMethodBeat.o(82838);
        return addColumn;
    }

    public static String addVipTypeColumn(String tableName) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{tableName}, null, true, 5225, 4);
        if (dispatch.isSupported) {
            return (String) dispatch.result;
        }
        AppMethodBeat.i(82822);
        String addColumn = "ALTER TABLE " + tableName + " ADD COLUMN vipType INTEGER NOT NULL DEFAULT -1";
        AppMethodBeat.o(82822);
        return addColumn;
    }

    /**
     * Index 1 sits between fromUserIsLikes (0) and scheme (2); likesCount uses the same -1 default
     * as the other counters.
     */
    public static String addLikesCountColumn(String tableName) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{tableName}, null, true, 5225, 1);
        if (dispatch.isSupported) {
            return (String) dispatch.result;
        }
        AppMethodBeat.i(82819);
        String addColumn = "ALTER TABLE " + tableName + " ADD COLUMN likesCount INTEGER NOT NULL DEFAULT -1";
        AppMethodBeat.o(82819);
        return addColumn;
    }
}
