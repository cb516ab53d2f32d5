/*
 * Holds one row of a recent-conversation list, identified by contactId and filled mostly through
 * setters. Session type, team @ data and the recent message id are read from the wrapped SDK
 * RecentContact when one is set. The alias is kept in RemarkCache.INSTANCE under contactId rather
 * than on the object. equals and hashCode compare only contactId, so two instances for the same
 * contact count as one in sets and maps. Each method with a real body first asks PatchDispatcher:
 * if the result is supported, its value is returned and the body is skipped. Otherwise the body
 * runs between AppMethodBeat.i and AppMethodBeat.o calls that carry the same id on every exit
 * path.
 */
package com.bx.baseim.recent;

import app.meta.JsonUtils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bx.baseim.userstate.ImUserStateEnum;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.IMService;
import com.velvatra.imservice.IMessage;
import com.velvatra.imservice.constant.MsgStatusEnum;
import com.velvatra.imservice.constant.SessionTypeEnum;
import com.velvatra.imservice.model.TeamAtMsg;
import com.velvatra.imservice.sdk.RecentContact;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

import app.im.convert2.RemarkCache;

/**
 * 最近的会话联系人
 */
public class IMRecentContact implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Read only by isBlueV (value 1) and isYellowV (value 2); the default 0, or any other value,
     * makes both return false.
     */
    private int vipType;
    private String vipLevel;
    private String vipStatus;
    private String contactId;
    private String name;
    private String alias;
    private String avatar;
    private String content;
    private String time;
    /**
     * Starts at 0 and changes only through setUnreadCount; nothing here derives it from the SDK
     * contact.
     */
    private int unreadCount = 0;
    /**
     * Defaults to true, so the count shows unless a caller turns it off.
     */
    private boolean needShowUnreadCount = true;
    private boolean isTop;
    private boolean isSendMsg;
    private MsgStatusEnum msgStatusEnum;
    private ImUserStateEnum imState;
    private int intimacyLevel;
    /**
     * Filled lazily by getTeamAtMsgData and then kept; it is never reset, even if setRecentContact
     * later swaps the SDK contact.
     */
    private TeamAtMsg teamAtMsg;
    private long msgTime;
    // SDK RecentContact 对象
    private RecentContact mRecentContact;
    private IMessage lastMessage;
    private String avatarFrameImg;
    private String avatarFrameStatus;
    private int intimacyStatus;
    /**
     * Takes precedence over voiceRoomStatusDes in getHighLightDesc; an empty string counts as
     * unset.
     */
    private String highLightDesc;
    private String voiceRoomStatusDes;//音聊房状态

    /**
     * contactId is fixed here and has no setter, so the identity used by equals and hashCode
     * cannot change after construction.
     */
    public IMRecentContact(String contactId) {
        this.contactId = contactId;
    }

    /**
     * 音聊房状态
     */
    public void setVoiceRoomStatusDes(String voiceRoomStatusDes) {
        this.voiceRoomStatusDes = voiceRoomStatusDes;
    }

    public String getVoiceRoomStatusDes() {
        return voiceRoomStatusDes;
    }

    /**
     * 会话id
     */
    public String getContactId() {
        return contactId;
    }

    /**
     * 最后一次消息内容
     */
    public String getContent() {
        return content;
    }

    /**
     * 最后一次消息时间
     */
    public String getTime() {
        return time;
    }

    /**
     * 未读消息数
     */
    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    /**
     * 是否需要展示未读消息数
     */
    public boolean isNeedShowUnreadCount() {
        return needShowUnreadCount;
    }

    public void setNeedShowUnreadCount(boolean needShowUnreadCount) {
        this.needShowUnreadCount = needShowUnreadCount;
    }

    public MsgStatusEnum getMsgStatusEnum() {
        return msgStatusEnum;
    }

    /**
     * sdk的实例对象
     */
    @Deprecated
    public RecentContact getRecentContact() {
        return mRecentContact;
    }

    public String getName() {
        return name;
    }

    public String getAlias() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 2294, 4);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(7656);
        // Not stored on this object: the value is read from RemarkCache.INSTANCE using contactId,
        // the same key that setAlias writes under.
        String alias = RemarkCache.INSTANCE.getAlias(contactId);
        AppMethodBeat.o(7656);
        return alias;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public String getVipStatus() {
        return vipStatus;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * 是否置顶
     */
    public boolean isTop() {
        return this.isTop;
    }

    public ImUserStateEnum getImState() {
        return imState;
    }

    public void setLastMessage(IMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    public IMessage getLastMessage() {
        return this.lastMessage;
    }

    @NonNull
    public TeamAtMsg getTeamAtMsgData() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 2294, 12);
        if (result.isSupported) {
            return (TeamAtMsg) result.result;
        }
        AppMethodBeat.i(7670);
        // The JSON is parsed only while the cache is still null, so the SDK contact's team @ JSON
        // is decoded at most once per instance.
        if (teamAtMsg == null) {
            if (mRecentContact != null) {
                teamAtMsg = JsonUtils.fromJson(mRecentContact.getTeamAtMsg(), TeamAtMsg.class);
            }
            // Covers both a missing SDK contact and JSON that decodes to null. The body therefore
            // never returns null, and callers can read .type directly; the fallback type is that
            // of TeamAtMessage.NONE.
            if (teamAtMsg == null) {
                teamAtMsg = new TeamAtMsg();
                teamAtMsg.type = TeamAtMessage.NONE.type;
            }
        }
        TeamAtMsg atMsg = teamAtMsg;
        AppMethodBeat.o(7670);
        return atMsg;
    }

    /**
     * @ 消息
     */
    public @Nullable
    String getTeamAtMsg() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 2294, 11);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(7669);
        // 如果没设置或者不是群聊
        if (mRecentContact == null || mRecentContact.getSessionType() != SessionTypeEnum.Team) {
            AppMethodBeat.o(7669);
            return null;
        }
        // Maps the cached type back through TeamAtMessage.typeOfValue; with no @ data, this is the
        // NONE entry set by the fallback in getTeamAtMsgData.
        String atType = TeamAtMessage.typeOfValue(getTeamAtMsgData().type);
        AppMethodBeat.o(7669);
        return atType;
    }


    public @Nullable
    String getLastMsgId() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 2294, 0);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(7632);
        // Uses the uuid of the message given to setLastMessage, or null when none was set. By
        // contrast, getRecentMessageId reads the SDK contact and returns "" when it is missing.
        String lastMsgId = lastMessage == null ? null : lastMessage.getUuid();
        AppMethodBeat.o(7632);
        return lastMsgId;
    }

    /**
     * 消息时间
     */
    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setVipStatus(String vipStatus) {
        this.vipStatus = vipStatus;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAlias(String alias) {
        if (PatchDispatcher.dispatch(new Object[]{alias}, this, false, 2294, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(7657);
        // Writes to RemarkCache.INSTANCE under contactId instead of to a field, so getAlias reads
        // it back through the same key.
        RemarkCache.INSTANCE.putAlias(contactId, alias);
        AppMethodBeat.o(7657);
    }


    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setIsTop(boolean isTop) {
        this.isTop = isTop;
    }

    public void setMsgStatusEnum(MsgStatusEnum msgStatusEnum) {
        this.msgStatusEnum = msgStatusEnum;
    }

    public void setRecentContact(RecentContact recentContact) {
        this.mRecentContact = recentContact;
    }

    public SessionTypeEnum getSessionType() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 2294, 2);
        if (result.isSupported) {
            return (SessionTypeEnum) result.result;
        }
        AppMethodBeat.i(7636);
        // Without an SDK contact the session counts as P2P, which also makes getTeamAtMsg return
        // null.
        SessionTypeEnum sessionType = mRecentContact == null ? SessionTypeEnum.P2P : mRecentContact.getSessionType();
        AppMethodBeat.o(7636);
        return sessionType;
    }

    public void deleteRecentContact() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 2294, 10).isSupported) {
            return;
        }
        AppMethodBeat.i(7667);
        // 1、移除最近联系人
        if (mRecentContact != null) {
            // Read before deleteContact, so the flag call below uses the setting the contact had
            // before it was removed.
            int contactSetType = mRecentContact.getContactSetType();
            // Both SDK calls pass a null callback, so their outcome is not reported back here;
            // with no SDK contact the whole method does nothing.
            IMService.getInstance().getSessionManager().deleteContact(mRecentContact.getContactId(), mRecentContact.getSessionType(), null);
            // 2、有会话设置时一并移除
            if (contactSetType != 0) {
                IMService.getInstance().getSessionManager().setSessionFlag(mRecentContact.getContactId(), contactSetType, null);
            }
        }
        AppMethodBeat.o(7667);
    }

    public void setImState(ImUserStateEnum imState) {
        this.imState = imState;
    }

    public void setSendMsg(boolean sendMsg) {
        isSendMsg = sendMsg;
    }

    public boolean isSendMsg() {
        return isSendMsg;
    }

    public boolean isValid() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 2294, 1);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(7634);
        // Requires both name and avatar to be non-empty; for example, a contact with a name but a
        // null avatar is invalid.
        boolean valid = !TextUtils.isEmpty(name) && !TextUtils.isEmpty(avatar);
        AppMethodBeat.o(7634);
        return valid;
    }

    public void setIntimacyLevel(int intimacyLevel) {
        this.intimacyLevel = intimacyLevel;
    }

    public int getIntimacyLevel() {
        return intimacyLevel;
    }

    public int getIntimacyStatus() {
        return intimacyStatus;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public boolean isBlueV() {
        return vipType == 1;
    }

    public boolean isYellowV() {
        return vipType == 2;
    }

    public String getAvatarFrameStatus() {
        return avatarFrameStatus;
    }

    public void setAvatarFrameStatus(String avatarFrameStatus) {
        this.avatarFrameStatus = avatarFrameStatus;
    }

    public String getAvatarFrameImg() {
        return avatarFrameImg;
    }

    public void setAvatarFrameImg(String avatarFrameImg) {
        this.avatarFrameImg = avatarFrameImg;
    }

    public boolean avatarFrameIsValid() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 2294, 3);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(7652);
        // Only the exact string "1" counts; null, "0" or any other value gives false, and putting
        // the constant first avoids a null check.
        boolean valid = "1".equals(avatarFrameStatus);
        AppMethodBeat.o(7652);
        return valid;
    }

    public String getRecentMessageId() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 2294, 9);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(7665);
        // Returns "" rather than null when no SDK contact is set.
        String recentMessageId = mRecentContact == null ? "" : mRecentContact.getRecentMessageId();
        AppMethodBeat.o(7665);
        return recentMessageId;
    }

    public String getHighLightDesc() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 2294, 6);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(7659);
        // Priority order: a non-empty highLightDesc wins, then voiceRoomStatusDes, then "". For
        // example, highLightDesc "" with a voice-room status set returns the voice-room text, so
        // the body never returns null.
        if (!TextUtils.isEmpty(highLightDesc)) {
            AppMethodBeat.o(7659);
            return highLightDesc;
        }
        if (!TextUtils.isEmpty(voiceRoomStatusDes)) {
            AppMethodBeat.o(7659);
            return voiceRoomStatusDes;
        }
        AppMethodBeat.o(7659);
        return "";
    }
    public void setHighLightDesc(String highLightDesc) {
        this.highLightDesc = highLightDesc;
    }

    @Override
    public int hashCode() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 2294, 7);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(7663);
        // Matches equals by hashing only contactId; a null or empty id falls back to Object's
        // identity hash.
        if (!TextUtils.isEmpty(contactId)) {
            int hash = contactId.hashCode();
            AppMethodBeat.o(7663);
            return hash;
        } else {
            int hash = super.hashCode();
            AppMethodBeat.o(7663);
            return hash;
        }
    }

    @Override
    public boolean equals(Object obj) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{obj}, this, false, 2294, 8);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(7664);
        // Ignores every field except contactId, and TextUtils.equals also treats two null ids as
        // equal; a null obj or another type gives false.
        if (obj instanceof IMRecentContact) {
            boolean same = TextUtils.equals(contactId, ((IMRecentContact) obj).contactId);
            AppMethodBeat.o(7664);
            return same;
        }
        AppMethodBeat.o(7664);
        return false;
    }
}
