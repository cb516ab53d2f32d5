/*
 * Reads and writes rows of the comm_info table through Room. Rows are inserted with
 * replace-on-conflict inside a transaction that returns their row ids. They are deleted by
 * primaryKey through a reusable compiled statement, and selected by a list of type values whose
 * size is known only at runtime. The database methods first call PatchDispatcher.dispatch, and
 * when its result reports isSupported they return that result instead of running their own code.
 */
package app.im.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.bx.baseim.commdb.table.CommInfoEntity;
import commdao.CommDao;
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
 * All statements and adapters below are bound to one RoomDatabase, whose transactions the write
 * methods open and close.
 */
public final class CommInfoDao implements CommDao {
  public final RoomDatabase __db;

  /**
   * Shared by insertAll and insertList, so both overwrite any stored row that conflicts with an
   * inserted one.
   */
  public final EntityInsertionAdapter<CommInfoEntity> __insertionAdapterOfCommInfoEntity;

  /**
   * Acquired and released around each deleteByPrimaryKey call, so the compiled statement can be
   * reused.
   */
  public final SharedSQLiteStatement __deleteStatement;

  public CommInfoDao(RoomDatabase __db) {
    AppMethodBeat.i(4378);
    this.__db = __db;
    this.__insertionAdapterOfCommInfoEntity = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // On a uniqueness conflict SQLite deletes the old row and inserts this one. Placeholders 1
        // to 4 follow the column order data, primaryKey, type, dataKey, and the bind below must
        // fill them in that order.
        return "INSERT OR REPLACE INTO `comm_info` (`data`,`primaryKey`,`type`,`dataKey`) VALUES (?,?,?,?)";
      }

      public void bind(SupportSQLiteStatement stmt, CommInfoEntity value) {
        // When the dispatcher reports the call as handled, this method binds nothing on the
        // statement.
        if (PatchDispatcher.dispatch(new Object[]{stmt, value}, this, false, 2153, 0).isSupported) {
          return;
        }
        AppMethodBeat.i(4358);
        // Each nullable string is bound as SQL NULL explicitly instead of being passed to
        // bindString.
        if (value.getData() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getData());
        }
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPrimaryKey());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getDataKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDataKey());
        }
        AppMethodBeat.o(4358);
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object value) {
        AppMethodBeat.i(4359);
        bind(stmt, (CommInfoEntity) value);
        AppMethodBeat.o(4359);
      }
    };
    new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `comm_info` (`data`,`primaryKey`,`type`,`dataKey`) VALUES (?,?,?,?)";
      }

      public void bind(SupportSQLiteStatement stmt, CommInfoEntity value) {
        if (PatchDispatcher.dispatch(new Object[]{stmt, value}, this, false, 2154, 0).isSupported) {
          return;
        }
        AppMethodBeat.i(4362);
        if (value.getData() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getData());
        }
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPrimaryKey());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getDataKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDataKey());
        }
        AppMethodBeat.o(4362);
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object value) {
        AppMethodBeat.i(4364);
        bind(stmt, (CommInfoEntity) value);
        AppMethodBeat.o(4364);
      }
    };
    new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `comm_info` WHERE `primaryKey` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, CommInfoEntity value) {
        if (PatchDispatcher.dispatch(new Object[]{stmt, value}, this, false, 2155, 0).isSupported) {
          return;
        }
        AppMethodBeat.i(4367);
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrimaryKey());
        }
        AppMethodBeat.o(4367);
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object value) {
        AppMethodBeat.i(4369);
        bind(stmt, (CommInfoEntity) value);
        AppMethodBeat.o(4369);
      }
    };
    new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `comm_info` SET `data` = ?,`primaryKey` = ?,`type` = ?,`dataKey` = ? WHERE `primaryKey` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, CommInfoEntity value) {
        if (PatchDispatcher.dispatch(new Object[]{stmt, value}, this, false, 2156, 0).isSupported) {
          return;
        }
        AppMethodBeat.i(4372);
        if (value.getData() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getData());
        }
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPrimaryKey());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getDataKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDataKey());
        }
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrimaryKey());
        }
        AppMethodBeat.o(4372);
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object value) {
        AppMethodBeat.i(4373);
        bind(stmt, (CommInfoEntity) value);
        AppMethodBeat.o(4373);
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE comm_info SET data=? WHERE primaryKey=?";
      }
    };
    this.__deleteStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM comm_info WHERE primaryKey=?";
      }
    };
    AppMethodBeat.o(4378);
  }

  public List<Long> insertAll(final CommInfoEntity... infos) {
    // A handled dispatch result is returned as the id list without touching the database.
    PatchResult patchResult2 = PatchDispatcher.dispatch(new Object[]{infos}, this, false, 2159, 0);
    if (patchResult2.isSupported) {
      return (List<Long>) patchResult2.result;
    }
    AppMethodBeat.i(4381);
    __db.assertNotSuspendingTransaction();
    // All rows are written in one transaction. If any insert throws, setTransactionSuccessful is
    // never reached, and endTransaction in the finally block rolls everything back. The list holds
    // one row id per entity in argument order, so three entities give three ids.
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfCommInfoEntity.insertAndReturnIdsList(infos);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      AppMethodBeat.o(4381);
    }
  }

  @Override
  public List insertAll(Object[] items) {
    AppMethodBeat.i(4405);
    List<Long> _result = insertAll((CommInfoEntity[]) items);
    AppMethodBeat.o(4405);
    return _result;
  }

  @Override
  public List<Long> insertList(List<? extends CommInfoEntity> beans) {
    PatchResult patchResult2 = PatchDispatcher.dispatch(new Object[]{beans}, this, false, 2159, 1);
    if (patchResult2.isSupported) {
      return (List<Long>) patchResult2.result;
    }
    AppMethodBeat.i(4382);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transactional insert as insertAll, but it takes a list instead of varargs.
      List<Long> _result = __insertionAdapterOfCommInfoEntity.insertAndReturnIdsList(beans);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      AppMethodBeat.o(4382);
    }
  }

  @Override
  public int deleteByPrimaryKey(String key) {
    PatchResult patchResult2 = PatchDispatcher.dispatch(new Object[]{key}, this, false, 2159, 9);
    if (patchResult2.isSupported) {
      return (Integer) patchResult2.result;
    }
    AppMethodBeat.i(4392);
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction begins. It is released only after
    // the transaction ends, in the finally block, even when execution fails.
    SupportSQLiteStatement _stmt = __deleteStatement.acquire();
    // A null key binds NULL, and primaryKey=NULL matches no row in SQL, so the result is then 0.
    if (key == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, key);
    }
    __db.beginTransaction();
    try {
      // Returns the number of rows deleted, which is 0 when no row has that key.
      int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __deleteStatement.release(_stmt);
      AppMethodBeat.o(4392);
    }
  }

  @Override
  public List<CommInfoEntity> queryByTypes(String... types) {
    PatchResult patchResult2 = PatchDispatcher.dispatch(new Object[]{types}, this, false, 2159, 11);
    if (patchResult2.isSupported) {
      return (List<CommInfoEntity>) patchResult2.result;
    }
    AppMethodBeat.i(4398);
    StringBuilder stringBuilder = StringUtil.newStringBuilder();
    stringBuilder.append("SELECT ");
    stringBuilder.append("*");
    // The IN list gets one placeholder per argument. For types a and b the text becomes SELECT
    // *FROM comm_info WHERE type in (?,?), and the loop binds a at index 1 and b at index 2.
    stringBuilder.append("FROM comm_info WHERE type in (");
    final int _argCount = types.length;
    StringUtil.appendPlaceholders(stringBuilder, _argCount);
    stringBuilder.append(")");
    final String _sql = stringBuilder.toString();
    final int _paramCount = 0 + _argCount;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _paramCount);
    int _argIndex = 1;
    for (String _item : types) {
      // A null entry binds NULL, which never equals a stored type, so it adds no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, and a missing column throws, so the loop does
      // not depend on the column order of SELECT *.
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDataKey = CursorUtil.getColumnIndexOrThrow(_cursor, "dataKey");
      final List<CommInfoEntity> _result = new ArrayList<CommInfoEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpPrimaryKey;
        _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpDataKey;
        _tmpDataKey = _cursor.getString(_cursorIndexOfDataKey);
        final CommInfoEntity _item_1;
        // The constructor takes primaryKey, type and dataKey; data is filled in afterwards through
        // its setter.
        _item_1 = new CommInfoEntity(_tmpPrimaryKey,_tmpType,_tmpDataKey);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        _item_1.setData(_tmpData);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when reading a row throws.
      _cursor.close();
      _statement.release();
      AppMethodBeat.o(4398);
    }
  }
}
