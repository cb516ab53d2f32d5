/*
 * Stores and reads chat message rows in the SQLite table messages through Room. The constructor
 * builds four adapters that write a whole HMessageEntity by mapping its fields to 22 columns in
 * one fixed order. The query methods map those same 22 columns back onto a new entity.
 * Single-purpose updates and deletes reuse SharedSQLiteStatement objects kept in final fields,
 * while the list-based soft deletes compile a statement sized to their input. Each method first
 * asks PatchDispatcher and returns its result when isSupported is set, and every write runs in its
 * own transaction. Removal has two stages: soft deletes set isDelete=1, most reads skip those
 * rows, and deleteExpiredMessages later removes them from the table.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.hermes.db.entity.HMessageEntity;
import com.velvatra.hermes.db.entity.HMessageSetting;

import java.util.ArrayList;
import java.util.List;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements MessageDao over one RoomDatabase, with every field final and set once in the
 * constructor. Column order is the contract that ties the class together. The three full-row
 * bindValues bodies, the INSERT and UPDATE SQL, and the getColumnIndexOrThrow lookups in every
 * reader must all name the same 22 columns. Adding or renaming a column therefore means touching
 * each of those places together.
 */
public final class MessageDaoImpl implements MessageDao {
    /**
     * The connection every statement runs on; each write method begins and ends its own
     * transaction here, so callers get one transaction per call.
     */
    public final RoomDatabase database;
    /**
     * Writes whole rows with INSERT OR REPLACE; only insert and insertList use it.
     */
    public final EntityInsertionAdapter<HMessageEntity> insertOrReplaceAdapter;
    /**
     * Writes whole rows with INSERT OR IGNORE; only insertIgnore and insertListIgnore use it.
     */
    public final EntityInsertionAdapter<HMessageEntity> insertOrIgnoreAdapter;
    /**
     * Deletes whole rows matched on msgId alone; only delete and deleteList use it.
     */
    public final EntityDeletionOrUpdateAdapter<HMessageEntity> deleteAdapter;
    /**
     * Rewrites all 22 columns of the row whose msgId matches; only update and updateList use it.
     */
    public final EntityDeletionOrUpdateAdapter<HMessageEntity> updateAdapter;
    /**
     * Moves rows from one msgSendState to another across all sessions; acquired only by
     * updateMsgSendStateByStatus.
     */
    public final SharedSQLiteStatement updateSendStateQuery;
    /**
     * Physically deletes one session's rows at or before a timestamp, whatever their isDelete
     * value; used by deleteMessagesBefore.
     */
    public final SharedSQLiteStatement deleteBySessionBeforeQuery;
    /**
     * Physically deletes rows already marked isDelete=1 at or before a timestamp, in every
     * session; used by deleteExpiredMessages.
     */
    public final SharedSQLiteStatement deleteDeletedBeforeQuery;
    /**
     * Sets msgSendState for one sessionId and msgId pair, skipping rows already in that state;
     * used by updateMsgSendState.
     */
    public final SharedSQLiteStatement updateSendStateInSessionQuery;
    /**
     * Sets msgSendState by msgId in any session, skipping rows already in that state; used by
     * updateMsgSendStateByMsgId.
     */
    public final SharedSQLiteStatement updateSendStateByMsgIdQuery;
    /**
     * Sets msgReadState for one sessionId and msgId pair, skipping rows already in that state;
     * used by updateMsgReadState.
     */
    public final SharedSQLiteStatement updateReadStateQuery;
    /**
     * Marks older sent messages from one account as read in one session; used by markMessagesRead.
     */
    public final SharedSQLiteStatement markReadBeforeQuery;
    /**
     * Overwrites msgContent for one sessionId and msgId pair with no guard on the old value; used
     * by updateMsgContent.
     */
    public final SharedSQLiteStatement updateContentQuery;
    /**
     * Writes the attachmentState column, the one the full-row adapters fill from getMsgExtStatus;
     * used by updateAttachmentState.
     */
    public final SharedSQLiteStatement updateAttachmentStateQuery;
    /**
     * Writes the attachStatus column, filled by full-row writes from getAttachTransferStatus and
     * separate from attachmentState; used by updateAttachStatus.
     */
    public final SharedSQLiteStatement updateAttachStatusQuery;
    /**
     * Writes the isFirstMsg flag as 1 or 0 for one message; used by updateIsFirstMsg.
     */
    public final SharedSQLiteStatement updateFirstMsgQuery;
    /**
     * Moves a session's rows to a new sessionId and rewrites one fromAccId value on the way; used
     * by updateSessionIdAndFromAccId.
     */
    public final SharedSQLiteStatement updateSessionIdQuery;

    /**
     * Builds every adapter and shared statement up front. Room compiles the SQL text from
     * createQuery only when a statement is first acquired, so construction does not touch the
     * database file. The database passed in is kept in the field and also given to each statement
     * object, so all of them run on the same connection.
     */
    public MessageDaoImpl(RoomDatabase database) {
        // Paired with the AppMethodBeat.o call carrying the same number at the end of the
        // constructor; every method here uses such a pair, and the methods that can throw place
        // the o call in finally.
        AppMethodBeat.i(61230);
        this.database = database;
        // Full-row insert that replaces on conflict. bindValues fills the 22 placeholders of
        // createQuery in column order. When the new row clashes with a unique key, SQLite deletes
        // the stored row and inserts the new one in its place, so no column of the old row
        // survives.
        this.insertOrReplaceAdapter = new EntityInsertionAdapter(database) {
            // Maps entity fields to placeholders 1 to 22 in the same order as the column list in
            // createQuery. bindString is only ever given non-null values; a null string field
            // becomes SQL NULL through bindNull.
            public void bindValues(SupportSQLiteStatement statement, HMessageEntity entity) {
                // When PatchDispatcher reports isSupported, this body is skipped and nothing is
                // bound here.
                if (PatchDispatcher.dispatch(new Object[]{statement, entity}, this, false, 5997, 0).isSupported) return;
                AppMethodBeat.i(61107);
                if (entity.getServerMsgId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getServerMsgId());
                }
                if (entity.getSessionId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getSessionId());
                }
                if (entity.getFromAccId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getFromAccId());
                }
                // The msgType column is fed from getType at placeholder 4.
                statement.bindLong(4, entity.getType());
                if (entity.getExt() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getExt());
                }
                if (entity.getContent() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getContent());
                }
                // Placeholders 7 to 10 hold msgSendTimestamp from getSendTime, attachmentState
                // from getMsgExtStatus, then msgReadState and channelType, all bound directly with
                // bindLong and no null branch.
                statement.bindLong(7, entity.getSendTime());
                statement.bindLong(8, entity.getMsgExtStatus());
                statement.bindLong(9, entity.getReadState());
                statement.bindLong(10, entity.getChannelType());
                if (entity.getHmSI() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getHmSI());
                }
                // Placeholders 12 to 14 carry the send state and the two session type values;
                // readers copy them back with getInt.
                statement.bindLong(12, entity.getMsgSendState());
                statement.bindLong(13, entity.getSessionParentSetType());
                statement.bindLong(14, entity.getSessionType());
                // isDelete is read as a public field rather than through a getter; 0 keeps the row
                // visible to the readers that filter isDelete=0, and 1 marks it soft-deleted.
                statement.bindLong(15, entity.isDelete);
                // attachStatus is fed from getAttachTransferStatus, a different column from
                // attachmentState at placeholder 8.
                statement.bindLong(16, entity.getAttachTransferStatus());
                // Booleans are stored as 1 or 0; the readers turn any non-zero value back into
                // true.
                statement.bindLong(17, (long) (entity.isFirstMsg() ? 1 : 0));
                statement.bindLong(18, entity.getDataSource());
                // getClientMsgId fills the msgId column, which is the column the delete and update
                // adapters match on.
                if (entity.getClientMsgId() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getClientMsgId());
                }
                // The optional setting occupies placeholders 20 to 22. A null setting writes three
                // NULLs, which is exactly the pattern the readers turn back into a null setting.
                HMessageSetting messageSetting = entity.getMsgSetting();
                if (messageSetting != null) {
                    // Example: syncEnabled true, shouldBeCounted false and persistEnable true bind
                    // 1, 0 and 1.
                    statement.bindLong(20, (long) (messageSetting.getSyncEnabled() ? 1 : 0));
                    statement.bindLong(21, (long) (messageSetting.getShouldBeCounted() ? 1 : 0));
                    statement.bindLong(22, (long) (messageSetting.getPersistEnable() ? 1 : 0));
                } else {
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                }
                AppMethodBeat.o(61107);
            }

            // 22 column names and 22 placeholders; their order must match bindValues index for
            // index, or values land in the wrong columns without any error.
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `messages` (`serverMsgId`,`sessionId`,`fromAccId`,`msgType`,`ext`,`msgContent`,`msgSendTimestamp`,`attachmentState`,`msgReadState`,`channelType`,`hmSI`,`msgSendState`,`sessionParentSetType`,`sessionType`,`isDelete`,`attachStatus`,`isFirstMsg`,`dataSource`,`msgId`,`syncEnabled`,`shouldBeCounted`,`persistEnable`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // The untyped overload that Room calls; the cast throws ClassCastException for
            // anything that is not an HMessageEntity.
            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                AppMethodBeat.i(61109);
                bindValues(statement, (HMessageEntity) entity);
                AppMethodBeat.o(61109);
            }
        };
        // Same binding as the replace adapter, but with OR IGNORE. A row that clashes with a
        // stored key leaves the stored row as it is, and its entry in the returned id list is -1.
        this.insertOrIgnoreAdapter = new EntityInsertionAdapter(database) {
            // Identical field-to-placeholder mapping to the replace adapter's bindValues; the two
            // must be changed together.
            public void bindValues(SupportSQLiteStatement statement, HMessageEntity entity) {
                if (PatchDispatcher.dispatch(new Object[]{statement, entity}, this, false, 6008, 0).isSupported) return;
                AppMethodBeat.i(61165);
                if (entity.getServerMsgId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getServerMsgId());
                }
                if (entity.getSessionId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getSessionId());
                }
                if (entity.getFromAccId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getFromAccId());
                }
                statement.bindLong(4, entity.getType());
                if (entity.getExt() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getExt());
                }
                if (entity.getContent() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getContent());
                }
                statement.bindLong(7, entity.getSendTime());
                statement.bindLong(8, entity.getMsgExtStatus());
                statement.bindLong(9, entity.getReadState());
                statement.bindLong(10, entity.getChannelType());
                if (entity.getHmSI() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getHmSI());
                }
                statement.bindLong(12, entity.getMsgSendState());
                statement.bindLong(13, entity.getSessionParentSetType());
                statement.bindLong(14, entity.getSessionType());
                statement.bindLong(15, entity.isDelete);
                statement.bindLong(16, entity.getAttachTransferStatus());
                statement.bindLong(17, (long) (entity.isFirstMsg() ? 1 : 0));
                statement.bindLong(18, entity.getDataSource());
                if (entity.getClientMsgId() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getClientMsgId());
                }
                HMessageSetting messageSetting = entity.getMsgSetting();
                if (messageSetting != null) {
                    statement.bindLong(20, (long) (messageSetting.getSyncEnabled() ? 1 : 0));
                    statement.bindLong(21, (long) (messageSetting.getShouldBeCounted() ? 1 : 0));
                    statement.bindLong(22, (long) (messageSetting.getPersistEnable() ? 1 : 0));
                } else {
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                }
                AppMethodBeat.o(61165);
            }

            @Override
            public String createQuery() {
                // Same 22 columns in the same order as the replace adapter; only the conflict
                // clause differs.
                return "INSERT OR IGNORE INTO `messages` (`serverMsgId`,`sessionId`,`fromAccId`,`msgType`,`ext`,`msgContent`,`msgSendTimestamp`,`attachmentState`,`msgReadState`,`channelType`,`hmSI`,`msgSendState`,`sessionParentSetType`,`sessionType`,`isDelete`,`attachStatus`,`isFirstMsg`,`dataSource`,`msgId`,`syncEnabled`,`shouldBeCounted`,`persistEnable`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Casts and delegates like the replace adapter's bind.
            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                AppMethodBeat.i(61167);
                bindValues(statement, (HMessageEntity) entity);
                AppMethodBeat.o(61167);
            }
        };
        // Deletes by msgId alone. sessionId is not part of the condition, so every row holding
        // that msgId is removed.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter(database) {
            public void bindValues(SupportSQLiteStatement statement, HMessageEntity entity) {
                if (PatchDispatcher.dispatch(new Object[]{statement, entity}, this, false, 6012, 0).isSupported) return;
                AppMethodBeat.i(61174);
                // A null clientMsgId binds NULL, and msgId = NULL is never true in SQL, so such an
                // entity deletes nothing and adds 0 to the count.
                if (entity.getClientMsgId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getClientMsgId());
                }
                AppMethodBeat.o(61174);
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `messages` WHERE `msgId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                AppMethodBeat.i(61176);
                bindValues(statement, (HMessageEntity) entity);
                AppMethodBeat.o(61176);
            }
        };
        // Rewrites every column of the row found by msgId. OR REPLACE means that if the new values
        // collide with a uniqueness constraint held by a different row, SQLite deletes that other
        // row instead of failing the update.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            // Placeholders 1 to 22 follow the SET list in the same order as the insert adapters.
            // Placeholder 23 is the WHERE value below, so msgId is both rewritten and matched with
            // the same clientMsgId.
            public void bindValues(SupportSQLiteStatement statement, HMessageEntity entity) {
                if (PatchDispatcher.dispatch(new Object[]{statement, entity}, this, false, 6013, 0).isSupported) return;
                AppMethodBeat.i(61184);
                if (entity.getServerMsgId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getServerMsgId());
                }
                if (entity.getSessionId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getSessionId());
                }
                if (entity.getFromAccId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getFromAccId());
                }
                statement.bindLong(4, entity.getType());
                if (entity.getExt() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getExt());
                }
                if (entity.getContent() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getContent());
                }
                statement.bindLong(7, entity.getSendTime());
                statement.bindLong(8, entity.getMsgExtStatus());
                statement.bindLong(9, entity.getReadState());
                statement.bindLong(10, entity.getChannelType());
                if (entity.getHmSI() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getHmSI());
                }
                statement.bindLong(12, entity.getMsgSendState());
                statement.bindLong(13, entity.getSessionParentSetType());
                statement.bindLong(14, entity.getSessionType());
                statement.bindLong(15, entity.isDelete);
                statement.bindLong(16, entity.getAttachTransferStatus());
                statement.bindLong(17, (long) (entity.isFirstMsg() ? 1 : 0));
                statement.bindLong(18, entity.getDataSource());
                if (entity.getClientMsgId() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getClientMsgId());
                }
                HMessageSetting messageSetting = entity.getMsgSetting();
                if (messageSetting != null) {
                    statement.bindLong(20, (long) (messageSetting.getSyncEnabled() ? 1 : 0));
                    statement.bindLong(21, (long) (messageSetting.getShouldBeCounted() ? 1 : 0));
                    statement.bindLong(22, (long) (messageSetting.getPersistEnable() ? 1 : 0));
                } else {
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                }
                // WHERE clause: the row is matched by its client message id
                if (entity.getClientMsgId() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getClientMsgId());
                }
                AppMethodBeat.o(61184);
            }

            @Override
            public String createQuery() {
                // 23 placeholders: 22 in the SET list and one in the WHERE clause.
                return "UPDATE OR REPLACE `messages` SET `serverMsgId` = ?,`sessionId` = ?,`fromAccId` = ?,`msgType` = ?,`ext` = ?,`msgContent` = ?,`msgSendTimestamp` = ?,`attachmentState` = ?,`msgReadState` = ?,`channelType` = ?,`hmSI` = ?,`msgSendState` = ?,`sessionParentSetType` = ?,`sessionType` = ?,`isDelete` = ?,`attachStatus` = ?,`isFirstMsg` = ?,`dataSource` = ?,`msgId` = ?,`syncEnabled` = ?,`shouldBeCounted` = ?,`persistEnable` = ? WHERE `msgId` = ?";
            }

            // Casts and delegates, so each entity binds all 23 placeholders before the statement
            // runs.
            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                AppMethodBeat.i(61186);
                bindValues(statement, (HMessageEntity) entity);
                AppMethodBeat.o(61186);
            }
        };
        // The SET value is placeholder 1 and the WHERE value placeholder 2, so callers bind the
        // new state before the old one.
        this.updateSendStateQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "update messages set msgSendState=? where msgSendState=?";
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "update messages set isDelete=1 where sessionId=? and isDelete=0";
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from messages where sessionId=?";
            }
        };
        // The <= comparison makes the bound inclusive: a row sent exactly at the given timestamp
        // is deleted too.
        this.deleteBySessionBeforeQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from messages where sessionId=? and msgSendTimestamp<=?";
            }
        };
        // Only rows already marked isDelete=1 qualify, so visible messages survive however old
        // they are.
        this.deleteDeletedBeforeQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from messages where isDelete=1 and msgSendTimestamp<=?";
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "update messages set msgReadState=? where sessionId=? and msgSendState=1 and msgReadState != ?";
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "update messages set msgReadState=? where msgSendState=1 and msgReadState != ?";
            }
        };
        // The != guard leaves rows already in the target state untouched, so the update count
        // reports only rows that really changed.
        this.updateSendStateInSessionQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "update messages set msgSendState=? where sessionId =? and msgId=? and msgSendState != ?";
            }
        };
        // Same guard as the session-scoped form, but without sessionId, so it can change rows in
        // several sessions at once.
        this.updateSendStateByMsgIdQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "update messages set msgSendState=? where msgId=? and msgSendState != ?";
            }
        };
        // The != guard skips rows already holding the requested read state, keeping the returned
        // count to real changes.
        this.updateReadStateQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "update messages set msgReadState=? where sessionId =? and msgId=? and msgReadState != ?";
            }
        };
        // Read state 1 is fixed in the SQL. Only rows with msgSendState 1, the given fromAccId and
        // a timestamp at or before the bound are touched, and rows already read are skipped.
        this.markReadBeforeQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "update messages set msgReadState=1 where sessionId =? and msgSendTimestamp<=? and msgReadState != 1 and msgSendState==1 and fromAccId==?";
            }
        };
        // There is no guard on the old value, so a matching row counts as updated even when its
        // content was already equal.
        this.updateContentQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "update messages set msgContent=? where sessionId =? and msgId=?";
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "update messages set msgSendTimestamp=? where sessionId =? and msgId=? and msgSendTimestamp != ?";
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "update messages set ext=? where sessionId=? and msgId=?";
            }
        };
        this.updateAttachmentStateQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "update messages set attachmentState=? where sessionId =? and msgId=? ";
            }
        };
        this.updateAttachStatusQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "update messages set attachStatus=? where sessionId=? and msgId=?";
            }
        };
        this.updateFirstMsgQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "update messages set isFirstMsg=? where sessionId=? and msgId=?";
            }
        };
        // The CASE rewrites fromAccId only where it equals the second placeholder; other rows keep
        // their value. Example: old session s1, new s2, match a, replacement b turns a row (s1, a)
        // into (s2, b) and a row (s1, c) into (s2, c).
        this.updateSessionIdQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "update messages set sessionId = ? , fromAccId = case when fromAccId=? then ? else fromAccId end where sessionId = ? ";
            }
        };
        // Closes the pair opened at the start of the constructor.
        AppMethodBeat.o(61230);
    }

    /**
     * Inserts or replaces all given entities in one transaction and returns SQLite row ids in
     * argument order. If any insert throws, endTransaction runs without setTransactionSuccessful,
     * so the whole batch is rolled back.
     */
    public List<Long> insert(HMessageEntity... messages) {
        // When the dispatcher reports isSupported, its result is returned as the id list and the
        // database is not touched.
        PatchResult result = PatchDispatcher.dispatch(new Object[]{messages}, this, false, 6019, 0);
        if (result.isSupported) {
            return (List) result.result;
        }
        AppMethodBeat.i(61235);
        // Room's check that this blocking call is not made inside a coroutine transaction; it
        // throws if it is.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Binds and executes the insert once per entity on the shared compiled statement,
            // collecting each row id.
            List<Long> insertAndReturnIdsList = this.insertOrReplaceAdapter.insertAndReturnIdsList(messages);
            // Marks the transaction for commit. It must come after the last write, because
            // endTransaction commits only when this flag has been set.
            this.database.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            // Runs on both paths: it commits after success and rolls back after an exception.
            this.database.endTransaction();
            // In finally, so the trace pair is closed even when the insert throws.
            AppMethodBeat.o(61235);
        }
    }

    /**
     * List form of insert with the same replace rule and single transaction. An empty list returns
     * an empty id list after an empty transaction.
     */
    @Override
    public List<Long> insertList(List<? extends HMessageEntity> messages) {
        List<Long> insertAndReturnIdsList;
        PatchResult result = PatchDispatcher.dispatch(new Object[]{messages}, this, false, 6019, 1);
        if (result.isSupported) {
            return (List) result.result;
        }
        AppMethodBeat.i(61237);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            insertAndReturnIdsList = this.insertOrReplaceAdapter.insertAndReturnIdsList(messages);
            this.database.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            this.database.endTransaction();
            AppMethodBeat.o(61237);
        }
    }

    /**
     * The same as insert, but with the IGNORE rule. Messages that clash leave the
     * stored rows untouched.
     */
    public List<Long> insertIgnore(HMessageEntity... messages) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{messages}, this, false, 6019, 2);
        if (result.isSupported) {
            return (List) result.result;
        }
        AppMethodBeat.i(61239);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // An ignored entity gets -1 in the returned list, so a caller can tell new rows from
            // skipped ones by position.
            List<Long> insertAndReturnIdsList = this.insertOrIgnoreAdapter.insertAndReturnIdsList(messages);
            this.database.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            this.database.endTransaction();
            AppMethodBeat.o(61239);
        }
    }

    /**
     * The list form of insertIgnore. Clashing rows are skipped inside the same single
     * transaction.
     */
    @Override
    public List<Long> insertListIgnore(List<? extends HMessageEntity> messages) {
        List<Long> insertAndReturnIdsList;
        PatchResult result = PatchDispatcher.dispatch(new Object[]{messages}, this, false, 6019, 3);
        if (result.isSupported) {
            return (List) result.result;
        }
        AppMethodBeat.i(61241);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The ids come back in list order; an empty list yields an empty result.
            insertAndReturnIdsList = this.insertOrIgnoreAdapter.insertAndReturnIdsList(messages);
            this.database.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            this.database.endTransaction();
            AppMethodBeat.o(61241);
        }
    }

    /**
     * Deletes each entity's row by msgId in one transaction and returns the total number of rows
     * removed. An entity with no stored row adds 0, so the result can be smaller than the argument
     * count.
     */
    public int delete(HMessageEntity... messages) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{messages}, this, false, 6019, 4);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(61244);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handleMultiple runs the delete once per entity and sums the affected-row counts.
            int handleMultiple = this.deleteAdapter.handleMultiple(messages) + 0;
            this.database.setTransactionSuccessful();
            return handleMultiple;
        } finally {
            this.database.endTransaction();
            AppMethodBeat.o(61244);
        }
    }

    /**
     * List form of delete with the same msgId match and the same single transaction; an empty list
     * returns 0.
     */
    @Override
    public int deleteList(List<? extends HMessageEntity> message) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{message}, this, false, 6019, 5);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(61249);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            int handleMultiple = this.deleteAdapter.handleMultiple(message) + 0;
            this.database.setTransactionSuccessful();
            return handleMultiple;
        } finally {
            this.database.endTransaction();
            AppMethodBeat.o(61249);
        }
    }

    /**
     * Rewrites each entity's row in one transaction and returns the total number of rows changed.
     * An entity whose msgId is not stored adds 0 and is not inserted, so update is not an upsert.
     */
    public int update(HMessageEntity... messages) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{messages}, this, false, 6019, 6);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(61252);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Runs the 23-placeholder UPDATE once per entity and sums what executeUpdateDelete
            // reports.
            int handleMultiple = this.updateAdapter.handleMultiple(messages) + 0;
            this.database.setTransactionSuccessful();
            return handleMultiple;
        } finally {
            this.database.endTransaction();
            AppMethodBeat.o(61252);
        }
    }

    /**
     * List form of update; if any entity fails, none of the list's changes are kept.
     */
    @Override
    public int updateList(List<? extends HMessageEntity> message) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{message}, this, false, 6019, 7);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(61253);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            int handleMultiple = this.updateAdapter.handleMultiple(message) + 0;
            this.database.setTransactionSuccessful();
            return handleMultiple;
        } finally {
            this.database.endTransaction();
            AppMethodBeat.o(61253);
        }
    }

    /**
     * Moves every row in every session from oldStatus to newStatus and returns how many rows
     * moved. Example: with three rows in state 2, oldStatus 2 and newStatus 3 returns 3, and a
     * second identical call returns 0. If both values are equal, the matching rows are rewritten
     * with the same value and still counted.
     */
    @Override
    public int updateMsgSendStateByStatus(int oldStatus, int newStatus) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{new Integer(oldStatus), new Integer(newStatus)}, this, false, 6019, 8);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(61257);
        this.database.assertNotSuspendingTransaction();
        // Takes the cached compiled statement. Binding happens before the transaction begins, and
        // release in finally hands the statement back so the next acquire can reuse it instead of
        // compiling a new one.
        SupportSQLiteStatement compiledStatement = this.updateSendStateQuery.acquire();
        // newStatus fills the SET placeholder and oldStatus the WHERE placeholder, the reverse of
        // the parameter order.
        compiledStatement.bindLong(1, newStatus);
        compiledStatement.bindLong(2, oldStatus);
        this.database.beginTransaction();
        try {
            // Returns the number of rows SQLite reports as changed by this UPDATE.
            int executeUpdateDelete = compiledStatement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.database.endTransaction();
            // Released after endTransaction, on both the success and the failure path.
            this.updateSendStateQuery.release(compiledStatement);
            AppMethodBeat.o(61257);
        }
    }

    /**
     * Sets the send state of one message in one session and returns how many rows changed. A row
     * already in msgSendState is skipped by the != guard and not counted.
     */
    @Override
    public int updateMsgSendState(String sessionId, String msgId, int msgSendState) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{sessionId, msgId, new Integer(msgSendState)}, this, false, 6019, 15);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(61273);
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement compiledStatement = this.updateSendStateInSessionQuery.acquire();
        // The same value fills placeholder 1, the new state, and placeholder 4, the guard.
        // Example: msgSendState 1 on a row at 0 returns 1, and calling again returns 0.
        long sendState = msgSendState;
        compiledStatement.bindLong(1, sendState);
        // A null sessionId binds NULL; sessionId = NULL matches no row, so the call then returns
        // 0.
        if (sessionId == null) {
            compiledStatement.bindNull(2);
        } else {
            compiledStatement.bindString(2, sessionId);
        }
        if (msgId == null) {
            compiledStatement.bindNull(3);
        } else {
            compiledStatement.bindString(3, msgId);
        }
        compiledStatement.bindLong(4, sendState);
        this.database.beginTransaction();
        try {
            int executeUpdateDelete = compiledStatement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.database.endTransaction();
            this.updateSendStateInSessionQuery.release(compiledStatement);
            AppMethodBeat.o(61273);
        }
    }

    /**
     * Like updateMsgSendState, but matches msgId in any session; if several sessions hold that
     * msgId, all of them are updated and counted.
     */
    @Override
    public int updateMsgSendStateByMsgId(String msgId, int msgSendState) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{msgId, new Integer(msgSendState)}, this, false, 6019, 16);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(61275);
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement compiledStatement = this.updateSendStateByMsgIdQuery.acquire();
        // sendState fills placeholder 1 for SET and placeholder 3 for the != guard.
        long sendState = msgSendState;
        compiledStatement.bindLong(1, sendState);
        // A null msgId binds NULL and so matches no row.
        if (msgId == null) {
            compiledStatement.bindNull(2);
        } else {
            compiledStatement.bindString(2, msgId);
        }
        compiledStatement.bindLong(3, sendState);
        this.database.beginTransaction();
        try {
            int executeUpdateDelete = compiledStatement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.database.endTransaction();
            this.updateSendStateByMsgIdQuery.release(compiledStatement);
            AppMethodBeat.o(61275);
        }
    }

    /**
     * Sets the read state of one message in one session and returns the number of rows changed,
     * excluding rows already in that state.
     */
    @Override
    public int updateMsgReadState(String sessionId, String msgId, int readState) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{sessionId, msgId, new Integer(readState)}, this, false, 6019, 17);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(64008);
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement compiledStatement = this.updateReadStateQuery.acquire();
        // readStateValue fills the SET placeholder and the guard. Example: readState 1 on an
        // unread row returns 1, and a repeat call returns 0.
        long readStateValue = readState;
        compiledStatement.bindLong(1, readStateValue);
        if (sessionId == null) {
            compiledStatement.bindNull(2);
        } else {
            compiledStatement.bindString(2, sessionId);
        }
        if (msgId == null) {
            compiledStatement.bindNull(3);
        } else {
            compiledStatement.bindString(3, msgId);
        }
        compiledStatement.bindLong(4, readStateValue);
        this.database.beginTransaction();
        try {
            int executeUpdateDelete = compiledStatement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.database.endTransaction();
            this.updateReadStateQuery.release(compiledStatement);
            AppMethodBeat.o(64008);
        }
    }

    /**
     * Marks as read every message in a session from fromAccId that was sent at or before timestamp
     * and has send state 1. The number of changed rows is discarded.
     */
    @Override
    public void markMessagesRead(String sessionId, String fromAccId, long timestamp) {
        // The whole body sits inside this check because the method returns nothing; a supported
        // dispatch simply skips the database work.
        if (!PatchDispatcher.dispatch(new Object[]{sessionId, fromAccId, new Long(timestamp)}, this, false, 6019, 18).isSupported) {
            AppMethodBeat.i(64012);
            this.database.assertNotSuspendingTransaction();
            SupportSQLiteStatement compiledStatement = this.markReadBeforeQuery.acquire();
            if (sessionId == null) {
                compiledStatement.bindNull(1);
            } else {
                compiledStatement.bindString(1, sessionId);
            }
            // Placeholders follow the SQL, not the parameter list: sessionId at 1, timestamp at 2,
            // fromAccId at 3.
            compiledStatement.bindLong(2, timestamp);
            if (fromAccId == null) {
                compiledStatement.bindNull(3);
            } else {
                compiledStatement.bindString(3, fromAccId);
            }
            this.database.beginTransaction();
            try {
                // The change count is not used; the transaction still commits even when no row
                // matched.
                compiledStatement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
                this.markReadBeforeQuery.release(compiledStatement);
                AppMethodBeat.o(64012);
            }
        }
    }

    /**
     * Replaces msgContent of one message, storing NULL when content is null, and returns the
     * number of matching rows.
     */
    @Override
    public int updateMsgContent(String sessionId, String msgId, String content) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{sessionId, msgId, content}, this, false, 6019, 19);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(64014);
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement compiledStatement = this.updateContentQuery.acquire();
        // content is bound first because it is the SET placeholder; sessionId and msgId follow for
        // the WHERE clause.
        if (content == null) {
            compiledStatement.bindNull(1);
        } else {
            compiledStatement.bindString(1, content);
        }
        if (sessionId == null) {
            compiledStatement.bindNull(2);
        } else {
            compiledStatement.bindString(2, sessionId);
        }
        if (msgId == null) {
            compiledStatement.bindNull(3);
        } else {
            compiledStatement.bindString(3, msgId);
        }
        this.database.beginTransaction();
        try {
            int executeUpdateDelete = compiledStatement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.database.endTransaction();
            this.updateContentQuery.release(compiledStatement);
            AppMethodBeat.o(64014);
        }
    }

    /**
     * Writes extStatus into the attachmentState column, the same column the full-row adapters fill
     * from getMsgExtStatus, and returns the number of matching rows.
     */
    @Override
    public int updateAttachmentState(String sessionId, String msgId, int extStatus) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{sessionId, msgId, new Integer(extStatus)}, this, false, 6019, 22);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(64023);
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement compiledStatement = this.updateAttachmentStateQuery.acquire();
        // The SET value is placeholder 1, with sessionId and msgId at 2 and 3; the statement has
        // no guard, so an unchanged value still counts.
        compiledStatement.bindLong(1, extStatus);
        if (sessionId == null) {
            compiledStatement.bindNull(2);
        } else {
            compiledStatement.bindString(2, sessionId);
        }
        if (msgId == null) {
            compiledStatement.bindNull(3);
        } else {
            compiledStatement.bindString(3, msgId);
        }
        this.database.beginTransaction();
        try {
            int executeUpdateDelete = compiledStatement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.database.endTransaction();
            this.updateAttachmentStateQuery.release(compiledStatement);
            AppMethodBeat.o(64023);
        }
    }

    /**
     * Writes the attachStatus column, which full-row writes fill from getAttachTransferStatus and
     * which is separate from attachmentState. The returned count includes rows whose value did not
     * change.
     */
    @Override
    public int updateAttachStatus(String sessionId, String msgId, int status) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{sessionId, msgId, new Integer(status)}, this, false, 6019, 23);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(64024);
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement compiledStatement = this.updateAttachStatusQuery.acquire();
        compiledStatement.bindLong(1, status);
        if (sessionId == null) {
            compiledStatement.bindNull(2);
        } else {
            compiledStatement.bindString(2, sessionId);
        }
        if (msgId == null) {
            compiledStatement.bindNull(3);
        } else {
            compiledStatement.bindString(3, msgId);
        }
        this.database.beginTransaction();
        try {
            int executeUpdateDelete = compiledStatement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.database.endTransaction();
            this.updateAttachStatusQuery.release(compiledStatement);
            AppMethodBeat.o(64024);
        }
    }

    /**
     * Sets the isFirstMsg flag of one message and returns the number of matching rows.
     */
    @Override
    public int updateIsFirstMsg(String sessionId, String msgId, boolean isFirstMsg) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{sessionId, msgId, new Boolean(isFirstMsg)}, this, false, 6019, 24);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(64027);
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement compiledStatement = this.updateFirstMsgQuery.acquire();
        // true binds 1 and false binds 0, matching the full-row adapters and the != 0 test in the
        // readers.
        compiledStatement.bindLong(1, (long) (isFirstMsg ? 1 : 0));
        if (sessionId == null) {
            compiledStatement.bindNull(2);
        } else {
            compiledStatement.bindString(2, sessionId);
        }
        if (msgId == null) {
            compiledStatement.bindNull(3);
        } else {
            compiledStatement.bindString(3, msgId);
        }
        this.database.beginTransaction();
        try {
            int executeUpdateDelete = compiledStatement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.database.endTransaction();
            this.updateFirstMsgQuery.release(compiledStatement);
            AppMethodBeat.o(64027);
        }
    }

    /**
     * Moves every row of sessionIdOld to sessionIdNew in one statement. Rows whose fromAccId
     * equals fromAccId get toAccId as their new fromAccId, and all other rows keep theirs. The
     * method returns the number of rows moved.
     */
    @Override
    public int updateSessionIdAndFromAccId(String sessionIdNew, String sessionIdOld, String toAccId, String fromAccId) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{sessionIdNew, sessionIdOld, toAccId, fromAccId}, this, false, 6019, 25);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(64030);
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement compiledStatement = this.updateSessionIdQuery.acquire();
        // Placeholders follow the SQL: the new session at 1, the value to match at 2, its
        // replacement at 3, and the old session at 4.
        if (sessionIdNew == null) {
            compiledStatement.bindNull(1);
        } else {
            compiledStatement.bindString(1, sessionIdNew);
        }
        // A null fromAccId binds NULL; fromAccId=NULL is never true, so every moved row keeps its
        // fromAccId.
        if (fromAccId == null) {
            compiledStatement.bindNull(2);
        } else {
            compiledStatement.bindString(2, fromAccId);
        }
        if (toAccId == null) {
            compiledStatement.bindNull(3);
        } else {
            compiledStatement.bindString(3, toAccId);
        }
        // A null sessionIdOld matches no row, so nothing moves and the result is 0.
        if (sessionIdOld == null) {
            compiledStatement.bindNull(4);
        } else {
            compiledStatement.bindString(4, sessionIdOld);
        }
        this.database.beginTransaction();
        try {
            int executeUpdateDelete = compiledStatement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.database.endTransaction();
            this.updateSessionIdQuery.release(compiledStatement);
            AppMethodBeat.o(64030);
        }
    }

    /**
     * Returns up to limit visible messages of a session, newest first. A limit of 0 gives an empty
     * list, and a negative limit removes the cap in SQLite. A null sessionId matches nothing.
     */
    @Override
    public List<HMessageEntity> getRecentMessages(String sessionId, int limit) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{sessionId, new Integer(limit)}, this, false, 6019, 32);
        if (result.isSupported) {
            return (List) result.result;
        }
        AppMethodBeat.i(64084);
        // Room pools RoomSQLiteQuery objects; the 2 is the argument count and must equal the
        // number of placeholders in the SQL.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select *from messages where sessionId=? and isDelete=0 order by msgSendTimestamp desc limit ?", 2);
        if (sessionId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, sessionId);
        }
        _statement.bindLong(2, limit);
        // Checked after binding but before the cursor is opened, so the guard throws before any
        // query runs.
        this.database.assertNotSuspendingTransaction();
        // The false argument tells DBUtil not to copy the cursor first, so it stays open on the
        // database until the finally block closes it.
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        List<HMessageEntity> arrayList;
        try {
            // Each column index is looked up once before the loop. A column missing from the table
            // makes getColumnIndexOrThrow throw before any row is read.
            int _cursorIndexOfServerMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverMsgId");
            int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            int _cursorIndexOfFromAccId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAccId");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
            int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
            int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "msgSendTimestamp");
            int _cursorIndexOfMsgExtStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentState");
            int _cursorIndexOfReadState = CursorUtil.getColumnIndexOrThrow(_cursor, "msgReadState");
            int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
            int _cursorIndexOfHmSI = CursorUtil.getColumnIndexOrThrow(_cursor, "hmSI");
            int _cursorIndexOfMsgSendState = CursorUtil.getColumnIndexOrThrow(_cursor, "msgSendState");
            int _cursorIndexOfSessionParentSetType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionParentSetType");
            int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
            int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
            int _cursorIndexOfAttachTransferStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "attachStatus");
            int _cursorIndexOfIsFirstMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstMsg");
            int _cursorIndexOfDataSource = CursorUtil.getColumnIndexOrThrow(_cursor, "dataSource");
            int _cursorIndexOfClientMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
            int _cursorIndexOfSyncEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "syncEnabled");
            int _cursorIndexOfShouldBeCounted = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldBeCounted");
            int _cursorIndexOfPersistEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "persistEnable");
            // Sized from the row count so the list does not grow while rows are added.
            arrayList = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // msgId is read first because it is the constructor argument of HMessageEntity.
                String _tmpClientMsgId = _cursor.getString(_cursorIndexOfClientMsgId);
                HMessageSetting msgSetting;
                // The setting comes back null only when all three of its columns are NULL, which
                // is how bindValues stores a null setting. If any one is set, a setting is built
                // from all three, each non-zero value meaning true.
                if (_cursor.isNull(_cursorIndexOfSyncEnabled) && _cursor.isNull(_cursorIndexOfShouldBeCounted) && _cursor.isNull(_cursorIndexOfPersistEnable)) {
                    msgSetting = null;
                } else {
                    msgSetting = new HMessageSetting();
                    msgSetting.setSyncEnabled(_cursor.getInt(_cursorIndexOfSyncEnabled) != 0);
                    msgSetting.setShouldBeCounted(_cursor.getInt(_cursorIndexOfShouldBeCounted) != 0);
                    msgSetting.setPersistEnable(_cursor.getInt(_cursorIndexOfPersistEnable) != 0);
                }
                // The remaining columns are copied with setters, except isDelete, which is
                // assigned as a field.
                HMessageEntity _item = new HMessageEntity(_tmpClientMsgId);
                _item.setServerMsgId(_cursor.getString(_cursorIndexOfServerMsgId));
                _item.setSessionId(_cursor.getString(_cursorIndexOfSessionId));
                _item.setFromAccId(_cursor.getString(_cursorIndexOfFromAccId));
                _item.setType(_cursor.getInt(_cursorIndexOfType));
                _item.setExt(_cursor.getString(_cursorIndexOfExt));
                _item.setContent(_cursor.getString(_cursorIndexOfContent));
                _item.setSendTime(_cursor.getLong(_cursorIndexOfSendTime));
                _item.setMsgExtStatus(_cursor.getInt(_cursorIndexOfMsgExtStatus));
                _item.setReadState(_cursor.getInt(_cursorIndexOfReadState));
                _item.setChannelType(_cursor.getInt(_cursorIndexOfChannelType));
                _item.setHmSI(_cursor.getString(_cursorIndexOfHmSI));
                _item.setMsgSendState(_cursor.getInt(_cursorIndexOfMsgSendState));
                _item.setSessionParentSetType(_cursor.getInt(_cursorIndexOfSessionParentSetType));
                _item.setSessionType(_cursor.getInt(_cursorIndexOfSessionType));
                _item.isDelete = _cursor.getInt(_cursorIndexOfIsDelete);
                _item.setAttachTransferStatus(_cursor.getInt(_cursorIndexOfAttachTransferStatus));
                // Any non-zero isFirstMsg value reads as true.
                _item.setFirstMsg(_cursor.getInt(_cursorIndexOfIsFirstMsg) != 0);
                _item.setDataSource(_cursor.getInt(_cursorIndexOfDataSource));
                _item.setMsgSetting(msgSetting);
                arrayList.add(_item);
            }
        } finally {
            // Closing the cursor and returning the query to the pool run even when mapping throws.
            _cursor.close();
            _statement.release();
            AppMethodBeat.o(64084);
        }
        return arrayList;
    }

    /**
     * Pages backwards through visible messages of a session sent at or before maxTimestamp, newest
     * first, leaving out the message whose msgId is excludeMsgClientId. Example: rows at 100, 90,
     * 90 and 80 with maxTimestamp 90, limit 2 and one of the rows at 90 excluded return the other
     * row at 90 and the row at 80.
     */
    @Override
    public List<HMessageEntity> getMessagesBeforeExcluding(String sessionId, String excludeMsgClientId, long maxTimestamp, int limit) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{sessionId, excludeMsgClientId, new Long(maxTimestamp), new Integer(limit)}, this, false, 6019, 33);
        if (result.isSupported) {
            return (List) result.result;
        }
        AppMethodBeat.i(64093);
        // Four placeholders in order: sessionId, maxTimestamp, the excluded msgId and the limit.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select *from messages where sessionId=? and msgSendTimestamp <= ? and msgId !=? and isDelete=0 order by msgSendTimestamp desc limit ?", 4);
        if (sessionId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, sessionId);
        }
        _statement.bindLong(2, maxTimestamp);
        // A null excludeMsgClientId binds NULL; msgId != NULL is never true in SQL, so the query
        // then returns an empty list.
        if (excludeMsgClientId == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, excludeMsgClientId);
        }
        // As in getRecentMessages, a negative limit removes the cap and 0 returns nothing.
        _statement.bindLong(4, limit);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        List<HMessageEntity> arrayList;
        try {
            int _cursorIndexOfServerMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverMsgId");
            int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            int _cursorIndexOfFromAccId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAccId");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
            int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
            int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "msgSendTimestamp");
            int _cursorIndexOfMsgExtStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentState");
            int _cursorIndexOfReadState = CursorUtil.getColumnIndexOrThrow(_cursor, "msgReadState");
            int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
            int _cursorIndexOfHmSI = CursorUtil.getColumnIndexOrThrow(_cursor, "hmSI");
            int _cursorIndexOfMsgSendState = CursorUtil.getColumnIndexOrThrow(_cursor, "msgSendState");
            int _cursorIndexOfSessionParentSetType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionParentSetType");
            int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
            int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
            int _cursorIndexOfAttachTransferStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "attachStatus");
            int _cursorIndexOfIsFirstMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstMsg");
            int _cursorIndexOfDataSource = CursorUtil.getColumnIndexOrThrow(_cursor, "dataSource");
            int _cursorIndexOfClientMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
            int _cursorIndexOfSyncEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "syncEnabled");
            int _cursorIndexOfShouldBeCounted = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldBeCounted");
            int _cursorIndexOfPersistEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "persistEnable");
            // Rows are added in cursor order, so the list keeps the descending timestamp order of
            // the SQL.
            arrayList = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpClientMsgId = _cursor.getString(_cursorIndexOfClientMsgId);
                HMessageSetting msgSetting;
                if (_cursor.isNull(_cursorIndexOfSyncEnabled) && _cursor.isNull(_cursorIndexOfShouldBeCounted) && _cursor.isNull(_cursorIndexOfPersistEnable)) {
                    msgSetting = null;
                } else {
                    msgSetting = new HMessageSetting();
                    msgSetting.setSyncEnabled(_cursor.getInt(_cursorIndexOfSyncEnabled) != 0);
                    msgSetting.setShouldBeCounted(_cursor.getInt(_cursorIndexOfShouldBeCounted) != 0);
                    msgSetting.setPersistEnable(_cursor.getInt(_cursorIndexOfPersistEnable) != 0);
                }
                HMessageEntity _item = new HMessageEntity(_tmpClientMsgId);
                _item.setServerMsgId(_cursor.getString(_cursorIndexOfServerMsgId));
                _item.setSessionId(_cursor.getString(_cursorIndexOfSessionId));
                _item.setFromAccId(_cursor.getString(_cursorIndexOfFromAccId));
                // Every column is copied back through the same mapping the full-row adapters write
                // with.
                _item.setType(_cursor.getInt(_cursorIndexOfType));
                _item.setExt(_cursor.getString(_cursorIndexOfExt));
                _item.setContent(_cursor.getString(_cursorIndexOfContent));
                _item.setSendTime(_cursor.getLong(_cursorIndexOfSendTime));
                _item.setMsgExtStatus(_cursor.getInt(_cursorIndexOfMsgExtStatus));
                _item.setReadState(_cursor.getInt(_cursorIndexOfReadState));
                _item.setChannelType(_cursor.getInt(_cursorIndexOfChannelType));
                _item.setHmSI(_cursor.getString(_cursorIndexOfHmSI));
                _item.setMsgSendState(_cursor.getInt(_cursorIndexOfMsgSendState));
                _item.setSessionParentSetType(_cursor.getInt(_cursorIndexOfSessionParentSetType));
                _item.setSessionType(_cursor.getInt(_cursorIndexOfSessionType));
                _item.isDelete = _cursor.getInt(_cursorIndexOfIsDelete);
                _item.setAttachTransferStatus(_cursor.getInt(_cursorIndexOfAttachTransferStatus));
                _item.setFirstMsg(_cursor.getInt(_cursorIndexOfIsFirstMsg) != 0);
                _item.setDataSource(_cursor.getInt(_cursorIndexOfDataSource));
                _item.setMsgSetting(msgSetting);
                arrayList.add(_item);
            }
        } finally {
            _cursor.close();
            _statement.release();
            AppMethodBeat.o(64093);
        }
        return arrayList;
    }

    /**
     * Visible messages of a session sent at or before timestamp, newest first, capped at limit.
     * Because the bound is inclusive, paging with the timestamp of the oldest message already held
     * returns that message again.
     */
    @Override
    public List<HMessageEntity> getMessagesBefore(String sessionId, long timestamp, int limit) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{sessionId, new Long(timestamp), new Integer(limit)}, this, false, 6019, 34);
        if (result.isSupported) {
            return (List) result.result;
        }
        AppMethodBeat.i(64108);
        // Three placeholders: sessionId, the timestamp bound and the limit.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select *from messages where sessionId=? and msgSendTimestamp <= ? and isDelete=0 order by msgSendTimestamp desc limit ?", 3);
        if (sessionId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, sessionId);
        }
        _statement.bindLong(2, timestamp);
        _statement.bindLong(3, limit);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        List<HMessageEntity> arrayList;
        try {
            int _cursorIndexOfServerMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverMsgId");
            int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            int _cursorIndexOfFromAccId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAccId");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
            int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
            int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "msgSendTimestamp");
            int _cursorIndexOfMsgExtStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentState");
            int _cursorIndexOfReadState = CursorUtil.getColumnIndexOrThrow(_cursor, "msgReadState");
            int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
            int _cursorIndexOfHmSI = CursorUtil.getColumnIndexOrThrow(_cursor, "hmSI");
            int _cursorIndexOfMsgSendState = CursorUtil.getColumnIndexOrThrow(_cursor, "msgSendState");
            int _cursorIndexOfSessionParentSetType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionParentSetType");
            int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
            int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
            int _cursorIndexOfAttachTransferStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "attachStatus");
            int _cursorIndexOfIsFirstMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstMsg");
            int _cursorIndexOfDataSource = CursorUtil.getColumnIndexOrThrow(_cursor, "dataSource");
            int _cursorIndexOfClientMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
            int _cursorIndexOfSyncEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "syncEnabled");
            int _cursorIndexOfShouldBeCounted = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldBeCounted");
            int _cursorIndexOfPersistEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "persistEnable");
            // One entry per cursor row; an empty result gives an empty list, never null.
            arrayList = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpClientMsgId = _cursor.getString(_cursorIndexOfClientMsgId);
                HMessageSetting msgSetting;
                if (_cursor.isNull(_cursorIndexOfSyncEnabled) && _cursor.isNull(_cursorIndexOfShouldBeCounted) && _cursor.isNull(_cursorIndexOfPersistEnable)) {
                    msgSetting = null;
                } else {
                    msgSetting = new HMessageSetting();
                    msgSetting.setSyncEnabled(_cursor.getInt(_cursorIndexOfSyncEnabled) != 0);
                    msgSetting.setShouldBeCounted(_cursor.getInt(_cursorIndexOfShouldBeCounted) != 0);
                    msgSetting.setPersistEnable(_cursor.getInt(_cursorIndexOfPersistEnable) != 0);
                }
                HMessageEntity _item = new HMessageEntity(_tmpClientMsgId);
                _item.setServerMsgId(_cursor.getString(_cursorIndexOfServerMsgId));
                _item.setSessionId(_cursor.getString(_cursorIndexOfSessionId));
                _item.setFromAccId(_cursor.getString(_cursorIndexOfFromAccId));
                _item.setType(_cursor.getInt(_cursorIndexOfType));
                _item.setExt(_cursor.getString(_cursorIndexOfExt));
                _item.setContent(_cursor.getString(_cursorIndexOfContent));
                _item.setSendTime(_cursor.getLong(_cursorIndexOfSendTime));
                _item.setMsgExtStatus(_cursor.getInt(_cursorIndexOfMsgExtStatus));
                _item.setReadState(_cursor.getInt(_cursorIndexOfReadState));
                _item.setChannelType(_cursor.getInt(_cursorIndexOfChannelType));
                _item.setHmSI(_cursor.getString(_cursorIndexOfHmSI));
                _item.setMsgSendState(_cursor.getInt(_cursorIndexOfMsgSendState));
                _item.setSessionParentSetType(_cursor.getInt(_cursorIndexOfSessionParentSetType));
                _item.setSessionType(_cursor.getInt(_cursorIndexOfSessionType));
                _item.isDelete = _cursor.getInt(_cursorIndexOfIsDelete);
                _item.setAttachTransferStatus(_cursor.getInt(_cursorIndexOfAttachTransferStatus));
                _item.setFirstMsg(_cursor.getInt(_cursorIndexOfIsFirstMsg) != 0);
                _item.setDataSource(_cursor.getInt(_cursorIndexOfDataSource));
                _item.setMsgSetting(msgSetting);
                arrayList.add(_item);
            }
        } finally {
            _cursor.close();
            _statement.release();
            AppMethodBeat.o(64108);
        }
        return arrayList;
    }

    /**
     * Returns the newest row of a session by msgSendTimestamp, soft-deleted rows included, or null
     * when the session has no rows. getLatestValidMessage is the variant that skips isDelete=1
     * rows.
     */
    @Override
    public HMessageEntity getLatestMessage(String sessionId) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{sessionId}, this, false, 6019, 36);
        if (result.isSupported) {
            return (HMessageEntity) result.result;
        }
        AppMethodBeat.i(64134);
        // Rows that tie on msgSendTimestamp come back in no defined order, so with equal
        // timestamps either row may be returned.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from messages where sessionId=? order by msgSendTimestamp desc limit 1", 1);
        if (sessionId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, sessionId);
        }
        this.database.assertNotSuspendingTransaction();
        // Stays null unless the cursor has a first row.
        HMessageEntity _result = null;
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfServerMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverMsgId");
            int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            int _cursorIndexOfFromAccId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAccId");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
            int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
            int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "msgSendTimestamp");
            int _cursorIndexOfMsgExtStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentState");
            int _cursorIndexOfReadState = CursorUtil.getColumnIndexOrThrow(_cursor, "msgReadState");
            int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
            int _cursorIndexOfHmSI = CursorUtil.getColumnIndexOrThrow(_cursor, "hmSI");
            int _cursorIndexOfMsgSendState = CursorUtil.getColumnIndexOrThrow(_cursor, "msgSendState");
            int _cursorIndexOfSessionParentSetType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionParentSetType");
            int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
            int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
            int _cursorIndexOfAttachTransferStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "attachStatus");
            int _cursorIndexOfIsFirstMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstMsg");
            int _cursorIndexOfDataSource = CursorUtil.getColumnIndexOrThrow(_cursor, "dataSource");
            int _cursorIndexOfClientMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
            int _cursorIndexOfSyncEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "syncEnabled");
            int _cursorIndexOfShouldBeCounted = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldBeCounted");
            int _cursorIndexOfPersistEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "persistEnable");
            // moveToFirst is false on an empty result, which leaves _result null.
            if (_cursor.moveToFirst()) {
                String _tmpClientMsgId = _cursor.getString(_cursorIndexOfClientMsgId);
                HMessageSetting msgSetting;
                if (_cursor.isNull(_cursorIndexOfSyncEnabled) && _cursor.isNull(_cursorIndexOfShouldBeCounted) && _cursor.isNull(_cursorIndexOfPersistEnable)) {
                    msgSetting = null;
                } else {
                    msgSetting = new HMessageSetting();
                    msgSetting.setSyncEnabled(_cursor.getInt(_cursorIndexOfSyncEnabled) != 0);
                    msgSetting.setShouldBeCounted(_cursor.getInt(_cursorIndexOfShouldBeCounted) != 0);
                    msgSetting.setPersistEnable(_cursor.getInt(_cursorIndexOfPersistEnable) != 0);
                }
                _result = new HMessageEntity(_tmpClientMsgId);
                _result.setServerMsgId(_cursor.getString(_cursorIndexOfServerMsgId));
                _result.setSessionId(_cursor.getString(_cursorIndexOfSessionId));
                _result.setFromAccId(_cursor.getString(_cursorIndexOfFromAccId));
                _result.setType(_cursor.getInt(_cursorIndexOfType));
                _result.setExt(_cursor.getString(_cursorIndexOfExt));
                _result.setContent(_cursor.getString(_cursorIndexOfContent));
                _result.setSendTime(_cursor.getLong(_cursorIndexOfSendTime));
                _result.setMsgExtStatus(_cursor.getInt(_cursorIndexOfMsgExtStatus));
                _result.setReadState(_cursor.getInt(_cursorIndexOfReadState));
                _result.setChannelType(_cursor.getInt(_cursorIndexOfChannelType));
                _result.setHmSI(_cursor.getString(_cursorIndexOfHmSI));
                _result.setMsgSendState(_cursor.getInt(_cursorIndexOfMsgSendState));
                _result.setSessionParentSetType(_cursor.getInt(_cursorIndexOfSessionParentSetType));
                _result.setSessionType(_cursor.getInt(_cursorIndexOfSessionType));
                // The returned entity can carry isDelete=1 here, since this query does not filter
                // on it.
                _result.isDelete = _cursor.getInt(_cursorIndexOfIsDelete);
                _result.setAttachTransferStatus(_cursor.getInt(_cursorIndexOfAttachTransferStatus));
                _result.setFirstMsg(_cursor.getInt(_cursorIndexOfIsFirstMsg) != 0);
                _result.setDataSource(_cursor.getInt(_cursorIndexOfDataSource));
                _result.setMsgSetting(msgSetting);
            }
        } finally {
            _cursor.close();
            _statement.release();
            AppMethodBeat.o(64134);
        }
        return _result;
    }

    /**
     * Returns the newest visible row of a session, or null when every row is soft-deleted or none
     * exists.
     */
    @Override
    public HMessageEntity getLatestValidMessage(String sessionId) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{sessionId}, this, false, 6019, 35);
        if (result.isSupported) {
            return (HMessageEntity) result.result;
        }
        AppMethodBeat.i(64119);
        // Same as getLatestMessage plus isDelete=0, so a soft-deleted newest row is passed over
        // for the next visible one.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from messages where sessionId=? and isDelete=0 order by msgSendTimestamp desc limit 1", 1);
        if (sessionId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, sessionId);
        }
        this.database.assertNotSuspendingTransaction();
        HMessageEntity _result = null;
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfServerMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverMsgId");
            int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            int _cursorIndexOfFromAccId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAccId");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
            int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
            int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "msgSendTimestamp");
            int _cursorIndexOfMsgExtStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentState");
            int _cursorIndexOfReadState = CursorUtil.getColumnIndexOrThrow(_cursor, "msgReadState");
            int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
            int _cursorIndexOfHmSI = CursorUtil.getColumnIndexOrThrow(_cursor, "hmSI");
            int _cursorIndexOfMsgSendState = CursorUtil.getColumnIndexOrThrow(_cursor, "msgSendState");
            int _cursorIndexOfSessionParentSetType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionParentSetType");
            int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
            int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
            int _cursorIndexOfAttachTransferStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "attachStatus");
            int _cursorIndexOfIsFirstMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstMsg");
            int _cursorIndexOfDataSource = CursorUtil.getColumnIndexOrThrow(_cursor, "dataSource");
            int _cursorIndexOfClientMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
            int _cursorIndexOfSyncEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "syncEnabled");
            int _cursorIndexOfShouldBeCounted = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldBeCounted");
            int _cursorIndexOfPersistEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "persistEnable");
            // Only the first row is mapped; the limit of 1 means there is at most one.
            if (_cursor.moveToFirst()) {
                String _tmpClientMsgId = _cursor.getString(_cursorIndexOfClientMsgId);
                HMessageSetting msgSetting;
                if (_cursor.isNull(_cursorIndexOfSyncEnabled) && _cursor.isNull(_cursorIndexOfShouldBeCounted) && _cursor.isNull(_cursorIndexOfPersistEnable)) {
                    msgSetting = null;
                } else {
                    msgSetting = new HMessageSetting();
                    msgSetting.setSyncEnabled(_cursor.getInt(_cursorIndexOfSyncEnabled) != 0);
                    msgSetting.setShouldBeCounted(_cursor.getInt(_cursorIndexOfShouldBeCounted) != 0);
                    msgSetting.setPersistEnable(_cursor.getInt(_cursorIndexOfPersistEnable) != 0);
                }
                _result = new HMessageEntity(_tmpClientMsgId);
                _result.setServerMsgId(_cursor.getString(_cursorIndexOfServerMsgId));
                _result.setSessionId(_cursor.getString(_cursorIndexOfSessionId));
                _result.setFromAccId(_cursor.getString(_cursorIndexOfFromAccId));
                _result.setType(_cursor.getInt(_cursorIndexOfType));
                _result.setExt(_cursor.getString(_cursorIndexOfExt));
                _result.setContent(_cursor.getString(_cursorIndexOfContent));
                _result.setSendTime(_cursor.getLong(_cursorIndexOfSendTime));
                _result.setMsgExtStatus(_cursor.getInt(_cursorIndexOfMsgExtStatus));
                _result.setReadState(_cursor.getInt(_cursorIndexOfReadState));
                _result.setChannelType(_cursor.getInt(_cursorIndexOfChannelType));
                _result.setHmSI(_cursor.getString(_cursorIndexOfHmSI));
                _result.setMsgSendState(_cursor.getInt(_cursorIndexOfMsgSendState));
                _result.setSessionParentSetType(_cursor.getInt(_cursorIndexOfSessionParentSetType));
                _result.setSessionType(_cursor.getInt(_cursorIndexOfSessionType));
                _result.isDelete = _cursor.getInt(_cursorIndexOfIsDelete);
                _result.setAttachTransferStatus(_cursor.getInt(_cursorIndexOfAttachTransferStatus));
                _result.setFirstMsg(_cursor.getInt(_cursorIndexOfIsFirstMsg) != 0);
                _result.setDataSource(_cursor.getInt(_cursorIndexOfDataSource));
                _result.setMsgSetting(msgSetting);
            }
        } finally {
            _cursor.close();
            _statement.release();
            AppMethodBeat.o(64119);
        }
        return _result;
    }

    /**
     * Counts every row in the table, soft-deleted rows and all sessions included.
     */
    @Override
    public int getMessageCount() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 6019, 26);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(64033);
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select count(*) from messages", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // count(*) always yields one row; the 0 fallback covers only a cursor with no first
            // row.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
            AppMethodBeat.o(64033);
        }
    }

    /**
     * Finds one visible message by session and msgId; it returns null when the row is missing or
     * soft-deleted.
     */
    @Override
    public HMessageEntity getMessageBySessionAndId(String sessionId, String msgId) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{sessionId, msgId}, this, false, 6019, 28);
        if (result.isSupported) {
            return (HMessageEntity) result.result;
        }
        AppMethodBeat.i(64048);
        // Two placeholders: sessionId then msgId; null for either matches nothing.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select *from messages where sessionId=? and msgId=? and isDelete=0", 2);
        if (sessionId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, sessionId);
        }
        if (msgId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, msgId);
        }
        this.database.assertNotSuspendingTransaction();
        HMessageEntity _result = null;
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfServerMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverMsgId");
            int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            int _cursorIndexOfFromAccId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAccId");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
            int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
            int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "msgSendTimestamp");
            int _cursorIndexOfMsgExtStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentState");
            int _cursorIndexOfReadState = CursorUtil.getColumnIndexOrThrow(_cursor, "msgReadState");
            int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
            int _cursorIndexOfHmSI = CursorUtil.getColumnIndexOrThrow(_cursor, "hmSI");
            int _cursorIndexOfMsgSendState = CursorUtil.getColumnIndexOrThrow(_cursor, "msgSendState");
            int _cursorIndexOfSessionParentSetType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionParentSetType");
            int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
            int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
            int _cursorIndexOfAttachTransferStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "attachStatus");
            int _cursorIndexOfIsFirstMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstMsg");
            int _cursorIndexOfDataSource = CursorUtil.getColumnIndexOrThrow(_cursor, "dataSource");
            int _cursorIndexOfClientMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
            int _cursorIndexOfSyncEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "syncEnabled");
            int _cursorIndexOfShouldBeCounted = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldBeCounted");
            int _cursorIndexOfPersistEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "persistEnable");
            // If several rows match, only the first one the cursor returns is mapped.
            if (_cursor.moveToFirst()) {
                String _tmpClientMsgId = _cursor.getString(_cursorIndexOfClientMsgId);
                HMessageSetting msgSetting;
                if (_cursor.isNull(_cursorIndexOfSyncEnabled) && _cursor.isNull(_cursorIndexOfShouldBeCounted) && _cursor.isNull(_cursorIndexOfPersistEnable)) {
                    msgSetting = null;
                } else {
                    msgSetting = new HMessageSetting();
                    msgSetting.setSyncEnabled(_cursor.getInt(_cursorIndexOfSyncEnabled) != 0);
                    msgSetting.setShouldBeCounted(_cursor.getInt(_cursorIndexOfShouldBeCounted) != 0);
                    msgSetting.setPersistEnable(_cursor.getInt(_cursorIndexOfPersistEnable) != 0);
                }
                _result = new HMessageEntity(_tmpClientMsgId);
                _result.setServerMsgId(_cursor.getString(_cursorIndexOfServerMsgId));
                _result.setSessionId(_cursor.getString(_cursorIndexOfSessionId));
                _result.setFromAccId(_cursor.getString(_cursorIndexOfFromAccId));
                _result.setType(_cursor.getInt(_cursorIndexOfType));
                _result.setExt(_cursor.getString(_cursorIndexOfExt));
                _result.setContent(_cursor.getString(_cursorIndexOfContent));
                _result.setSendTime(_cursor.getLong(_cursorIndexOfSendTime));
                _result.setMsgExtStatus(_cursor.getInt(_cursorIndexOfMsgExtStatus));
                _result.setReadState(_cursor.getInt(_cursorIndexOfReadState));
                _result.setChannelType(_cursor.getInt(_cursorIndexOfChannelType));
                _result.setHmSI(_cursor.getString(_cursorIndexOfHmSI));
                _result.setMsgSendState(_cursor.getInt(_cursorIndexOfMsgSendState));
                _result.setSessionParentSetType(_cursor.getInt(_cursorIndexOfSessionParentSetType));
                _result.setSessionType(_cursor.getInt(_cursorIndexOfSessionType));
                _result.isDelete = _cursor.getInt(_cursorIndexOfIsDelete);
                _result.setAttachTransferStatus(_cursor.getInt(_cursorIndexOfAttachTransferStatus));
                _result.setFirstMsg(_cursor.getInt(_cursorIndexOfIsFirstMsg) != 0);
                _result.setDataSource(_cursor.getInt(_cursorIndexOfDataSource));
                _result.setMsgSetting(msgSetting);
            }
        } finally {
            _cursor.close();
            _statement.release();
            AppMethodBeat.o(64048);
        }
        return _result;
    }

    /**
     * Same lookup as getMessageBySessionAndId without the isDelete filter, so soft-deleted rows
     * are returned too.
     */
    @Override
    public HMessageEntity getMessageInSession(String sessionId, String msgId) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{sessionId, msgId}, this, false, 6019, 29);
        if (result.isSupported) {
            return (HMessageEntity) result.result;
        }
        AppMethodBeat.i(64059);
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select *from messages where sessionId=? and msgId=?", 2);
        if (sessionId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, sessionId);
        }
        if (msgId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, msgId);
        }
        this.database.assertNotSuspendingTransaction();
        HMessageEntity _result = null;
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfServerMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverMsgId");
            int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            int _cursorIndexOfFromAccId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAccId");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
            int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
            int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "msgSendTimestamp");
            int _cursorIndexOfMsgExtStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentState");
            int _cursorIndexOfReadState = CursorUtil.getColumnIndexOrThrow(_cursor, "msgReadState");
            int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
            int _cursorIndexOfHmSI = CursorUtil.getColumnIndexOrThrow(_cursor, "hmSI");
            int _cursorIndexOfMsgSendState = CursorUtil.getColumnIndexOrThrow(_cursor, "msgSendState");
            int _cursorIndexOfSessionParentSetType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionParentSetType");
            int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
            int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
            int _cursorIndexOfAttachTransferStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "attachStatus");
            int _cursorIndexOfIsFirstMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstMsg");
            int _cursorIndexOfDataSource = CursorUtil.getColumnIndexOrThrow(_cursor, "dataSource");
            int _cursorIndexOfClientMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
            int _cursorIndexOfSyncEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "syncEnabled");
            int _cursorIndexOfShouldBeCounted = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldBeCounted");
            int _cursorIndexOfPersistEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "persistEnable");
            // A missing row leaves _result null.
            if (_cursor.moveToFirst()) {
                String _tmpClientMsgId = _cursor.getString(_cursorIndexOfClientMsgId);
                HMessageSetting msgSetting;
                if (_cursor.isNull(_cursorIndexOfSyncEnabled) && _cursor.isNull(_cursorIndexOfShouldBeCounted) && _cursor.isNull(_cursorIndexOfPersistEnable)) {
                    msgSetting = null;
                } else {
                    msgSetting = new HMessageSetting();
                    msgSetting.setSyncEnabled(_cursor.getInt(_cursorIndexOfSyncEnabled) != 0);
                    msgSetting.setShouldBeCounted(_cursor.getInt(_cursorIndexOfShouldBeCounted) != 0);
                    msgSetting.setPersistEnable(_cursor.getInt(_cursorIndexOfPersistEnable) != 0);
                }
                _result = new HMessageEntity(_tmpClientMsgId);
                _result.setServerMsgId(_cursor.getString(_cursorIndexOfServerMsgId));
                _result.setSessionId(_cursor.getString(_cursorIndexOfSessionId));
                _result.setFromAccId(_cursor.getString(_cursorIndexOfFromAccId));
                _result.setType(_cursor.getInt(_cursorIndexOfType));
                _result.setExt(_cursor.getString(_cursorIndexOfExt));
                _result.setContent(_cursor.getString(_cursorIndexOfContent));
                _result.setSendTime(_cursor.getLong(_cursorIndexOfSendTime));
                _result.setMsgExtStatus(_cursor.getInt(_cursorIndexOfMsgExtStatus));
                _result.setReadState(_cursor.getInt(_cursorIndexOfReadState));
                _result.setChannelType(_cursor.getInt(_cursorIndexOfChannelType));
                _result.setHmSI(_cursor.getString(_cursorIndexOfHmSI));
                _result.setMsgSendState(_cursor.getInt(_cursorIndexOfMsgSendState));
                _result.setSessionParentSetType(_cursor.getInt(_cursorIndexOfSessionParentSetType));
                _result.setSessionType(_cursor.getInt(_cursorIndexOfSessionType));
                _result.isDelete = _cursor.getInt(_cursorIndexOfIsDelete);
                _result.setAttachTransferStatus(_cursor.getInt(_cursorIndexOfAttachTransferStatus));
                _result.setFirstMsg(_cursor.getInt(_cursorIndexOfIsFirstMsg) != 0);
                _result.setDataSource(_cursor.getInt(_cursorIndexOfDataSource));
                _result.setMsgSetting(msgSetting);
            }
        } finally {
            _cursor.close();
            _statement.release();
            AppMethodBeat.o(64059);
        }
        return _result;
    }

    /**
     * Finds a visible message by msgId in any session. If several sessions hold that msgId, only
     * the first row the cursor returns is used, in no defined order.
     */
    @Override
    public HMessageEntity getMessage(String msgId) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{msgId}, this, false, 6019, 30);
        if (result.isSupported) {
            return (HMessageEntity) result.result;
        }
        AppMethodBeat.i(64070);
        // One placeholder; a null msgId binds NULL and the method returns null.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select *from messages where msgId=? and isDelete=0", 1);
        if (msgId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, msgId);
        }
        this.database.assertNotSuspendingTransaction();
        HMessageEntity _result = null;
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfServerMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverMsgId");
            int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            int _cursorIndexOfFromAccId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAccId");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
            int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
            int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "msgSendTimestamp");
            int _cursorIndexOfMsgExtStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentState");
            int _cursorIndexOfReadState = CursorUtil.getColumnIndexOrThrow(_cursor, "msgReadState");
            int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
            int _cursorIndexOfHmSI = CursorUtil.getColumnIndexOrThrow(_cursor, "hmSI");
            int _cursorIndexOfMsgSendState = CursorUtil.getColumnIndexOrThrow(_cursor, "msgSendState");
            int _cursorIndexOfSessionParentSetType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionParentSetType");
            int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
            int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
            int _cursorIndexOfAttachTransferStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "attachStatus");
            int _cursorIndexOfIsFirstMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstMsg");
            int _cursorIndexOfDataSource = CursorUtil.getColumnIndexOrThrow(_cursor, "dataSource");
            int _cursorIndexOfClientMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
            int _cursorIndexOfSyncEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "syncEnabled");
            int _cursorIndexOfShouldBeCounted = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldBeCounted");
            int _cursorIndexOfPersistEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "persistEnable");
            if (_cursor.moveToFirst()) {
                String _tmpClientMsgId = _cursor.getString(_cursorIndexOfClientMsgId);
                HMessageSetting msgSetting;
                if (_cursor.isNull(_cursorIndexOfSyncEnabled) && _cursor.isNull(_cursorIndexOfShouldBeCounted) && _cursor.isNull(_cursorIndexOfPersistEnable)) {
                    msgSetting = null;
                } else {
                    msgSetting = new HMessageSetting();
                    msgSetting.setSyncEnabled(_cursor.getInt(_cursorIndexOfSyncEnabled) != 0);
                    msgSetting.setShouldBeCounted(_cursor.getInt(_cursorIndexOfShouldBeCounted) != 0);
                    msgSetting.setPersistEnable(_cursor.getInt(_cursorIndexOfPersistEnable) != 0);
                }
                _result = new HMessageEntity(_tmpClientMsgId);
                _result.setServerMsgId(_cursor.getString(_cursorIndexOfServerMsgId));
                _result.setSessionId(_cursor.getString(_cursorIndexOfSessionId));
                _result.setFromAccId(_cursor.getString(_cursorIndexOfFromAccId));
                _result.setType(_cursor.getInt(_cursorIndexOfType));
                _result.setExt(_cursor.getString(_cursorIndexOfExt));
                _result.setContent(_cursor.getString(_cursorIndexOfContent));
                _result.setSendTime(_cursor.getLong(_cursorIndexOfSendTime));
                _result.setMsgExtStatus(_cursor.getInt(_cursorIndexOfMsgExtStatus));
                _result.setReadState(_cursor.getInt(_cursorIndexOfReadState));
                _result.setChannelType(_cursor.getInt(_cursorIndexOfChannelType));
                _result.setHmSI(_cursor.getString(_cursorIndexOfHmSI));
                _result.setMsgSendState(_cursor.getInt(_cursorIndexOfMsgSendState));
                _result.setSessionParentSetType(_cursor.getInt(_cursorIndexOfSessionParentSetType));
                _result.setSessionType(_cursor.getInt(_cursorIndexOfSessionType));
                _result.isDelete = _cursor.getInt(_cursorIndexOfIsDelete);
                _result.setAttachTransferStatus(_cursor.getInt(_cursorIndexOfAttachTransferStatus));
                _result.setFirstMsg(_cursor.getInt(_cursorIndexOfIsFirstMsg) != 0);
                _result.setDataSource(_cursor.getInt(_cursorIndexOfDataSource));
                _result.setMsgSetting(msgSetting);
            }
        } finally {
            _cursor.close();
            _statement.release();
            AppMethodBeat.o(64070);
        }
        return _result;
    }

    /**
     * Returns every visible message of one type in a session, oldest first and with no limit.
     */
    @Override
    public List<HMessageEntity> getMessagesByType(String sessionId, int msgType) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{sessionId, new Integer(msgType)}, this, false, 6019, 31);
        if (result.isSupported) {
            return (List) result.result;
        }
        AppMethodBeat.i(64077);
        // The order here is ascending, unlike the paging queries, which return newest first.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select *from messages where sessionId=? and msgType=? and isDelete=0 order by msgSendTimestamp asc", 2);
        if (sessionId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, sessionId);
        }
        _statement.bindLong(2, msgType);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        List<HMessageEntity> arrayList;
        try {
            int _cursorIndexOfServerMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverMsgId");
            int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            int _cursorIndexOfFromAccId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAccId");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
            int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
            int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "msgSendTimestamp");
            int _cursorIndexOfMsgExtStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentState");
            int _cursorIndexOfReadState = CursorUtil.getColumnIndexOrThrow(_cursor, "msgReadState");
            int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
            int _cursorIndexOfHmSI = CursorUtil.getColumnIndexOrThrow(_cursor, "hmSI");
            int _cursorIndexOfMsgSendState = CursorUtil.getColumnIndexOrThrow(_cursor, "msgSendState");
            int _cursorIndexOfSessionParentSetType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionParentSetType");
            int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
            int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
            int _cursorIndexOfAttachTransferStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "attachStatus");
            int _cursorIndexOfIsFirstMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstMsg");
            int _cursorIndexOfDataSource = CursorUtil.getColumnIndexOrThrow(_cursor, "dataSource");
            int _cursorIndexOfClientMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
            int _cursorIndexOfSyncEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "syncEnabled");
            int _cursorIndexOfShouldBeCounted = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldBeCounted");
            int _cursorIndexOfPersistEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "persistEnable");
            // An empty result gives an empty list.
            arrayList = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpClientMsgId = _cursor.getString(_cursorIndexOfClientMsgId);
                HMessageSetting msgSetting;
                if (_cursor.isNull(_cursorIndexOfSyncEnabled) && _cursor.isNull(_cursorIndexOfShouldBeCounted) && _cursor.isNull(_cursorIndexOfPersistEnable)) {
                    msgSetting = null;
                } else {
                    msgSetting = new HMessageSetting();
                    msgSetting.setSyncEnabled(_cursor.getInt(_cursorIndexOfSyncEnabled) != 0);
                    msgSetting.setShouldBeCounted(_cursor.getInt(_cursorIndexOfShouldBeCounted) != 0);
                    msgSetting.setPersistEnable(_cursor.getInt(_cursorIndexOfPersistEnable) != 0);
                }
                HMessageEntity _item = new HMessageEntity(_tmpClientMsgId);
                _item.setServerMsgId(_cursor.getString(_cursorIndexOfServerMsgId));
                _item.setSessionId(_cursor.getString(_cursorIndexOfSessionId));
                _item.setFromAccId(_cursor.getString(_cursorIndexOfFromAccId));
                _item.setType(_cursor.getInt(_cursorIndexOfType));
                _item.setExt(_cursor.getString(_cursorIndexOfExt));
                _item.setContent(_cursor.getString(_cursorIndexOfContent));
                _item.setSendTime(_cursor.getLong(_cursorIndexOfSendTime));
                _item.setMsgExtStatus(_cursor.getInt(_cursorIndexOfMsgExtStatus));
                _item.setReadState(_cursor.getInt(_cursorIndexOfReadState));
                _item.setChannelType(_cursor.getInt(_cursorIndexOfChannelType));
                _item.setHmSI(_cursor.getString(_cursorIndexOfHmSI));
                _item.setMsgSendState(_cursor.getInt(_cursorIndexOfMsgSendState));
                _item.setSessionParentSetType(_cursor.getInt(_cursorIndexOfSessionParentSetType));
                _item.setSessionType(_cursor.getInt(_cursorIndexOfSessionType));
                _item.isDelete = _cursor.getInt(_cursorIndexOfIsDelete);
                _item.setAttachTransferStatus(_cursor.getInt(_cursorIndexOfAttachTransferStatus));
                _item.setFirstMsg(_cursor.getInt(_cursorIndexOfIsFirstMsg) != 0);
                _item.setDataSource(_cursor.getInt(_cursorIndexOfDataSource));
                _item.setMsgSetting(msgSetting);
                arrayList.add(_item);
            }
        } finally {
            _cursor.close();
            _statement.release();
            AppMethodBeat.o(64077);
        }
        return arrayList;
    }

    /**
     * Soft-deletes every visible message in the listed sessions and returns the number of rows
     * marked. Example: ["a", "b"] builds update messages set isDelete=1 where sessionId in (?,?)
     * and isDelete=0. Rows already deleted are not counted, an empty list gives in () which SQLite
     * accepts and which matches nothing, and a null list throws NullPointerException at size().
     */
    @Override
    public int deleteMessagesBySessionIds(List<String> sessionIds) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{sessionIds}, this, false, 6019, 39);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(64162);
        this.database.assertNotSuspendingTransaction();
        // The SQL is built on each call because the number of placeholders depends on the list
        // size, so it cannot be one of the cached shared statements.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("update messages set isDelete=1 where sessionId in (");
        // Appends one placeholder per session, separated by commas; three sessions give ?,?,?.
        StringUtil.appendPlaceholders(_stringBuilder, sessionIds.size());
        _stringBuilder.append(") and isDelete=0");
        SupportSQLiteStatement _stmt = this.database.compileStatement(_stringBuilder.toString());
        // Placeholders are numbered from 1 in list order. A null entry binds NULL and matches no
        // session.
        int _argIndex = 1;
        for (String _item : sessionIds) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The transaction begins only after all binding is done, so a failure while building the
        // SQL leaves no transaction open.
        this.database.beginTransaction();
        try {
            int executeUpdateDelete = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.database.endTransaction();
            AppMethodBeat.o(64162);
        }
    }

    /**
     * Soft-deletes the listed messages of one session and returns how many were newly marked.
     * Example: session s with ids x and y builds where sessionId =? and msgId in (?,?) and
     * isDelete=0, binding s at 1, x at 2 and y at 3. An empty id array matches nothing and returns
     * 0.
     */
    @Override
    public int deleteMessagesByIds(String sessionId, String... clientMsgIds) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{sessionId, clientMsgIds}, this, false, 6019, 40);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(64168);
        this.database.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The session placeholder comes first, so it is always index 1 regardless of how many ids
        // follow.
        _stringBuilder.append("update messages set isDelete=1 where sessionId =");
        _stringBuilder.append("?");
        _stringBuilder.append(" and msgId in (");
        int _inputSize = clientMsgIds.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") and isDelete=0");
        SupportSQLiteStatement _stmt = this.database.compileStatement(_stringBuilder.toString());
        if (sessionId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, sessionId);
        }
        // Numbering starts at 2 because placeholder 1 already holds sessionId.
        int _argIndex = 2;
        for (String _item : clientMsgIds) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.database.beginTransaction();
        try {
            // Ids that are missing, belong to another session or are already deleted do not add to
            // the count.
            int executeUpdateDelete = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.database.endTransaction();
            AppMethodBeat.o(64168);
        }
    }

    /**
     * Physically removes a session's rows sent at or before timestamp, soft-deleted or not, and
     * returns the count. Example: rows at 10, 20 and 30 with timestamp 20 delete two rows and
     * leave the one at 30.
     */
    @Override
    public int deleteMessagesBefore(String sessionId, long timestamp) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{sessionId, new Long(timestamp)}, this, false, 6019, 11);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(61262);
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement compiledStatement = this.deleteBySessionBeforeQuery.acquire();
        if (sessionId == null) {
            compiledStatement.bindNull(1);
        } else {
            compiledStatement.bindString(1, sessionId);
        }
        // The timestamp is placeholder 2 after sessionId; the comparison is inclusive.
        compiledStatement.bindLong(2, timestamp);
        this.database.beginTransaction();
        try {
            int executeUpdateDelete = compiledStatement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.database.endTransaction();
            this.deleteBySessionBeforeQuery.release(compiledStatement);
            AppMethodBeat.o(61262);
        }
    }

    /**
     * Physically removes rows already soft-deleted whose timestamp is at or before threshold, in
     * every session, and returns the count. Example: soft-deleted rows at 5 and 15 and a visible
     * row at 5 with threshold 10 remove only the soft-deleted row at 5.
     */
    @Override
    public int deleteExpiredMessages(long threshold) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{new Long(threshold)}, this, false, 6019, 12);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(61263);
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement compiledStatement = this.deleteDeletedBeforeQuery.acquire();
        // The only placeholder; there is no session filter, so one call cleans the whole table.
        compiledStatement.bindLong(1, threshold);
        this.database.beginTransaction();
        try {
            int executeUpdateDelete = compiledStatement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.database.endTransaction();
            // Returned to the shared statement after the transaction ends, whether the delete
            // succeeded or threw.
            this.deleteDeletedBeforeQuery.release(compiledStatement);
            AppMethodBeat.o(61263);
        }
    }
}
