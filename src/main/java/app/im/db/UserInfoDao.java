package app.im.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.bx.baseim.commdb.table.UserInfoEntity;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.util.ArrayList;
import java.util.List;

import y1.l_2;
import y1.q_2;

/**
 * Room-style DAO for user_info. Like the other DAOs, each public method checks PatchDispatcher
 * first and returns its result when isSupported.
 */
public final class UserInfoDao implements UserInfoAccess {
  public final RoomDatabase __db;

  public final y1.c<UserInfoEntity> __insertionAdapterOfUserInfoEntity;

  public UserInfoDao(RoomDatabase __db) {
    AppMethodBeat.i(4442);
    this.__db = __db;
    // Insert adapter with OR REPLACE on columns accId, lastUseTime and uid, bound at indexes 1 to
    // 3 in that order.
    this.__insertionAdapterOfUserInfoEntity = new y1.c(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_info` (`accId`,`lastUseTime`,`uid`) VALUES (?,?,?)";
      }

      public void bind(c2.f stmt, UserInfoEntity value) {
        if (PatchDispatcher.dispatch(new Object[]{stmt, value}, this, false, 2160, 0).isSupported) {
          return;
        }
        AppMethodBeat.i(4411);
        if (value.getAccId() == null) {
          stmt.E(1);
        } else {
          stmt.h(1, value.getAccId());
        }
        // lastUseTime goes through i with no null check, unlike the two string columns around it.
        stmt.i(2, value.getLastUseTime());
        if (value.getUid() == null) {
          stmt.E(3);
        } else {
          stmt.h(3, value.getUid());
        }
        AppMethodBeat.o(4411);
      }

      @Override
      public void bind(c2.f stmt, Object value) {
        AppMethodBeat.i(4413);
        bind(stmt, (UserInfoEntity) value);
        AppMethodBeat.o(4413);
      }
    };
    new y1.c(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `user_info` (`accId`,`lastUseTime`,`uid`) VALUES (?,?,?)";
      }

      public void bind(c2.f stmt, UserInfoEntity value) {
        if (PatchDispatcher.dispatch(new Object[]{stmt, value}, this, false, 2161, 0).isSupported) {
          return;
        }
        AppMethodBeat.i(4418);
        if (value.getAccId() == null) {
          stmt.E(1);
        } else {
          stmt.h(1, value.getAccId());
        }
        stmt.i(2, value.getLastUseTime());
        if (value.getUid() == null) {
          stmt.E(3);
        } else {
          stmt.h(3, value.getUid());
        }
        AppMethodBeat.o(4418);
      }

      @Override
      public void bind(c2.f stmt, Object value) {
        AppMethodBeat.i(4420);
        bind(stmt, (UserInfoEntity) value);
        AppMethodBeat.o(4420);
      }
    };
    new y1.b(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `user_info` WHERE `uid` = ?";
      }

      public void bind(c2.f stmt, UserInfoEntity value) {
        if (PatchDispatcher.dispatch(new Object[]{stmt, value}, this, false, 2162, 0).isSupported) {
          return;
        }
        AppMethodBeat.i(4426);
        if (value.getUid() == null) {
          stmt.E(1);
        } else {
          stmt.h(1, value.getUid());
        }
        AppMethodBeat.o(4426);
      }

      @Override
      public void bind(c2.f stmt, Object value) {
        AppMethodBeat.i(4427);
        bind(stmt, (UserInfoEntity) value);
        AppMethodBeat.o(4427);
      }
    };
    new y1.b(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `user_info` SET `accId` = ?,`lastUseTime` = ?,`uid` = ? WHERE `uid` = ?";
      }

      public void bind(c2.f stmt, UserInfoEntity value) {
        if (PatchDispatcher.dispatch(new Object[]{stmt, value}, this, false, 2163, 0).isSupported) {
          return;
        }
        AppMethodBeat.i(4431);
        if (value.getAccId() == null) {
          stmt.E(1);
        } else {
          stmt.h(1, value.getAccId());
        }
        stmt.i(2, value.getLastUseTime());
        if (value.getUid() == null) {
          stmt.E(3);
        } else {
          stmt.h(3, value.getUid());
        }
        if (value.getUid() == null) {
          stmt.E(4);
        } else {
          stmt.h(4, value.getUid());
        }
        AppMethodBeat.o(4431);
      }

      @Override
      public void bind(c2.f stmt, Object value) {
        AppMethodBeat.i(4433);
        bind(stmt, (UserInfoEntity) value);
        AppMethodBeat.o(4433);
      }
    };
    new q_2(__db) {
      @Override
      public String createQuery() {
        return "delete from user_info where lastUseTime <?";
      }
    };
    AppMethodBeat.o(4442);
  }

  @Override
  public List<Long> insertList(List<? extends UserInfoEntity> beans) {
    PatchResult patchResult2 = PatchDispatcher.dispatch(new Object[]{beans}, this, false, 2165, 1);
    if (patchResult2.isSupported) {
      return (List<Long>) patchResult2.result;
    }
    AppMethodBeat.i(4446);
    // The whole list is written in one transaction, so either every row is inserted or none is.
    __db.assertNotSuspendingTransaction();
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
    StringBuilder stringBuilder = a2.f.b();
    stringBuilder.append("select ");
    stringBuilder.append("*");
    stringBuilder.append(" from user_info where uid in(");
    // The parameter count equals uids.length: two uids give two parameters, bound at indexes 1 and
    // 2. Null uids still use up their index.
    final int _argCount = uids.length;
    a2.f.a(stringBuilder, _argCount);
    stringBuilder.append(")");
    final String _sql = stringBuilder.toString();
    final int _paramCount = 0 + _argCount;
    final l_2 _statement = l_2.d(_sql, _paramCount);
    int _argIndex = 1;
    for (String _item : uids) {
      if (_item == null) {
        _statement.E(_argIndex);
      } else {
        _statement.h(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // Read outside any transaction. Both the cursor and the statement are cleaned up in finally.
    final Cursor _cursor = a2.c.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAccId = a2.b.b(_cursor, "accId");
      final int _cursorIndexOfLastUseTime = a2.b.b(_cursor, "lastUseTime");
      final int _cursorIndexOfUid = a2.b.b(_cursor, "uid");
      final List<UserInfoEntity> _result = new ArrayList<UserInfoEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpUid;
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        final UserInfoEntity _item_1;
        // The entity is built from uid alone. accId and lastUseTime are filled in afterwards
        // through their setters.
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
      _cursor.close();
      _statement.g();
      AppMethodBeat.o(4457);
    }
  }
}
