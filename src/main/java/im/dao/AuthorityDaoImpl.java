package im.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.bx.im.data.Authority;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import c2.f;
import y1.l_2;
import y1.q_2;

/**
 * Room DAO for the `im_authority` table: writes whole rows with insert-or-replace, deletes by
 * `authorityId` and reads single rows. Each public method first offers the call to PatchDispatcher
 * and, when the result reports isSupported, returns that result without touching the database.
 */
public final class AuthorityDaoImpl implements AuthorityDao {
    public final RoomDatabase __db;
    public final y1.c<Authority> __insertionAdapterOfAuthority;
    public final y1.b<Authority> __deletionAdapterOfAuthority;

    /**
     * Both adapters are built against the same RoomDatabase held in __db, so the writes and reads
     * of this DAO all go through one database.
     */
    public AuthorityDaoImpl(RoomDatabase roomDatabase) {
        AppMethodBeat.i(110988);
        this.__db = roomDatabase;
        this.__insertionAdapterOfAuthority = new y1.c<Authority>(roomDatabase) {
            @Override
            public String createQuery() {
                // OR REPLACE means a new row that clashes with an existing one on a unique or
                // primary key replaces it instead of failing. The 47 columns and the 47
                // placeholders must stay in step with the parameter numbers used in bindValues.
                return "INSERT OR REPLACE INTO `im_authority` (`userId`,`toUid`,`sessionType`,`updateTime`,`block`,`blockMsg`,`chat`,`chatMsg`,`voice`,`voiceMsg`,`picture`,`pictureMsg`,`photograph`,`photographMsg`,`gift`,`giftMsg`,`game`,`gameMsg`,`voiceCall`,`voiceCallMsg`,`videoCall`,`videoCallMsg`,`card`,`cardMsg`,`position`,`positionMsg`,`order`,`orderVisible`,`orderMsg`,`gameCard`,`gameCardMsg`,`inviteOrder`,`inviteOrderVisible`,`inviteOrderMsg`,`coupon`,`couponVisible`,`couponMsg`,`intimacy`,`intimacyVisible`,`intimacyMsg`,`groupBanned`,`groupBannedMsg`,`userGroupBanned`,`userGroupBannedMsg`,`sayHiWithGift`,`sayHiWithGiftType`,`authorityId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(f statement, Authority authority) {
                AppMethodBeat.i(110982);
                bindValues(statement, authority);
                AppMethodBeat.o(110982);
            }

            // Parameter numbers are 1-based and follow the column order in the INSERT list, not
            // the field order of Authority. For example, adding a column after `updateTime` would
            // move `block` from 5 to 6 and `authorityId` from 47 to 48, and every number after the
            // insertion point would have to shift.
            public void bindValues(f statement, Authority authority) {
                // When the dispatcher reports isSupported, no parameter is touched here, so the
                // whole statement is left as the dispatcher handled it.
                if (PatchDispatcher.dispatch(new Object[]{statement, authority}, this, false, 210, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(110980);
                // Every String field is checked for null and takes one of two branches. Boolean,
                // int and long fields have no null case and are passed directly.
                if (authority.getUserId() == null) {
                    statement.E(1);
                } else {
                    statement.h(1, authority.getUserId());
                }
                if (authority.getToUid() == null) {
                    statement.E(2);
                } else {
                    statement.h(2, authority.getToUid());
                }
                // sessionType is widened to long when written and read back with getInt.
                // updateTime is written and read as a long.
                statement.i(3, (long) authority.getSessionType());
                statement.i(4, authority.getUpdateTime());
                // Booleans are stored as 1 or 0. The readers treat any nonzero value as true, so
                // only 0 reads back as false.
                statement.i(5, authority.getBlock() ? 1 : 0);
                if (authority.getBlockMsg() == null) {
                    statement.E(6);
                } else {
                    statement.h(6, authority.getBlockMsg());
                }
                statement.i(7, authority.getChat() ? 1 : 0);
                if (authority.getChatMsg() == null) {
                    statement.E(8);
                } else {
                    statement.h(8, authority.getChatMsg());
                }
                statement.i(9, authority.getVoice() ? 1 : 0);
                if (authority.getVoiceMsg() == null) {
                    statement.E(10);
                } else {
                    statement.h(10, authority.getVoiceMsg());
                }
                statement.i(11, authority.getPicture() ? 1 : 0);
                if (authority.getPictureMsg() == null) {
                    statement.E(12);
                } else {
                    statement.h(12, authority.getPictureMsg());
                }
                statement.i(13, authority.getPhotograph() ? 1 : 0);
                if (authority.getPhotographMsg() == null) {
                    statement.E(14);
                } else {
                    statement.h(14, authority.getPhotographMsg());
                }
                statement.i(15, authority.getGift() ? 1 : 0);
                if (authority.getGiftMsg() == null) {
                    statement.E(16);
                } else {
                    statement.h(16, authority.getGiftMsg());
                }
                statement.i(17, authority.getGame() ? 1 : 0);
                if (authority.getGameMsg() == null) {
                    statement.E(18);
                } else {
                    statement.h(18, authority.getGameMsg());
                }
                statement.i(19, authority.getVoiceCall() ? 1 : 0);
                if (authority.getVoiceCallMsg() == null) {
                    statement.E(20);
                } else {
                    statement.h(20, authority.getVoiceCallMsg());
                }
                statement.i(21, authority.getVideoCall() ? 1 : 0);
                if (authority.getVideoCallMsg() == null) {
                    statement.E(22);
                } else {
                    statement.h(22, authority.getVideoCallMsg());
                }
                statement.i(23, authority.getCard() ? 1 : 0);
                if (authority.getCardMsg() == null) {
                    statement.E(24);
                } else {
                    statement.h(24, authority.getCardMsg());
                }
                statement.i(25, authority.getPosition() ? 1 : 0);
                if (authority.getPositionMsg() == null) {
                    statement.E(26);
                } else {
                    statement.h(26, authority.getPositionMsg());
                }
                // `order` is quoted in the column list because ORDER is an SQL keyword. Its flag
                // and its visibility flag are separate columns (27 and 28).
                statement.i(27, authority.getOrder() ? 1 : 0);
                statement.i(28, authority.getOrderVisible() ? 1 : 0);
                if (authority.getOrderMsg() == null) {
                    statement.E(29);
                } else {
                    statement.h(29, authority.getOrderMsg());
                }
                statement.i(30, authority.getGameCard() ? 1 : 0);
                if (authority.getGameCardMsg() == null) {
                    statement.E(31);
                } else {
                    statement.h(31, authority.getGameCardMsg());
                }
                statement.i(32, authority.getInviteOrder() ? 1 : 0);
                statement.i(33, authority.getInviteOrderVisible() ? 1 : 0);
                if (authority.getInviteOrderMsg() == null) {
                    statement.E(34);
                } else {
                    statement.h(34, authority.getInviteOrderMsg());
                }
                statement.i(35, authority.getCoupon() ? 1 : 0);
                statement.i(36, authority.getCouponVisible() ? 1 : 0);
                if (authority.getCouponMsg() == null) {
                    statement.E(37);
                } else {
                    statement.h(37, authority.getCouponMsg());
                }
                statement.i(38, authority.getIntimacy() ? 1 : 0);
                statement.i(39, authority.getIntimacyVisible() ? 1 : 0);
                if (authority.getIntimacyMsg() == null) {
                    statement.E(40);
                } else {
                    statement.h(40, authority.getIntimacyMsg());
                }
                statement.i(41, authority.getGroupBanned() ? 1 : 0);
                if (authority.getGroupBannedMsg() == null) {
                    statement.E(42);
                } else {
                    statement.h(42, authority.getGroupBannedMsg());
                }
                statement.i(43, authority.getUserGroupBanned() ? 1 : 0);
                if (authority.getUserGroupBannedMsg() == null) {
                    statement.E(44);
                } else {
                    statement.h(44, authority.getUserGroupBannedMsg());
                }
                // sayHiWithGift and sayHiWithGiftType are stored as whole ints, not as 1/0 flags,
                // so any int value round-trips unchanged.
                statement.i(45, authority.getSayHiWithGift());
                statement.i(46, authority.getSayHiWithGiftType());
                // authorityId is bound last (47) even though the readers pass it to the Authority
                // constructor first.
                if (authority.getAuthorityId() == null) {
                    statement.E(47);
                } else {
                    statement.h(47, authority.getAuthorityId());
                }
                AppMethodBeat.o(110980);
            }
        };
        // The delete statement reads only authorityId from the passed Authority. Every other field
        // is ignored, so a stale copy with the right id still deletes the row.
        this.__deletionAdapterOfAuthority = new y1.b<Authority>(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM `im_authority` WHERE `authorityId` = ?";
            }

            @Override
            public void bind(f statement, Authority authority) {
                AppMethodBeat.i(110987);
                bindValues(statement, authority);
                AppMethodBeat.o(110987);
            }

            public void bindValues(f statement, Authority authority) {
                // As in the insert adapter, an isSupported result skips binding entirely.
                if (PatchDispatcher.dispatch(new Object[]{statement, authority}, this, false, 211, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(110985);
                // In SQL, `authorityId = NULL` is never true. A row whose authorityId is NULL can
                // therefore never be matched by this delete.
                if (authority.getAuthorityId() == null) {
                    statement.E(1);
                } else {
                    statement.h(1, authority.getAuthorityId());
                }
                AppMethodBeat.o(110985);
            }
        };
        // The shared delete statement is created but never kept
        new q_2(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM im_authority WHERE authorityId = ?";
            }
        };
        AppMethodBeat.o(110988);
    }

    /**
     * Inserts or replaces one row inside its own transaction and returns the value from
     * insertAndReturnId.
     */
    @Override
    public long insert(Authority authority) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{authority}, this, false, 213, 0);
        if (dispatch.isSupported) {
            // The patched result is cast to Long and unboxed, so it must be a non-null Long.
            // Otherwise the cast or longValue() throws.
            return ((Long) dispatch.result).longValue();
        }
        AppMethodBeat.i(110989);
        // This is a blocking call. It must not run inside a suspending Room transaction, and Room
        // checks for that here before any work starts.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            long insertAndReturnId = this.__insertionAdapterOfAuthority.insertAndReturnId(authority);
            // This is reached only if the insert did not throw. If the insert throws, the
            // transaction is never marked successful, so endTransaction rolls it back.
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            // Runs on every exit path. Without it, the transaction begun above would stay open on
            // this connection.
            this.__db.endTransaction();
            AppMethodBeat.o(110989);
        }
    }

    /**
     * Deletes the row matching the entity's authorityId inside its own transaction and returns the
     * count from handle. The return value is only as meaningful as handle makes it; adding 0
     * leaves it unchanged.
     */
    @Override
    public int delete(Authority authority) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{authority}, this, false, 213, 1);
        if (dispatch.isSupported) {
            // The patched result must be a non-null Integer, for the same reason as in insert.
            return ((Integer) dispatch.result).intValue();
        }
        AppMethodBeat.i(110990);
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            int handle = this.__deletionAdapterOfAuthority.handle(authority) + 0;
            // As in insert, a throw from the delete skips this line and the transaction is rolled
            // back.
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
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{authorityId}, this, false, 213, 3);
        if (dispatch.isSupported) {
            return (Authority) dispatch.result;
        }
        AppMethodBeat.i(111003);
        // LIMIT 1 means that if more than one row shared an authorityId, which one is returned
        // would be unspecified. A null argument can never match, because `= NULL` is never true in
        // SQL.
        l_2 query = l_2.d("SELECT * FROM im_authority WHERE authorityId = ? LIMIT 1", 1);
        if (authorityId == null) {
            query.E(1);
        } else {
            query.h(1, authorityId);
        }
        // Reads run without an explicit transaction; the single SELECT is the only statement
        // issued.
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = a2.c.b(this.__db, query, false, null);
        try {
            int indexOfUserId = a2.b.b(cursor, "userId");
            int indexOfToUid = a2.b.b(cursor, "toUid");
            int indexOfSessionType = a2.b.b(cursor, "sessionType");
            int indexOfUpdateTime = a2.b.b(cursor, "updateTime");
            int indexOfBlock = a2.b.b(cursor, "block");
            int indexOfBlockMsg = a2.b.b(cursor, "blockMsg");
            int indexOfChat = a2.b.b(cursor, "chat");
            int indexOfChatMsg = a2.b.b(cursor, "chatMsg");
            int indexOfVoice = a2.b.b(cursor, "voice");
            int indexOfVoiceMsg = a2.b.b(cursor, "voiceMsg");
            int indexOfPicture = a2.b.b(cursor, "picture");
            int indexOfPictureMsg = a2.b.b(cursor, "pictureMsg");
            int indexOfPhotograph = a2.b.b(cursor, "photograph");
            int indexOfPhotographMsg = a2.b.b(cursor, "photographMsg");
            int indexOfGift = a2.b.b(cursor, "gift");
            int indexOfGiftMsg = a2.b.b(cursor, "giftMsg");
            int indexOfGame = a2.b.b(cursor, "game");
            int indexOfGameMsg = a2.b.b(cursor, "gameMsg");
            int indexOfVoiceCall = a2.b.b(cursor, "voiceCall");
            int indexOfVoiceCallMsg = a2.b.b(cursor, "voiceCallMsg");
            int indexOfVideoCall = a2.b.b(cursor, "videoCall");
            int indexOfVideoCallMsg = a2.b.b(cursor, "videoCallMsg");
            int indexOfCard = a2.b.b(cursor, "card");
            int indexOfCardMsg = a2.b.b(cursor, "cardMsg");
            int indexOfPosition = a2.b.b(cursor, "position");
            int indexOfPositionMsg = a2.b.b(cursor, "positionMsg");
            int indexOfOrder = a2.b.b(cursor, "order");
            int indexOfOrderVisible = a2.b.b(cursor, "orderVisible");
            int indexOfOrderMsg = a2.b.b(cursor, "orderMsg");
            int indexOfGameCard = a2.b.b(cursor, "gameCard");
            int indexOfGameCardMsg = a2.b.b(cursor, "gameCardMsg");
            int indexOfInviteOrder = a2.b.b(cursor, "inviteOrder");
            int indexOfInviteOrderVisible = a2.b.b(cursor, "inviteOrderVisible");
            int indexOfInviteOrderMsg = a2.b.b(cursor, "inviteOrderMsg");
            int indexOfCoupon = a2.b.b(cursor, "coupon");
            int indexOfCouponVisible = a2.b.b(cursor, "couponVisible");
            int indexOfCouponMsg = a2.b.b(cursor, "couponMsg");
            int indexOfIntimacy = a2.b.b(cursor, "intimacy");
            int indexOfIntimacyVisible = a2.b.b(cursor, "intimacyVisible");
            int indexOfIntimacyMsg = a2.b.b(cursor, "intimacyMsg");
            int indexOfGroupBanned = a2.b.b(cursor, "groupBanned");
            int indexOfGroupBannedMsg = a2.b.b(cursor, "groupBannedMsg");
            int indexOfUserGroupBanned = a2.b.b(cursor, "userGroupBanned");
            int indexOfUserGroupBannedMsg = a2.b.b(cursor, "userGroupBannedMsg");
            int indexOfSayHiWithGift = a2.b.b(cursor, "sayHiWithGift");
            int indexOfSayHiWithGiftType = a2.b.b(cursor, "sayHiWithGiftType");
            int indexOfAuthorityId = a2.b.b(cursor, "authorityId");
            // An empty result skips every getter and returns null. Callers must handle null, not
            // an Authority with default fields.
            if (cursor.moveToFirst()) {
                // authorityId is the only value passed to the constructor. Every other field is
                // filled afterwards by its setter, so the setter order carries no meaning.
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
            // The cursor is closed on every path, including the early return above and any throw
            // while reading a column.
            cursor.close();
            query.g();
            AppMethodBeat.o(111003);
        }
    }

    @Override
    public Authority findLatest() {
        Authority authority;
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[0], this, false, 213, 5);
        if (dispatch.isSupported) {
            return (Authority) dispatch.result;
        }
        AppMethodBeat.i(111012);
        // ASC puts the smallest value first. For example, with rows at updateTime 100, 250 and
        // 900, the row at 100 is returned. When several rows share the smallest value, SQL does
        // not define which one comes first.
        l_2 query = l_2.d("SELECT * FROM im_authority ORDER BY updateTime ASC LIMIT 1", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = a2.c.b(this.__db, query, false, null);
        try {
            int indexOfUserId = a2.b.b(cursor, "userId");
            int indexOfToUid = a2.b.b(cursor, "toUid");
            int indexOfSessionType = a2.b.b(cursor, "sessionType");
            int indexOfUpdateTime = a2.b.b(cursor, "updateTime");
            int indexOfBlock = a2.b.b(cursor, "block");
            int indexOfBlockMsg = a2.b.b(cursor, "blockMsg");
            int indexOfChat = a2.b.b(cursor, "chat");
            int indexOfChatMsg = a2.b.b(cursor, "chatMsg");
            int indexOfVoice = a2.b.b(cursor, "voice");
            int indexOfVoiceMsg = a2.b.b(cursor, "voiceMsg");
            int indexOfPicture = a2.b.b(cursor, "picture");
            int indexOfPictureMsg = a2.b.b(cursor, "pictureMsg");
            int indexOfPhotograph = a2.b.b(cursor, "photograph");
            int indexOfPhotographMsg = a2.b.b(cursor, "photographMsg");
            int indexOfGift = a2.b.b(cursor, "gift");
            int indexOfGiftMsg = a2.b.b(cursor, "giftMsg");
            int indexOfGame = a2.b.b(cursor, "game");
            int indexOfGameMsg = a2.b.b(cursor, "gameMsg");
            int indexOfVoiceCall = a2.b.b(cursor, "voiceCall");
            int indexOfVoiceCallMsg = a2.b.b(cursor, "voiceCallMsg");
            int indexOfVideoCall = a2.b.b(cursor, "videoCall");
            int indexOfVideoCallMsg = a2.b.b(cursor, "videoCallMsg");
            int indexOfCard = a2.b.b(cursor, "card");
            int indexOfCardMsg = a2.b.b(cursor, "cardMsg");
            int indexOfPosition = a2.b.b(cursor, "position");
            int indexOfPositionMsg = a2.b.b(cursor, "positionMsg");
            int indexOfOrder = a2.b.b(cursor, "order");
            int indexOfOrderVisible = a2.b.b(cursor, "orderVisible");
            int indexOfOrderMsg = a2.b.b(cursor, "orderMsg");
            int indexOfGameCard = a2.b.b(cursor, "gameCard");
            int indexOfGameCardMsg = a2.b.b(cursor, "gameCardMsg");
            int indexOfInviteOrder = a2.b.b(cursor, "inviteOrder");
            int indexOfInviteOrderVisible = a2.b.b(cursor, "inviteOrderVisible");
            int indexOfInviteOrderMsg = a2.b.b(cursor, "inviteOrderMsg");
            int indexOfCoupon = a2.b.b(cursor, "coupon");
            int indexOfCouponVisible = a2.b.b(cursor, "couponVisible");
            int indexOfCouponMsg = a2.b.b(cursor, "couponMsg");
            int indexOfIntimacy = a2.b.b(cursor, "intimacy");
            int indexOfIntimacyVisible = a2.b.b(cursor, "intimacyVisible");
            int indexOfIntimacyMsg = a2.b.b(cursor, "intimacyMsg");
            int indexOfGroupBanned = a2.b.b(cursor, "groupBanned");
            int indexOfGroupBannedMsg = a2.b.b(cursor, "groupBannedMsg");
            int indexOfUserGroupBanned = a2.b.b(cursor, "userGroupBanned");
            int indexOfUserGroupBannedMsg = a2.b.b(cursor, "userGroupBannedMsg");
            int indexOfSayHiWithGift = a2.b.b(cursor, "sayHiWithGift");
            int indexOfSayHiWithGiftType = a2.b.b(cursor, "sayHiWithGiftType");
            int indexOfAuthorityId = a2.b.b(cursor, "authorityId");
            // This maps columns to fields exactly as findByAuthorityId does. A change to the
            // column set must be made in both readers as well as in the insert.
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
            cursor.close();
            query.g();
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
        l_2 query = l_2.d("SELECT COUNT(*) FROM im_authority", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = a2.c.b(this.__db, query, false, null);
        try {
            // COUNT(*) always produces exactly one row, even on an empty table, so the 0 fallback
            // only applies if no row comes back at all. The count is read as an int.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.g();
            AppMethodBeat.o(111006);
        }
    }
}
