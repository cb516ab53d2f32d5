/*
 * Reads and writes rows of the SQLite table sessions through Room, mapping each row to an
 * HSessionEntity (with an optional embedded HSessionBaseInfo) and back. The constructor prepares
 * insert-or-replace, insert-or-ignore, delete and update adapters and reusable shared statements
 * against one RoomDatabase. Methods either borrow those statements or build SQL with as many
 * placeholders as a passed list of ids needs. Each SessionDao method first calls
 * PatchDispatcher.dispatch and, when it reports isSupported, returns that result without touching
 * the database. Writes run in a transaction that is marked successful only after the statement
 * executes, and reads close their cursor and release their pooled query in a finally block.
 * Soft-deleted rows (isDelete = 1) stay in the table and most listing queries skip them, though
 * several single-row lookups do not.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.hermes.db.entity.HSessionBaseInfo;
import com.velvatra.hermes.db.entity.HSessionEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.db.model.SessionSummary;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Every field is final and set once in the constructor. Per-call state, such as bound arguments,
 * lives only in statements each method borrows or compiles and then releases or drops before
 * returning.
 */
public final class SessionDaoImpl implements SessionDao {
    /**
     * Every query, statement and transaction in this class goes through this database. The
     * adapters and shared statements below are compiled against it, so they belong to this
     * instance and are not meant for another database.
     */
    public final RoomDatabase database;

    /**
     * Writes all 23 columns with INSERT OR REPLACE. An entity whose row collides with an existing
     * one on a unique or primary key causes SQLite to delete the old row and store the new one.
     * Used by insert and insertList.
     */
    public final EntityInsertionAdapter<HSessionEntity> insertOrReplaceAdapter;

    /**
     * Binds the same 23 columns as insertOrReplaceAdapter but uses INSERT OR IGNORE, so a
     * colliding row is left as it was. Used by insertIgnore and insertListIgnore; the Android
     * statement reports -1 as the row id for an entity that was skipped.
     */
    public final EntityInsertionAdapter<HSessionEntity> insertOrIgnoreAdapter;

    /**
     * Deletes by sessionId alone and ignores every other field of the entity, so an entity with
     * only its sessionId set is enough. Used by deleteList and delete, which remove rows outright
     * instead of setting isDelete.
     */
    public final EntityDeletionOrUpdateAdapter<HSessionEntity> deleteAdapter;

    /**
     * Overwrites every column of the row whose sessionId equals the entity's sessionId, including
     * fields the caller did not mean to change. An entity with some fields left at defaults
     * therefore writes those defaults back. Used by updateList and update.
     */
    public final EntityDeletionOrUpdateAdapter<HSessionEntity> updateAdapter;

    /**
     * Zeroes unreadCount for every row of one parentSetType. Its only placeholder is the
     * parentSetType, bound by clearUnreadByParentSetType.
     */
    public final SharedSQLiteStatement clearUnreadStatement;

    /**
     * Moves every row from one lastMsgSendState to another, with no sessionId condition. The first
     * placeholder is the new state and the second is the old one, as updateLastMsgSendState binds
     * them.
     */
    public final SharedSQLiteStatement updateSendStateStatement;

    /**
     * Sets isTop for one session. The flag is bound twice, once as the new value and once in the
     * isTop != ? guard, so a row that already holds the value is neither rewritten nor counted.
     */
    public final SharedSQLiteStatement setTopStatement;

    /**
     * Sets isFreeOfDisturb for one sessionId with the same double-bound guard as setTopStatement.
     * Used by updateFreeOfDisturb.
     */
    public final SharedSQLiteStatement setNoDisturbStatement;

    /**
     * Writes the four columns that readers rebuild into HSessionBaseInfo (name, avatar, version,
     * ext) for one sessionId, in that placeholder order, followed by the sessionId.
     */
    public final SharedSQLiteStatement updateSessionInfoStatement;

    /**
     * Moves one session to another parentSetType with no no-change guard. The count returned by
     * updateParentSetType therefore includes a row whose value was already equal.
     */
    public final SharedSQLiteStatement setParentSetTypeStatement;

    /**
     * Replaces the draft of one session. A null draft is stored as SQL NULL, and getDraft later
     * returns it as null.
     */
    public final SharedSQLiteStatement updateDraftStatement;

    /**
     * Replaces teamAtMsg for one session. Placeholder 1 is the text and placeholder 2 is the
     * sessionId.
     */
    public final SharedSQLiteStatement updateTeamAtMsgStatement;

    /**
     * Writes lastMsgId and lastContent together for one session and leaves lastMsgTimestamp and
     * lastMsgSendState as they are.
     */
    public final SharedSQLiteStatement updateLastMsgStatement;

    /**
     * Creates the adapters and shared statements once against the given database, so later calls
     * only bind values and execute. AppMethodBeat.i and AppMethodBeat.o with the same number open
     * and close this body, and the same pairing recurs in the methods below.
     */
    public SessionDaoImpl(final RoomDatabase __db) {
        AppMethodBeat.i(64414);
        this.database = __db;
        // The binding order in bindEntity must match the column list in createQuery one for one:
        // index 1 is otherUid, 19 is sessionId, and 20 to 23 are the embedded session info.
        // Reordering either side without the other writes values into the wrong columns without
        // any error.
        this.insertOrReplaceAdapter = new EntityInsertionAdapter(__db) {
            public void bindEntity(final SupportSQLiteStatement statement, final HSessionEntity entity) {
                // When dispatch reports isSupported, the method returns before binding anything,
                // and Room then executes whatever parameters the statement already holds.
                if (PatchDispatcher.dispatch(new Object[]{statement, entity}, this, false, 6025, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(64306);
                // Nullable strings are bound as SQL NULL explicitly, because the Android
                // bindString rejects a null value with an exception.
                if (entity.getAnotherUid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getAnotherUid());
                }
                statement.bindLong(2, (long) entity.getSessionType());
                statement.bindLong(3, (long) entity.getParentSetType());
                statement.bindLong(4, (long) entity.getSetType());
                // Booleans are stored as 1 or 0. The readers below map any non-zero value back to
                // true.
                final int _tmp = entity.isTop() ? 1 : 0;
                statement.bindLong(5, (long) _tmp);
                final int _tmp_1 = entity.isNoDisturb() ? 1 : 0;
                statement.bindLong(6, (long) _tmp_1);
                statement.bindLong(7, entity.getSyncTime());
                statement.bindLong(8, (long) entity.getUnreadCount());
                final int _tmp_2 = entity.isLastMsgSyncFinish() ? 1 : 0;
                statement.bindLong(9, (long) _tmp_2);
                // isDelete is read from a public int field rather than through a getter and is
                // stored unchanged, so a value other than 0 or 1 survives a round trip. The
                // listing queries treat only 0 as live.
                statement.bindLong(10, (long) entity.isDelete);
                if (entity.getLastContent() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getLastContent());
                }
                statement.bindLong(12, (long) entity.getLastMsgType());
                statement.bindLong(13, entity.getLastMsgTime());
                statement.bindLong(14, (long) entity.getLastMsgSendState());
                if (entity.getDraft() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getDraft());
                }
                statement.bindLong(16, (long) entity.getDataSource());
                if (entity.getTeamAtMsg() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getTeamAtMsg());
                }
                if (entity.getLastMsgId() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getLastMsgId());
                }
                if (entity.getSessionId() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getSessionId());
                }
                // A missing info object becomes four NULL columns. A present one always has
                // version bound as a number, even 0, so a row written by this class has all four
                // columns NULL only when the entity had no info. The readers use that all-NULL
                // test to decide whether to rebuild the object.
                final HSessionBaseInfo imSessionInfo = entity.getImSessionInfo();
                if (imSessionInfo != null) {
                    if (imSessionInfo.getName() == null) {
                        statement.bindNull(20);
                    } else {
                        statement.bindString(20, imSessionInfo.getName());
                    }
                    if (imSessionInfo.getAvatar() == null) {
                        statement.bindNull(21);
                    } else {
                        statement.bindString(21, imSessionInfo.getAvatar());
                    }
                    statement.bindLong(22, imSessionInfo.getVersion());
                    if (imSessionInfo.getExt() == null) {
                        statement.bindNull(23);
                    } else {
                        statement.bindString(23, imSessionInfo.getExt());
                    }
                } else {
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                    statement.bindNull(23);
                }
                AppMethodBeat.o(64306);
            }

            // Room calls this untyped entry point. The cast throws ClassCastException if anything
            // other than an HSessionEntity reaches the adapter.
            @Override
            public void bind(final SupportSQLiteStatement statement, final Object entity) {
                AppMethodBeat.i(64308);
                bindEntity(statement, (HSessionEntity) entity);
                AppMethodBeat.o(64308);
            }

            @Override
            public String createQuery() {
                // The 23 column names and 23 placeholders fix the order that bindEntity follows.
                // sessionId is at position 19, not first, so index arithmetic must come from this
                // list and not from the key.
                return "INSERT OR REPLACE INTO `sessions` (`otherUid`,`sessionType`,`parentSetType`,`setType`,`isTop`,`isFreeOfDisturb`,`syncTime`,`unreadCount`,`isLastMsgSyncFinish`,`isDelete`,`lastContent`,`lastMsgType`,`lastMsgTimestamp`,`lastMsgSendState`,`draft`,`dataSource`,`teamAtMsg`,`lastMsgId`,`sessionId`,`name`,`avatar`,`version`,`ext`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Binds exactly as the insert-or-replace adapter above; only the conflict clause differs.
        // Because both adapters share the column order, a column added to one list has to be added
        // to both lists and both bindEntity bodies.
        this.insertOrIgnoreAdapter = new EntityInsertionAdapter(__db) {
            public void bindEntity(final SupportSQLiteStatement statement, final HSessionEntity entity) {
                if (PatchDispatcher.dispatch(new Object[]{statement, entity}, this, false, 6036, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(64356);
                if (entity.getAnotherUid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getAnotherUid());
                }
                statement.bindLong(2, (long) entity.getSessionType());
                statement.bindLong(3, (long) entity.getParentSetType());
                statement.bindLong(4, (long) entity.getSetType());
                final int _tmp = entity.isTop() ? 1 : 0;
                statement.bindLong(5, (long) _tmp);
                final int _tmp_1 = entity.isNoDisturb() ? 1 : 0;
                statement.bindLong(6, (long) _tmp_1);
                statement.bindLong(7, entity.getSyncTime());
                statement.bindLong(8, (long) entity.getUnreadCount());
                final int _tmp_2 = entity.isLastMsgSyncFinish() ? 1 : 0;
                statement.bindLong(9, (long) _tmp_2);
                statement.bindLong(10, (long) entity.isDelete);
                if (entity.getLastContent() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getLastContent());
                }
                statement.bindLong(12, (long) entity.getLastMsgType());
                statement.bindLong(13, entity.getLastMsgTime());
                statement.bindLong(14, (long) entity.getLastMsgSendState());
                if (entity.getDraft() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getDraft());
                }
                statement.bindLong(16, (long) entity.getDataSource());
                if (entity.getTeamAtMsg() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getTeamAtMsg());
                }
                if (entity.getLastMsgId() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getLastMsgId());
                }
                if (entity.getSessionId() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getSessionId());
                }
                final HSessionBaseInfo imSessionInfo = entity.getImSessionInfo();
                if (imSessionInfo != null) {
                    if (imSessionInfo.getName() == null) {
                        statement.bindNull(20);
                    } else {
                        statement.bindString(20, imSessionInfo.getName());
                    }
                    if (imSessionInfo.getAvatar() == null) {
                        statement.bindNull(21);
                    } else {
                        statement.bindString(21, imSessionInfo.getAvatar());
                    }
                    statement.bindLong(22, imSessionInfo.getVersion());
                    if (imSessionInfo.getExt() == null) {
                        statement.bindNull(23);
                    } else {
                        statement.bindString(23, imSessionInfo.getExt());
                    }
                } else {
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                    statement.bindNull(23);
                }
                AppMethodBeat.o(64356);
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Object entity) {
                AppMethodBeat.i(64357);
                bindEntity(statement, (HSessionEntity) entity);
                AppMethodBeat.o(64357);
            }

            @Override
            public String createQuery() {
                // OR IGNORE skips a row that would break a UNIQUE, PRIMARY KEY, NOT NULL or CHECK
                // constraint instead of failing the statement. A batch that includes existing
                // sessions therefore still inserts the new ones.
                return "INSERT OR IGNORE INTO `sessions` (`otherUid`,`sessionType`,`parentSetType`,`setType`,`isTop`,`isFreeOfDisturb`,`syncTime`,`unreadCount`,`isLastMsgSyncFinish`,`isDelete`,`lastContent`,`lastMsgType`,`lastMsgTimestamp`,`lastMsgSendState`,`draft`,`dataSource`,`teamAtMsg`,`lastMsgId`,`sessionId`,`name`,`avatar`,`version`,`ext`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Only the sessionId is bound. A null sessionId binds NULL, and since sessionId = NULL is
        // never true in SQL, such an entity deletes nothing and adds 0 to the total.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter(__db) {
            public void bindEntity(final SupportSQLiteStatement statement, final HSessionEntity entity) {
                if (PatchDispatcher.dispatch(new Object[]{statement, entity}, this, false, 6037, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(64362);
                if (entity.getSessionId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getSessionId());
                }
                AppMethodBeat.o(64362);
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Object entity) {
                AppMethodBeat.i(64363);
                bindEntity(statement, (HSessionEntity) entity);
                AppMethodBeat.o(64363);
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `sessions` WHERE `sessionId` = ?";
            }
        };
        // Binds the 23 new values in the same order as the insert adapters, then binds sessionId
        // again at index 24 for the WHERE clause. Index 19 writes sessionId as well, and because
        // it carries the same value being searched for, the row keeps its key.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(__db) {
            public void bindEntity(final SupportSQLiteStatement statement, final HSessionEntity entity) {
                if (PatchDispatcher.dispatch(new Object[]{statement, entity}, this, false, 6038, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(64373);
                if (entity.getAnotherUid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getAnotherUid());
                }
                statement.bindLong(2, (long) entity.getSessionType());
                statement.bindLong(3, (long) entity.getParentSetType());
                statement.bindLong(4, (long) entity.getSetType());
                final int _tmp = entity.isTop() ? 1 : 0;
                statement.bindLong(5, (long) _tmp);
                final int _tmp_1 = entity.isNoDisturb() ? 1 : 0;
                statement.bindLong(6, (long) _tmp_1);
                statement.bindLong(7, entity.getSyncTime());
                statement.bindLong(8, (long) entity.getUnreadCount());
                final int _tmp_2 = entity.isLastMsgSyncFinish() ? 1 : 0;
                statement.bindLong(9, (long) _tmp_2);
                statement.bindLong(10, (long) entity.isDelete);
                if (entity.getLastContent() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getLastContent());
                }
                statement.bindLong(12, (long) entity.getLastMsgType());
                statement.bindLong(13, entity.getLastMsgTime());
                statement.bindLong(14, (long) entity.getLastMsgSendState());
                if (entity.getDraft() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getDraft());
                }
                statement.bindLong(16, (long) entity.getDataSource());
                if (entity.getTeamAtMsg() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getTeamAtMsg());
                }
                if (entity.getLastMsgId() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getLastMsgId());
                }
                if (entity.getSessionId() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getSessionId());
                }
                final HSessionBaseInfo imSessionInfo = entity.getImSessionInfo();
                if (imSessionInfo != null) {
                    if (imSessionInfo.getName() == null) {
                        statement.bindNull(20);
                    } else {
                        statement.bindString(20, imSessionInfo.getName());
                    }
                    if (imSessionInfo.getAvatar() == null) {
                        statement.bindNull(21);
                    } else {
                        statement.bindString(21, imSessionInfo.getAvatar());
                    }
                    statement.bindLong(22, imSessionInfo.getVersion());
                    if (imSessionInfo.getExt() == null) {
                        statement.bindNull(23);
                    } else {
                        statement.bindString(23, imSessionInfo.getExt());
                    }
                } else {
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                    statement.bindNull(23);
                }
                // Index 24 is the lookup key. SQLite treats an unbound placeholder as NULL, so
                // leaving this step out would make the WHERE clause match no row and every update
                // would report 0.
                if (entity.getSessionId() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, entity.getSessionId());
                }
                AppMethodBeat.o(64373);
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Object entity) {
                AppMethodBeat.i(64374);
                bindEntity(statement, (HSessionEntity) entity);
                AppMethodBeat.o(64374);
            }

            @Override
            public String createQuery() {
                // The OR REPLACE clause covers the update as well. If the new values collide with
                // another row on a unique or primary key, SQLite deletes that other row so this
                // one can be written.
                return "UPDATE OR REPLACE `sessions` SET `otherUid` = ?,`sessionType` = ?,`parentSetType` = ?,`setType` = ?,`isTop` = ?,`isFreeOfDisturb` = ?,`syncTime` = ?,`unreadCount` = ?,`isLastMsgSyncFinish` = ?,`isDelete` = ?,`lastContent` = ?,`lastMsgType` = ?,`lastMsgTimestamp` = ?,`lastMsgSendState` = ?,`draft` = ?,`dataSource` = ?,`teamAtMsg` = ?,`lastMsgId` = ?,`sessionId` = ?,`name` = ?,`avatar` = ?,`version` = ?,`ext` = ? WHERE `sessionId` = ?";
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update sessions set unreadCount = ? where sessionId=? and unreadCount != ?";
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update sessions set unreadCount = ? where parentSetType=? and unreadCount != ?";
            }
        };
        // The zero is written into the SQL rather than bound. The unreadCount != 0 guard means the
        // result counts only sessions that actually had unread messages.
        this.clearUnreadStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update sessions set unreadCount = 0  where parentSetType=? and unreadCount != 0";
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update sessions set lastContent=?, lastMsgTimestamp=?, lastMsgSendState=? where sessionId=?";
            }
        };
        this.updateSendStateStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update sessions set lastMsgSendState=? where lastMsgSendState=?";
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update sessions set isLastMsgSyncFinish=? where sessionId=? and isLastMsgSyncFinish !=?";
            }
        };
        this.setTopStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The trailing isTop != ? guard makes a call that changes nothing return 0, the
                // same value a missing session gives.
                return "update sessions set isTop=? where sessionId=? and isTop !=?";
            }
        };
        this.setNoDisturbStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update sessions set isFreeOfDisturb=?  where sessionId=? and isFreeOfDisturb != ?";
            }
        };
        this.updateSessionInfoStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update sessions set name=?, avatar=?, version=?, ext=? where sessionId=?";
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update sessions set sessionType=? where sessionId=?";
            }
        };
        this.setParentSetTypeStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update sessions set parentSetType=? where sessionId=?";
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update sessions set syncTime=? where sessionId=?";
            }
        };
        this.updateDraftStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update sessions set draft=? where sessionId=?";
            }
        };
        this.updateTeamAtMsgStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update sessions set teamAtMsg=? where sessionId=?";
            }
        };
        this.updateLastMsgStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update sessions set lastMsgId =?, lastContent=? where sessionId=?";
            }
        };
        AppMethodBeat.o(64414);
    }

    /**
     * Sets isTop for many sessions with one statement compiled for the current list size, since
     * the number of placeholders varies and a shared statement cannot hold that. For ids [a, b, c]
     * and isTop 1 the SQL is "update sessions set isTop=? where sessionId in (?,?,?) and isTop
     * !=?", bound as 1, a, b, c, 1 at indexes 1 to 5. The returned count covers only rows whose
     * flag actually changed.
     */
    @Override
    public int updateTopBySessionIds(final List<String> sessionIds, final int isTop) {
        // A supported dispatch result replaces the whole method, transaction included. The result
        // is cast to Integer and unboxed, so a null result throws NullPointerException and a
        // non-Integer result throws ClassCastException.
        final PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{sessionIds, new Integer(isTop)}, this, false, 6044, 51);
        if (patchResult.isSupported) {
            return (Integer) patchResult.result;
        }
        AppMethodBeat.i(64595);
        // This Room guard against blocking DAO calls inside a suspending transaction is placed
        // first, so it throws before any statement is compiled or bound.
        this.database.assertNotSuspendingTransaction();
        final StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("update sessions set isTop=");
        stringBuilder.append("?");
        stringBuilder.append(" where sessionId in (");
        final int _inputSize = sessionIds.size();
        // appendPlaceholders writes one question mark per id, separated by commas. An empty list
        // yields "in ()", which SQLite accepts and which matches no row, so the method then
        // returns 0.
        StringUtil.appendPlaceholders(stringBuilder, _inputSize);
        stringBuilder.append(") and isTop !=");
        stringBuilder.append("?");
        final String _query = stringBuilder.toString();
        final SupportSQLiteStatement _stmt = this.database.compileStatement(_query);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, (long) isTop);
        _argIndex = 2;
        for (final String _item : sessionIds) {
            // A null id is bound as NULL, which no sessionId equals, so that entry matches nothing
            // without failing the statement.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Recomputing the index as 2 + size lands where the loop left off, because the loop
        // advances once per id. With three ids the second isTop goes to index 5.
        _argIndex = 2 + _inputSize;
        _stmt.bindLong(_argIndex, (long) isTop);
        // The transaction begins only after binding, so an exception while building the statement
        // leaves no transaction open. If executeUpdateDelete throws, setTransactionSuccessful is
        // skipped and endTransaction rolls the change back.
        this.database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            AppMethodBeat.o(64595);
        }
    }

    /**
     * Sums unreadCount over live sessions with parentSetType 0 that are not free of disturb. An
     * aggregate without GROUP BY always returns exactly one row, so moveToFirst succeeds even when
     * nothing matches. In that case the row holds the NULL that sum gives for no input, and the
     * value comes from getInt on that NULL rather than from the 0 branch.
     */
    @Override
    public int getTotalUnreadCount() {
        final PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 6044, 44);
        if (patchResult.isSupported) {
            return (Integer) patchResult.result;
        }
        AppMethodBeat.i(64580);
        final String _sql = "select sum(unreadCount) from sessions where isDelete = 0 and parentSetType=0 and isFreeOfDisturb=0";
        // The query takes no arguments. The pooled RoomSQLiteQuery goes back to Room's pool in the
        // finally block after the cursor is closed, so it must not be used after that.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        // The false argument tells DBUtil.query not to copy the cursor into memory, and null
        // passes no cancellation signal. The cursor stays tied to the database until it is closed
        // below.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            AppMethodBeat.o(64580);
        }
    }

    /**
     * Lists live sessions, leaving out those with sessionType -1, newest lastMsgTimestamp first.
     * Each row is turned into an HSessionEntity by hand: column indexes are looked up once by
     * name, then every row is read by index.
     */
    @Override
    public List<HSessionEntity> getSessions() {
        final PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 6044, 23);
        if (patchResult.isSupported) {
            return (List<HSessionEntity>) patchResult.result;
        }
        AppMethodBeat.i(64463);
        final String _sql =
                "select * from sessions where isDelete=0 and sessionType != -1 order by lastMsgTimestamp desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Looking columns up by name keeps the mapping independent of the column order of
            // select *. getColumnIndexOrThrow throws IllegalArgumentException if a column is
            // missing, for example after a schema change that drops one.
            final int _cursorIndexOfAnotherUid = CursorUtil.getColumnIndexOrThrow(_cursor, "otherUid");
            final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
            final int _cursorIndexOfParentSetType = CursorUtil.getColumnIndexOrThrow(_cursor, "parentSetType");
            final int _cursorIndexOfSetType = CursorUtil.getColumnIndexOrThrow(_cursor, "setType");
            final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
            final int _cursorIndexOfIsNoDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "isFreeOfDisturb");
            final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
            final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
            final int _cursorIndexOfIsLastMsgSyncFinish = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "isLastMsgSyncFinish");
            final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
            final int _cursorIndexOfLastContent = CursorUtil.getColumnIndexOrThrow(_cursor, "lastContent");
            final int _cursorIndexOfLastMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgType");
            final int _cursorIndexOfLastMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgTimestamp");
            final int _cursorIndexOfLastMsgSendState = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "lastMsgSendState");
            final int _cursorIndexOfDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "draft");
            final int _cursorIndexOfDataSource = CursorUtil.getColumnIndexOrThrow(_cursor, "dataSource");
            final int _cursorIndexOfTeamAtMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAtMsg");
            final int _cursorIndexOfLastMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgId");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            // getCount sizes the list up front. An empty result gives an empty list, never null.
            final List<HSessionEntity> _result = new ArrayList<HSessionEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                final HSessionBaseInfo _tmpImSessionInfo;
                // The embedded info is rebuilt only if at least one of its four columns is
                // non-NULL, which mirrors how bindEntity writes four NULLs for a missing info
                // object. A row with name NULL but version 0 therefore still yields an info object
                // whose name is null.
                if (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfAvatar)
                        && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfExt)) {
                    _tmpImSessionInfo = null;
                } else {
                    _tmpImSessionInfo = new HSessionBaseInfo();
                    _tmpImSessionInfo.setName(_cursor.getString(_cursorIndexOfName));
                    _tmpImSessionInfo.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
                    _tmpImSessionInfo.setVersion(_cursor.getLong(_cursorIndexOfVersion));
                    _tmpImSessionInfo.setExt(_cursor.getString(_cursorIndexOfExt));
                }
                // The entity is created from its sessionId and then filled through setters. The
                // info object assembled above is attached last and may be null.
                final HSessionEntity _item = new HSessionEntity(_tmpSessionId);
                _item.setAnotherUid(_cursor.getString(_cursorIndexOfAnotherUid));
                _item.setSessionType(_cursor.getInt(_cursorIndexOfSessionType));
                _item.setParentSetType(_cursor.getInt(_cursorIndexOfParentSetType));
                _item.setSetType(_cursor.getInt(_cursorIndexOfSetType));
                final boolean _tmpIsTop;
                // Any non-zero stored value reads as true. A column holding 2 therefore comes back
                // as true and is written back as 1 by the adapters.
                _tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop) != 0;
                _item.setTop(_tmpIsTop);
                final boolean _tmpIsNoDisturb;
                _tmpIsNoDisturb = _cursor.getInt(_cursorIndexOfIsNoDisturb) != 0;
                _item.setNoDisturb(_tmpIsNoDisturb);
                _item.setSyncTime(_cursor.getLong(_cursorIndexOfSyncTime));
                _item.setUnreadCount(_cursor.getInt(_cursorIndexOfUnreadCount));
                final boolean _tmpIsLastMsgSyncFinish;
                _tmpIsLastMsgSyncFinish = _cursor.getInt(_cursorIndexOfIsLastMsgSyncFinish) != 0;
                _item.setLastMsgSyncFinish(_tmpIsLastMsgSyncFinish);
                // isDelete is copied into the public field as the raw int, without the boolean
                // conversion used for isTop and the other flags.
                _item.isDelete = _cursor.getInt(_cursorIndexOfIsDelete);
                _item.setLastContent(_cursor.getString(_cursorIndexOfLastContent));
                _item.setLastMsgType(_cursor.getInt(_cursorIndexOfLastMsgType));
                _item.setLastMsgTime(_cursor.getLong(_cursorIndexOfLastMsgTime));
                _item.setLastMsgSendState(_cursor.getInt(_cursorIndexOfLastMsgSendState));
                _item.setDraft(_cursor.getString(_cursorIndexOfDraft));
                _item.setDataSource(_cursor.getInt(_cursorIndexOfDataSource));
                _item.setTeamAtMsg(_cursor.getString(_cursorIndexOfTeamAtMsg));
                _item.setLastMsgId(_cursor.getString(_cursorIndexOfLastMsgId));
                _item.setImSessionInfo(_tmpImSessionInfo);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            AppMethodBeat.o(64463);
        }
    }

    /**
     * Sums unreadCount of live sessions whose parentSetType is outside one list and whose
     * sessionId is outside another. Unlike getTotalUnreadCount and getUnreadCountByParentSetType,
     * this query has no isFreeOfDisturb filter, so muted sessions count.
     */
    @Override
    public int getUnreadCountExcluding(final int[] parentSetTypes, final Set<String> sessionIds) {
        final PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{parentSetTypes, sessionIds}, this, false, 6044, 46);
        if (patchResult.isSupported) {
            return (Integer) patchResult.result;
        }
        AppMethodBeat.i(64588);
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("select sum(unreadCount) from sessions where parentSetType not in (");
        final int _inputSize = parentSetTypes.length;
        // Both inputs become placeholder groups in one SQL string. For parentSetTypes {3, 4} and
        // one session id the SQL reads "...parentSetType not in (?,?) and sessionId not in (?) and
        // isDelete = 0" and takes three arguments.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") and sessionId not in (");
        final int _inputSize_1 = sessionIds.size();
        // An empty collection gives "not in ()", which SQLite treats as true for every row, so
        // that condition drops out rather than excluding everything.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
        _stringBuilder.append(") and isDelete = 0");
        final String _sql = _stringBuilder.toString();
        // _argCount has to equal the total number of placeholders so the pooled query holds every
        // binding; the leading 0 adds nothing.
        final int _argCount = 0 + _inputSize + _inputSize_1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // parentSetTypes occupy indexes 1 to p, and the ids start at 1 + p. With p = 2 the first
        // id goes to index 3. Set iteration order decides which id gets which index, which does
        // not change a membership test.
        for (final int _item : parentSetTypes) {
            _statement.bindLong(_argIndex, (long) _item);
            _argIndex++;
        }
        _argIndex = 1 + _inputSize;
        for (final String _item_1 : sessionIds) {
            // Under SQL rules, a NULL inside NOT IN makes the test NULL for every value not
            // otherwise listed. Passing a null id therefore makes the sum match no row.
            if (_item_1 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item_1);
            }
            _argIndex++;
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            AppMethodBeat.o(64588);
        }
    }

    /**
     * Physically deletes each entity's row by sessionId in one transaction. The total is the sum
     * of rows removed per entity, so an entity with no matching row adds 0.
     */
    @Override
    public int deleteList(final List<? extends HSessionEntity> entity) {
        final PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{entity}, this, false, 6044, 5);
        if (patchResult.isSupported) {
            return (Integer) patchResult.result;
        }
        AppMethodBeat.i(64425);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handleMultiple runs the one compiled delete statement once per entity and adds up
            // the row counts; the + 0 adds nothing.
            final int _total = this.deleteAdapter.handleMultiple(entity) + 0;
            this.database.setTransactionSuccessful();
            return _total;
        } finally {
            this.database.endTransaction();
            AppMethodBeat.o(64425);
        }
    }

    /**
     * Binds the flag at indexes 1 and 3 and the sessionId at index 2 of the shared statement.
     * Setting 1 on a session already at 1 fails the guard and returns 0.
     */
    @Override
    public int updateFreeOfDisturb(final String sessionId, final int isFreeOfDisturb) {
        final PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{sessionId, new Integer(isFreeOfDisturb)}, this, false, 6044, 15);
        if (patchResult.isSupported) {
            return (Integer) patchResult.result;
        }
        AppMethodBeat.i(64441);
        this.database.assertNotSuspendingTransaction();
        // acquire hands out Room's cached compiled statement. It is released in finally after
        // endTransaction so it can be handed out again even when execution throws.
        final SupportSQLiteStatement _stmt = this.setNoDisturbStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, (long) isFreeOfDisturb);
        _argIndex = 2;
        if (sessionId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sessionId);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, (long) isFreeOfDisturb);
        this.database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            this.setNoDisturbStatement.release(_stmt);
            AppMethodBeat.o(64441);
        }
    }

    /**
     * Overwrites every column of each entity's row, matched by sessionId, in one transaction.
     * SQLite counts a matched row as changed even if its values were equal, and entities whose
     * sessionId is absent add 0.
     */
    @Override
    public int updateList(final List<? extends HSessionEntity> entity) {
        final PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{entity}, this, false, 6044, 7);
        if (patchResult.isSupported) {
            return (Integer) patchResult.result;
        }
        AppMethodBeat.i(64430);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            final int _total = this.updateAdapter.handleMultiple(entity) + 0;
            this.database.setTransactionSuccessful();
            return _total;
        } finally {
            this.database.endTransaction();
            AppMethodBeat.o(64430);
        }
    }

    /**
     * Inserts with INSERT OR IGNORE in one transaction and returns one row id per entity, in
     * argument order. An entity skipped because of a conflict gets -1 in its slot, so callers can
     * tell which ones were already present.
     */
    public List<Long> insertIgnore(
            final HSessionEntity... entityArr) {
        final PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{entityArr}, this, false, 6044, 2);
        if (patchResult.isSupported) {
            return (List<Long>) patchResult.result;
        }
        AppMethodBeat.i(64419);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            final List<Long> ids = this.insertOrIgnoreAdapter.insertAndReturnIdsList(entityArr);
            this.database.setTransactionSuccessful();
            return ids;
        } finally {
            this.database.endTransaction();
            AppMethodBeat.o(64419);
        }
    }

    /**
     * Same flow as insertIgnore but with the replace adapter. A conflicting row is deleted and
     * rewritten, so the call never skips an entity, and each id is the row id SQLite reports for
     * that insert.
     */
    public List<Long> insert(
            final HSessionEntity... entityArr) {
        final PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{entityArr}, this, false, 6044, 0);
        if (patchResult.isSupported) {
            return (List<Long>) patchResult.result;
        }
        AppMethodBeat.i(64415);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            final List<Long> ids = this.insertOrReplaceAdapter.insertAndReturnIdsList(entityArr);
            this.database.setTransactionSuccessful();
            return ids;
        } finally {
            this.database.endTransaction();
            AppMethodBeat.o(64415);
        }
    }

    /**
     * Varargs form of deleteList with the same adapter, sessionId match and summed count. An empty
     * array runs an empty transaction and returns 0.
     */
    public int delete(final HSessionEntity... entityArr) {
        final PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{entityArr}, this, false, 6044, 4);
        if (patchResult.isSupported) {
            return (Integer) patchResult.result;
        }
        AppMethodBeat.i(64424);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            final int _total = this.deleteAdapter.handleMultiple(entityArr) + 0;
            this.database.setTransactionSuccessful();
            return _total;
        } finally {
            this.database.endTransaction();
            AppMethodBeat.o(64424);
        }
    }

    /**
     * Varargs form of updateList. All entities are written in one transaction, so an exception on
     * any of them rolls back the rows already updated earlier in the same call.
     */
    public int update(final HSessionEntity... entityArr) {
        final PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{entityArr}, this, false, 6044, 6);
        if (patchResult.isSupported) {
            return (Integer) patchResult.result;
        }
        AppMethodBeat.i(64427);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            final int _total = this.updateAdapter.handleMultiple(entityArr) + 0;
            this.database.setTransactionSuccessful();
            return _total;
        } finally {
            this.database.endTransaction();
            AppMethodBeat.o(64427);
        }
    }

    /**
     * Soft-deletes by setting isDelete to 1 for each id instead of removing rows. The rows stay
     * visible to getSession, getDraft, getTeamAtMsg and getFreeOfDisturb, which do not filter on
     * isDelete. The count includes rows that were already marked, because no guard excludes them.
     */
    @Override
    public int deleteSessions(final String... sessionIds) {
        final PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{sessionIds}, this, false, 6044, 52);
        if (patchResult.isSupported) {
            return (Integer) patchResult.result;
        }
        AppMethodBeat.i(64596);
        this.database.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The placeholders follow the literal prefix directly: two ids give "update sessions set
        // isDelete = 1 where sessionId in (?,?)", bound at indexes 1 and 2.
        _stringBuilder.append("update sessions set isDelete = 1 where sessionId in (");
        StringUtil.appendPlaceholders(_stringBuilder, sessionIds.length);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
        int _argIndex = 1;
        for (final String _item : sessionIds) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            AppMethodBeat.o(64596);
        }
    }

    /**
     * The binding order follows the SQL, not the parameter list: lastMsgId is bound first,
     * lastContent second and sessionId last, although sessionId is the first parameter.
     */
    @Override
    public int updateLastMsg(final String sessionId, final String lastMsgId, final String lastContent) {
        final PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{sessionId, lastMsgId, lastContent}, this, false, 6044, 22);
        if (patchResult.isSupported) {
            return (Integer) patchResult.result;
        }
        AppMethodBeat.i(64451);
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.updateLastMsgStatement.acquire();
        int _argIndex = 1;
        if (lastMsgId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, lastMsgId);
        }
        _argIndex = 2;
        if (lastContent == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, lastContent);
        }
        _argIndex = 3;
        if (sessionId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sessionId);
        }
        this.database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            this.updateLastMsgStatement.release(_stmt);
            AppMethodBeat.o(64451);
        }
    }

    /**
     * Reads the raw isFreeOfDisturb value for one session, soft-deleted or not. A missing session
     * gives 0, the same value as a session that is not free of disturb.
     */
    @Override
    public int getFreeOfDisturb(final String sessionId) {
        final PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{sessionId}, this, false, 6044, 36);
        if (patchResult.isSupported) {
            return (Integer) patchResult.result;
        }
        AppMethodBeat.i(64547);
        final String _sql =
                "select isFreeOfDisturb from sessions where sessionId =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (sessionId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, sessionId);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            AppMethodBeat.o(64547);
        }
    }

    /**
     * Writes the embedded info columns directly. version goes through bindLong, so afterwards the
     * row always has a non-NULL version, and readers rebuild an HSessionBaseInfo for it even when
     * name, avatar and ext are all null.
     */
    @Override
    public int updateSessionInfo(final String sessionId, final String name,
            final String avatar, final long version, final String ext) {
        final PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{sessionId, name, avatar, new Long(version), ext}, this, false, 6044, 16);
        if (patchResult.isSupported) {
            return (Integer) patchResult.result;
        }
        AppMethodBeat.i(64442);
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.updateSessionInfoStatement.acquire();
        int _argIndex = 1;
        if (name == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, name);
        }
        _argIndex = 2;
        if (avatar == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, avatar);
        }
        _argIndex = 3;
        // version is a primitive long, so there is no null branch. Passing 0 stores 0, not NULL.
        _stmt.bindLong(_argIndex, version);
        _argIndex = 4;
        if (ext == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, ext);
        }
        _argIndex = 5;
        if (sessionId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sessionId);
        }
        this.database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            this.updateSessionInfoStatement.release(_stmt);
            AppMethodBeat.o(64442);
        }
    }

    /**
     * Returns the number of rows matched, which is 0 when no row has the sessionId, including a
     * null sessionId, since NULL never equals.
     */
    @Override
    public int updateTeamAtMsg(final String sessionId, final String teamAtMsg) {
        final PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{sessionId, teamAtMsg}, this, false, 6044, 21);
        if (patchResult.isSupported) {
            return (Integer) patchResult.result;
        }
        AppMethodBeat.i(64450);
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.updateTeamAtMsgStatement.acquire();
        int _argIndex = 1;
        if (teamAtMsg == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, teamAtMsg);
        }
        _argIndex = 2;
        if (sessionId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sessionId);
        }
        this.database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            this.updateTeamAtMsgStatement.release(_stmt);
            AppMethodBeat.o(64450);
        }
    }

    /**
     * Same shape as getTotalUnreadCount, with parentSetType bound instead of fixed at 0. In
     * SQLite, == means the same as =.
     */
    @Override
    public int getUnreadCountByParentSetType(final int parentSetType) {
        final PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{new Integer(parentSetType)}, this, false, 6044, 43);
        if (patchResult.isSupported) {
            return (Integer) patchResult.result;
        }
        AppMethodBeat.i(64578);
        final String _sql =
                "select sum(unreadCount) from sessions where parentSetType == ? and isDelete = 0 and isFreeOfDisturb=0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, (long) parentSetType);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            AppMethodBeat.o(64578);
        }
    }

    /**
     * Returns the full row for a sessionId, or null when none exists. Unlike getActiveSession it
     * ignores isDelete, so a soft-deleted session comes back with isDelete set to 1.
     */
    @Override
    public HSessionEntity getSession(final String sessionId) {
        final PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{sessionId}, this, false, 6044, 31);
        if (patchResult.isSupported) {
            return (HSessionEntity) patchResult.result;
        }
        AppMethodBeat.i(64519);
        final String _sql = "select * from sessions where sessionId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (sessionId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, sessionId);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfAnotherUid = CursorUtil.getColumnIndexOrThrow(_cursor, "otherUid");
            final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
            final int _cursorIndexOfParentSetType = CursorUtil.getColumnIndexOrThrow(_cursor, "parentSetType");
            final int _cursorIndexOfSetType = CursorUtil.getColumnIndexOrThrow(_cursor, "setType");
            final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
            final int _cursorIndexOfIsNoDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "isFreeOfDisturb");
            final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
            final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
            final int _cursorIndexOfIsLastMsgSyncFinish = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "isLastMsgSyncFinish");
            final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
            final int _cursorIndexOfLastContent = CursorUtil.getColumnIndexOrThrow(_cursor, "lastContent");
            final int _cursorIndexOfLastMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgType");
            final int _cursorIndexOfLastMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgTimestamp");
            final int _cursorIndexOfLastMsgSendState = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "lastMsgSendState");
            final int _cursorIndexOfDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "draft");
            final int _cursorIndexOfDataSource = CursorUtil.getColumnIndexOrThrow(_cursor, "dataSource");
            final int _cursorIndexOfTeamAtMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAtMsg");
            final int _cursorIndexOfLastMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgId");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final HSessionEntity _result;
            // Only the first row is mapped, and an empty cursor gives null rather than an
            // exception.
            if (_cursor.moveToFirst()) {
                final String _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                final HSessionBaseInfo _tmpImSessionInfo;
                if (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfAvatar)
                        && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfExt)) {
                    _tmpImSessionInfo = null;
                } else {
                    _tmpImSessionInfo = new HSessionBaseInfo();
                    _tmpImSessionInfo.setName(_cursor.getString(_cursorIndexOfName));
                    _tmpImSessionInfo.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
                    _tmpImSessionInfo.setVersion(_cursor.getLong(_cursorIndexOfVersion));
                    _tmpImSessionInfo.setExt(_cursor.getString(_cursorIndexOfExt));
                }
                _result = new HSessionEntity(_tmpSessionId);
                _result.setAnotherUid(_cursor.getString(_cursorIndexOfAnotherUid));
                _result.setSessionType(_cursor.getInt(_cursorIndexOfSessionType));
                _result.setParentSetType(_cursor.getInt(_cursorIndexOfParentSetType));
                _result.setSetType(_cursor.getInt(_cursorIndexOfSetType));
                final boolean _tmpIsTop;
                _tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop) != 0;
                _result.setTop(_tmpIsTop);
                final boolean _tmpIsNoDisturb;
                _tmpIsNoDisturb = _cursor.getInt(_cursorIndexOfIsNoDisturb) != 0;
                _result.setNoDisturb(_tmpIsNoDisturb);
                _result.setSyncTime(_cursor.getLong(_cursorIndexOfSyncTime));
                _result.setUnreadCount(_cursor.getInt(_cursorIndexOfUnreadCount));
                final boolean _tmpIsLastMsgSyncFinish;
                _tmpIsLastMsgSyncFinish = _cursor.getInt(_cursorIndexOfIsLastMsgSyncFinish) != 0;
                _result.setLastMsgSyncFinish(_tmpIsLastMsgSyncFinish);
                _result.isDelete = _cursor.getInt(_cursorIndexOfIsDelete);
                _result.setLastContent(_cursor.getString(_cursorIndexOfLastContent));
                _result.setLastMsgType(_cursor.getInt(_cursorIndexOfLastMsgType));
                _result.setLastMsgTime(_cursor.getLong(_cursorIndexOfLastMsgTime));
                _result.setLastMsgSendState(_cursor.getInt(_cursorIndexOfLastMsgSendState));
                _result.setDraft(_cursor.getString(_cursorIndexOfDraft));
                _result.setDataSource(_cursor.getInt(_cursorIndexOfDataSource));
                _result.setTeamAtMsg(_cursor.getString(_cursorIndexOfTeamAtMsg));
                _result.setLastMsgId(_cursor.getString(_cursorIndexOfLastMsgId));
                _result.setImSessionInfo(_tmpImSessionInfo);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            AppMethodBeat.o(64519);
        }
    }

    /**
     * List-based twin of deleteSessions, with the same soft-delete SQL, binding order and count
     * semantics. An empty list yields "in ()" and returns 0.
     */
    @Override
    public int markSessionsDeleted(final List<String> sessionIds) {
        final PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{sessionIds}, this, false, 6044, 53);
        if (patchResult.isSupported) {
            return (Integer) patchResult.result;
        }
        AppMethodBeat.i(64597);
        this.database.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("update sessions set isDelete = 1 where sessionId in (");
        StringUtil.appendPlaceholders(_stringBuilder, sessionIds.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
        int _argIndex = 1;
        for (final String _item : sessionIds) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            AppMethodBeat.o(64597);
        }
    }

    /**
     * Filters on setType, not parentSetType, among live sessions. There is no ORDER BY, so row
     * order is whatever SQLite produces. Unlike getSessions, rows with sessionType -1 are
     * included.
     */
    @Override
    public List<HSessionEntity> getSessionsBySetType(final int setType) {
        final PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{new Integer(setType)}, this, false, 6044, 34);
        if (patchResult.isSupported) {
            return (List<HSessionEntity>) patchResult.result;
        }
        AppMethodBeat.i(64537);
        final String _sql = "select * from sessions where setType = ? and isDelete = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, (long) setType);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfAnotherUid = CursorUtil.getColumnIndexOrThrow(_cursor, "otherUid");
            final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
            final int _cursorIndexOfParentSetType = CursorUtil.getColumnIndexOrThrow(_cursor, "parentSetType");
            final int _cursorIndexOfSetType = CursorUtil.getColumnIndexOrThrow(_cursor, "setType");
            final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
            final int _cursorIndexOfIsNoDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "isFreeOfDisturb");
            final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
            final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
            final int _cursorIndexOfIsLastMsgSyncFinish = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "isLastMsgSyncFinish");
            final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
            final int _cursorIndexOfLastContent = CursorUtil.getColumnIndexOrThrow(_cursor, "lastContent");
            final int _cursorIndexOfLastMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgType");
            final int _cursorIndexOfLastMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgTimestamp");
            final int _cursorIndexOfLastMsgSendState = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "lastMsgSendState");
            final int _cursorIndexOfDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "draft");
            final int _cursorIndexOfDataSource = CursorUtil.getColumnIndexOrThrow(_cursor, "dataSource");
            final int _cursorIndexOfTeamAtMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAtMsg");
            final int _cursorIndexOfLastMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgId");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final List<HSessionEntity> _result = new ArrayList<HSessionEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                final HSessionBaseInfo _tmpImSessionInfo;
                if (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfAvatar)
                        && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfExt)) {
                    _tmpImSessionInfo = null;
                } else {
                    _tmpImSessionInfo = new HSessionBaseInfo();
                    _tmpImSessionInfo.setName(_cursor.getString(_cursorIndexOfName));
                    _tmpImSessionInfo.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
                    _tmpImSessionInfo.setVersion(_cursor.getLong(_cursorIndexOfVersion));
                    _tmpImSessionInfo.setExt(_cursor.getString(_cursorIndexOfExt));
                }
                final HSessionEntity _item = new HSessionEntity(_tmpSessionId);
                _item.setAnotherUid(_cursor.getString(_cursorIndexOfAnotherUid));
                _item.setSessionType(_cursor.getInt(_cursorIndexOfSessionType));
                _item.setParentSetType(_cursor.getInt(_cursorIndexOfParentSetType));
                _item.setSetType(_cursor.getInt(_cursorIndexOfSetType));
                final boolean _tmpIsTop;
                _tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop) != 0;
                _item.setTop(_tmpIsTop);
                final boolean _tmpIsNoDisturb;
                _tmpIsNoDisturb = _cursor.getInt(_cursorIndexOfIsNoDisturb) != 0;
                _item.setNoDisturb(_tmpIsNoDisturb);
                _item.setSyncTime(_cursor.getLong(_cursorIndexOfSyncTime));
                _item.setUnreadCount(_cursor.getInt(_cursorIndexOfUnreadCount));
                final boolean _tmpIsLastMsgSyncFinish;
                _tmpIsLastMsgSyncFinish = _cursor.getInt(_cursorIndexOfIsLastMsgSyncFinish) != 0;
                _item.setLastMsgSyncFinish(_tmpIsLastMsgSyncFinish);
                _item.isDelete = _cursor.getInt(_cursorIndexOfIsDelete);
                _item.setLastContent(_cursor.getString(_cursorIndexOfLastContent));
                _item.setLastMsgType(_cursor.getInt(_cursorIndexOfLastMsgType));
                _item.setLastMsgTime(_cursor.getLong(_cursorIndexOfLastMsgTime));
                _item.setLastMsgSendState(_cursor.getInt(_cursorIndexOfLastMsgSendState));
                _item.setDraft(_cursor.getString(_cursorIndexOfDraft));
                _item.setDataSource(_cursor.getInt(_cursorIndexOfDataSource));
                _item.setTeamAtMsg(_cursor.getString(_cursorIndexOfTeamAtMsg));
                _item.setLastMsgId(_cursor.getString(_cursorIndexOfLastMsgId));
                _item.setImSessionInfo(_tmpImSessionInfo);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            AppMethodBeat.o(64537);
        }
    }

    /**
     * List form of insert: rows are written with INSERT OR REPLACE in one transaction, and the ids
     * come back in list order.
     */
    @Override
    public List<Long> insertList(final List<? extends HSessionEntity> entity) {
        final PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{entity}, this, false, 6044, 1);
        if (patchResult.isSupported) {
            return (List<Long>) patchResult.result;
        }
        AppMethodBeat.i(64416);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            final List<Long> ids = this.insertOrReplaceAdapter.insertAndReturnIdsList(entity);
            this.database.setTransactionSuccessful();
            return ids;
        } finally {
            this.database.endTransaction();
            AppMethodBeat.o(64416);
        }
    }

    /**
     * Example: oldSendState 1 and newSendState 3 bind 3 at index 1 and 1 at index 2, moving every
     * row in state 1 to state 3 across all sessions. Equal old and new values still count every
     * row in that state, because nothing excludes unchanged rows.
     */
    @Override
    public int updateLastMsgSendState(final int oldSendState, final int newSendState) {
        final PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{new Integer(oldSendState), new Integer(newSendState)}, this, false, 6044,
                12);
        if (patchResult.isSupported) {
            return (Integer) patchResult.result;
        }
        AppMethodBeat.i(64437);
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.updateSendStateStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, (long) newSendState);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, (long) oldSendState);
        this.database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            this.updateSendStateStatement.release(_stmt);
            AppMethodBeat.o(64437);
        }
    }

    /**
     * Binds parentSetType at index 1 and sessionId at index 2. The shared statement is released
     * only after endTransaction, in finally, whatever the outcome.
     */
    @Override
    public int updateParentSetType(final String sessionId, final int parentSetType) {
        final PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{sessionId, new Integer(parentSetType)}, this, false, 6044, 18);
        if (patchResult.isSupported) {
            return (Integer) patchResult.result;
        }
        AppMethodBeat.i(64447);
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.setParentSetTypeStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, (long) parentSetType);
        _argIndex = 2;
        if (sessionId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sessionId);
        }
        this.database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            this.setParentSetTypeStatement.release(_stmt);
            AppMethodBeat.o(64447);
        }
    }

    /**
     * Returns null both when the session is missing and when its teamAtMsg column is NULL, so the
     * result alone cannot tell these cases apart. Soft-deleted sessions are still read.
     */
    @Override
    public String getTeamAtMsg(final String sessionId) {
        final PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{sessionId}, this, false, 6044, 49);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        AppMethodBeat.i(64593);
        final String _sql = "select teamAtMsg from sessions where sessionId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (sessionId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, sessionId);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            AppMethodBeat.o(64593);
        }
    }

    /**
     * Returns the newest live sessions of one parentSetType with the given pinned state, capped at
     * limit rows. isTop is turned into 1 or 0 to match how the adapters store it. In SQLite a
     * negative limit means no upper bound, and 0 gives an empty list.
     */
    @Override
    public List<HSessionEntity> getTopSessions(final int parentSetType,
            final boolean isTop, final int limit) {
        final PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{new Integer(parentSetType), new Boolean(isTop), new Integer(limit)},
                this, false, 6044, 27);
        if (patchResult.isSupported) {
            return (List<HSessionEntity>) patchResult.result;
        }
        AppMethodBeat.i(64492);
        final String _sql =
                "select * from sessions where isDelete=0 and sessionType != -1 and parentSetType=? and isTop=? order by lastMsgTimestamp desc limit?";
        // Three arguments are bound in SQL order: parentSetType, then the isTop flag, then limit.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, (long) parentSetType);
        _argIndex = 2;
        final int _tmp = isTop ? 1 : 0;
        _statement.bindLong(_argIndex, (long) _tmp);
        _argIndex = 3;
        _statement.bindLong(_argIndex, (long) limit);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfAnotherUid = CursorUtil.getColumnIndexOrThrow(_cursor, "otherUid");
            final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
            final int _cursorIndexOfParentSetType = CursorUtil.getColumnIndexOrThrow(_cursor, "parentSetType");
            final int _cursorIndexOfSetType = CursorUtil.getColumnIndexOrThrow(_cursor, "setType");
            final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
            final int _cursorIndexOfIsNoDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "isFreeOfDisturb");
            final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
            final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
            final int _cursorIndexOfIsLastMsgSyncFinish = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "isLastMsgSyncFinish");
            final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
            final int _cursorIndexOfLastContent = CursorUtil.getColumnIndexOrThrow(_cursor, "lastContent");
            final int _cursorIndexOfLastMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgType");
            final int _cursorIndexOfLastMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgTimestamp");
            final int _cursorIndexOfLastMsgSendState = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "lastMsgSendState");
            final int _cursorIndexOfDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "draft");
            final int _cursorIndexOfDataSource = CursorUtil.getColumnIndexOrThrow(_cursor, "dataSource");
            final int _cursorIndexOfTeamAtMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAtMsg");
            final int _cursorIndexOfLastMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgId");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final List<HSessionEntity> _result = new ArrayList<HSessionEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                final HSessionBaseInfo _tmpImSessionInfo;
                if (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfAvatar)
                        && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfExt)) {
                    _tmpImSessionInfo = null;
                } else {
                    _tmpImSessionInfo = new HSessionBaseInfo();
                    _tmpImSessionInfo.setName(_cursor.getString(_cursorIndexOfName));
                    _tmpImSessionInfo.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
                    _tmpImSessionInfo.setVersion(_cursor.getLong(_cursorIndexOfVersion));
                    _tmpImSessionInfo.setExt(_cursor.getString(_cursorIndexOfExt));
                }
                final HSessionEntity _item = new HSessionEntity(_tmpSessionId);
                _item.setAnotherUid(_cursor.getString(_cursorIndexOfAnotherUid));
                _item.setSessionType(_cursor.getInt(_cursorIndexOfSessionType));
                _item.setParentSetType(_cursor.getInt(_cursorIndexOfParentSetType));
                _item.setSetType(_cursor.getInt(_cursorIndexOfSetType));
                final boolean _tmpIsTop;
                _tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop) != 0;
                _item.setTop(_tmpIsTop);
                final boolean _tmpIsNoDisturb;
                _tmpIsNoDisturb = _cursor.getInt(_cursorIndexOfIsNoDisturb) != 0;
                _item.setNoDisturb(_tmpIsNoDisturb);
                _item.setSyncTime(_cursor.getLong(_cursorIndexOfSyncTime));
                _item.setUnreadCount(_cursor.getInt(_cursorIndexOfUnreadCount));
                final boolean _tmpIsLastMsgSyncFinish;
                _tmpIsLastMsgSyncFinish = _cursor.getInt(_cursorIndexOfIsLastMsgSyncFinish) != 0;
                _item.setLastMsgSyncFinish(_tmpIsLastMsgSyncFinish);
                _item.isDelete = _cursor.getInt(_cursorIndexOfIsDelete);
                _item.setLastContent(_cursor.getString(_cursorIndexOfLastContent));
                _item.setLastMsgType(_cursor.getInt(_cursorIndexOfLastMsgType));
                _item.setLastMsgTime(_cursor.getLong(_cursorIndexOfLastMsgTime));
                _item.setLastMsgSendState(_cursor.getInt(_cursorIndexOfLastMsgSendState));
                _item.setDraft(_cursor.getString(_cursorIndexOfDraft));
                _item.setDataSource(_cursor.getInt(_cursorIndexOfDataSource));
                _item.setTeamAtMsg(_cursor.getString(_cursorIndexOfTeamAtMsg));
                _item.setLastMsgId(_cursor.getString(_cursorIndexOfLastMsgId));
                _item.setImSessionInfo(_tmpImSessionInfo);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            AppMethodBeat.o(64492);
        }
    }

    /**
     * Loads live sessions for a list of ids. Missing or soft-deleted ids are simply absent from
     * the result, and duplicate ids do not duplicate rows, because IN tests membership. There is
     * no ORDER BY, so the result is not in input order.
     */
    @Override
    public List<HSessionEntity> getSessionsByIds(final List<String> sessionIds) {
        final PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{sessionIds}, this, false, 6044, 33);
        if (patchResult.isSupported) {
            return (List<HSessionEntity>) patchResult.result;
        }
        AppMethodBeat.i(64525);
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("select ");
        _stringBuilder.append("*");
        _stringBuilder.append(" from sessions where sessionId in (");
        // The argument count equals the list size. An empty list produces "in ()" and an empty
        // result, not an error.
        final int _inputSize = sessionIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") and isDelete = 0");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (final String _item : sessionIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfAnotherUid = CursorUtil.getColumnIndexOrThrow(_cursor, "otherUid");
            final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
            final int _cursorIndexOfParentSetType = CursorUtil.getColumnIndexOrThrow(_cursor, "parentSetType");
            final int _cursorIndexOfSetType = CursorUtil.getColumnIndexOrThrow(_cursor, "setType");
            final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
            final int _cursorIndexOfIsNoDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "isFreeOfDisturb");
            final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
            final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
            final int _cursorIndexOfIsLastMsgSyncFinish = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "isLastMsgSyncFinish");
            final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
            final int _cursorIndexOfLastContent = CursorUtil.getColumnIndexOrThrow(_cursor, "lastContent");
            final int _cursorIndexOfLastMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgType");
            final int _cursorIndexOfLastMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgTimestamp");
            final int _cursorIndexOfLastMsgSendState = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "lastMsgSendState");
            final int _cursorIndexOfDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "draft");
            final int _cursorIndexOfDataSource = CursorUtil.getColumnIndexOrThrow(_cursor, "dataSource");
            final int _cursorIndexOfTeamAtMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAtMsg");
            final int _cursorIndexOfLastMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgId");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final List<HSessionEntity> _result = new ArrayList<HSessionEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                final HSessionBaseInfo _tmpImSessionInfo;
                if (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfAvatar)
                        && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfExt)) {
                    _tmpImSessionInfo = null;
                } else {
                    _tmpImSessionInfo = new HSessionBaseInfo();
                    _tmpImSessionInfo.setName(_cursor.getString(_cursorIndexOfName));
                    _tmpImSessionInfo.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
                    _tmpImSessionInfo.setVersion(_cursor.getLong(_cursorIndexOfVersion));
                    _tmpImSessionInfo.setExt(_cursor.getString(_cursorIndexOfExt));
                }
                final HSessionEntity _item_1 = new HSessionEntity(_tmpSessionId);
                _item_1.setAnotherUid(_cursor.getString(_cursorIndexOfAnotherUid));
                _item_1.setSessionType(_cursor.getInt(_cursorIndexOfSessionType));
                _item_1.setParentSetType(_cursor.getInt(_cursorIndexOfParentSetType));
                _item_1.setSetType(_cursor.getInt(_cursorIndexOfSetType));
                final boolean _tmpIsTop;
                _tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop) != 0;
                _item_1.setTop(_tmpIsTop);
                final boolean _tmpIsNoDisturb;
                _tmpIsNoDisturb = _cursor.getInt(_cursorIndexOfIsNoDisturb) != 0;
                _item_1.setNoDisturb(_tmpIsNoDisturb);
                _item_1.setSyncTime(_cursor.getLong(_cursorIndexOfSyncTime));
                _item_1.setUnreadCount(_cursor.getInt(_cursorIndexOfUnreadCount));
                final boolean _tmpIsLastMsgSyncFinish;
                _tmpIsLastMsgSyncFinish = _cursor.getInt(_cursorIndexOfIsLastMsgSyncFinish) != 0;
                _item_1.setLastMsgSyncFinish(_tmpIsLastMsgSyncFinish);
                _item_1.isDelete = _cursor.getInt(_cursorIndexOfIsDelete);
                _item_1.setLastContent(_cursor.getString(_cursorIndexOfLastContent));
                _item_1.setLastMsgType(_cursor.getInt(_cursorIndexOfLastMsgType));
                _item_1.setLastMsgTime(_cursor.getLong(_cursorIndexOfLastMsgTime));
                _item_1.setLastMsgSendState(_cursor.getInt(_cursorIndexOfLastMsgSendState));
                _item_1.setDraft(_cursor.getString(_cursorIndexOfDraft));
                _item_1.setDataSource(_cursor.getInt(_cursorIndexOfDataSource));
                _item_1.setTeamAtMsg(_cursor.getString(_cursorIndexOfTeamAtMsg));
                _item_1.setLastMsgId(_cursor.getString(_cursorIndexOfLastMsgId));
                _item_1.setImSessionInfo(_tmpImSessionInfo);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            AppMethodBeat.o(64525);
        }
    }

    /**
     * Single-session form of updateTopBySessionIds using the shared statement: the flag is bound
     * at indexes 1 and 3 and the sessionId at index 2.
     */
    @Override
    public int updateTop(final String sessionId, final int isTop) {
        final PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{sessionId, new Integer(isTop)}, this, false, 6044, 14);
        if (patchResult.isSupported) {
            return (Integer) patchResult.result;
        }
        AppMethodBeat.i(64440);
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.setTopStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, (long) isTop);
        _argIndex = 2;
        if (sessionId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sessionId);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, (long) isTop);
        this.database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            this.setTopStatement.release(_stmt);
            AppMethodBeat.o(64440);
        }
    }

    /**
     * Fetches only sessionId and parentSetType for live sessions in the list and builds
     * SessionSummary objects instead of full entities. It reads just these two columns and skips
     * the 23-column mapping.
     */
    @Override
    public List<SessionSummary> getSessionSummaries(final List<String> sessionIds) {
        final PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{sessionIds}, this, false, 6044, 32);
        if (patchResult.isSupported) {
            return (List<SessionSummary>) patchResult.result;
        }
        AppMethodBeat.i(64522);
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("select sessionId, parentSetType from sessions where sessionId in (");
        final int _inputSize = sessionIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") and isDelete = 0");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (final String _item : sessionIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfParentSetType = CursorUtil.getColumnIndexOrThrow(_cursor, "parentSetType");
            final List<SessionSummary> _result = new ArrayList<SessionSummary>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SessionSummary _item_1;
                final String _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                final int _tmpParentSetType;
                _tmpParentSetType = _cursor.getInt(_cursorIndexOfParentSetType);
                _item_1 = new SessionSummary(_tmpSessionId, _tmpParentSetType);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            AppMethodBeat.o(64522);
        }
    }

    /**
     * Same mapping as getSession but with isDelete = 0 added, so a soft-deleted session yields
     * null here.
     */
    @Override
    public HSessionEntity getActiveSession(final String sessionId) {
        final PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{sessionId}, this, false, 6044, 30);
        if (patchResult.isSupported) {
            return (HSessionEntity) patchResult.result;
        }
        AppMethodBeat.i(64513);
        final String _sql =
                "select * from sessions where sessionId=? and isDelete = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (sessionId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, sessionId);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfAnotherUid = CursorUtil.getColumnIndexOrThrow(_cursor, "otherUid");
            final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
            final int _cursorIndexOfParentSetType = CursorUtil.getColumnIndexOrThrow(_cursor, "parentSetType");
            final int _cursorIndexOfSetType = CursorUtil.getColumnIndexOrThrow(_cursor, "setType");
            final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
            final int _cursorIndexOfIsNoDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "isFreeOfDisturb");
            final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
            final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
            final int _cursorIndexOfIsLastMsgSyncFinish = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "isLastMsgSyncFinish");
            final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
            final int _cursorIndexOfLastContent = CursorUtil.getColumnIndexOrThrow(_cursor, "lastContent");
            final int _cursorIndexOfLastMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgType");
            final int _cursorIndexOfLastMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgTimestamp");
            final int _cursorIndexOfLastMsgSendState = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "lastMsgSendState");
            final int _cursorIndexOfDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "draft");
            final int _cursorIndexOfDataSource = CursorUtil.getColumnIndexOrThrow(_cursor, "dataSource");
            final int _cursorIndexOfTeamAtMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAtMsg");
            final int _cursorIndexOfLastMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgId");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final HSessionEntity _result;
            if (_cursor.moveToFirst()) {
                final String _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                final HSessionBaseInfo _tmpImSessionInfo;
                if (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfAvatar)
                        && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfExt)) {
                    _tmpImSessionInfo = null;
                } else {
                    _tmpImSessionInfo = new HSessionBaseInfo();
                    _tmpImSessionInfo.setName(_cursor.getString(_cursorIndexOfName));
                    _tmpImSessionInfo.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
                    _tmpImSessionInfo.setVersion(_cursor.getLong(_cursorIndexOfVersion));
                    _tmpImSessionInfo.setExt(_cursor.getString(_cursorIndexOfExt));
                }
                _result = new HSessionEntity(_tmpSessionId);
                _result.setAnotherUid(_cursor.getString(_cursorIndexOfAnotherUid));
                _result.setSessionType(_cursor.getInt(_cursorIndexOfSessionType));
                _result.setParentSetType(_cursor.getInt(_cursorIndexOfParentSetType));
                _result.setSetType(_cursor.getInt(_cursorIndexOfSetType));
                final boolean _tmpIsTop;
                _tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop) != 0;
                _result.setTop(_tmpIsTop);
                final boolean _tmpIsNoDisturb;
                _tmpIsNoDisturb = _cursor.getInt(_cursorIndexOfIsNoDisturb) != 0;
                _result.setNoDisturb(_tmpIsNoDisturb);
                _result.setSyncTime(_cursor.getLong(_cursorIndexOfSyncTime));
                _result.setUnreadCount(_cursor.getInt(_cursorIndexOfUnreadCount));
                final boolean _tmpIsLastMsgSyncFinish;
                _tmpIsLastMsgSyncFinish = _cursor.getInt(_cursorIndexOfIsLastMsgSyncFinish) != 0;
                _result.setLastMsgSyncFinish(_tmpIsLastMsgSyncFinish);
                _result.isDelete = _cursor.getInt(_cursorIndexOfIsDelete);
                _result.setLastContent(_cursor.getString(_cursorIndexOfLastContent));
                _result.setLastMsgType(_cursor.getInt(_cursorIndexOfLastMsgType));
                _result.setLastMsgTime(_cursor.getLong(_cursorIndexOfLastMsgTime));
                _result.setLastMsgSendState(_cursor.getInt(_cursorIndexOfLastMsgSendState));
                _result.setDraft(_cursor.getString(_cursorIndexOfDraft));
                _result.setDataSource(_cursor.getInt(_cursorIndexOfDataSource));
                _result.setTeamAtMsg(_cursor.getString(_cursorIndexOfTeamAtMsg));
                _result.setLastMsgId(_cursor.getString(_cursorIndexOfLastMsgId));
                _result.setImSessionInfo(_tmpImSessionInfo);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            AppMethodBeat.o(64513);
        }
    }

    /**
     * List form of insertIgnore: one transaction, one id per entity in list order, and -1 for each
     * entity skipped by a conflict.
     */
    @Override
    public List<Long> insertListIgnore(
            final List<? extends HSessionEntity> entity) {
        final PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{entity}, this, false, 6044, 3);
        if (patchResult.isSupported) {
            return (List<Long>) patchResult.result;
        }
        AppMethodBeat.i(64421);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            final List<Long> ids = this.insertOrIgnoreAdapter.insertAndReturnIdsList(entity);
            this.database.setTransactionSuccessful();
            return ids;
        } finally {
            this.database.endTransaction();
            AppMethodBeat.o(64421);
        }
    }

    /**
     * Does not check isDelete. Returns null for a missing session and for a NULL draft alike.
     */
    @Override
    public String getDraft(final String sessionId) {
        final PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{sessionId}, this, false, 6044, 48);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        AppMethodBeat.i(64592);
        final String _sql = "select draft from sessions where sessionId =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (sessionId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, sessionId);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            AppMethodBeat.o(64592);
        }
    }

    /**
     * Builds the SQL per call because the number of ids varies: two ids give "...where sessionId
     * in(?,?) and unreadCount != 0". Sessions already at zero are not counted, so the result is
     * how many sessions were actually cleared.
     */
    @Override
    public int clearUnreadCount(final String... sessionIds) {
        final PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{sessionIds}, this, false, 6044, 50);
        if (patchResult.isSupported) {
            return (Integer) patchResult.result;
        }
        AppMethodBeat.i(64594);
        this.database.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("update sessions set unreadCount = 0 where sessionId in(");
        StringUtil.appendPlaceholders(_stringBuilder, sessionIds.length);
        _stringBuilder.append(") and unreadCount != 0");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
        int _argIndex = 1;
        for (final String _item : sessionIds) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            AppMethodBeat.o(64594);
        }
    }

    /**
     * The only filter is isFreeOfDisturb = 1, so soft-deleted rows and rows with sessionType -1
     * are included. A stored value other than 0 or 1 does not match here, even though the mapper
     * would read it as true.
     */
    @Override
    public List<HSessionEntity> getFreeOfDisturbSessions() {
        final PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 6044, 37);
        if (patchResult.isSupported) {
            return (List<HSessionEntity>) patchResult.result;
        }
        AppMethodBeat.i(64556);
        final String _sql = "select * from sessions where isFreeOfDisturb = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfAnotherUid = CursorUtil.getColumnIndexOrThrow(_cursor, "otherUid");
            final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
            final int _cursorIndexOfParentSetType = CursorUtil.getColumnIndexOrThrow(_cursor, "parentSetType");
            final int _cursorIndexOfSetType = CursorUtil.getColumnIndexOrThrow(_cursor, "setType");
            final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
            final int _cursorIndexOfIsNoDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "isFreeOfDisturb");
            final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
            final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
            final int _cursorIndexOfIsLastMsgSyncFinish = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "isLastMsgSyncFinish");
            final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
            final int _cursorIndexOfLastContent = CursorUtil.getColumnIndexOrThrow(_cursor, "lastContent");
            final int _cursorIndexOfLastMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgType");
            final int _cursorIndexOfLastMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgTimestamp");
            final int _cursorIndexOfLastMsgSendState = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "lastMsgSendState");
            final int _cursorIndexOfDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "draft");
            final int _cursorIndexOfDataSource = CursorUtil.getColumnIndexOrThrow(_cursor, "dataSource");
            final int _cursorIndexOfTeamAtMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAtMsg");
            final int _cursorIndexOfLastMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgId");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final List<HSessionEntity> _result = new ArrayList<HSessionEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                final HSessionBaseInfo _tmpImSessionInfo;
                if (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfAvatar)
                        && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfExt)) {
                    _tmpImSessionInfo = null;
                } else {
                    _tmpImSessionInfo = new HSessionBaseInfo();
                    _tmpImSessionInfo.setName(_cursor.getString(_cursorIndexOfName));
                    _tmpImSessionInfo.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
                    _tmpImSessionInfo.setVersion(_cursor.getLong(_cursorIndexOfVersion));
                    _tmpImSessionInfo.setExt(_cursor.getString(_cursorIndexOfExt));
                }
                final HSessionEntity _item = new HSessionEntity(_tmpSessionId);
                _item.setAnotherUid(_cursor.getString(_cursorIndexOfAnotherUid));
                _item.setSessionType(_cursor.getInt(_cursorIndexOfSessionType));
                _item.setParentSetType(_cursor.getInt(_cursorIndexOfParentSetType));
                _item.setSetType(_cursor.getInt(_cursorIndexOfSetType));
                final boolean _tmpIsTop;
                _tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop) != 0;
                _item.setTop(_tmpIsTop);
                final boolean _tmpIsNoDisturb;
                _tmpIsNoDisturb = _cursor.getInt(_cursorIndexOfIsNoDisturb) != 0;
                _item.setNoDisturb(_tmpIsNoDisturb);
                _item.setSyncTime(_cursor.getLong(_cursorIndexOfSyncTime));
                _item.setUnreadCount(_cursor.getInt(_cursorIndexOfUnreadCount));
                final boolean _tmpIsLastMsgSyncFinish;
                _tmpIsLastMsgSyncFinish = _cursor.getInt(_cursorIndexOfIsLastMsgSyncFinish) != 0;
                _item.setLastMsgSyncFinish(_tmpIsLastMsgSyncFinish);
                _item.isDelete = _cursor.getInt(_cursorIndexOfIsDelete);
                _item.setLastContent(_cursor.getString(_cursorIndexOfLastContent));
                _item.setLastMsgType(_cursor.getInt(_cursorIndexOfLastMsgType));
                _item.setLastMsgTime(_cursor.getLong(_cursorIndexOfLastMsgTime));
                _item.setLastMsgSendState(_cursor.getInt(_cursorIndexOfLastMsgSendState));
                _item.setDraft(_cursor.getString(_cursorIndexOfDraft));
                _item.setDataSource(_cursor.getInt(_cursorIndexOfDataSource));
                _item.setTeamAtMsg(_cursor.getString(_cursorIndexOfTeamAtMsg));
                _item.setLastMsgId(_cursor.getString(_cursorIndexOfLastMsgId));
                _item.setImSessionInfo(_tmpImSessionInfo);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            AppMethodBeat.o(64556);
        }
    }

    /**
     * Lists live sessions of one parentSetType with a non-zero unreadCount, newest first. Unlike
     * the unread sums, it keeps sessions that are free of disturb.
     */
    @Override
    public List<HSessionEntity> getUnreadSessionsByParentSetType(
            final int parentSetType) {
        final PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{new Integer(parentSetType)}, this, false, 6044, 28);
        if (patchResult.isSupported) {
            return (List<HSessionEntity>) patchResult.result;
        }
        AppMethodBeat.i(64499);
        final String _sql =
                "select * from sessions where isDelete=0 and sessionType != -1 and parentSetType=? and unreadCount != 0 order by lastMsgTimestamp desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, (long) parentSetType);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfAnotherUid = CursorUtil.getColumnIndexOrThrow(_cursor, "otherUid");
            final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
            final int _cursorIndexOfParentSetType = CursorUtil.getColumnIndexOrThrow(_cursor, "parentSetType");
            final int _cursorIndexOfSetType = CursorUtil.getColumnIndexOrThrow(_cursor, "setType");
            final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
            final int _cursorIndexOfIsNoDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "isFreeOfDisturb");
            final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
            final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
            final int _cursorIndexOfIsLastMsgSyncFinish = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "isLastMsgSyncFinish");
            final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
            final int _cursorIndexOfLastContent = CursorUtil.getColumnIndexOrThrow(_cursor, "lastContent");
            final int _cursorIndexOfLastMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgType");
            final int _cursorIndexOfLastMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgTimestamp");
            final int _cursorIndexOfLastMsgSendState = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "lastMsgSendState");
            final int _cursorIndexOfDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "draft");
            final int _cursorIndexOfDataSource = CursorUtil.getColumnIndexOrThrow(_cursor, "dataSource");
            final int _cursorIndexOfTeamAtMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAtMsg");
            final int _cursorIndexOfLastMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgId");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final List<HSessionEntity> _result = new ArrayList<HSessionEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                final HSessionBaseInfo _tmpImSessionInfo;
                if (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfAvatar)
                        && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfExt)) {
                    _tmpImSessionInfo = null;
                } else {
                    _tmpImSessionInfo = new HSessionBaseInfo();
                    _tmpImSessionInfo.setName(_cursor.getString(_cursorIndexOfName));
                    _tmpImSessionInfo.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
                    _tmpImSessionInfo.setVersion(_cursor.getLong(_cursorIndexOfVersion));
                    _tmpImSessionInfo.setExt(_cursor.getString(_cursorIndexOfExt));
                }
                final HSessionEntity _item = new HSessionEntity(_tmpSessionId);
                _item.setAnotherUid(_cursor.getString(_cursorIndexOfAnotherUid));
                _item.setSessionType(_cursor.getInt(_cursorIndexOfSessionType));
                _item.setParentSetType(_cursor.getInt(_cursorIndexOfParentSetType));
                _item.setSetType(_cursor.getInt(_cursorIndexOfSetType));
                final boolean _tmpIsTop;
                _tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop) != 0;
                _item.setTop(_tmpIsTop);
                final boolean _tmpIsNoDisturb;
                _tmpIsNoDisturb = _cursor.getInt(_cursorIndexOfIsNoDisturb) != 0;
                _item.setNoDisturb(_tmpIsNoDisturb);
                _item.setSyncTime(_cursor.getLong(_cursorIndexOfSyncTime));
                _item.setUnreadCount(_cursor.getInt(_cursorIndexOfUnreadCount));
                final boolean _tmpIsLastMsgSyncFinish;
                _tmpIsLastMsgSyncFinish = _cursor.getInt(_cursorIndexOfIsLastMsgSyncFinish) != 0;
                _item.setLastMsgSyncFinish(_tmpIsLastMsgSyncFinish);
                _item.isDelete = _cursor.getInt(_cursorIndexOfIsDelete);
                _item.setLastContent(_cursor.getString(_cursorIndexOfLastContent));
                _item.setLastMsgType(_cursor.getInt(_cursorIndexOfLastMsgType));
                _item.setLastMsgTime(_cursor.getLong(_cursorIndexOfLastMsgTime));
                _item.setLastMsgSendState(_cursor.getInt(_cursorIndexOfLastMsgSendState));
                _item.setDraft(_cursor.getString(_cursorIndexOfDraft));
                _item.setDataSource(_cursor.getInt(_cursorIndexOfDataSource));
                _item.setTeamAtMsg(_cursor.getString(_cursorIndexOfTeamAtMsg));
                _item.setLastMsgId(_cursor.getString(_cursorIndexOfLastMsgId));
                _item.setImSessionInfo(_tmpImSessionInfo);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            AppMethodBeat.o(64499);
        }
    }

    /**
     * limit 1 with descending lastMsgTimestamp gives the newest live session of that
     * parentSetType, or null if there is none. Rows with sessionType -1 are not excluded here,
     * unlike in getSessions.
     */
    @Override
    public HSessionEntity getLatestSessionByParentSetType(
            final int parentSetType) {
        final PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{new Integer(parentSetType)}, this, false, 6044, 35);
        if (patchResult.isSupported) {
            return (HSessionEntity) patchResult.result;
        }
        AppMethodBeat.i(64544);
        final String _sql = "select *from sessions where parentSetType = ? and isDelete = 0 order by lastMsgTimestamp desc limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, (long) parentSetType);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfAnotherUid = CursorUtil.getColumnIndexOrThrow(_cursor, "otherUid");
            final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
            final int _cursorIndexOfParentSetType = CursorUtil.getColumnIndexOrThrow(_cursor, "parentSetType");
            final int _cursorIndexOfSetType = CursorUtil.getColumnIndexOrThrow(_cursor, "setType");
            final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
            final int _cursorIndexOfIsNoDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "isFreeOfDisturb");
            final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
            final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
            final int _cursorIndexOfIsLastMsgSyncFinish = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "isLastMsgSyncFinish");
            final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
            final int _cursorIndexOfLastContent = CursorUtil.getColumnIndexOrThrow(_cursor, "lastContent");
            final int _cursorIndexOfLastMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgType");
            final int _cursorIndexOfLastMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgTimestamp");
            final int _cursorIndexOfLastMsgSendState = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "lastMsgSendState");
            final int _cursorIndexOfDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "draft");
            final int _cursorIndexOfDataSource = CursorUtil.getColumnIndexOrThrow(_cursor, "dataSource");
            final int _cursorIndexOfTeamAtMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAtMsg");
            final int _cursorIndexOfLastMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgId");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final HSessionEntity _result;
            if (_cursor.moveToFirst()) {
                final String _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                final HSessionBaseInfo _tmpImSessionInfo;
                if (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfAvatar)
                        && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfExt)) {
                    _tmpImSessionInfo = null;
                } else {
                    _tmpImSessionInfo = new HSessionBaseInfo();
                    _tmpImSessionInfo.setName(_cursor.getString(_cursorIndexOfName));
                    _tmpImSessionInfo.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
                    _tmpImSessionInfo.setVersion(_cursor.getLong(_cursorIndexOfVersion));
                    _tmpImSessionInfo.setExt(_cursor.getString(_cursorIndexOfExt));
                }
                _result = new HSessionEntity(_tmpSessionId);
                _result.setAnotherUid(_cursor.getString(_cursorIndexOfAnotherUid));
                _result.setSessionType(_cursor.getInt(_cursorIndexOfSessionType));
                _result.setParentSetType(_cursor.getInt(_cursorIndexOfParentSetType));
                _result.setSetType(_cursor.getInt(_cursorIndexOfSetType));
                final boolean _tmpIsTop;
                _tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop) != 0;
                _result.setTop(_tmpIsTop);
                final boolean _tmpIsNoDisturb;
                _tmpIsNoDisturb = _cursor.getInt(_cursorIndexOfIsNoDisturb) != 0;
                _result.setNoDisturb(_tmpIsNoDisturb);
                _result.setSyncTime(_cursor.getLong(_cursorIndexOfSyncTime));
                _result.setUnreadCount(_cursor.getInt(_cursorIndexOfUnreadCount));
                final boolean _tmpIsLastMsgSyncFinish;
                _tmpIsLastMsgSyncFinish = _cursor.getInt(_cursorIndexOfIsLastMsgSyncFinish) != 0;
                _result.setLastMsgSyncFinish(_tmpIsLastMsgSyncFinish);
                _result.isDelete = _cursor.getInt(_cursorIndexOfIsDelete);
                _result.setLastContent(_cursor.getString(_cursorIndexOfLastContent));
                _result.setLastMsgType(_cursor.getInt(_cursorIndexOfLastMsgType));
                _result.setLastMsgTime(_cursor.getLong(_cursorIndexOfLastMsgTime));
                _result.setLastMsgSendState(_cursor.getInt(_cursorIndexOfLastMsgSendState));
                _result.setDraft(_cursor.getString(_cursorIndexOfDraft));
                _result.setDataSource(_cursor.getInt(_cursorIndexOfDataSource));
                _result.setTeamAtMsg(_cursor.getString(_cursorIndexOfTeamAtMsg));
                _result.setLastMsgId(_cursor.getString(_cursorIndexOfLastMsgId));
                _result.setImSessionInfo(_tmpImSessionInfo);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            AppMethodBeat.o(64544);
        }
    }

    /**
     * Returns nothing: the row count from executeUpdateDelete is dropped, so a missing session
     * goes unreported. A supported dispatch result skips the update entirely.
     */
    @Override
    public void updateDraft(final String sessionId, final String draft) {
        if (PatchDispatcher.dispatch(new Object[]{sessionId, draft}, this, false, 6044, 20).isSupported) {
            return;
        }
        AppMethodBeat.i(64449);
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.updateDraftStatement.acquire();
        int _argIndex = 1;
        if (draft == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, draft);
        }
        _argIndex = 2;
        if (sessionId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sessionId);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateDraftStatement.release(_stmt);
            AppMethodBeat.o(64449);
        }
    }

    /**
     * Keyset page of live sessions of one parentSetType and pin state, strictly older than
     * lastMsgTime, newest first, at most limit rows. Passing the timestamp of the previous page's
     * last row gives the next page: after a page ending at 500, a call with 500 returns only rows
     * below 500, so a row also stamped exactly 500 that was cut off by limit is not returned by
     * either call.
     */
    @Override
    public List<HSessionEntity> getTopSessionsBefore(final int parentSetType,
            final int isTop, final long lastMsgTime, final int limit) {
        final PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{new Integer(parentSetType), new Integer(isTop), new Long(lastMsgTime),
                new Integer(limit)}, this, false, 6044, 26);
        if (patchResult.isSupported) {
            return (List<HSessionEntity>) patchResult.result;
        }
        AppMethodBeat.i(64482);
        final String _sql =
                "select * from sessions where isDelete=0 and sessionType != -1 and parentSetType=? and isTop=? and lastMsgTimestamp < ? order by lastMsgTimestamp desc limit?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, (long) parentSetType);
        _argIndex = 2;
        // isTop arrives here as an int and is bound unchanged, unlike getTopSessions, which
        // converts a boolean to 1 or 0. A value such as 2 matches only rows storing 2.
        _statement.bindLong(_argIndex, (long) isTop);
        _argIndex = 3;
        _statement.bindLong(_argIndex, lastMsgTime);
        _argIndex = 4;
        _statement.bindLong(_argIndex, (long) limit);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfAnotherUid = CursorUtil.getColumnIndexOrThrow(_cursor, "otherUid");
            final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
            final int _cursorIndexOfParentSetType = CursorUtil.getColumnIndexOrThrow(_cursor, "parentSetType");
            final int _cursorIndexOfSetType = CursorUtil.getColumnIndexOrThrow(_cursor, "setType");
            final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
            final int _cursorIndexOfIsNoDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "isFreeOfDisturb");
            final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
            final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
            final int _cursorIndexOfIsLastMsgSyncFinish = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "isLastMsgSyncFinish");
            final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
            final int _cursorIndexOfLastContent = CursorUtil.getColumnIndexOrThrow(_cursor, "lastContent");
            final int _cursorIndexOfLastMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgType");
            final int _cursorIndexOfLastMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgTimestamp");
            final int _cursorIndexOfLastMsgSendState = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "lastMsgSendState");
            final int _cursorIndexOfDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "draft");
            final int _cursorIndexOfDataSource = CursorUtil.getColumnIndexOrThrow(_cursor, "dataSource");
            final int _cursorIndexOfTeamAtMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAtMsg");
            final int _cursorIndexOfLastMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgId");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final List<HSessionEntity> _result = new ArrayList<HSessionEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                final HSessionBaseInfo _tmpImSessionInfo;
                if (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfAvatar)
                        && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfExt)) {
                    _tmpImSessionInfo = null;
                } else {
                    _tmpImSessionInfo = new HSessionBaseInfo();
                    _tmpImSessionInfo.setName(_cursor.getString(_cursorIndexOfName));
                    _tmpImSessionInfo.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
                    _tmpImSessionInfo.setVersion(_cursor.getLong(_cursorIndexOfVersion));
                    _tmpImSessionInfo.setExt(_cursor.getString(_cursorIndexOfExt));
                }
                final HSessionEntity _item = new HSessionEntity(_tmpSessionId);
                _item.setAnotherUid(_cursor.getString(_cursorIndexOfAnotherUid));
                _item.setSessionType(_cursor.getInt(_cursorIndexOfSessionType));
                _item.setParentSetType(_cursor.getInt(_cursorIndexOfParentSetType));
                _item.setSetType(_cursor.getInt(_cursorIndexOfSetType));
                final boolean _tmpIsTop;
                _tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop) != 0;
                _item.setTop(_tmpIsTop);
                final boolean _tmpIsNoDisturb;
                _tmpIsNoDisturb = _cursor.getInt(_cursorIndexOfIsNoDisturb) != 0;
                _item.setNoDisturb(_tmpIsNoDisturb);
                _item.setSyncTime(_cursor.getLong(_cursorIndexOfSyncTime));
                _item.setUnreadCount(_cursor.getInt(_cursorIndexOfUnreadCount));
                final boolean _tmpIsLastMsgSyncFinish;
                _tmpIsLastMsgSyncFinish = _cursor.getInt(_cursorIndexOfIsLastMsgSyncFinish) != 0;
                _item.setLastMsgSyncFinish(_tmpIsLastMsgSyncFinish);
                _item.isDelete = _cursor.getInt(_cursorIndexOfIsDelete);
                _item.setLastContent(_cursor.getString(_cursorIndexOfLastContent));
                _item.setLastMsgType(_cursor.getInt(_cursorIndexOfLastMsgType));
                _item.setLastMsgTime(_cursor.getLong(_cursorIndexOfLastMsgTime));
                _item.setLastMsgSendState(_cursor.getInt(_cursorIndexOfLastMsgSendState));
                _item.setDraft(_cursor.getString(_cursorIndexOfDraft));
                _item.setDataSource(_cursor.getInt(_cursorIndexOfDataSource));
                _item.setTeamAtMsg(_cursor.getString(_cursorIndexOfTeamAtMsg));
                _item.setLastMsgId(_cursor.getString(_cursorIndexOfLastMsgId));
                _item.setImSessionInfo(_tmpImSessionInfo);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            AppMethodBeat.o(64482);
        }
    }

    /**
     * Returns the number of sessions of that parentSetType whose unreadCount went from non-zero to
     * 0. The shared SQL has no isDelete filter, so soft-deleted rows are cleared and counted too.
     */
    @Override
    public int clearUnreadByParentSetType(final int parentSetType) {
        final PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{new Integer(parentSetType)}, this, false, 6044, 10);
        if (patchResult.isSupported) {
            return (Integer) patchResult.result;
        }
        AppMethodBeat.i(64433);
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.clearUnreadStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, (long) parentSetType);
        this.database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            this.clearUnreadStatement.release(_stmt);
            AppMethodBeat.o(64433);
        }
    }

    /**
     * Sums unreadCount like getUnreadCountExcluding, with an extra isFreeOfDisturb = ? condition,
     * so callers can count muted and unmuted sessions separately with the same exclusions.
     */
    @Override
    public int getUnreadCountExcludingByFreeOfDisturb(final int[] parentSetTypes, final Set<String> sessionIds, final int isFreeOfDisturb) {
        final PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{parentSetTypes, sessionIds, new Integer(isFreeOfDisturb)}, this, false, 6044, 47);
        if (patchResult.isSupported) {
            return (Integer) patchResult.result;
        }
        AppMethodBeat.i(64591);
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("select sum(unreadCount) from sessions where parentSetType not in (");
        final int _inputSize = parentSetTypes.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") and sessionId not in (");
        final int _inputSize_1 = sessionIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
        _stringBuilder.append(") and isDelete = 0 and isFreeOfDisturb = ");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        // The argument count is p + s + 1. With two parentSetTypes and three ids it is 6, and the
        // flag goes to the last placeholder at index 1 + 2 + 3 = 6.
        final int _argCount = 0 + _inputSize + _inputSize_1 + 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (final int _item : parentSetTypes) {
            _statement.bindLong(_argIndex, (long) _item);
            _argIndex++;
        }
        _argIndex = 1 + _inputSize;
        for (final String _item_1 : sessionIds) {
            if (_item_1 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item_1);
            }
            _argIndex++;
        }
        // Recomputing the index from the two sizes, rather than keeping the loop counter, ties the
        // flag to the placeholder appended after both groups, even when either collection is
        // empty. With both empty the flag goes to index 1.
        _argIndex = 1 + _inputSize + _inputSize_1;
        _statement.bindLong(_argIndex, (long) isFreeOfDisturb);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            AppMethodBeat.o(64591);
        }
    }
}
