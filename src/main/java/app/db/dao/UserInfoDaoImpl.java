/*
 * Stores and reads user rows in the SQLite table user_info through Room, turning each row into an
 * HUserInfoEntity and back. The constructor builds four entity adapters and seven single-column
 * update statements once, and the write methods reuse them. Each write runs inside its own
 * transaction, which commits only when the statement finishes without throwing. Reads take a
 * pooled query, walk the cursor to build one entity per row, then close the cursor and release the
 * query in a finally block. Every public method first asks PatchDispatcher to handle the call and
 * returns its result unchanged when the dispatcher reports the call as supported.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.hermes.db.entity.HUserInfoEntity;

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
 * UserInfoDao Impl
 *
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserInfoDaoImpl implements UserInfoDao {
    // The Room database shared by every adapter and statement below. Each write opens and ends its
    // transaction on it, and each read runs its query against it.
    public final RoomDatabase database;

    // Built once in the constructor and reused by insert and insertList.
    public final EntityInsertionAdapter<HUserInfoEntity> insertOrReplaceAdapter;

    // Built once and reused by insertIgnore and insertListIgnore.
    public final EntityInsertionAdapter<HUserInfoEntity> insertOrIgnoreAdapter;

    // Removes one row per entity, matched by id alone; no other field of the entity is used.
    // Called by delete and deleteList.
    public final EntityDeletionOrUpdateAdapter<HUserInfoEntity> deleteAdapter;

    // Rewrites all seventeen columns of the row whose id matches the entity's id. Called by update
    // and updateList.
    public final EntityDeletionOrUpdateAdapter<HUserInfoEntity> updateAdapter;

    // Sets isNoDisturb on rows matched by id. updateIsNoDisturb acquires it and releases it on
    // every call.
    public final SharedSQLiteStatement updateNoDisturbStatement;

    // Sets isFriend on rows matched by accId rather than id; used by updateIsFriend.
    public final SharedSQLiteStatement updateIsFriendStatement;

    // Sets age on rows matched by accId; used by updateAge.
    public final SharedSQLiteStatement updateAgeStatement;

    // Sets ext on rows matched by id; used by updateExt.
    public final SharedSQLiteStatement updateExtStatement;

    // Sets userVersion on rows matched by accId; used by updateUserVersion.
    public final SharedSQLiteStatement updateUserVersionStatement;

    // Sets groupMemberVersion on rows matched by id; used by updateGroupMemberVersion.
    public final SharedSQLiteStatement updateGroupMemberVersionStatement;

    // Sets groupMemberRole on rows matched by id; used by updateGroupMemberRole.
    public final SharedSQLiteStatement updateGroupMemberRoleStatement;

    // Creates every adapter and shared statement once. Each one only supplies its SQL text through
    // createQuery, and Room compiles that text when the statement is first acquired, not here. All
    // of them hold the same database, so the DAO must be built with the database it will read and
    // write.
    public UserInfoDaoImpl(final RoomDatabase __db) {
        AppMethodBeat.i(64690);
        this.database = __db;
        // Writes full rows with INSERT OR REPLACE. When a new row clashes with an existing one on
        // a uniqueness constraint, SQLite deletes the old row and inserts the new one, so no field
        // of the old row survives.
        this.insertOrReplaceAdapter = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // The order of the seventeen column names fixes the meaning of each placeholder.
                // bindValues below must bind index 1 to id through index 17 to accId in exactly
                // this order, and the same list is repeated in the OR IGNORE query.
                return "INSERT OR REPLACE INTO `user_info` (`id`,`uid`,`nickName`,`remarkName`,`groupRemarkName`,`avatar`,`userVersion`,`groupMemberVersion`,`groupId`,`groupMemberRole`,`isFriend`,`isNoDisturb`,`gender`,`age`,`ext`,`isDelete`,`accId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Copies one entity into the statement's seventeen parameters. A nullable text field
            // binds NULL when its getter returns null. Numeric and boolean fields always bind a
            // number.
            public void bindValues(final SupportSQLiteStatement stmt, final HUserInfoEntity value) {
                // When the dispatcher reports this call as supported, the method returns before
                // any parameter is bound.
                if (PatchDispatcher.dispatch(new Object[]{stmt, value}, this, false, 6045, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(64621);
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getUid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUid());
                }
                if (value.getNickName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getNickName());
                }
                if (value.getRemarkName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getRemarkName());
                }
                if (value.getGroupRemarkName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getGroupRemarkName());
                }
                if (value.getAvatar() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAvatar());
                }
                // The two versions are bound directly as numbers, so this adapter never writes
                // NULL into these columns. The same holds for role, gender and age below.
                stmt.bindLong(7, value.getUserVersion());
                stmt.bindLong(8, value.getGroupMemberVersion());
                if (value.getGroupId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getGroupId());
                }
                stmt.bindLong(10, value.getGroupMemberRole());
                // Booleans are stored as 1 or 0. The readers further down turn any non-zero value
                // back into true.
                final int _tmp = value.isFriend() ? 1 : 0;
                stmt.bindLong(11, _tmp);
                final int _tmp_1 = value.isNoDisturb() ? 1 : 0;
                stmt.bindLong(12, _tmp_1);
                stmt.bindLong(13, value.getGender());
                stmt.bindLong(14, value.getAge());
                if (value.getExt() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getExt());
                }
                // isDelete is read from the public field rather than through a getter and is bound
                // as it stands, so whatever number the entity carries is written, not only 0 or 1.
                stmt.bindLong(16, value.isDelete);
                if (value.getAccId() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getAccId());
                }
                AppMethodBeat.o(64621);
            }

            // Room calls this for each entity in a batch. The cast makes an object of another type
            // fail with ClassCastException before anything is bound.
            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                AppMethodBeat.i(64623);
                bindValues(statement, (HUserInfoEntity) entity);
                AppMethodBeat.o(64623);
            }
        };
        // Uses the same column list and binding as the replace adapter but with OR IGNORE, so a
        // row that clashes with an existing one is skipped and the stored row is left untouched. A
        // column added to the table must be added to both query strings and both bindValues
        // bodies.
        this.insertOrIgnoreAdapter = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `user_info` (`id`,`uid`,`nickName`,`remarkName`,`groupRemarkName`,`avatar`,`userVersion`,`groupMemberVersion`,`groupId`,`groupMemberRole`,`isFriend`,`isNoDisturb`,`gender`,`age`,`ext`,`isDelete`,`accId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds the same seventeen values, in the same order, as the replace adapter's
            // bindValues.
            public void bindValues(final SupportSQLiteStatement stmt, final HUserInfoEntity value) {
                if (PatchDispatcher.dispatch(new Object[]{stmt, value}, this, false, 6048, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(64641);
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getUid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUid());
                }
                if (value.getNickName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getNickName());
                }
                if (value.getRemarkName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getRemarkName());
                }
                if (value.getGroupRemarkName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getGroupRemarkName());
                }
                if (value.getAvatar() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAvatar());
                }
                stmt.bindLong(7, value.getUserVersion());
                stmt.bindLong(8, value.getGroupMemberVersion());
                if (value.getGroupId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getGroupId());
                }
                stmt.bindLong(10, value.getGroupMemberRole());
                final int _tmp = value.isFriend() ? 1 : 0;
                stmt.bindLong(11, _tmp);
                final int _tmp_1 = value.isNoDisturb() ? 1 : 0;
                stmt.bindLong(12, _tmp_1);
                stmt.bindLong(13, value.getGender());
                stmt.bindLong(14, value.getAge());
                if (value.getExt() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getExt());
                }
                stmt.bindLong(16, value.isDelete);
                if (value.getAccId() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getAccId());
                }
                AppMethodBeat.o(64641);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                AppMethodBeat.i(64642);
                bindValues(statement, (HUserInfoEntity) entity);
                AppMethodBeat.o(64642);
            }
        };
        // Deletes by id only. A null id binds NULL, and because id = NULL is never true in SQL,
        // that entity deletes nothing and adds 0 to the count.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `user_info` WHERE `id` = ?";
            }

            // Binds only the id and ignores every other field, so two entities with the same id
            // target the same row.
            public void bindValues(final SupportSQLiteStatement stmt, final HUserInfoEntity value) {
                if (PatchDispatcher.dispatch(new Object[]{stmt, value}, this, false, 6049, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(64646);
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                AppMethodBeat.o(64646);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                AppMethodBeat.i(64648);
                bindValues(statement, (HUserInfoEntity) entity);
                AppMethodBeat.o(64648);
            }
        };
        // Updates every column of the row found by the entity's id. Because of OR REPLACE, if the
        // new values clash with another row on a uniqueness constraint, SQLite removes that other
        // row so the update can go through.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                // Eighteen placeholders: seventeen in the SET list, plus the id in the WHERE
                // clause.
                return "UPDATE OR REPLACE `user_info` SET `id` = ?,`uid` = ?,`nickName` = ?,`remarkName` = ?,`groupRemarkName` = ?,`avatar` = ?,`userVersion` = ?,`groupMemberVersion` = ?,`groupId` = ?,`groupMemberRole` = ?,`isFriend` = ?,`isNoDisturb` = ?,`gender` = ?,`age` = ?,`ext` = ?,`isDelete` = ?,`accId` = ? WHERE `id` = ?";
            }

            // Binds the seventeen SET values in the same order as the insert adapters, then binds
            // the id again for the WHERE clause.
            public void bindValues(final SupportSQLiteStatement stmt, final HUserInfoEntity value) {
                if (PatchDispatcher.dispatch(new Object[]{stmt, value}, this, false, 6050, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(64660);
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getUid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUid());
                }
                if (value.getNickName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getNickName());
                }
                if (value.getRemarkName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getRemarkName());
                }
                if (value.getGroupRemarkName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getGroupRemarkName());
                }
                if (value.getAvatar() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAvatar());
                }
                stmt.bindLong(7, value.getUserVersion());
                stmt.bindLong(8, value.getGroupMemberVersion());
                if (value.getGroupId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getGroupId());
                }
                stmt.bindLong(10, value.getGroupMemberRole());
                final int _tmp = value.isFriend() ? 1 : 0;
                stmt.bindLong(11, _tmp);
                final int _tmp_1 = value.isNoDisturb() ? 1 : 0;
                stmt.bindLong(12, _tmp_1);
                stmt.bindLong(13, value.getGender());
                stmt.bindLong(14, value.getAge());
                if (value.getExt() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getExt());
                }
                stmt.bindLong(16, value.isDelete);
                if (value.getAccId() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getAccId());
                }
                // Index 18 repeats the id for WHERE. Index 1 sets id to that same value, so the
                // row keeps its id. An entity whose id matches no row changes nothing, and a null
                // id matches no row at all.
                if (value.getId() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getId());
                }
                AppMethodBeat.o(64660);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                AppMethodBeat.i(64662);
                bindValues(statement, (HUserInfoEntity) entity);
                AppMethodBeat.o(64662);
            }
        };
        // The single-column update statements that follow are shared. Each method acquires one,
        // binds the new value at 1 and the key at 2, runs it, and releases it, so every query here
        // must keep the value placeholder first and the key second.
        this.updateNoDisturbStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "update user_info set isNoDisturb=? where id=?";
                return _query;
            }
        };
        // Unlike the no-disturb update, this statement locates rows by accId.
        this.updateIsFriendStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "update user_info set isFriend=? where accId=?";
                return _query;
            }
        };
        // Keyed by accId, so one call changes every row that shares that accId.
        this.updateAgeStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "update user_info set age=? where accId=?";
                return _query;
            }
        };
        // Keyed by id. Binding NULL at position 1 clears the ext column.
        this.updateExtStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "update user_info set ext=? where id=?";
                return _query;
            }
        };
        // Keyed by accId, like the friend and age updates.
        this.updateUserVersionStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "update user_info set userVersion=? where accId=?";
                return _query;
            }
        };
        // Keyed by id, like the no-disturb and ext updates.
        this.updateGroupMemberVersionStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "update user_info set groupMemberVersion=? where id=?";
                return _query;
            }
        };
        // Keyed by id. The role is stored as the integer bound at position 1.
        this.updateGroupMemberRoleStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "update user_info set groupMemberRole=? where id=?";
                return _query;
            }
        };
        AppMethodBeat.o(64690);
    }

    // Inserts or replaces all given entities in one transaction and returns their row ids in
    // argument order, one per entity. If any insert throws, setTransactionSuccessful is never
    // reached and endTransaction rolls back the whole batch, so this call never leaves a partial
    // write.
    public List<Long> insert(final HUserInfoEntity... users) {
        // When the dispatcher reports the call as supported, its result is returned as the list
        // and nothing below runs.
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{users}, this, false, 6056, 0);
        if (dispatch.isSupported) {
            return (List) dispatch.result;
        }
        AppMethodBeat.i(64692);
        // Room throws here if the calling thread is inside a coroutine-based transaction, where
        // this blocking call must not run.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // insertAndReturnIdsList binds each entity through the adapter's bind, runs the insert
            // once per entity, and collects the returned row ids.
            final List<Long> _result = this.insertOrReplaceAdapter.insertAndReturnIdsList(users);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs on both return and exception. It commits when setTransactionSuccessful was
            // called and rolls back otherwise.
            this.database.endTransaction();
            AppMethodBeat.o(64692);
        }
    }


    // List form of insert, with the same transaction and replace behaviour. The ids come back in
    // the list's iteration order.
    @Override
    public List<Long> insertList(final List<? extends HUserInfoEntity> users) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{users}, this, false, 6056, 1);
        if (dispatch.isSupported) {
            return (List) dispatch.result;
        }
        AppMethodBeat.i(64693);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            final List<Long> _result = this.insertOrReplaceAdapter.insertAndReturnIdsList(users);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            AppMethodBeat.o(64693);
        }
    }

    // Same as insert, but existing keys are kept and their ids come back as -1.
    public List<Long> insertIgnore(final HUserInfoEntity... entitys) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{entitys}, this, false, 6056, 2);
        if (dispatch.isSupported) {
            return (List) dispatch.result;
        }
        AppMethodBeat.i(64694);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Both the kept rows and the newly written rows are handled within the same
            // transaction, so a failure part way through leaves none of this batch in the table.
            final List<Long> _result = this.insertOrIgnoreAdapter.insertAndReturnIdsList(entitys);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            AppMethodBeat.o(64694);
        }
    }


    // List form of insertIgnore, with the same -1 for entities that were skipped.
    @Override
    public List<Long> insertListIgnore(final List<? extends HUserInfoEntity> entitys) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{entitys}, this, false, 6056, 3);
        if (dispatch.isSupported) {
            return (List) dispatch.result;
        }
        AppMethodBeat.i(64695);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            final List<Long> _result = this.insertOrIgnoreAdapter.insertAndReturnIdsList(entitys);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            AppMethodBeat.o(64695);
        }
    }

    // Deletes rows by each entity's id and returns the total number of rows removed. An entity
    // with no matching row adds 0, and an id given twice deletes only once. Example: deleting a, a
    // and b when rows a and b exist returns 2.
    public int delete(final HUserInfoEntity... entitys) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{entitys}, this, false, 6056, 4);
        if (dispatch.isSupported) {
            return (Integer) dispatch.result;
        }
        AppMethodBeat.i(64697);
        this.database.assertNotSuspendingTransaction();
        int _total = 0;
        this.database.beginTransaction();
        try {
            // handleMultiple runs the delete once per entity and adds up the affected row counts.
            // The sum is added to a counter that starts at 0.
            _total += this.deleteAdapter.handleMultiple(entitys);
            this.database.setTransactionSuccessful();
            return _total;
        } finally {
            this.database.endTransaction();
            AppMethodBeat.o(64697);
        }
    }

    // List form of delete, with the same counting and the same all-or-nothing transaction.
    @Override
    public int deleteList(final List<? extends HUserInfoEntity> entitys) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{entitys}, this, false, 6056, 5);
        if (dispatch.isSupported) {
            return (Integer) dispatch.result;
        }
        AppMethodBeat.i(64699);
        this.database.assertNotSuspendingTransaction();
        int _total = 0;
        this.database.beginTransaction();
        try {
            _total += this.deleteAdapter.handleMultiple(entitys);
            this.database.setTransactionSuccessful();
            return _total;
        } finally {
            this.database.endTransaction();
            AppMethodBeat.o(64699);
        }
    }

    // Rewrites each entity's row, found by id, and returns the total number of rows changed. An
    // entity whose id is not in the table is not inserted; it adds 0.
    public int update(final HUserInfoEntity... entitys) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{entitys}, this, false, 6056, 6);
        if (dispatch.isSupported) {
            return (Integer) dispatch.result;
        }
        AppMethodBeat.i(64702);
        this.database.assertNotSuspendingTransaction();
        int _total = 0;
        this.database.beginTransaction();
        try {
            // Each entity runs the UPDATE once, and the per-entity counts are summed.
            _total += this.updateAdapter.handleMultiple(entitys);
            this.database.setTransactionSuccessful();
            return _total;
        } finally {
            this.database.endTransaction();
            AppMethodBeat.o(64702);
        }
    }

    // List form of update. Its count and rollback behaviour match update.
    @Override
    public int updateList(final List<? extends HUserInfoEntity> entitys) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{entitys}, this, false, 6056, 7);
        if (dispatch.isSupported) {
            return (Integer) dispatch.result;
        }
        AppMethodBeat.i(64704);
        this.database.assertNotSuspendingTransaction();
        int _total = 0;
        this.database.beginTransaction();
        try {
            _total += this.updateAdapter.handleMultiple(entitys);
            this.database.setTransactionSuccessful();
            return _total;
        } finally {
            this.database.endTransaction();
            AppMethodBeat.o(64704);
        }
    }

    // Sets age on every row whose accId equals the argument and returns how many rows changed. The
    // result is 0 when none match, and also when accId is null, since accId = NULL matches
    // nothing.
    @Override
    public int updateAge(final String accId, final int age) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{accId, new Integer(age)}, this, false, 6056, 10);
        if (dispatch.isSupported) {
            return (Integer) dispatch.result;
        }
        AppMethodBeat.i(64711);
        this.database.assertNotSuspendingTransaction();
        // The shared statement is bound before the transaction starts. It must be released after
        // use so that the next call can reuse it.
        final SupportSQLiteStatement _stmt = this.updateAgeStatement.acquire();
        _stmt.bindLong(1, age);
        if (accId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, accId);
        }
        this.database.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows the UPDATE touched.
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            // Released after endTransaction inside finally, so the shared statement is returned
            // even when the update throws.
            this.updateAgeStatement.release(_stmt);
            AppMethodBeat.o(64711);
        }
    }

    // The id argument is compared with the accId column, not the id column. Example:
    // updateIsFriend("x", true) binds 1 and "x", so every row with accId x gets isFriend = 1, and
    // the return value counts those rows.
    @Override
    public int updateIsFriend(final String id, final boolean isFriend) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{id, new Boolean(isFriend)}, this, false, 6056, 9);
        if (dispatch.isSupported) {
            return (Integer) dispatch.result;
        }
        AppMethodBeat.i(64709);
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.updateIsFriendStatement.acquire();
        // true becomes 1 and false becomes 0, which matches the isFriend=1 filter in getFriends.
        final int _tmp = isFriend ? 1 : 0;
        _stmt.bindLong(1, _tmp);
        if (id == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, id);
        }
        this.database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            this.updateIsFriendStatement.release(_stmt);
            AppMethodBeat.o(64709);
        }
    }

    // Unlike updateIsFriend, this matches the id column. It returns the number of rows changed,
    // which is 0 for an unknown or null id.
    @Override
    public int updateIsNoDisturb(final String id, final boolean isNoDisturb) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{id, new Boolean(isNoDisturb)}, this, false, 6056, 8);
        if (dispatch.isSupported) {
            return (Integer) dispatch.result;
        }
        AppMethodBeat.i(64707);
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.updateNoDisturbStatement.acquire();
        final int _tmp = isNoDisturb ? 1 : 0;
        _stmt.bindLong(1, _tmp);
        if (id == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, id);
        }
        this.database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            this.updateNoDisturbStatement.release(_stmt);
            AppMethodBeat.o(64707);
        }
    }

    // Replaces ext on the row with this id. A null ext binds NULL and clears the column. A null id
    // updates nothing.
    @Override
    public int updateExt(final String id, final String ext) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{id, ext}, this, false, 6056, 11);
        if (dispatch.isSupported) {
            return (Integer) dispatch.result;
        }
        AppMethodBeat.i(64713);
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.updateExtStatement.acquire();
        if (ext == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, ext);
        }
        if (id == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, id);
        }
        this.database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            this.updateExtStatement.release(_stmt);
            AppMethodBeat.o(64713);
        }
    }

    // Matched by accId, so every row sharing that accId receives the same userVersion; the count
    // of those rows is returned.
    @Override
    public int updateUserVersion(final String accid, final int userVersion) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{accid, new Integer(userVersion)}, this, false, 6056, 12);
        if (dispatch.isSupported) {
            return (Integer) dispatch.result;
        }
        AppMethodBeat.i(64714);
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.updateUserVersionStatement.acquire();
        _stmt.bindLong(1, userVersion);
        if (accid == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, accid);
        }
        this.database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            this.updateUserVersionStatement.release(_stmt);
            AppMethodBeat.o(64714);
        }
    }

    // Sets groupMemberVersion on the row with this id. The returned count is 0 when the id is
    // unknown.
    @Override
    public int updateGroupMemberVersion(final String id, final int groupVersion) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{id, new Integer(groupVersion)}, this, false, 6056, 13);
        if (dispatch.isSupported) {
            return (Integer) dispatch.result;
        }
        AppMethodBeat.i(64718);
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.updateGroupMemberVersionStatement.acquire();
        _stmt.bindLong(1, groupVersion);
        if (id == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, id);
        }
        this.database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            this.updateGroupMemberVersionStatement.release(_stmt);
            AppMethodBeat.o(64718);
        }
    }

    // Sets groupMemberRole on the row with this id. getGroupMembersByRole later filters on this
    // value.
    @Override
    public int updateGroupMemberRole(final String id, final int role) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{id, new Integer(role)}, this, false, 6056, 14);
        if (dispatch.isSupported) {
            return (Integer) dispatch.result;
        }
        AppMethodBeat.i(64723);
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.updateGroupMemberRoleStatement.acquire();
        _stmt.bindLong(1, role);
        if (id == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, id);
        }
        this.database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            this.updateGroupMemberRoleStatement.release(_stmt);
            AppMethodBeat.o(64723);
        }
    }

    // Marks rows as deleted instead of removing them. isDelete is set to 1 on each row whose id is
    // in the array, and the rows stay in the table, so the read methods here still return them
    // with isDelete = 1. The count includes rows that were already marked.
    @Override
    public int deleteUsers(final String... uids) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{uids}, this, false, 6056, 20);
        if (dispatch.isSupported) {
            return (Integer) dispatch.result;
        }
        AppMethodBeat.i(64757);
        this.database.assertNotSuspendingTransaction();
        // The SQL is built on each call because the number of placeholders depends on the array
        // length. Example: three ids give update user_info set isDelete = 1 where id in(?,?,?),
        // with the ids bound to 1, 2 and 3.
        final StringBuilder _sb = StringUtil.newStringBuilder();
        _sb.append("update user_info set isDelete = 1 where id in(");
        StringUtil.appendPlaceholders(_sb, uids.length);
        _sb.append(")");
        final String _query = _sb.toString();
        // Compiled directly on the database rather than taken from a shared statement, because the
        // text changes with the array length.
        final SupportSQLiteStatement _stmt = this.database.compileStatement(_query);
        // Placeholders are 1-based, so binding starts at 1 and moves on once per element. A null
        // element binds NULL and matches no row.
        int _argIndex = 1;
        for (String _item : uids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Binding is finished before the transaction opens. The update then runs and commits as
        // one step.
        this.database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            AppMethodBeat.o(64757);
        }
    }

    // Returns every row with isFriend = 1 as new entities. The query does not check isDelete, so
    // rows marked by deleteUsers are included and carry isDelete = 1.
    @Override
    public List<HUserInfoEntity> getFriends() {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[0], this, false, 6056, 19);
        if (dispatch.isSupported) {
            return (List) dispatch.result;
        }
        AppMethodBeat.i(64755);
        final String _sql = "select * from user_info where isFriend=1";
        // Takes a pooled query with no arguments. It goes back to the pool through release in the
        // finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        // Reads run without a transaction. The false flag tells Room not to copy the cursor.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Column positions are looked up once, before the loop, and reused for every row. A
            // missing column throws here instead of failing row by row.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
            final int _cursorIndexOfRemarkName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkName");
            final int _cursorIndexOfGroupRemarkName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupRemarkName");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfUserVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "userVersion");
            final int _cursorIndexOfGroupMemberVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "groupMemberVersion");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
            final int _cursorIndexOfGroupMemberRole = CursorUtil.getColumnIndexOrThrow(_cursor, "groupMemberRole");
            final int _cursorIndexOfIsFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isFriend");
            final int _cursorIndexOfIsNoDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "isNoDisturb");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
            final int _cursorIndexOfAccId = CursorUtil.getColumnIndexOrThrow(_cursor, "accId");
            // Sized to the row count so the list does not need to grow while rows are added.
            final List<HUserInfoEntity> _result = new ArrayList<HUserInfoEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // accId is passed in through the constructor. Every other column is set
                // afterwards, through a setter or, for isDelete, through the public field.
                final String accId;
                accId = _cursor.getString(_cursorIndexOfAccId);
                final HUserInfoEntity _item = new HUserInfoEntity(accId);
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpUid;
                _tmpUid = _cursor.getString(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final String _tmpNickName;
                _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                _item.setNickName(_tmpNickName);
                final String _tmpRemarkName;
                _tmpRemarkName = _cursor.getString(_cursorIndexOfRemarkName);
                _item.setRemarkName(_tmpRemarkName);
                final String _tmpGroupRemarkName;
                _tmpGroupRemarkName = _cursor.getString(_cursorIndexOfGroupRemarkName);
                _item.setGroupRemarkName(_tmpGroupRemarkName);
                final String _tmpAvatar;
                _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                _item.setAvatar(_tmpAvatar);
                final int _tmpUserVersion;
                _tmpUserVersion = _cursor.getInt(_cursorIndexOfUserVersion);
                _item.setUserVersion(_tmpUserVersion);
                final int _tmpGroupMemberVersion;
                _tmpGroupMemberVersion = _cursor.getInt(_cursorIndexOfGroupMemberVersion);
                _item.setGroupMemberVersion(_tmpGroupMemberVersion);
                final String _tmpGroupId;
                _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
                _item.setGroupId(_tmpGroupId);
                final int _tmpGroupMemberRole;
                _tmpGroupMemberRole = _cursor.getInt(_cursorIndexOfGroupMemberRole);
                _item.setGroupMemberRole(_tmpGroupMemberRole);
                final boolean _tmpIsFriend;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsFriend);
                // Any non-zero stored value reads as true, so a stored 2 still counts as a friend.
                // The writes in this class store only 1 or 0.
                _tmpIsFriend = _tmp != 0;
                _item.setFriend(_tmpIsFriend);
                final boolean _tmpIsNoDisturb;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsNoDisturb);
                _tmpIsNoDisturb = _tmp_1 != 0;
                _item.setNoDisturb(_tmpIsNoDisturb);
                final int _tmpGender;
                _tmpGender = _cursor.getInt(_cursorIndexOfGender);
                _item.setGender(_tmpGender);
                final int _tmpAge;
                _tmpAge = _cursor.getInt(_cursorIndexOfAge);
                _item.setAge(_tmpAge);
                final String _tmpExt;
                _tmpExt = _cursor.getString(_cursorIndexOfExt);
                _item.setExt(_tmpExt);
                final int _tmpIsDelete;
                _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
                // Kept as the raw integer, so the caller sees exactly what deleteUsers or the
                // adapters stored.
                _item.isDelete = _tmpIsDelete;
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the pooled query is released, on success and on failure
            // alike.
            _cursor.close();
            _statement.release();
            AppMethodBeat.o(64755);
        }
    }

    // Returns the rows whose groupId equals the argument. A null groupId binds NULL, and groupId =
    // NULL is never true, so the result is an empty list rather than the rows that have no group.
    @Override
    public List<HUserInfoEntity> getUsersByGroupId(final String groupId) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{groupId}, this, false, 6056, 16);
        if (dispatch.isSupported) {
            return (List) dispatch.result;
        }
        AppMethodBeat.i(64746);
        final String _sql = "select * from user_info where groupId=?";
        // One argument slot is reserved for the groupId placeholder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (groupId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, groupId);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
            final int _cursorIndexOfRemarkName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkName");
            final int _cursorIndexOfGroupRemarkName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupRemarkName");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfUserVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "userVersion");
            final int _cursorIndexOfGroupMemberVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "groupMemberVersion");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
            final int _cursorIndexOfGroupMemberRole = CursorUtil.getColumnIndexOrThrow(_cursor, "groupMemberRole");
            final int _cursorIndexOfIsFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isFriend");
            final int _cursorIndexOfIsNoDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "isNoDisturb");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
            final int _cursorIndexOfAccId = CursorUtil.getColumnIndexOrThrow(_cursor, "accId");
            final List<HUserInfoEntity> _result = new ArrayList<HUserInfoEntity>(_cursor.getCount());
            // Each pass of the loop builds one entity from the current row, and the list keeps the
            // cursor's order.
            while (_cursor.moveToNext()) {
                final String accId;
                accId = _cursor.getString(_cursorIndexOfAccId);
                final HUserInfoEntity _item = new HUserInfoEntity(accId);
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpUid;
                _tmpUid = _cursor.getString(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final String _tmpNickName;
                _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                _item.setNickName(_tmpNickName);
                final String _tmpRemarkName;
                _tmpRemarkName = _cursor.getString(_cursorIndexOfRemarkName);
                _item.setRemarkName(_tmpRemarkName);
                final String _tmpGroupRemarkName;
                _tmpGroupRemarkName = _cursor.getString(_cursorIndexOfGroupRemarkName);
                _item.setGroupRemarkName(_tmpGroupRemarkName);
                final String _tmpAvatar;
                _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                _item.setAvatar(_tmpAvatar);
                final int _tmpUserVersion;
                _tmpUserVersion = _cursor.getInt(_cursorIndexOfUserVersion);
                _item.setUserVersion(_tmpUserVersion);
                final int _tmpGroupMemberVersion;
                _tmpGroupMemberVersion = _cursor.getInt(_cursorIndexOfGroupMemberVersion);
                _item.setGroupMemberVersion(_tmpGroupMemberVersion);
                final String _tmpGroupId;
                _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
                _item.setGroupId(_tmpGroupId);
                final int _tmpGroupMemberRole;
                _tmpGroupMemberRole = _cursor.getInt(_cursorIndexOfGroupMemberRole);
                _item.setGroupMemberRole(_tmpGroupMemberRole);
                final boolean _tmpIsFriend;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsFriend);
                _tmpIsFriend = _tmp != 0;
                _item.setFriend(_tmpIsFriend);
                final boolean _tmpIsNoDisturb;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsNoDisturb);
                _tmpIsNoDisturb = _tmp_1 != 0;
                _item.setNoDisturb(_tmpIsNoDisturb);
                final int _tmpGender;
                _tmpGender = _cursor.getInt(_cursorIndexOfGender);
                _item.setGender(_tmpGender);
                final int _tmpAge;
                _tmpAge = _cursor.getInt(_cursorIndexOfAge);
                _item.setAge(_tmpAge);
                final String _tmpExt;
                _tmpExt = _cursor.getString(_cursorIndexOfExt);
                _item.setExt(_tmpExt);
                final int _tmpIsDelete;
                _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
                _item.isDelete = _tmpIsDelete;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            AppMethodBeat.o(64746);
        }
    }

    // Looks up the rows whose id is in the given array. Ids with no row are simply absent, a
    // repeated id still yields its row only once, and the list follows the cursor's order rather
    // than the order of the array.
    @Override
    public List<HUserInfoEntity> getUsersByIds(final String... uids) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{uids}, this, false, 6056, 15);
        if (dispatch.isSupported) {
            return (List) dispatch.result;
        }
        AppMethodBeat.i(64739);
        // The query text is assembled on each call, with one placeholder per id. Example: two ids
        // give select * from user_info where id in(?,?) and an argument count of 2.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("select ");
        _stringBuilder.append("*");
        _stringBuilder.append(" from user_info where id in(");
        final int _inputSize = uids.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The argument count equals the number of ids, because the query has no other
        // placeholders.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // Ids are bound from position 1 in array order. A null id binds NULL and matches nothing.
        int _argIndex = 1;
        for (String _item : uids) {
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
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
            final int _cursorIndexOfRemarkName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkName");
            final int _cursorIndexOfGroupRemarkName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupRemarkName");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfUserVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "userVersion");
            final int _cursorIndexOfGroupMemberVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "groupMemberVersion");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
            final int _cursorIndexOfGroupMemberRole = CursorUtil.getColumnIndexOrThrow(_cursor, "groupMemberRole");
            final int _cursorIndexOfIsFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isFriend");
            final int _cursorIndexOfIsNoDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "isNoDisturb");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
            final int _cursorIndexOfAccId = CursorUtil.getColumnIndexOrThrow(_cursor, "accId");
            // Rows map to entities exactly as in getFriends. Columns are located by name, so the
            // order of columns in the table does not matter.
            final List<HUserInfoEntity> _result = new ArrayList<HUserInfoEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String accId;
                accId = _cursor.getString(_cursorIndexOfAccId);
                final HUserInfoEntity _item = new HUserInfoEntity(accId);
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpUid;
                _tmpUid = _cursor.getString(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final String _tmpNickName;
                _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                _item.setNickName(_tmpNickName);
                final String _tmpRemarkName;
                _tmpRemarkName = _cursor.getString(_cursorIndexOfRemarkName);
                _item.setRemarkName(_tmpRemarkName);
                final String _tmpGroupRemarkName;
                _tmpGroupRemarkName = _cursor.getString(_cursorIndexOfGroupRemarkName);
                _item.setGroupRemarkName(_tmpGroupRemarkName);
                final String _tmpAvatar;
                _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                _item.setAvatar(_tmpAvatar);
                final int _tmpUserVersion;
                _tmpUserVersion = _cursor.getInt(_cursorIndexOfUserVersion);
                _item.setUserVersion(_tmpUserVersion);
                final int _tmpGroupMemberVersion;
                _tmpGroupMemberVersion = _cursor.getInt(_cursorIndexOfGroupMemberVersion);
                _item.setGroupMemberVersion(_tmpGroupMemberVersion);
                final String _tmpGroupId;
                _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
                _item.setGroupId(_tmpGroupId);
                final int _tmpGroupMemberRole;
                _tmpGroupMemberRole = _cursor.getInt(_cursorIndexOfGroupMemberRole);
                _item.setGroupMemberRole(_tmpGroupMemberRole);
                final boolean _tmpIsFriend;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsFriend);
                _tmpIsFriend = _tmp != 0;
                _item.setFriend(_tmpIsFriend);
                final boolean _tmpIsNoDisturb;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsNoDisturb);
                _tmpIsNoDisturb = _tmp_1 != 0;
                _item.setNoDisturb(_tmpIsNoDisturb);
                final int _tmpGender;
                _tmpGender = _cursor.getInt(_cursorIndexOfGender);
                _item.setGender(_tmpGender);
                final int _tmpAge;
                _tmpAge = _cursor.getInt(_cursorIndexOfAge);
                _item.setAge(_tmpAge);
                final String _tmpExt;
                _tmpExt = _cursor.getString(_cursorIndexOfExt);
                _item.setExt(_tmpExt);
                final int _tmpIsDelete;
                _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
                _item.isDelete = _tmpIsDelete;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            AppMethodBeat.o(64739);
        }
    }

    // Returns every row in the table, including rows that deleteUsers marked with isDelete = 1. An
    // empty table gives an empty list.
    @Override
    public List<HUserInfoEntity> getAllUsers() {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[0], this, false, 6056, 18);
        if (dispatch.isSupported) {
            return (List) dispatch.result;
        }
        AppMethodBeat.i(64752);
        final String _sql = "select * from user_info";
        // The query has no placeholders, so the pooled query is acquired with 0 arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
            final int _cursorIndexOfRemarkName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkName");
            final int _cursorIndexOfGroupRemarkName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupRemarkName");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfUserVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "userVersion");
            final int _cursorIndexOfGroupMemberVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "groupMemberVersion");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
            final int _cursorIndexOfGroupMemberRole = CursorUtil.getColumnIndexOrThrow(_cursor, "groupMemberRole");
            final int _cursorIndexOfIsFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isFriend");
            final int _cursorIndexOfIsNoDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "isNoDisturb");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
            final int _cursorIndexOfAccId = CursorUtil.getColumnIndexOrThrow(_cursor, "accId");
            final List<HUserInfoEntity> _result = new ArrayList<HUserInfoEntity>(_cursor.getCount());
            // Builds one entity per row, mapped the same way as in the other readers. Changing a
            // column means changing all five copies of this loop, along with the adapters'
            // bindValues bodies.
            while (_cursor.moveToNext()) {
                final String accId;
                accId = _cursor.getString(_cursorIndexOfAccId);
                final HUserInfoEntity _item = new HUserInfoEntity(accId);
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpUid;
                _tmpUid = _cursor.getString(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final String _tmpNickName;
                _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                _item.setNickName(_tmpNickName);
                final String _tmpRemarkName;
                _tmpRemarkName = _cursor.getString(_cursorIndexOfRemarkName);
                _item.setRemarkName(_tmpRemarkName);
                final String _tmpGroupRemarkName;
                _tmpGroupRemarkName = _cursor.getString(_cursorIndexOfGroupRemarkName);
                _item.setGroupRemarkName(_tmpGroupRemarkName);
                final String _tmpAvatar;
                _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                _item.setAvatar(_tmpAvatar);
                final int _tmpUserVersion;
                _tmpUserVersion = _cursor.getInt(_cursorIndexOfUserVersion);
                _item.setUserVersion(_tmpUserVersion);
                final int _tmpGroupMemberVersion;
                _tmpGroupMemberVersion = _cursor.getInt(_cursorIndexOfGroupMemberVersion);
                _item.setGroupMemberVersion(_tmpGroupMemberVersion);
                final String _tmpGroupId;
                _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
                _item.setGroupId(_tmpGroupId);
                final int _tmpGroupMemberRole;
                _tmpGroupMemberRole = _cursor.getInt(_cursorIndexOfGroupMemberRole);
                _item.setGroupMemberRole(_tmpGroupMemberRole);
                final boolean _tmpIsFriend;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsFriend);
                _tmpIsFriend = _tmp != 0;
                _item.setFriend(_tmpIsFriend);
                final boolean _tmpIsNoDisturb;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsNoDisturb);
                _tmpIsNoDisturb = _tmp_1 != 0;
                _item.setNoDisturb(_tmpIsNoDisturb);
                final int _tmpGender;
                _tmpGender = _cursor.getInt(_cursorIndexOfGender);
                _item.setGender(_tmpGender);
                final int _tmpAge;
                _tmpAge = _cursor.getInt(_cursorIndexOfAge);
                _item.setAge(_tmpAge);
                final String _tmpExt;
                _tmpExt = _cursor.getString(_cursorIndexOfExt);
                _item.setExt(_tmpExt);
                final int _tmpIsDelete;
                _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
                _item.isDelete = _tmpIsDelete;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            AppMethodBeat.o(64752);
        }
    }

    // Returns the members of one group that hold one role, that is, the rows where groupId and
    // groupMemberRole both match. As in getUsersByGroupId, a null groupId yields an empty list.
    @Override
    public List<HUserInfoEntity> getGroupMembersByRole(final String groupId, final int role) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{groupId, new Integer(role)}, this, false, 6056, 17);
        if (dispatch.isSupported) {
            return (List) dispatch.result;
        }
        AppMethodBeat.i(64751);
        final String _sql = "select * from user_info where groupId=? and groupMemberRole=?";
        // Two argument slots, groupId at 1 and role at 2, matching the order of the placeholders
        // in the WHERE clause.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (groupId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, groupId);
        }
        // The role is bound as a number, so it compares against the integer that
        // updateGroupMemberRole and the adapters stored.
        _statement.bindLong(2, role);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
            final int _cursorIndexOfRemarkName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkName");
            final int _cursorIndexOfGroupRemarkName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupRemarkName");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfUserVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "userVersion");
            final int _cursorIndexOfGroupMemberVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "groupMemberVersion");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
            final int _cursorIndexOfGroupMemberRole = CursorUtil.getColumnIndexOrThrow(_cursor, "groupMemberRole");
            final int _cursorIndexOfIsFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isFriend");
            final int _cursorIndexOfIsNoDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "isNoDisturb");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
            final int _cursorIndexOfAccId = CursorUtil.getColumnIndexOrThrow(_cursor, "accId");
            // Capacity comes from the row count. An empty result skips the loop and returns an
            // empty list.
            final List<HUserInfoEntity> _result = new ArrayList<HUserInfoEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String accId;
                accId = _cursor.getString(_cursorIndexOfAccId);
                final HUserInfoEntity _item = new HUserInfoEntity(accId);
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpUid;
                _tmpUid = _cursor.getString(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final String _tmpNickName;
                _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                _item.setNickName(_tmpNickName);
                final String _tmpRemarkName;
                _tmpRemarkName = _cursor.getString(_cursorIndexOfRemarkName);
                _item.setRemarkName(_tmpRemarkName);
                final String _tmpGroupRemarkName;
                _tmpGroupRemarkName = _cursor.getString(_cursorIndexOfGroupRemarkName);
                _item.setGroupRemarkName(_tmpGroupRemarkName);
                final String _tmpAvatar;
                _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                _item.setAvatar(_tmpAvatar);
                final int _tmpUserVersion;
                _tmpUserVersion = _cursor.getInt(_cursorIndexOfUserVersion);
                _item.setUserVersion(_tmpUserVersion);
                final int _tmpGroupMemberVersion;
                _tmpGroupMemberVersion = _cursor.getInt(_cursorIndexOfGroupMemberVersion);
                _item.setGroupMemberVersion(_tmpGroupMemberVersion);
                final String _tmpGroupId;
                _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
                _item.setGroupId(_tmpGroupId);
                final int _tmpGroupMemberRole;
                _tmpGroupMemberRole = _cursor.getInt(_cursorIndexOfGroupMemberRole);
                _item.setGroupMemberRole(_tmpGroupMemberRole);
                final boolean _tmpIsFriend;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsFriend);
                _tmpIsFriend = _tmp != 0;
                _item.setFriend(_tmpIsFriend);
                final boolean _tmpIsNoDisturb;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsNoDisturb);
                _tmpIsNoDisturb = _tmp_1 != 0;
                _item.setNoDisturb(_tmpIsNoDisturb);
                final int _tmpGender;
                _tmpGender = _cursor.getInt(_cursorIndexOfGender);
                _item.setGender(_tmpGender);
                final int _tmpAge;
                _tmpAge = _cursor.getInt(_cursorIndexOfAge);
                _item.setAge(_tmpAge);
                final String _tmpExt;
                _tmpExt = _cursor.getString(_cursorIndexOfExt);
                _item.setExt(_tmpExt);
                final int _tmpIsDelete;
                _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
                _item.isDelete = _tmpIsDelete;
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cleanup runs even when a column lookup throws, so neither the cursor nor the pooled
            // query is left open.
            _cursor.close();
            _statement.release();
            AppMethodBeat.o(64751);
        }
    }
}
