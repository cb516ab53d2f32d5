/*
 * Room data-access implementation for the ents_use_emoji table of CRoomEmoji rows. The constructor
 * builds three reusable statements over one RoomDatabase: an insert-or-replace adapter, a
 * delete-by-id adapter and a delete-all statement. Each write method wraps its work in a
 * transaction that commits only if setTransactionSuccessful runs before endTransaction; an
 * exception rolls it back. getRecentUseEmoji returns an RxJava Flowable that re-runs a five-row
 * select whenever Room reports a change to that table.
 */
package com.zalvozo.songroom.main.board.input.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.entity.CRoomEmoji;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;

public final class EntsEmojiDao_Impl implements EntsEmojiDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCRoomEmoji;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCRoomEmoji;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllEmoji;

  /**
   * The statements are built once here and reused for the DAO's lifetime. Each anonymous adapter
   * supplies only its SQL and its bindings, and the base classes handle acquiring and releasing
   * the compiled statement.
   */
  public EntsEmojiDao_Impl(RoomDatabase __db) {
    AppMethodBeat.i(19819);
    this.__db = __db;
    this.__insertionAdapterOfCRoomEmoji = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites any row whose id already exists instead of failing on the
        // primary key. The order of the eleven placeholders must match bind indexes 1 to 11 below.
        return "INSERT OR REPLACE INTO `ents_use_emoji`(`id`,`name`,`gifUrl`,`imgUrl`,`resultType`,`unlockType`,`unlockDesc`,`emojiPrice`,`timeSpan`,`isActive`,`tabId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the fields in column order. Nullable string getters bind SQL NULL when they return
      // null, and int getters bind directly. Because id is NOT NULL with no default, a null id
      // aborts the insert.
      public void bind(SupportSQLiteStatement stmt, CRoomEmoji value) {
        AppMethodBeat.i(19784);
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getGifUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGifUrl());
        }
        if (value.getImgUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImgUrl());
        }
        stmt.bindLong(5, value.getResultType());
        stmt.bindLong(6, value.getUnlockType());
        if (value.getUnlockDesc() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUnlockDesc());
        }
        stmt.bindLong(8, value.getEmojiPrice());
        if (value.getTimeSpan() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTimeSpan());
        }
        // The isActive column is filled from getLocalActive, so the column and property names
        // differ; the read path maps it back the same way.
        stmt.bindLong(10, value.getLocalActive());
        stmt.bindLong(11, value.getTabId());
        AppMethodBeat.o(19784);
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object value) {
        AppMethodBeat.i(19786);
        bind(stmt, (CRoomEmoji) value);
        AppMethodBeat.o(19786);
      }
    };
    this.__deletionAdapterOfCRoomEmoji = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only on the primary key, so getId is the only field of the passed
        // entity that counts.
        return "DELETE FROM `ents_use_emoji` WHERE `id` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, CRoomEmoji value) {
        AppMethodBeat.i(19795);
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        AppMethodBeat.o(19795);
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object value) {
        AppMethodBeat.i(19798);
        bind(stmt, (CRoomEmoji) value);
        AppMethodBeat.o(19798);
      }
    };
    this.__preparedStmtOfDeleteAllEmoji = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM ents_use_emoji";
      }
    };
    AppMethodBeat.o(19819);
  }

  @Override
  public void insertAllEmoji(List<CRoomEmoji> callerList) {
    AppMethodBeat.i(19820);
    __db.beginTransaction();
    try {
      // The statement runs once per list element inside the surrounding transaction, so a failure
      // partway through rolls back the whole list.
      __insertionAdapterOfCRoomEmoji.insert(callerList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      AppMethodBeat.o(19820);
    }
  }

  @Override
  public void deleteNobleEmojisInRecentList(List<CRoomEmoji> callerList) {
    AppMethodBeat.i(19821);
    __db.beginTransaction();
    try {
      // Deletes each element by its id; an id with no matching row changes nothing.
      __deletionAdapterOfCRoomEmoji.handleMultiple(callerList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      AppMethodBeat.o(19821);
    }
  }

  @Override
  public void deleteAllEmoji() {
    AppMethodBeat.i(19824);
    // The shared statement is acquired before the transaction and released in finally, so later
    // calls can reuse it even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllEmoji.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllEmoji.release(_stmt);
      AppMethodBeat.o(19824);
    }
  }

  @Override
  public Flowable<List<CRoomEmoji>> getRecentUseEmoji() {
    AppMethodBeat.i(19825);
    // LIMIT 5 caps the result at five rows; with no ORDER BY, the row order is whatever SQLite
    // returns.
    final String _sql = "SELECT * FROM ents_use_emoji LIMIT 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells Room which table's invalidations re-run the callable, so any
    // insert or delete above pushes a fresh list to subscribers.
    final Flowable<List<CRoomEmoji>> _recentEmojis = RxRoom.createFlowable(__db, new String[]{"ents_use_emoji"}, new Callable<List<CRoomEmoji>>() {
      @Override
      public List<CRoomEmoji> call() throws Exception {
        AppMethodBeat.i(19814);
        List<CRoomEmoji> obj = queryEmojis();
        AppMethodBeat.o(19814);
        return obj;
      }

      @Override
      public void finalize() {
        AppMethodBeat.i(19812);
        // Every emission reuses the same _statement, so it is released only when the callable
        // itself is finalized.
        _statement.release();
        AppMethodBeat.o(19812);
      }

      public List<CRoomEmoji> queryEmojis() throws Exception {
        AppMethodBeat.i(19811);
        // Column indexes are looked up by name once per query. getColumnIndexOrThrow throws if a
        // column is missing, as happens when the schema does not match.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfGifUrl = _cursor.getColumnIndexOrThrow("gifUrl");
          final int _cursorIndexOfImgUrl = _cursor.getColumnIndexOrThrow("imgUrl");
          final int _cursorIndexOfResultType = _cursor.getColumnIndexOrThrow("resultType");
          final int _cursorIndexOfUnlockType = _cursor.getColumnIndexOrThrow("unlockType");
          final int _cursorIndexOfUnlockDesc = _cursor.getColumnIndexOrThrow("unlockDesc");
          final int _cursorIndexOfEmojiPrice = _cursor.getColumnIndexOrThrow("emojiPrice");
          final int _cursorIndexOfTimeSpan = _cursor.getColumnIndexOrThrow("timeSpan");
          final int _cursorIndexOfLocalActive = _cursor.getColumnIndexOrThrow("isActive");
          final int _cursorIndexOfTabId = _cursor.getColumnIndexOrThrow("tabId");
          // An empty table yields an empty list, never null.
          final List<CRoomEmoji> _result = new ArrayList<CRoomEmoji>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CRoomEmoji _item;
            _item = new CRoomEmoji();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpGifUrl;
            _tmpGifUrl = _cursor.getString(_cursorIndexOfGifUrl);
            _item.setGifUrl(_tmpGifUrl);
            final String _tmpImgUrl;
            _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            _item.setImgUrl(_tmpImgUrl);
            final int _tmpResultType;
            _tmpResultType = _cursor.getInt(_cursorIndexOfResultType);
            _item.setResultType(_tmpResultType);
            final int _tmpUnlockType;
            _tmpUnlockType = _cursor.getInt(_cursorIndexOfUnlockType);
            _item.setUnlockType(_tmpUnlockType);
            final String _tmpUnlockDesc;
            _tmpUnlockDesc = _cursor.getString(_cursorIndexOfUnlockDesc);
            _item.setUnlockDesc(_tmpUnlockDesc);
            final int _tmpEmojiPrice;
            _tmpEmojiPrice = _cursor.getInt(_cursorIndexOfEmojiPrice);
            _item.setEmojiPrice(_tmpEmojiPrice);
            final String _tmpTimeSpan;
            _tmpTimeSpan = _cursor.getString(_cursorIndexOfTimeSpan);
            _item.setTimeSpan(_tmpTimeSpan);
            final int _tmpLocalActive;
            _tmpLocalActive = _cursor.getInt(_cursorIndexOfLocalActive);
            _item.setLocalActive(_tmpLocalActive);
            final int _tmpTabId;
            _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
            _item.setTabId(_tmpTabId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor in finally frees it even when a getter or setter throws.
          _cursor.close();
          AppMethodBeat.o(19811);
        }
      }
    });
    AppMethodBeat.o(19825);
    return _recentEmojis;
  }
}
