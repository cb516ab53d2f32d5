/*
 * Reads and writes rows of the user_info table through Room. A list of users is inserted with
 * replace-on-conflict inside one transaction that returns their row ids. Users are selected by a
 * list of uid values whose size is known only at runtime. Both methods first call
 * PatchDispatcher.dispatch, and when its result reports isSupported they return that result
 * without touching the database. The constructor prepares the insert statement that is kept in a
 * field.
 */
package app.im.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.bx.baseim.commdb.table.UserInfoEntity;
import commdao.UserDao;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.util.ArrayList;
import java.util.List;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements UserDao over a single RoomDatabase, which supplies both the transactions and the
 * query execution.
 */
public final class UserInfoDao implements UserDao {
  public final RoomDatabase __db;

  /**
   * Used by insertList, so inserting a user that conflicts with a stored row overwrites that row.
   */
  public final EntityInsertionAdapter<UserInfoEntity> __insertionAdapterOfUserInfoEntity;

  public UserInfoDao(RoomDatabase __db) {
    AppMethodBeat.i(4442);
    this.__db = __db;
    this.__insertionAdapterOfUserInfoEntity = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 3 are accId, lastUseTime and uid, in the order the bind below fills
        // them.
        return "INSERT OR REPLACE INTO `user_info` (`accId`,`lastUseTime`,`uid`) VALUES (?,?,?)";
      }

      public void bind(SupportSQLiteStatement stmt, UserInfoEntity value) {
        // A handled dispatch means this method binds nothing on the statement.
        if (PatchDispatcher.dispatch(new Object[]{stmt, value}, this, false, 2160, 0).isSupported) {
          return;
        }
        AppMethodBeat.i(4411);
        if (value.getAccId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccId());
        }
        // lastUseTime has no null check and is always bound as an integer, unlike the two string
        // columns, which bind NULL when absent.
        stmt.bindLong(2, value.getLastUseTime());
        if (value.getUid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUid());
        }
        AppMethodBeat.o(4411);
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object value) {
        AppMethodBeat.i(4413);
        bind(stmt, (UserInfoEntity) value);
        AppMethodBeat.o(4413);
      }
    };
    new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `user_info` (`accId`,`lastUseTime`,`uid`) VALUES (?,?,?)";
      }

      public void bind(SupportSQLiteStatement stmt, UserInfoEntity value) {
        if (PatchDispatcher.dispatch(new Object[]{stmt, value}, this, false, 2161, 0).isSupported) {
          return;
        }
        AppMethodBeat.i(4418);
        if (value.getAccId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccId());
        }
        stmt.bindLong(2, value.getLastUseTime());
        if (value.getUid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUid());
        }
        AppMethodBeat.o(4418);
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object value) {
        AppMethodBeat.i(4420);
        bind(stmt, (UserInfoEntity) value);
        AppMethodBeat.o(4420);
      }
    };
    new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `user_info` WHERE `uid` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, UserInfoEntity value) {
        if (PatchDispatcher.dispatch(new Object[]{stmt, value}, this, false, 2162, 0).isSupported) {
          return;
        }
        AppMethodBeat.i(4426);
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUid());
        }
        AppMethodBeat.o(4426);
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object value) {
        AppMethodBeat.i(4427);
        bind(stmt, (UserInfoEntity) value);
        AppMethodBeat.o(4427);
      }
    };
    new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `user_info` SET `accId` = ?,`lastUseTime` = ?,`uid` = ? WHERE `uid` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, UserInfoEntity value) {
        if (PatchDispatcher.dispatch(new Object[]{stmt, value}, this, false, 2163, 0).isSupported) {
          return;
        }
        AppMethodBeat.i(4431);
        if (value.getAccId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccId());
        }
        stmt.bindLong(2, value.getLastUseTime());
        if (value.getUid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUid());
        }
        if (value.getUid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUid());
        }
        AppMethodBeat.o(4431);
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object value) {
        AppMethodBeat.i(4433);
        bind(stmt, (UserInfoEntity) value);
        AppMethodBeat.o(4433);
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from user_info where lastUseTime <?";
      }
    };
    AppMethodBeat.o(4442);
  }

  @Override
  public List<Long> insertList(List<? extends UserInfoEntity> beans) {
    // A handled dispatch result is returned as the id list, and nothing is written.
    PatchResult patchResult2 = PatchDispatcher.dispatch(new Object[]{beans}, this, false, 2165, 1);
    if (patchResult2.isSupported) {
      return (List<Long>) patchResult2.result;
    }
    AppMethodBeat.i(4446);
    __db.assertNotSuspendingTransaction();
    // Every user is written in one transaction. An exception before setTransactionSuccessful
    // leaves the transaction unmarked, so endTransaction in finally rolls all rows back. The
    // result holds one row id per list element, in list order.
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfUserInfoEntity.insertAndReturnIdsList(beans);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      AppMethodBeat.o(4446);
    }
  }

  @Override
  public List<UserInfoEntity> queryByUids(String... uids) {
    PatchResult patchResult2 = PatchDispatcher.dispatch(new Object[]{uids}, this, false, 2165, 9);
    if (patchResult2.isSupported) {
      return (List<UserInfoEntity>) patchResult2.result;
    }
    AppMethodBeat.i(4457);
    StringBuilder stringBuilder = StringUtil.newStringBuilder();
    stringBuilder.append("select ");
    stringBuilder.append("*");
    // Builds one placeholder per uid. For uids u1, u2 and u3 the query is select * from user_info
    // where uid in(?,?,?), and the loop binds them at indexes 1, 2 and 3.
    stringBuilder.append(" from user_info where uid in(");
    final int _argCount = uids.length;
    StringUtil.appendPlaceholders(stringBuilder, _argCount);
    stringBuilder.append(")");
    final String _sql = stringBuilder.toString();
    // The parameter count equals the uid count because the query takes no other arguments.
    final int _paramCount = 0 + _argCount;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _paramCount);
    int _argIndex = 1;
    for (String _item : uids) {
      // A null uid binds NULL, which matches no stored uid under IN.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // The query runs without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, and a missing one throws, so the column order of SELECT * does
      // not matter.
      final int _cursorIndexOfAccId = CursorUtil.getColumnIndexOrThrow(_cursor, "accId");
      final int _cursorIndexOfLastUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUseTime");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      // Sized from the row count, so the list need not grow while rows are added.
      final List<UserInfoEntity> _result = new ArrayList<UserInfoEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpUid;
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        final UserInfoEntity _item_1;
        // Only uid goes through the constructor; accId and lastUseTime are set afterwards through
        // setters.
        _item_1 = new UserInfoEntity(_tmpUid);
        final String _tmpAccId;
        _tmpAccId = _cursor.getString(_cursorIndexOfAccId);
        _item_1.setAccId(_tmpAccId);
        final long _tmpLastUseTime;
        _tmpLastUseTime = _cursor.getLong(_cursorIndexOfLastUseTime);
        _item_1.setLastUseTime(_tmpLastUseTime);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released in finally, even when mapping a row throws.
      _cursor.close();
      _statement.release();
      AppMethodBeat.o(4457);
    }
  }
}
