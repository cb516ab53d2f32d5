/*
 * Stores and reads `Authority` records in the `im_authority` table through Room: one insert that
 * creates or replaces a row, one delete keyed on `authorityId`, two single-row lookups and a row
 * count. Each public method and each binding routine first asks `PatchDispatcher`, and returns at
 * once when the returned result reports `isSupported`. Writes go through the two adapters built in
 * the constructor and run inside a transaction on the shared `__db`. Reads acquire a pooled query,
 * map each column by name onto an `Authority`, and always close the cursor and release the query
 * in a `finally` block.
 */
package im.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.bx.im.data.Authority;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Holds the database handle and two statement adapters, all created once in the constructor and
 * reused by every call. `insert` uses only the insertion adapter, `delete` uses only the deletion
 * adapter, and the read methods build their own queries per call.
 */
public final class AuthorityDaoImpl implements AuthorityDao {
    /**
     * Database that every method checks, runs transactions on and queries through. It is set once
     * in the constructor and never reassigned.
     */
    public final RoomDatabase __db;
    /**
     * Binds an `Authority` into the 47-parameter `INSERT OR REPLACE` statement. Only `insert` uses
     * it.
     */
    public final EntityInsertionAdapter<Authority> __insertionAdapterOfAuthority;
    /**
     * Binds only the `authorityId` of an `Authority` into a `DELETE` statement. Only `delete` uses
     * it.
     */
    public final EntityDeletionOrUpdateAdapter<Authority> __deletionAdapterOfAuthority;

    /**
     * Building the adapters here runs no SQL; Room prepares their statements when `insert` or
     * `delete` first uses them.
     */
    public AuthorityDaoImpl(RoomDatabase roomDatabase) {
        // Opens a marker numbered 110988 that the `o` call at the end closes with the same number.
        // Every `i`/`o` pair in this class uses one matching number per method body.
        AppMethodBeat.i(110988);
        this.__db = roomDatabase;
        this.__insertionAdapterOfAuthority = new EntityInsertionAdapter<Authority>(roomDatabase) {
            @Override
            public String createQuery() {
                // The column order here fixes the 1-based parameter positions that `bindValues`
                // uses, so adding, removing or moving a column means renumbering every later bind
                // call. Because of `OR REPLACE`, an existing row that conflicts on a uniqueness
                // constraint is replaced, so `insert` both creates and overwrites records.
                return "INSERT OR REPLACE INTO `im_authority` (`userId`,`toUid`,`sessionType`,`updateTime`,`block`,`blockMsg`,`chat`,`chatMsg`,`voice`,`voiceMsg`,`picture`,`pictureMsg`,`photograph`,`photographMsg`,`gift`,`giftMsg`,`game`,`gameMsg`,`voiceCall`,`voiceCallMsg`,`videoCall`,`videoCallMsg`,`card`,`cardMsg`,`position`,`positionMsg`,`order`,`orderVisible`,`orderMsg`,`gameCard`,`gameCardMsg`,`inviteOrder`,`inviteOrderVisible`,`inviteOrderMsg`,`coupon`,`couponVisible`,`couponMsg`,`intimacy`,`intimacyVisible`,`intimacyMsg`,`groupBanned`,`groupBannedMsg`,`userGroupBanned`,`userGroupBannedMsg`,`sayHiWithGift`,`sayHiWithGiftType`,`authorityId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Authority authority) {
                AppMethodBeat.i(110982);
                // All real binding happens in `bindValues`; this wrapper only adds the 110982
                // marker around it.
                bindValues(statement, authority);
                AppMethodBeat.o(110982);
            }

            // Writes all 47 parameters in column order. Strings bind NULL when absent, booleans
            // bind as 1 or 0, and numeric fields bind as longs. For example, a record with `block`
            // true and no `blockMsg` gets 1 at position 5 and NULL at position 6.
            public void bindValues(SupportSQLiteStatement statement, Authority authority) {
                // When the dispatcher reports the call as supported, this method returns before
                // binding anything, and the statement keeps whatever it already held.
                if (PatchDispatcher.dispatch(new Object[]{statement, authority}, this, false, 210, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(110980);
                // `userId` and `toUid` fill positions 1 and 2. A null value is bound as SQL NULL
                // rather than passed to `bindString`.
                if (authority.getUserId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, authority.getUserId());
                }
                if (authority.getToUid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, authority.getToUid());
                }
                // The int `sessionType` is widened to a long, because the statement only offers
                // `bindLong` for whole numbers.
                statement.bindLong(3, (long) authority.getSessionType());
                // `updateTime` is the column `findLatest` sorts on, so its value decides which row
                // that lookup returns.
                statement.bindLong(4, authority.getUpdateTime());
                // Booleans are stored as 0 or 1. The read methods turn any nonzero value back into
                // true, so a stored 1 reads as true and 0 as false.
                statement.bindLong(5, authority.getBlock() ? 1 : 0);
                if (authority.getBlockMsg() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, authority.getBlockMsg());
                }
                statement.bindLong(7, authority.getChat() ? 1 : 0);
                if (authority.getChatMsg() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, authority.getChatMsg());
                }
                statement.bindLong(9, authority.getVoice() ? 1 : 0);
                if (authority.getVoiceMsg() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, authority.getVoiceMsg());
                }
                statement.bindLong(11, authority.getPicture() ? 1 : 0);
                if (authority.getPictureMsg() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, authority.getPictureMsg());
                }
                statement.bindLong(13, authority.getPhotograph() ? 1 : 0);
                if (authority.getPhotographMsg() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, authority.getPhotographMsg());
                }
                statement.bindLong(15, authority.getGift() ? 1 : 0);
                if (authority.getGiftMsg() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, authority.getGiftMsg());
                }
                statement.bindLong(17, authority.getGame() ? 1 : 0);
                if (authority.getGameMsg() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, authority.getGameMsg());
                }
                statement.bindLong(19, authority.getVoiceCall() ? 1 : 0);
                if (authority.getVoiceCallMsg() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, authority.getVoiceCallMsg());
                }
                statement.bindLong(21, authority.getVideoCall() ? 1 : 0);
                if (authority.getVideoCallMsg() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, authority.getVideoCallMsg());
                }
                statement.bindLong(23, authority.getCard() ? 1 : 0);
                if (authority.getCardMsg() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, authority.getCardMsg());
                }
                statement.bindLong(25, authority.getPosition() ? 1 : 0);
                if (authority.getPositionMsg() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, authority.getPositionMsg());
                }
                // From here on, several permissions bind a flag and a visibility flag in
                // consecutive slots before their message. For `order` that is 27 and 28, with the
                // message at 29, which shifts every later position by one for each such pair.
                statement.bindLong(27, authority.getOrder() ? 1 : 0);
                statement.bindLong(28, authority.getOrderVisible() ? 1 : 0);
                if (authority.getOrderMsg() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, authority.getOrderMsg());
                }
                statement.bindLong(30, authority.getGameCard() ? 1 : 0);
                if (authority.getGameCardMsg() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, authority.getGameCardMsg());
                }
                statement.bindLong(32, authority.getInviteOrder() ? 1 : 0);
                statement.bindLong(33, authority.getInviteOrderVisible() ? 1 : 0);
                if (authority.getInviteOrderMsg() == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, authority.getInviteOrderMsg());
                }
                statement.bindLong(35, authority.getCoupon() ? 1 : 0);
                statement.bindLong(36, authority.getCouponVisible() ? 1 : 0);
                if (authority.getCouponMsg() == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindString(37, authority.getCouponMsg());
                }
                statement.bindLong(38, authority.getIntimacy() ? 1 : 0);
                statement.bindLong(39, authority.getIntimacyVisible() ? 1 : 0);
                if (authority.getIntimacyMsg() == null) {
                    statement.bindNull(40);
                } else {
                    statement.bindString(40, authority.getIntimacyMsg());
                }
                statement.bindLong(41, authority.getGroupBanned() ? 1 : 0);
                if (authority.getGroupBannedMsg() == null) {
                    statement.bindNull(42);
                } else {
                    statement.bindString(42, authority.getGroupBannedMsg());
                }
                statement.bindLong(43, authority.getUserGroupBanned() ? 1 : 0);
                if (authority.getUserGroupBannedMsg() == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindString(44, authority.getUserGroupBannedMsg());
                }
                // `sayHiWithGift` and `sayHiWithGiftType` are bound as their integer values rather
                // than folded to 0 or 1. The read methods restore them with `getInt`.
                statement.bindLong(45, authority.getSayHiWithGift());
                statement.bindLong(46, authority.getSayHiWithGiftType());
                // `authorityId` is the last column (47), even though it is the value the read
                // methods pass to the `Authority` constructor. It is also the key the deletion
                // adapter matches on.
                if (authority.getAuthorityId() == null) {
                    statement.bindNull(47);
                } else {
                    statement.bindString(47, authority.getAuthorityId());
                }
                AppMethodBeat.o(110980);
            }
        };
        // Deletes rows by `authorityId` alone; every other field of the passed record is ignored.
        // Its `handle` call returns the number of rows removed.
        this.__deletionAdapterOfAuthority = new EntityDeletionOrUpdateAdapter<Authority>(roomDatabase) {
            @Override
            public String createQuery() {
                // A null `authorityId` binds NULL, and `= NULL` is never true in SQL. Such a
                // delete therefore removes nothing and returns 0.
                return "DELETE FROM `im_authority` WHERE `authorityId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Authority authority) {
                AppMethodBeat.i(110987);
                // Delegates to `bindValues` inside the 110987 marker.
                bindValues(statement, authority);
                AppMethodBeat.o(110987);
            }

            public void bindValues(SupportSQLiteStatement statement, Authority authority) {
                // A supported dispatch leaves parameter 1 unbound by this method.
                if (PatchDispatcher.dispatch(new Object[]{statement, authority}, this, false, 211, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(110985);
                // Binds the record's key as the single parameter, or NULL when the key is absent.
                if (authority.getAuthorityId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, authority.getAuthorityId());
                }
                AppMethodBeat.o(110985);
            }
        };
        // The shared delete statement is created but never kept
        new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM im_authority WHERE authorityId = ?";
            }
        };
        // Closes the constructor marker opened with the same number.
        AppMethodBeat.o(110988);
    }

    @Override
    public long insert(Authority authority) {
        // When the dispatcher handles the call, its result is unboxed straight from a `Long`. It
        // must therefore be a non-null `Long`, or the cast or unboxing throws.
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{authority}, this, false, 213, 0);
        if (dispatch.isSupported) {
            return ((Long) dispatch.result).longValue();
        }
        AppMethodBeat.i(110989);
        // This is Room's check that a blocking call is not made from inside a suspending
        // transaction. It runs before the transaction opens, so a misuse fails without touching
        // the table.
        this.__db.assertNotSuspendingTransaction();
        // Opens a transaction that the `finally` block always ends. It commits only if
        // `setTransactionSuccessful` was reached.
        this.__db.beginTransaction();
        try {
            long insertAndReturnId = this.__insertionAdapterOfAuthority.insertAndReturnId(authority);
            // This line is reached only when the insert did not throw. An exception skips it, so
            // `endTransaction` rolls back instead of committing.
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            // Ends the transaction on both the success and the exception path, then closes the
            // 110989 marker. This keeps the transaction and marker balanced even when the insert
            // throws.
            this.__db.endTransaction();
            AppMethodBeat.o(110989);
        }
    }

    @Override
    public int delete(Authority authority) {
        // A handled call must yield a non-null `Integer`, because the result is unboxed directly.
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{authority}, this, false, 213, 1);
        if (dispatch.isSupported) {
            return ((Integer) dispatch.result).intValue();
        }
        AppMethodBeat.i(110990);
        // Same order as `insert`: check the calling context, open the transaction, run the
        // statement, mark success, and end in `finally`.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // `handle` binds the key, runs the `DELETE`, and returns the affected-row count. For
            // example, a key with no matching row gives 0 and still commits an empty transaction.
            int handle = this.__deletionAdapterOfAuthority.handle(authority) + 0;
            this.__db.setTransactionSuccessful();
            return handle;
        } finally {
            this.__db.endTransaction();
            AppMethodBeat.o(110990);
        }
    }

    @Override
    public Authority findByAuthorityId(String authorityId) {
        Authority authority;
        // A supported dispatch returns its result cast to `Authority`, which may itself be null.
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{authorityId}, this, false, 213, 3);
        if (dispatch.isSupported) {
            return (Authority) dispatch.result;
        }
        AppMethodBeat.i(111003);
        // Takes a pooled query with one parameter slot. The `finally` block must release it after
        // the cursor is closed, or the pool loses the instance.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM im_authority WHERE authorityId = ? LIMIT 1", 1);
        // Binds NULL for a null argument. Since `authorityId = NULL` matches no row, the cursor
        // comes back empty and the method returns null.
        if (authorityId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, authorityId);
        }
        this.__db.assertNotSuspendingTransaction();
        // Runs the query with the copy flag off and no cancellation signal. The returned cursor is
        // owned here and closed in `finally`.
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Column positions are looked up by name rather than assumed from `SELECT *`. If any
            // of the 47 columns is missing, `getColumnIndexOrThrow` throws before any row is read,
            // and the `finally` block still closes the cursor.
            int indexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int indexOfToUid = CursorUtil.getColumnIndexOrThrow(cursor, "toUid");
            int indexOfSessionType = CursorUtil.getColumnIndexOrThrow(cursor, "sessionType");
            int indexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
            int indexOfBlock = CursorUtil.getColumnIndexOrThrow(cursor, "block");
            int indexOfBlockMsg = CursorUtil.getColumnIndexOrThrow(cursor, "blockMsg");
            int indexOfChat = CursorUtil.getColumnIndexOrThrow(cursor, "chat");
            int indexOfChatMsg = CursorUtil.getColumnIndexOrThrow(cursor, "chatMsg");
            int indexOfVoice = CursorUtil.getColumnIndexOrThrow(cursor, "voice");
            int indexOfVoiceMsg = CursorUtil.getColumnIndexOrThrow(cursor, "voiceMsg");
            int indexOfPicture = CursorUtil.getColumnIndexOrThrow(cursor, "picture");
            int indexOfPictureMsg = CursorUtil.getColumnIndexOrThrow(cursor, "pictureMsg");
            int indexOfPhotograph = CursorUtil.getColumnIndexOrThrow(cursor, "photograph");
            int indexOfPhotographMsg = CursorUtil.getColumnIndexOrThrow(cursor, "photographMsg");
            int indexOfGift = CursorUtil.getColumnIndexOrThrow(cursor, "gift");
            int indexOfGiftMsg = CursorUtil.getColumnIndexOrThrow(cursor, "giftMsg");
            int indexOfGame = CursorUtil.getColumnIndexOrThrow(cursor, "game");
            int indexOfGameMsg = CursorUtil.getColumnIndexOrThrow(cursor, "gameMsg");
            int indexOfVoiceCall = CursorUtil.getColumnIndexOrThrow(cursor, "voiceCall");
            int indexOfVoiceCallMsg = CursorUtil.getColumnIndexOrThrow(cursor, "voiceCallMsg");
            int indexOfVideoCall = CursorUtil.getColumnIndexOrThrow(cursor, "videoCall");
            int indexOfVideoCallMsg = CursorUtil.getColumnIndexOrThrow(cursor, "videoCallMsg");
            int indexOfCard = CursorUtil.getColumnIndexOrThrow(cursor, "card");
            int indexOfCardMsg = CursorUtil.getColumnIndexOrThrow(cursor, "cardMsg");
            int indexOfPosition = CursorUtil.getColumnIndexOrThrow(cursor, "position");
            int indexOfPositionMsg = CursorUtil.getColumnIndexOrThrow(cursor, "positionMsg");
            int indexOfOrder = CursorUtil.getColumnIndexOrThrow(cursor, "order");
            int indexOfOrderVisible = CursorUtil.getColumnIndexOrThrow(cursor, "orderVisible");
            int indexOfOrderMsg = CursorUtil.getColumnIndexOrThrow(cursor, "orderMsg");
            int indexOfGameCard = CursorUtil.getColumnIndexOrThrow(cursor, "gameCard");
            int indexOfGameCardMsg = CursorUtil.getColumnIndexOrThrow(cursor, "gameCardMsg");
            int indexOfInviteOrder = CursorUtil.getColumnIndexOrThrow(cursor, "inviteOrder");
            int indexOfInviteOrderVisible = CursorUtil.getColumnIndexOrThrow(cursor, "inviteOrderVisible");
            int indexOfInviteOrderMsg = CursorUtil.getColumnIndexOrThrow(cursor, "inviteOrderMsg");
            int indexOfCoupon = CursorUtil.getColumnIndexOrThrow(cursor, "coupon");
            int indexOfCouponVisible = CursorUtil.getColumnIndexOrThrow(cursor, "couponVisible");
            int indexOfCouponMsg = CursorUtil.getColumnIndexOrThrow(cursor, "couponMsg");
            int indexOfIntimacy = CursorUtil.getColumnIndexOrThrow(cursor, "intimacy");
            int indexOfIntimacyVisible = CursorUtil.getColumnIndexOrThrow(cursor, "intimacyVisible");
            int indexOfIntimacyMsg = CursorUtil.getColumnIndexOrThrow(cursor, "intimacyMsg");
            int indexOfGroupBanned = CursorUtil.getColumnIndexOrThrow(cursor, "groupBanned");
            int indexOfGroupBannedMsg = CursorUtil.getColumnIndexOrThrow(cursor, "groupBannedMsg");
            int indexOfUserGroupBanned = CursorUtil.getColumnIndexOrThrow(cursor, "userGroupBanned");
            int indexOfUserGroupBannedMsg = CursorUtil.getColumnIndexOrThrow(cursor, "userGroupBannedMsg");
            int indexOfSayHiWithGift = CursorUtil.getColumnIndexOrThrow(cursor, "sayHiWithGift");
            int indexOfSayHiWithGiftType = CursorUtil.getColumnIndexOrThrow(cursor, "sayHiWithGiftType");
            int indexOfAuthorityId = CursorUtil.getColumnIndexOrThrow(cursor, "authorityId");
            // With `LIMIT 1` there is at most one row. `moveToFirst` is false only when nothing
            // matched, which leads to the null result.
            if (cursor.moveToFirst()) {
                // The key comes in through the constructor, and every other column is copied in
                // through setters in column order.
                authority = new Authority(cursor.getString(indexOfAuthorityId));
                authority.setUserId(cursor.getString(indexOfUserId));
                authority.setToUid(cursor.getString(indexOfToUid));
                authority.setSessionType(cursor.getInt(indexOfSessionType));
                authority.setUpdateTime(cursor.getLong(indexOfUpdateTime));
                // Each flag is true for any nonzero stored value. For example, a stored 1 becomes
                // true and a stored 0 becomes false.
                authority.setBlock(cursor.getInt(indexOfBlock) != 0);
                authority.setBlockMsg(cursor.getString(indexOfBlockMsg));
                authority.setChat(cursor.getInt(indexOfChat) != 0);
                authority.setChatMsg(cursor.getString(indexOfChatMsg));
                authority.setVoice(cursor.getInt(indexOfVoice) != 0);
                authority.setVoiceMsg(cursor.getString(indexOfVoiceMsg));
                authority.setPicture(cursor.getInt(indexOfPicture) != 0);
                authority.setPictureMsg(cursor.getString(indexOfPictureMsg));
                authority.setPhotograph(cursor.getInt(indexOfPhotograph) != 0);
                authority.setPhotographMsg(cursor.getString(indexOfPhotographMsg));
                authority.setGift(cursor.getInt(indexOfGift) != 0);
                authority.setGiftMsg(cursor.getString(indexOfGiftMsg));
                authority.setGame(cursor.getInt(indexOfGame) != 0);
                authority.setGameMsg(cursor.getString(indexOfGameMsg));
                authority.setVoiceCall(cursor.getInt(indexOfVoiceCall) != 0);
                authority.setVoiceCallMsg(cursor.getString(indexOfVoiceCallMsg));
                authority.setVideoCall(cursor.getInt(indexOfVideoCall) != 0);
                authority.setVideoCallMsg(cursor.getString(indexOfVideoCallMsg));
                authority.setCard(cursor.getInt(indexOfCard) != 0);
                authority.setCardMsg(cursor.getString(indexOfCardMsg));
                authority.setPosition(cursor.getInt(indexOfPosition) != 0);
                authority.setPositionMsg(cursor.getString(indexOfPositionMsg));
                authority.setOrder(cursor.getInt(indexOfOrder) != 0);
                authority.setOrderVisible(cursor.getInt(indexOfOrderVisible) != 0);
                authority.setOrderMsg(cursor.getString(indexOfOrderMsg));
                authority.setGameCard(cursor.getInt(indexOfGameCard) != 0);
                authority.setGameCardMsg(cursor.getString(indexOfGameCardMsg));
                authority.setInviteOrder(cursor.getInt(indexOfInviteOrder) != 0);
                authority.setInviteOrderVisible(cursor.getInt(indexOfInviteOrderVisible) != 0);
                authority.setInviteOrderMsg(cursor.getString(indexOfInviteOrderMsg));
                authority.setCoupon(cursor.getInt(indexOfCoupon) != 0);
                authority.setCouponVisible(cursor.getInt(indexOfCouponVisible) != 0);
                authority.setCouponMsg(cursor.getString(indexOfCouponMsg));
                authority.setIntimacy(cursor.getInt(indexOfIntimacy) != 0);
                authority.setIntimacyVisible(cursor.getInt(indexOfIntimacyVisible) != 0);
                authority.setIntimacyMsg(cursor.getString(indexOfIntimacyMsg));
                authority.setGroupBanned(cursor.getInt(indexOfGroupBanned) != 0);
                authority.setGroupBannedMsg(cursor.getString(indexOfGroupBannedMsg));
                authority.setUserGroupBanned(cursor.getInt(indexOfUserGroupBanned) != 0);
                authority.setUserGroupBannedMsg(cursor.getString(indexOfUserGroupBannedMsg));
                // These two fields are copied as plain ints, matching how the insertion adapter
                // bound them.
                authority.setSayHiWithGift(cursor.getInt(indexOfSayHiWithGift));
                authority.setSayHiWithGiftType(cursor.getInt(indexOfSayHiWithGiftType));
            } else {
                authority = null;
            }
            return authority;
        } finally {
            // The cursor is closed before the query goes back to the pool. Both steps run even
            // when mapping throws, and the marker closes last.
            cursor.close();
            query.release();
            AppMethodBeat.o(111003);
        }
    }

    @Override
    public Authority findLatest() {
        Authority authority;
        // This call has no arguments, so the dispatcher gets an empty array.
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[0], this, false, 213, 5);
        if (dispatch.isSupported) {
            return (Authority) dispatch.result;
        }
        AppMethodBeat.i(111012);
        // The query has no parameters, so the pooled query is acquired with zero slots and nothing
        // is bound.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM im_authority ORDER BY updateTime ASC LIMIT 1", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // The column lookup and row mapping below repeat `findByAuthorityId` field for field.
            // A change to the table's columns must be made in both methods.
            int indexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int indexOfToUid = CursorUtil.getColumnIndexOrThrow(cursor, "toUid");
            int indexOfSessionType = CursorUtil.getColumnIndexOrThrow(cursor, "sessionType");
            int indexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
            int indexOfBlock = CursorUtil.getColumnIndexOrThrow(cursor, "block");
            int indexOfBlockMsg = CursorUtil.getColumnIndexOrThrow(cursor, "blockMsg");
            int indexOfChat = CursorUtil.getColumnIndexOrThrow(cursor, "chat");
            int indexOfChatMsg = CursorUtil.getColumnIndexOrThrow(cursor, "chatMsg");
            int indexOfVoice = CursorUtil.getColumnIndexOrThrow(cursor, "voice");
            int indexOfVoiceMsg = CursorUtil.getColumnIndexOrThrow(cursor, "voiceMsg");
            int indexOfPicture = CursorUtil.getColumnIndexOrThrow(cursor, "picture");
            int indexOfPictureMsg = CursorUtil.getColumnIndexOrThrow(cursor, "pictureMsg");
            int indexOfPhotograph = CursorUtil.getColumnIndexOrThrow(cursor, "photograph");
            int indexOfPhotographMsg = CursorUtil.getColumnIndexOrThrow(cursor, "photographMsg");
            int indexOfGift = CursorUtil.getColumnIndexOrThrow(cursor, "gift");
            int indexOfGiftMsg = CursorUtil.getColumnIndexOrThrow(cursor, "giftMsg");
            int indexOfGame = CursorUtil.getColumnIndexOrThrow(cursor, "game");
            int indexOfGameMsg = CursorUtil.getColumnIndexOrThrow(cursor, "gameMsg");
            int indexOfVoiceCall = CursorUtil.getColumnIndexOrThrow(cursor, "voiceCall");
            int indexOfVoiceCallMsg = CursorUtil.getColumnIndexOrThrow(cursor, "voiceCallMsg");
            int indexOfVideoCall = CursorUtil.getColumnIndexOrThrow(cursor, "videoCall");
            int indexOfVideoCallMsg = CursorUtil.getColumnIndexOrThrow(cursor, "videoCallMsg");
            int indexOfCard = CursorUtil.getColumnIndexOrThrow(cursor, "card");
            int indexOfCardMsg = CursorUtil.getColumnIndexOrThrow(cursor, "cardMsg");
            int indexOfPosition = CursorUtil.getColumnIndexOrThrow(cursor, "position");
            int indexOfPositionMsg = CursorUtil.getColumnIndexOrThrow(cursor, "positionMsg");
            int indexOfOrder = CursorUtil.getColumnIndexOrThrow(cursor, "order");
            int indexOfOrderVisible = CursorUtil.getColumnIndexOrThrow(cursor, "orderVisible");
            int indexOfOrderMsg = CursorUtil.getColumnIndexOrThrow(cursor, "orderMsg");
            int indexOfGameCard = CursorUtil.getColumnIndexOrThrow(cursor, "gameCard");
            int indexOfGameCardMsg = CursorUtil.getColumnIndexOrThrow(cursor, "gameCardMsg");
            int indexOfInviteOrder = CursorUtil.getColumnIndexOrThrow(cursor, "inviteOrder");
            int indexOfInviteOrderVisible = CursorUtil.getColumnIndexOrThrow(cursor, "inviteOrderVisible");
            int indexOfInviteOrderMsg = CursorUtil.getColumnIndexOrThrow(cursor, "inviteOrderMsg");
            int indexOfCoupon = CursorUtil.getColumnIndexOrThrow(cursor, "coupon");
            int indexOfCouponVisible = CursorUtil.getColumnIndexOrThrow(cursor, "couponVisible");
            int indexOfCouponMsg = CursorUtil.getColumnIndexOrThrow(cursor, "couponMsg");
            int indexOfIntimacy = CursorUtil.getColumnIndexOrThrow(cursor, "intimacy");
            int indexOfIntimacyVisible = CursorUtil.getColumnIndexOrThrow(cursor, "intimacyVisible");
            int indexOfIntimacyMsg = CursorUtil.getColumnIndexOrThrow(cursor, "intimacyMsg");
            int indexOfGroupBanned = CursorUtil.getColumnIndexOrThrow(cursor, "groupBanned");
            int indexOfGroupBannedMsg = CursorUtil.getColumnIndexOrThrow(cursor, "groupBannedMsg");
            int indexOfUserGroupBanned = CursorUtil.getColumnIndexOrThrow(cursor, "userGroupBanned");
            int indexOfUserGroupBannedMsg = CursorUtil.getColumnIndexOrThrow(cursor, "userGroupBannedMsg");
            int indexOfSayHiWithGift = CursorUtil.getColumnIndexOrThrow(cursor, "sayHiWithGift");
            int indexOfSayHiWithGiftType = CursorUtil.getColumnIndexOrThrow(cursor, "sayHiWithGiftType");
            int indexOfAuthorityId = CursorUtil.getColumnIndexOrThrow(cursor, "authorityId");
            // An empty table leaves the cursor without a first row, so the method returns null.
            if (cursor.moveToFirst()) {
                authority = new Authority(cursor.getString(indexOfAuthorityId));
                authority.setUserId(cursor.getString(indexOfUserId));
                authority.setToUid(cursor.getString(indexOfToUid));
                authority.setSessionType(cursor.getInt(indexOfSessionType));
                authority.setUpdateTime(cursor.getLong(indexOfUpdateTime));
                authority.setBlock(cursor.getInt(indexOfBlock) != 0);
                authority.setBlockMsg(cursor.getString(indexOfBlockMsg));
                authority.setChat(cursor.getInt(indexOfChat) != 0);
                authority.setChatMsg(cursor.getString(indexOfChatMsg));
                authority.setVoice(cursor.getInt(indexOfVoice) != 0);
                authority.setVoiceMsg(cursor.getString(indexOfVoiceMsg));
                authority.setPicture(cursor.getInt(indexOfPicture) != 0);
                authority.setPictureMsg(cursor.getString(indexOfPictureMsg));
                authority.setPhotograph(cursor.getInt(indexOfPhotograph) != 0);
                authority.setPhotographMsg(cursor.getString(indexOfPhotographMsg));
                authority.setGift(cursor.getInt(indexOfGift) != 0);
                authority.setGiftMsg(cursor.getString(indexOfGiftMsg));
                authority.setGame(cursor.getInt(indexOfGame) != 0);
                authority.setGameMsg(cursor.getString(indexOfGameMsg));
                authority.setVoiceCall(cursor.getInt(indexOfVoiceCall) != 0);
                authority.setVoiceCallMsg(cursor.getString(indexOfVoiceCallMsg));
                authority.setVideoCall(cursor.getInt(indexOfVideoCall) != 0);
                authority.setVideoCallMsg(cursor.getString(indexOfVideoCallMsg));
                authority.setCard(cursor.getInt(indexOfCard) != 0);
                authority.setCardMsg(cursor.getString(indexOfCardMsg));
                authority.setPosition(cursor.getInt(indexOfPosition) != 0);
                authority.setPositionMsg(cursor.getString(indexOfPositionMsg));
                authority.setOrder(cursor.getInt(indexOfOrder) != 0);
                authority.setOrderVisible(cursor.getInt(indexOfOrderVisible) != 0);
                authority.setOrderMsg(cursor.getString(indexOfOrderMsg));
                authority.setGameCard(cursor.getInt(indexOfGameCard) != 0);
                authority.setGameCardMsg(cursor.getString(indexOfGameCardMsg));
                authority.setInviteOrder(cursor.getInt(indexOfInviteOrder) != 0);
                authority.setInviteOrderVisible(cursor.getInt(indexOfInviteOrderVisible) != 0);
                authority.setInviteOrderMsg(cursor.getString(indexOfInviteOrderMsg));
                authority.setCoupon(cursor.getInt(indexOfCoupon) != 0);
                authority.setCouponVisible(cursor.getInt(indexOfCouponVisible) != 0);
                authority.setCouponMsg(cursor.getString(indexOfCouponMsg));
                authority.setIntimacy(cursor.getInt(indexOfIntimacy) != 0);
                authority.setIntimacyVisible(cursor.getInt(indexOfIntimacyVisible) != 0);
                authority.setIntimacyMsg(cursor.getString(indexOfIntimacyMsg));
                authority.setGroupBanned(cursor.getInt(indexOfGroupBanned) != 0);
                authority.setGroupBannedMsg(cursor.getString(indexOfGroupBannedMsg));
                authority.setUserGroupBanned(cursor.getInt(indexOfUserGroupBanned) != 0);
                authority.setUserGroupBannedMsg(cursor.getString(indexOfUserGroupBannedMsg));
                authority.setSayHiWithGift(cursor.getInt(indexOfSayHiWithGift));
                authority.setSayHiWithGiftType(cursor.getInt(indexOfSayHiWithGiftType));
            } else {
                authority = null;
            }
            return authority;
        } finally {
            // Same cleanup order as the other lookup: close the cursor, release the pooled query,
            // close the 111012 marker.
            cursor.close();
            query.release();
            AppMethodBeat.o(111012);
        }
    }

    @Override
    public int getCount() {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[0], this, false, 213, 4);
        if (dispatch.isSupported) {
            return ((Integer) dispatch.result).intValue();
        }
        AppMethodBeat.i(111006);
        // `COUNT(*)` always yields exactly one row, 0 for an empty table, so no parameters are
        // needed.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM im_authority", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Reads the single count column by position 0. For example, a table with three rows
            // returns 3. The 0 fallback applies only if the cursor somehow has no row.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            // Releases the cursor and the pooled query on every path, including when reading the
            // count throws.
            cursor.close();
            query.release();
            AppMethodBeat.o(111006);
        }
    }
}
