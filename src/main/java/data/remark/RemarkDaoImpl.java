/*
 * Implements RemarkDao with Room statements run against the RoomDatabase given to the constructor.
 * Writes go either through an insertion adapter, which binds uid, token and alias into an INSERT
 * OR REPLACE statement, or through a shared DELETE statement. Each write runs inside a transaction
 * that is ended in a finally block. The two LiveData reads wrap a Callable that the database's
 * invalidation tracker re-runs when the remark table is invalidated, and each Callable reuses one
 * acquired query until it is finalized. findByToken runs on the calling thread and returns the
 * first matching row or null.
 */
package data.remark;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.mt.aboutme.database.entity.RemarkEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class RemarkDaoImpl implements RemarkDao {
  /**
   * The single database that every statement, cursor and transaction here goes through; the
   * adapter and the shared statement are created against it.
   */
  public final RoomDatabase __db;

  /**
   * Binds one RemarkEntity per execution, with uid, token and alias at placeholders 1, 2 and 3,
   * the same order as the column list in createQuery.
   */
  public final EntityInsertionAdapter<RemarkEntity> __insertionAdapterOfRemarkEntity;

  /**
   * Compiled once and handed out per deleteAll call through acquire and release, so repeated
   * deletes can reuse the statement.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RemarkDaoImpl(RoomDatabase __db) {
    AppMethodBeat.i(148066);
    this.__db = __db;
    this.__insertionAdapterOfRemarkEntity = new EntityInsertionAdapter<RemarkEntity>(__db) {
      public void bindEntity(SupportSQLiteStatement stmt, RemarkEntity com_mt_aboutme_database_entity) {
        AppMethodBeat.i(148020);
        // Each nullable field is bound as SQL NULL rather than as a string, so a missing token is
        // stored as NULL and not as text.
        if (com_mt_aboutme_database_entity.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, com_mt_aboutme_database_entity.uid);
        }
        if (com_mt_aboutme_database_entity.token == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, com_mt_aboutme_database_entity.token);
        }
        if (com_mt_aboutme_database_entity.alias == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, com_mt_aboutme_database_entity.alias);
        }
        AppMethodBeat.o(148020);
      }

      // The adapter calls bind for every entity it inserts; it delegates to bindEntity.
      @Override
      public void bind(SupportSQLiteStatement support_sqlite_statement, RemarkEntity remarkEntity) {
        AppMethodBeat.i(148022);
        bindEntity(support_sqlite_statement, remarkEntity);
        AppMethodBeat.o(148022);
      }

      @Override
      public String createQuery() {
        // OR REPLACE deletes any existing row that conflicts on a key or unique constraint before
        // inserting, which is how the interface's REPLACE conflict strategy is carried out.
        return "INSERT OR REPLACE INTO `remark` (`uid`,`token`,`alias`) VALUES (?,?,?)";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM remark";
      }
    };
    AppMethodBeat.o(148066);
  }

  @Override
  public void insert(RemarkEntity... entity) {
    AppMethodBeat.i(148070);
    // Room requires that blocking DAO calls not run inside a suspending transaction, so this check
    // comes before the transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All varargs entities are written in one transaction: with insert(a, b, c), if c throws,
      // setTransactionSuccessful is skipped and a and b are rolled back too.
      __insertionAdapterOfRemarkEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only when setTransactionSuccessful was reached and rolls back
      // otherwise.
      __db.endTransaction();
      AppMethodBeat.o(148070);
    }
  }

  @Override
  public void deleteAll() {
    AppMethodBeat.i(148071);
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released only in the finally block, so
    // it goes back to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
      AppMethodBeat.o(148071);
    }
  }

  @Override
  public void insertAll(List<RemarkEntity> entity) {
    AppMethodBeat.i(148069);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transactional all-or-nothing write as insert, taking a List instead of varargs.
      __insertionAdapterOfRemarkEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      AppMethodBeat.o(148069);
    }
  }

  @Override
  public LiveData<List<RemarkEntity>> getAllRemarks() {
    AppMethodBeat.i(148074);
    final String _sql = "SELECT * FROM remark";
    // No arguments are bound, so the query is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Callable is recomputed when the tracker reports a change to the remark table; the false
    // flag means the query is not wrapped in a transaction.
    final LiveData<List<RemarkEntity>> data = __db.getInvalidationTracker().createLiveData(new String[]{"remark"}, false, new Callable<List<RemarkEntity>>() {
      public List<RemarkEntity> queryRemarks() throws Exception {
        AppMethodBeat.i(148039);
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, not by position, so the column order of SELECT * does not
          // matter; a missing column throws instead of reading the wrong field.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          // An empty table yields an empty list, never null.
          final List<RemarkEntity> _result = new ArrayList<RemarkEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RemarkEntity _item;
            _item = new RemarkEntity();
            _item.uid = _cursor.getString(_cursorIndexOfUid);
            _item.token = _cursor.getString(_cursorIndexOfToken);
            _item.alias = _cursor.getString(_cursorIndexOfAlias);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          AppMethodBeat.o(148039);
        }
      }

      @Override
      public void finalize() {
        AppMethodBeat.i(148042);
        _statement.release();
        AppMethodBeat.o(148042);
      }

      @Override
      public List<RemarkEntity> call() throws Exception {
        AppMethodBeat.i(148044);
        List<RemarkEntity> call = queryRemarks();
        AppMethodBeat.o(148044);
        return call;
      }
    });
    AppMethodBeat.o(148074);
    return data;
  }

  @Override
  public LiveData<RemarkEntity> getLatestRemark() {
    AppMethodBeat.i(148075);
    // uid is read and bound as a string, so DESC compares text: between "9" and "10", "9" sorts
    // higher and counts as the latest.
    final String _sql = "SELECT * FROM remark ORDER BY uid DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final LiveData<RemarkEntity> data = __db.getInvalidationTracker().createLiveData(new String[]{"remark"}, false, new Callable<RemarkEntity>() {
      public RemarkEntity queryLatest() throws Exception {
        AppMethodBeat.i(148057);
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final RemarkEntity _result;
          // With LIMIT 1 there is at most one row; on an empty table the result is null, and the
          // LiveData delivers null.
          if (_cursor.moveToFirst()) {
            _result = new RemarkEntity();
            _result.uid = _cursor.getString(_cursorIndexOfUid);
            _result.token = _cursor.getString(_cursorIndexOfToken);
            _result.alias = _cursor.getString(_cursorIndexOfAlias);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          AppMethodBeat.o(148057);
        }
      }

      @Override
      public void finalize() {
        AppMethodBeat.i(148059);
        _statement.release();
        AppMethodBeat.o(148059);
      }

      @Override
      public RemarkEntity call() throws Exception {
        AppMethodBeat.i(148060);
        RemarkEntity call = queryLatest();
        AppMethodBeat.o(148060);
        return call;
      }
    });
    AppMethodBeat.o(148075);
    return data;
  }

  @Override
  public RemarkEntity findByToken(String token) {
    AppMethodBeat.i(148073);
    final String _sql = "SELECT * FROM remark where token = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQL's = never matches NULL, so a null token finds no row and the method returns null.
    if (token == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, token);
    }
    // Unlike the LiveData reads, this query runs synchronously on the caller's thread, so the
    // suspending-transaction check applies here.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final RemarkEntity _result;
      // If several rows share a token, only the first row SQLite yields is returned; no ORDER BY
      // fixes which one that is.
      if (_cursor.moveToFirst()) {
        _result = new RemarkEntity();
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        _result.token = _cursor.getString(_cursorIndexOfToken);
        _result.alias = _cursor.getString(_cursorIndexOfAlias);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is handed to release(), even when reading throws.
      _cursor.close();
      _statement.release();
      AppMethodBeat.o(148073);
    }
  }
}
