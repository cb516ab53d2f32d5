/*
 * Wraps one IM message and works out, once, what a message row shows: sender account, session id,
 * formatted time, whether the message counts as received and whether it counts for read-state
 * refresh, plus the name and avatar to display. The constructor fills these in a fixed order and
 * then calls parseBaseInfo to pick where names and avatars come from. For received messages, that
 * is the user-info cache (one-to-one chats only) or else the message's remote extension. For sent
 * messages, it is the current user's avatar. In one-to-one chats, getSessionName and
 * getSessionAvatar fall back to a remark alias or the sender's own values. Each method that calls
 * PatchDispatcher skips its own body when the dispatcher reports isSupported, returning the
 * dispatcher's result if the method has one.
 */
package com.bx.baseim.msg;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.user2.UserManager;

import app.im.convert2.IMMessageHelper;
import app.im.convert2.RemarkCache;
import app.im.convert2.RemarkHelper;

import com.bx.baseim.cache.NimUserInfoCache;
import com.bx.baseim.model.TypeDataPatternModel;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.IMessage;
import com.velvatra.imservice.attchment.MsgAttachment;
import com.velvatra.imservice.constant.MsgDirectionEnum;
import com.velvatra.imservice.constant.MsgTypeEnum;
import com.velvatra.imservice.constant.SessionTypeEnum;
import com.velvatra.imservice.model.IMUserInfo;

import java.io.Serializable;
import java.util.Map;

import app.format.CountFormatter;
import common.TimeFormatter;

public class IMMessageWrapper implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean mIsAdminSend = false;

    /**
     * The wrapped message. getSessionType, getYxMessageId, getDbMsgId and getMsgUuid read it live,
     * while the fields below are copied from it once in the constructor.
     */
    private IMessage mIMMessage;
    private String mFromAccount;
    private String mSessionId;
    private String mShowTime;

    private String mPushContent;
    /**
     * Decides in parseBaseInfo whether name and avatar come from the sender's data or from the
     * current user.
     */
    private boolean mIsReceived;
    /**
     * Computed once by checkIsReceivedNotTips and can differ from mIsReceived for custom messages.
     */
    private boolean mIsRefreshReadState;

    private String mName;
    private String mSessionName;
    private String mAvatar;
    private String mSessionAvatar;
    private String mAvatarFrame;
    private String mAvatarFrameStatus;
    private Map<String, Object> mRemoteExtension;
    /**
     * Source of mShowTime; the two are kept in step by the constructor, setMsgTime and
     * updateMessage.
     */
    private long msgTime = 0;

    public IMMessageWrapper(IMessage message) {
        AppMethodBeat.i(7365);
        mIMMessage = message;
        mFromAccount = mIMMessage.getFromAccount();
        mSessionId = mIMMessage.getSessionId();
        // Stays 0 unless the attachment is a TypeDataPatternModel; 0 makes the direction check
        // below fall back to getDirect().
        int msgSource = 0;
        MsgAttachment attachment = mIMMessage.getAttachment();
        if (attachment instanceof TypeDataPatternModel) {
            msgSource = ((TypeDataPatternModel) attachment).msgSource;
        }
        // msgSource 1 or 2 decides the direction; 2 means received
        if (msgSource == 1 || msgSource == 2) {
            // Example: msgSource 2 marks the message received even if its direction is Out, and
            // msgSource 1 marks it sent even if its direction is In.
            mIsReceived = msgSource == 2;
        } else {
            mIsReceived = mIMMessage.getDirect() == MsgDirectionEnum.In;
        }
        // Gets the same attachment and msgSource, but treats custom messages without a
        // TypeDataPatternModel as not received, whatever their direction.
        mIsRefreshReadState = checkIsReceivedNotTips(mIMMessage, attachment, msgSource);

        msgTime = mIMMessage.getTime();
        mShowTime = TimeFormatter.INSTANCE.format(msgTime);

        mRemoteExtension = mIMMessage.getRemoteExtension();

        // 群组设置备注信息更变处理
        if (message.getSessionType() == SessionTypeEnum.Team) {
            aliasNickNameInGroup = IMMessageHelper.getGroupNickname(mRemoteExtension);
        }

        // parseBaseInfo must come after the steps above: it branches on mIsReceived and reads
        // mRemoteExtension, so calling it earlier would see false and null.
        parseBaseInfo();
        parseRemoteExt();
        AppMethodBeat.o(7365);
    }

    /**
     * Non-custom messages count as received when their direction is In. Custom messages are false
     * without a TypeDataPatternModel, use the direction when msgSource is 0, and otherwise need
     * msgSource 2. Example: a custom message with msgSource 3 and direction In is marked received
     * by the constructor's fallback, but this returns false.
     */
    private boolean checkIsReceivedNotTips(@NonNull IMessage imMessage, MsgAttachment attachment, int msgSource) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{imMessage, attachment, new Integer(msgSource)}, this, false, 2273, 1);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        AppMethodBeat.i(7367);
        if (imMessage.getMsgType() == MsgTypeEnum.custom) {
            if (!(attachment instanceof TypeDataPatternModel)) {
                AppMethodBeat.o(7367);
                return false;
            }
            if (msgSource == 0) {
                boolean z = imMessage.getDirect() == MsgDirectionEnum.In;
                AppMethodBeat.o(7367);
                return z;
            }
            boolean z2 = msgSource == 2;
            AppMethodBeat.o(7367);
            return z2;
        }
        boolean z3 = imMessage.getDirect() == MsgDirectionEnum.In;
        AppMethodBeat.o(7367);
        return z3;
    }

    /**
     * Read from the current message, so it follows setIMMessage and updateMessage.
     */
    public SessionTypeEnum getSessionType() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 2273, 6);
        if (result.isSupported) {
            return (SessionTypeEnum) result.result;
        }
        AppMethodBeat.i(7383);
        SessionTypeEnum sessionType = mIMMessage.getSessionType();
        AppMethodBeat.o(7383);
        return sessionType;
    }

    /**
     * Ignores zero and negative times, keeping the previous msgTime and mShowTime; a positive
     * value updates both together.
     */
    public void setMsgTime(long msgTime) {
        if (PatchDispatcher.dispatch(new Object[]{new Long(msgTime)}, this, false, 2273, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(7366);
        if (msgTime > 0) {
            this.msgTime = msgTime;
            mShowTime = TimeFormatter.INSTANCE.format(msgTime);
        }
        AppMethodBeat.o(7366);
    }

    public long getMsgTime() {
        return msgTime;
    }

    /**
     * Returns the message uuid, the same value getMsgUuid gives.
     */
    public String getYxMessageId() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 2273, 3);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(7377);
        String yxMessageId = mIMMessage.getUuid();
        AppMethodBeat.o(7377);
        return yxMessageId;
    }

    /**
     * Copied at construction and not refreshed by setIMMessage or updateMessage.
     */
    public String getSessionId() {
        return mSessionId;
    }

    /**
     * True when RemarkHelper.isKefuToken accepts the sender account; it reads mFromAccount, so it
     * follows setFromAccount.
     */
    public boolean isCustomer() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 2273, 2);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        AppMethodBeat.i(7374);
        boolean isCustomer = RemarkHelper.isKefuToken(mFromAccount);
        AppMethodBeat.o(7374);
        return isCustomer;
    }

    /**
     * In a one-to-one chat with no session name, a non-empty remark alias for the session id wins,
     * then mName. Example: a received one-to-one message filled from the user cache leaves
     * mSessionName unset, so a stored alias is shown, else the cached name. In every other case
     * mSessionName is returned as is, which can be null or empty.
     */
    public String getSessionName() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 2273, 4);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(7378);
        if (TextUtils.isEmpty(mSessionName) && mIMMessage.getSessionType() == SessionTypeEnum.P2P) {
            String alias = RemarkCache.INSTANCE.getAlias(mIMMessage.getSessionId());
            if (!TextUtils.isEmpty(alias)) {
                AppMethodBeat.o(7378);
                return alias;
            }
            String str = mName;
            AppMethodBeat.o(7378);
            return str;
        }
        String str2 = mSessionName;
        AppMethodBeat.o(7378);
        return str2;
    }

    /**
     * Same fallback as getSessionName without the alias step. Because mAvatar for sent messages is
     * the current user's avatar, a sent one-to-one message with no teamAvatar yields that avatar
     * here.
     */
    public String getSessionAvatar() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 2273, 5);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(7381);
        if (TextUtils.isEmpty(mSessionAvatar) && mIMMessage.getSessionType() == SessionTypeEnum.P2P) {
            String str = mAvatar;
            AppMethodBeat.o(7381);
            return str;
        }
        String str2 = mSessionAvatar;
        AppMethodBeat.o(7381);
        return str2;
    }

    public boolean isAdminSend() {
        return mIsAdminSend;
    }

    public boolean isReceived() {
        return mIsReceived;
    }

    public boolean isRefreshReadState() {
        return mIsRefreshReadState;
    }

    public String getShowTime() {
        return mShowTime;
    }

    public String getPushContent() {
        return mPushContent;
    }

    /** The id of the message's row in the local store. */
    public String getDbMsgId() {
        return mIMMessage.getDbMsgId();
    }

    /** The client id of the message. */
    public String getMsgUuid() {
        return mIMMessage.getUuid();
    }

    /** The account that sent the message. */
    public String getUserId() {
        return mFromAccount;
    }

    /** Takes the newer copy of the same message (its state, content or attachment changed). */
    public void updateMessage(IMessage message) {
        // Unlike setMsgTime, this takes the new time even when it is 0. It leaves the sender,
        // session, direction flags, names and avatars from the constructor unchanged.
        setIMMessage(message);
        msgTime = message.getTime();
        mShowTime = TimeFormatter.INSTANCE.format(msgTime);
    }

    public IMessage getIMMessage() {
        return mIMMessage;
    }

    public void setPushContent(String pushContent) {
        this.mPushContent = pushContent;
    }

    /**
     * Replaces only the message; the cached fields keep describing the message given to the
     * constructor until their own setters change them.
     */
    public void setIMMessage(IMessage IMMessage) {
        this.mIMMessage = IMMessage;
    }

    /**
     * Fills mName and mAvatar from NimUserInfoCache for the sender of a one-to-one message.
     * Returns false and changes nothing for other session types, on a cache miss, or when either
     * the name or the avatar is empty, so parseBaseInfo falls back to the extension; both must be
     * present to return true.
     */
    private boolean initBaseInfoCache() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 2273, 8);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        AppMethodBeat.i(7388);
        if (mIMMessage.getSessionType() != SessionTypeEnum.P2P) {
            AppMethodBeat.o(7388);
            return false;
        }
        IMUserInfo userInfo = NimUserInfoCache.getInstance().getUserInfo(this.mFromAccount);
        if (userInfo == null || TextUtils.isEmpty(userInfo.getName()) || TextUtils.isEmpty(userInfo.getAvatar())) {
            AppMethodBeat.o(7388);
            return false;
        }
        mName = userInfo.getName();
        String avatar = userInfo.getAvatar();
        mAvatar = avatar;
        userInfo.getExtensionMap();
        AppMethodBeat.o(7388);
        return true;
    }

    /**
     * Does nothing when the extension is null. "nickname" takes precedence over "name" and sets
     * both mName and mSessionName; "teamName" then overrides only mSessionName. Example: an
     * extension with nickname and teamName gives mName from nickname and mSessionName from
     * teamName.
     */
    private void initBaseInfoExt() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 2273, 9).isSupported) {
            return;
        }
        AppMethodBeat.i(7390);
        if (mRemoteExtension == null) {
            AppMethodBeat.o(7390);
            return;
        }
        if (mRemoteExtension.containsKey("nickname")) {
            mSessionName = mName = CountFormatter.getStringValue(mRemoteExtension, "nickname");
        } else {
            mSessionName = mName = CountFormatter.getStringValue(mRemoteExtension, "name");
        }
        if (mRemoteExtension.containsKey("teamName")) {
            mSessionName = CountFormatter.getStringValue(mRemoteExtension, "teamName");
        }
        // "userAvatar" takes precedence over "avatar", and only "teamAvatar" feeds mSessionAvatar,
        // so without it getSessionAvatar falls back to mAvatar in one-to-one chats.
        if (mRemoteExtension.containsKey("userAvatar")) {
            mAvatar = CountFormatter.getStringValue(mRemoteExtension, "userAvatar");
        } else {
            mAvatar = CountFormatter.getStringValue(mRemoteExtension, "avatar");
        }
        if (mRemoteExtension.containsKey("teamAvatar")) {
            mSessionAvatar = CountFormatter.getStringValue(mRemoteExtension, "teamAvatar");
        }
        // Both frame fields are read on every call, with no presence check.
        mAvatarFrame = CountFormatter.getStringValue(mRemoteExtension, "avatarFrameRound");
        mAvatarFrameStatus = CountFormatter.getStringValue(mRemoteExtension, "avatarFrameStatus");
        AppMethodBeat.o(7390);
    }

    private String aliasNickNameInGroup; // 群组中变更备注时的显示名

    /**
     * Received messages try the user cache first and use the extension only if the cache returns
     * false. Sent messages take the current user's avatar and set mAvatarFrameStatus to "1",
     * leaving mName unset.
     */
    private void parseBaseInfo() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 2273, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(7385);
        if (mIsReceived) {
            if (!initBaseInfoCache()) {
                initBaseInfoExt();
            }
        } else {
            setAvatar(UserManager.getInstance().getAvatar());
            mAvatarFrameStatus = "1";
        }
        AppMethodBeat.o(7385);
    }

    private void parseRemoteExt() {
        if (mRemoteExtension == null) {
        }
    }

    public String getName() {
        return mName;
    }

    public String getAvatar() {
        return mAvatar;
    }

    /**
     * parseBaseInfo also uses this for sent messages; a later call overrides the avatar chosen
     * there.
     */
    public void setAvatar(String avatar) {
        mAvatar = avatar;
    }

    public void setName(String name) {
        mName = name;
    }

    public Map<String, Object> getRemoteExtension() {
        return mRemoteExtension;
    }

    public String getFromAccount() {
        return mFromAccount;
    }

    /**
     * Changes what isCustomer, getUserId and getFromAccount report, but does not redo the name and
     * avatar lookup done in the constructor.
     */
    public void setFromAccount(String fromAccount) {
        mFromAccount = fromAccount;
    }

    public void setAvatarFrame(String avatarFrame) {
        mAvatarFrame = avatarFrame;
    }

    /**
     * Set only in the constructor, from the remote extension, and only for team messages; null for
     * every other session type.
     */
    @Nullable
    public String getAliasNickNameInGroup() {
        return aliasNickNameInGroup;
    }
}
