/*
 * Implements CommInfoDao on Room over the comm_info table, where each row is keyed by a string id
 * and holds two long time columns and two nullable text columns. The constructor builds the
 * insert, delete, update and single-column statement helpers once. Reads acquire a pooled
 * RoomSQLiteQuery, bind the id, map the first cursor row and release everything in finally. Writes
 * run through an adapter or shared statement inside a database transaction that is marked
 * successful only after the write returns. Every DAO method first calls PatchDispatcher.dispatch
 * and, when isSupported is set, returns that result without touching the database.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.hermes.db.entity.HCommInfoEntity;

import java.util.List;

public final class CommInfoDaoImpl implements CommInfoDao {
   /**
    * Database that every query and transaction runs on; the same instance is handed to each
    * adapter and shared statement built in the constructor.
    */
   public final RoomDatabase database;
   /**
    * Used by insert and insertList: on a uniqueness conflict the stored row is replaced by the new
    * one.
    */
   public final EntityInsertionAdapter<HCommInfoEntity> insertOrReplaceAdapter;
   /**
    * Used by insertIgnore and insertListIgnore: on a uniqueness conflict the new row is skipped
    * and the stored one kept.
    */
   public final EntityInsertionAdapter<HCommInfoEntity> insertOrIgnoreAdapter;
   /**
    * Matches rows by id alone, so no other field of the passed entity affects which row is
    * deleted.
    */
   public final EntityDeletionOrUpdateAdapter<HCommInfoEntity> deleteAdapter;
   /**
    * Rewrites all five columns of the row whose id equals the entity's own id.
    */
   public final EntityDeletionOrUpdateAdapter<HCommInfoEntity> updateAdapter;
   /**
    * One compiled statement reused by updateSessionLastSyncTime; each acquire must be paired with
    * a release so it can be handed out again.
    */
   public final SharedSQLiteStatement updateSyncTimeStatement;
   public final SharedSQLiteStatement updateLoaMoreTimeStatement;
   public final SharedSQLiteStatement updateLoginNimConfigStatement;

   /**
    * Only creates the helpers and keeps their SQL text; the constructor itself runs no statement
    * against the database.
    */
   public CommInfoDaoImpl(RoomDatabase __db) {
      AppMethodBeat.i(61033);
      this.database = __db;
      // Used by insert and insertList. Binds the five columns in the order named in
      // createQuery.
      this.insertOrReplaceAdapter = new EntityInsertionAdapter(__db) {
         // Returns without binding when the dispatcher reports the call handled. Positions 1 to 5
         // must follow the column order in createQuery; swapping two bind lines would store values
         // in the wrong columns.
         public void bindValues(SupportSQLiteStatement statement, HCommInfoEntity entity) {
            if (PatchDispatcher.dispatch(new Object[]{statement, entity}, this, false, 5988, 0).isSupported) {
               return;
            }
            AppMethodBeat.i(60992);
            // Both time fields are bound as longs with no null branch, so these columns always
            // receive a number from this adapter.
            statement.bindLong(1, entity.getSessionLastSyncTime());
            statement.bindLong(2, entity.getSessionLastLoaMoreTime());
            // Nullable strings go through bindNull because Android's bindString rejects a null
            // value.
            if (entity.getSessionConfigInfo() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getSessionConfigInfo());
            }
            if (entity.getLoginNimConfigInfo() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getLoginNimConfigInfo());
            }
            if (entity.getId() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.getId());
            }
            AppMethodBeat.o(60992);
         }

         // Room passes the entity untyped; the cast means any object that is not an
         // HCommInfoEntity fails with ClassCastException before binding.
         @Override
         public void bind(SupportSQLiteStatement statement, Object entity) {
            AppMethodBeat.i(60994);
            bindValues(statement, (HCommInfoEntity) entity);
            AppMethodBeat.o(60994);
         }

         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `comm_info` (`sessionLastSyncTime`,`sessionLastLoaMoreTime`,`sessionConfigInfo`,`loginNimConfigInfo`,`id`) VALUES (?,?,?,?,?)";
         }
      };
      // Binds exactly like the replace adapter; only the conflict clause in createQuery differs,
      // so a column added to one must be added to both.
      this.insertOrIgnoreAdapter = new EntityInsertionAdapter(__db) {
         public void bindValues(SupportSQLiteStatement statement, HCommInfoEntity entity) {
            if (PatchDispatcher.dispatch(new Object[]{statement, entity}, this, false, 5989, 0).isSupported) {
               return;
            }
            AppMethodBeat.i(60996);
            statement.bindLong(1, entity.getSessionLastSyncTime());
            statement.bindLong(2, entity.getSessionLastLoaMoreTime());
            if (entity.getSessionConfigInfo() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getSessionConfigInfo());
            }
            if (entity.getLoginNimConfigInfo() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getLoginNimConfigInfo());
            }
            if (entity.getId() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.getId());
            }
            AppMethodBeat.o(60996);
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object entity) {
            AppMethodBeat.i(60998);
            bindValues(statement, (HCommInfoEntity) entity);
            AppMethodBeat.o(60998);
         }

         @Override
         public String createQuery() {
            return "INSERT OR IGNORE INTO `comm_info` (`sessionLastSyncTime`,`sessionLastLoaMoreTime`,`sessionConfigInfo`,`loginNimConfigInfo`,`id`) VALUES (?,?,?,?,?)";
         }
      };
      this.deleteAdapter = new EntityDeletionOrUpdateAdapter(__db) {
         public void bindValues(SupportSQLiteStatement statement, HCommInfoEntity entity) {
            if (PatchDispatcher.dispatch(new Object[]{statement, entity}, this, false, 5990, 0).isSupported) {
               return;
            }
            AppMethodBeat.i(61003);
            // The delete query has a single placeholder, so only position 1 is bound.
            if (entity.getId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getId());
            }
            AppMethodBeat.o(61003);
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object entity) {
            AppMethodBeat.i(61004);
            bindValues(statement, (HCommInfoEntity) entity);
            AppMethodBeat.o(61004);
         }

         @Override
         public String createQuery() {
            return "DELETE FROM `comm_info` WHERE `id` = ?";
         }
      };
      // Binds six parameters: the five SET values in column order, then the id once more for the
      // WHERE clause.
      this.updateAdapter = new EntityDeletionOrUpdateAdapter(__db) {
         public void bindValues(SupportSQLiteStatement statement, HCommInfoEntity entity) {
            if (PatchDispatcher.dispatch(new Object[]{statement, entity}, this, false, 5991, 0).isSupported) {
               return;
            }
            AppMethodBeat.i(61009);
            statement.bindLong(1, entity.getSessionLastSyncTime());
            statement.bindLong(2, entity.getSessionLastLoaMoreTime());
            if (entity.getSessionConfigInfo() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getSessionConfigInfo());
            }
            if (entity.getLoginNimConfigInfo() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getLoginNimConfigInfo());
            }
            if (entity.getId() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.getId());
            }
            // Position 6 reuses the same id getter as position 5, so an update keeps a row under
            // its id. Example: an entity with id "a" yields SET ..., `id` = 'a' WHERE `id` = 'a'.
            if (entity.getId() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.getId());
            }
            AppMethodBeat.o(61009);
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object entity) {
            AppMethodBeat.i(61010);
            bindValues(statement, (HCommInfoEntity) entity);
            AppMethodBeat.o(61010);
         }

         @Override
         public String createQuery() {
            // With OR REPLACE, if the new values collide with another row on a unique key, that
            // other row is deleted instead of the update failing.
            return "UPDATE OR REPLACE `comm_info` SET `sessionLastSyncTime` = ?,`sessionLastLoaMoreTime` = ?,`sessionConfigInfo` = ?,`loginNimConfigInfo` = ?,`id` = ? WHERE `id` = ?";
         }
      };
      // Each single-column update takes the new value as parameter 1 and the id as parameter 2;
      // the update methods bind in that order.
      this.updateSyncTimeStatement = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "update comm_info set sessionLastSyncTime=? where id=?";
         }
      };
      this.updateLoaMoreTimeStatement = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "update comm_info set sessionLastLoaMoreTime=? where id=?";
         }
      };
      // The sessionConfigInfo statement is created but never kept.
      new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "update comm_info set sessionConfigInfo=? where id=?";
         }
      };
      this.updateLoginNimConfigStatement = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "update comm_info set loginNimConfigInfo=? where id=?";
         }
      };
      AppMethodBeat.o(61033);
   }

   @Override
   public HCommInfoEntity getCommInfo(String id) {
      // A handled dispatch returns its cast result and skips the query entirely.
      PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{id}, this, false, 5996, 14);
      if (patchResult.isSupported) {
         return (HCommInfoEntity) patchResult.result;
      }
      AppMethodBeat.i(61074);
      String _sql = "select * from comm_info where id=?";
      // Takes a pooled query with one argument slot; the release in finally returns it to the
      // pool.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      // A null id binds NULL, and in SQL `id = NULL` is never true, so this lookup then finds no
      // row and returns null.
      if (id == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, id);
      }
      // Room throws here when the calling thread is inside a suspending transaction.
      this.database.assertNotSuspendingTransaction();
      // The false flag asks for a plain cursor rather than a copied one; it is closed in finally.
      Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
      try {
         // Positions are looked up by name because select * does not fix column order; a missing
         // column throws IllegalArgumentException.
         int _cursorIndexOfSessionLastSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionLastSyncTime");
         int _cursorIndexOfSessionLastLoaMoreTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionLastLoaMoreTime");
         int _cursorIndexOfSessionConfigInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionConfigInfo");
         int _cursorIndexOfLoginNimConfigInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "loginNimConfigInfo");
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         HCommInfoEntity _result = null;
         // Only the first row is mapped and any further rows are ignored; an empty cursor leaves
         // the result null.
         if (_cursor.moveToFirst()) {
            String tmpId = _cursor.getString(_cursorIndexOfId);
            // The id goes through the constructor and the other four columns are set afterward; a
            // NULL text column comes back as a null string.
            _result = new HCommInfoEntity(tmpId);
            _result.setSessionLastSyncTime(_cursor.getLong(_cursorIndexOfSessionLastSyncTime));
            _result.setSessionLastLoaMoreTime(_cursor.getLong(_cursorIndexOfSessionLastLoaMoreTime));
            _result.setSessionConfigInfo(_cursor.getString(_cursorIndexOfSessionConfigInfo));
            _result.setLoginNimConfigInfo(_cursor.getString(_cursorIndexOfLoginNimConfigInfo));
         }
         return _result;
      } finally {
         // The cursor is closed before the query goes back to the pool, on both the return path
         // and the exception path.
         _cursor.close();
         _statement.release();
         AppMethodBeat.o(61074);
      }
   }

   @Override
   public int updateLoginNimConfigInfo(String id, String addressBookInfo) {
      // A handled dispatch returns its boxed Integer. Otherwise parameter 1 is the new
      // loginNimConfigInfo value and parameter 2 the id, matching the shared statement's SQL.
      PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{id, addressBookInfo}, this, false, 5996, 11);
      if (patchResult.isSupported) {
         return (Integer) patchResult.result;
      }
      AppMethodBeat.i(61065);
      this.database.assertNotSuspendingTransaction();
      // Hands out the single compiled statement; it is released in finally only after the
      // transaction has ended.
      SupportSQLiteStatement _stmt = this.updateLoginNimConfigStatement.acquire();
      int _argIndex = 1;
      // The new value may be null, which clears the column to NULL.
      if (addressBookInfo == null) {
         _stmt.bindNull(_argIndex);
      } else {
         _stmt.bindString(_argIndex, addressBookInfo);
      }
      _argIndex = 2;
      if (id == null) {
         _stmt.bindNull(_argIndex);
      } else {
         _stmt.bindString(_argIndex, id);
      }
      // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
      // rolls the change back.
      this.database.beginTransaction();
      try {
         // Returns the number of rows changed, which is 0 when no row has the given id, including
         // when id is null.
         int _result = _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
         return _result;
      } finally {
         this.database.endTransaction();
         this.updateLoginNimConfigStatement.release(_stmt);
         AppMethodBeat.o(61065);
      }
   }

   @Override
   public int updateSessionLastSyncTime(String id, long time) {
      PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{id, time}, this, false, 5996, 8);
      if (patchResult.isSupported) {
         return (Integer) patchResult.result;
      }
      AppMethodBeat.i(61058);
      this.database.assertNotSuspendingTransaction();
      // Same acquire, bind, transaction and release sequence as updateLoginNimConfigInfo, only on
      // the sync time column.
      SupportSQLiteStatement _stmt = this.updateSyncTimeStatement.acquire();
      int _argIndex = 1;
      // The long time needs no null branch since a primitive cannot be null.
      _stmt.bindLong(_argIndex, time);
      _argIndex = 2;
      if (id == null) {
         _stmt.bindNull(_argIndex);
      } else {
         _stmt.bindString(_argIndex, id);
      }
      this.database.beginTransaction();
      try {
         int _result = _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
         return _result;
      } finally {
         this.database.endTransaction();
         this.updateSyncTimeStatement.release(_stmt);
         AppMethodBeat.o(61058);
      }
   }

   @Override
   public long getSessionLastLoadMoreTime(String id) {
      // Reads the column spelled sessionLastLoaMoreTime; a handled dispatch returns its boxed Long
      // instead.
      PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{id}, this, false, 5996, 13);
      if (patchResult.isSupported) {
         return (Long) patchResult.result;
      }
      AppMethodBeat.i(61069);
      String _sql = "select sessionLastLoaMoreTime from comm_info where id=?";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      if (id == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, id);
      }
      this.database.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
      try {
         long _result;
         // getLong(0) reads the only selected column. A missing row gives 0, as does a stored time
         // of 0: with no row "x", getSessionLastLoadMoreTime("x") returns 0.
         if (_cursor.moveToFirst()) {
            _result = _cursor.getLong(0);
         } else {
            _result = 0L;
         }
         return _result;
      } finally {
         _cursor.close();
         _statement.release();
         AppMethodBeat.o(61069);
      }
   }

   @Override
   public int deleteList(List<? extends HCommInfoEntity> entities) {
      // Deletes each entity by id inside one transaction and sums the rows removed. An id with no
      // row adds 0, so deleting [a, a] when a exists returns 1.
      PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{entities}, this, false, 5996, 5);
      if (patchResult.isSupported) {
         return (Integer) patchResult.result;
      }
      AppMethodBeat.i(61054);
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();
      try {
         int _total = 0;
         // handleMultiple runs the delete once per entity; an exception on any entity rolls back
         // the deletes already done.
         _total += this.deleteAdapter.handleMultiple(entities);
         this.database.setTransactionSuccessful();
         return _total;
      } finally {
         this.database.endTransaction();
         AppMethodBeat.o(61054);
      }
   }

   @Override
   public String getLoginNimConfigInfo(String id) {
      // Returns null both when no row matches and when the stored loginNimConfigInfo is NULL;
      // callers cannot tell these apart.
      PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{id}, this, false, 5996, 16);
      if (patchResult.isSupported) {
         return (String) patchResult.result;
      }
      AppMethodBeat.i(61084);
      String _sql = "select loginNimConfigInfo from comm_info where id=?";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      if (id == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, id);
      }
      this.database.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
      try {
         String _result = null;
         if (_cursor.moveToFirst()) {
            _result = _cursor.getString(0);
         }
         return _result;
      } finally {
         _cursor.close();
         _statement.release();
         AppMethodBeat.o(61084);
      }
   }

   @Override
   public int updateList(List<? extends HCommInfoEntity> entities) {
      // Updates every entity in one transaction, so a failure on any one undoes the earlier ones;
      // the total counts only rows actually changed.
      PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{entities}, this, false, 5996, 7);
      if (patchResult.isSupported) {
         return (Integer) patchResult.result;
      }
      AppMethodBeat.i(61056);
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();
      try {
         int _total = 0;
         _total += this.updateAdapter.handleMultiple(entities);
         this.database.setTransactionSuccessful();
         return _total;
      } finally {
         this.database.endTransaction();
         AppMethodBeat.o(61056);
      }
   }

   public List<Long> insertIgnore(HCommInfoEntity... entities) {
      // Returns one row id per entity in input order. An entity skipped on conflict inserts
      // nothing, and its entry is -1.
      PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{entities}, this, false, 5996, 2);
      if (patchResult.isSupported) {
         return (List) patchResult.result;
      }
      AppMethodBeat.i(61045);
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();
      try {
         // The whole array is inserted inside the surrounding transaction, so a thrown error keeps
         // none of the rows.
         List<Long> _result = this.insertOrIgnoreAdapter.insertAndReturnIdsList(entities);
         this.database.setTransactionSuccessful();
         return _result;
      } finally {
         this.database.endTransaction();
         AppMethodBeat.o(61045);
      }
   }

   public List<Long> insert(HCommInfoEntity... entities) {
      // Upserts the entities in one transaction and returns their row ids in input order; an empty
      // array yields an empty list.
      PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{entities}, this, false, 5996, 0);
      if (patchResult.isSupported) {
         return (List) patchResult.result;
      }
      AppMethodBeat.i(61038);
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();
      try {
         // A conflicting entity replaces the stored row, so the returned id refers to the newly
         // written row.
         List<Long> _result = this.insertOrReplaceAdapter.insertAndReturnIdsList(entities);
         this.database.setTransactionSuccessful();
         return _result;
      } finally {
         this.database.endTransaction();
         AppMethodBeat.o(61038);
      }
   }

   public int delete(HCommInfoEntity... entities) {
      // Varargs form of deleteList with the same per-entity summing and single transaction.
      PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{entities}, this, false, 5996, 4);
      if (patchResult.isSupported) {
         return (Integer) patchResult.result;
      }
      AppMethodBeat.i(61052);
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();
      try {
         int _total = 0;
         // Two entities with the same existing id count 1, because the second delete finds no row.
         _total += this.deleteAdapter.handleMultiple(entities);
         this.database.setTransactionSuccessful();
         return _total;
      } finally {
         this.database.endTransaction();
         AppMethodBeat.o(61052);
      }
   }

   public int update(HCommInfoEntity... entities) {
      // Varargs form of updateList; entities whose id matches no row add 0 to the total.
      PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{entities}, this, false, 5996, 6);
      if (patchResult.isSupported) {
         return (Integer) patchResult.result;
      }
      AppMethodBeat.i(61055);
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();
      try {
         int _total = 0;
         _total += this.updateAdapter.handleMultiple(entities);
         this.database.setTransactionSuccessful();
         return _total;
      } finally {
         this.database.endTransaction();
         AppMethodBeat.o(61055);
      }
   }

   @Override
   public List<Long> insertList(List<? extends HCommInfoEntity> entities) {
      // List form of insert, using the same replace adapter, so an entity with a stored id
      // overwrites that row.
      PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{entities}, this, false, 5996, 1);
      if (patchResult.isSupported) {
         return (List) patchResult.result;
      }
      AppMethodBeat.i(61042);
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();
      try {
         List<Long> _result = this.insertOrReplaceAdapter.insertAndReturnIdsList(entities);
         this.database.setTransactionSuccessful();
         return _result;
      } finally {
         this.database.endTransaction();
         AppMethodBeat.o(61042);
      }
   }

   @Override
   public int updateSessionLastLoadMoreTime(String id, long time) {
      // Writes only the sessionLastLoaMoreTime column and leaves the row's other columns as they
      // are, unlike updateAdapter, which rewrites all five.
      PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{id, time}, this, false, 5996, 9);
      if (patchResult.isSupported) {
         return (Integer) patchResult.result;
      }
      AppMethodBeat.i(61060);
      this.database.assertNotSuspendingTransaction();
      // Uses its own shared statement, so this method and updateSessionLastSyncTime do not contend
      // for the same compiled statement.
      SupportSQLiteStatement _stmt = this.updateLoaMoreTimeStatement.acquire();
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, time);
      _argIndex = 2;
      if (id == null) {
         _stmt.bindNull(_argIndex);
      } else {
         _stmt.bindString(_argIndex, id);
      }
      this.database.beginTransaction();
      try {
         int _result = _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
         return _result;
      } finally {
         this.database.endTransaction();
         this.updateLoaMoreTimeStatement.release(_stmt);
         AppMethodBeat.o(61060);
      }
   }

   @Override
   public List<Long> insertListIgnore(List<? extends HCommInfoEntity> entities) {
      // List form of insertIgnore; each entity skipped on conflict comes back as -1 in the
      // returned list.
      PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{entities}, this, false, 5996, 3);
      if (patchResult.isSupported) {
         return (List) patchResult.result;
      }
      AppMethodBeat.i(61050);
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();
      try {
         List<Long> _result = this.insertOrIgnoreAdapter.insertAndReturnIdsList(entities);
         this.database.setTransactionSuccessful();
         return _result;
      } finally {
         this.database.endTransaction();
         AppMethodBeat.o(61050);
      }
   }

   @Override
   public long getSessionLastSyncTime(String id) {
      // Same query pattern as getSessionLastLoadMoreTime, but it reads sessionLastSyncTime.
      PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{id}, this, false, 5996, 12);
      if (patchResult.isSupported) {
         return (Long) patchResult.result;
      }
      AppMethodBeat.i(61067);
      String _sql = "select sessionLastSyncTime from comm_info where id=?";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      if (id == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, id);
      }
      this.database.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
      try {
         long _result;
         // No matching row, for example a null id, makes the method return 0 rather than throw.
         if (_cursor.moveToFirst()) {
            _result = _cursor.getLong(0);
         } else {
            _result = 0L;
         }
         return _result;
      } finally {
         _cursor.close();
         _statement.release();
         AppMethodBeat.o(61067);
      }
   }
}
