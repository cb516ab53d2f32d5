/*
 * Holds one recent-conversation entry as plain fields behind the RecentContact interface. Like a
 * message it carries its last attachment twice, as a parsed MsgAttachment and as JSON text, and
 * the two setters keep them paired in opposite directions: setAttachment serializes the object
 * into the text, and setAttachJson parses the text into the object through the shared parser keyed
 * by the type code. The type code is also mapped to a MsgTypeEnum on each getMsgType call.
 */
package com.qiyukf.nimlib.message;

import android.text.TextUtils;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.RecentContact;
import com.qiyukf.unicorn.api.msg.MsgStatusEnum;
import com.qiyukf.unicorn.api.msg.MsgTypeEnum;
import com.qiyukf.unicorn.api.msg.SessionStatusEnum;
import com.qiyukf.unicorn.api.msg.attachment.MsgAttachment;

import core.AttachmentFactoryHolder;
import core.MsgTypeMapper;

public final class RecentContactImpl implements RecentContact {

    private String contactId;
    private SessionTypeEnum sessionType;
    private String fromAccount;
    /**
     * Drives both getMsgType and the choice of parser in setAttachJson, so it should be set before
     * the attachment text.
     */
    private int msgTypeCode;
    private String content;
    private long time;
    private SessionStatusEnum sessionStatus;
    private String recentMessageId;
    private int unreadCount;
    /**
     * Non-persistent JSON form of the attachment, kept in step with attachment by the two setters
     * below.
     */
    private String attachJson;
    private MsgStatusEnum msgStatus;
    private long tag;

    private MsgAttachment attachment;

    public final String getAttachJson() {
        return attachJson;
    }

    public final void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final void setSessionType(SessionTypeEnum sessionType) {
        this.sessionType = sessionType;
    }

    public final void setSessionStatus(SessionStatusEnum status) {
        this.sessionStatus = status;
    }

    /**
     * Writes attachJson from toJson(false), the non-persistent form. Passing null clears the
     * object but leaves the previous attachJson text behind, so the pair can disagree afterwards.
     */
    public final void setAttachment(MsgAttachment attachment) {
        AppMethodBeat.i(102058);
        this.attachment = attachment;
        if (attachment != null) {
            attachJson = attachment.toJson(false);
        }
        AppMethodBeat.o(102058);
    }

    public final void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public final int getMsgTypeCode() {
        return msgTypeCode;
    }

    public final void setMsgTypeCode(int msgTypeCode) {
        this.msgTypeCode = msgTypeCode;
    }

    public final void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public final void setRecentMessageId(String recentMessageId) {
        this.recentMessageId = recentMessageId;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    /**
     * Mirrors setAttachment in the other direction: non-empty text is parsed with the current
     * msgTypeCode, while empty or null text is stored without touching the existing attachment.
     */
    public final void setAttachJson(String attachJson) {
        AppMethodBeat.i(102061);
        this.attachJson = attachJson;
        if (!TextUtils.isEmpty(attachJson)) {
            attachment = AttachmentFactoryHolder.getInstance().getAttachmentParser().parse(msgTypeCode, attachJson);
        }
        AppMethodBeat.o(102061);
    }

    // =============================================================
    // RecentContact 接口实现
    // =============================================================

    @Override
    public final MsgAttachment getAttachment() {
        return attachment;
    }

    @Override
    public final String getContactId() {
        return contactId;
    }

    @Override
    public final String getContent() {
        return content;
    }

    @Override
    public final String getFromAccount() {
        return fromAccount;
    }

    @Override
    public final MsgStatusEnum getMsgStatus() {
        return msgStatus;
    }

    /**
     * Computed from msgTypeCode on every call, so changing the code immediately changes the
     * reported type.
     */
    @Override
    public final MsgTypeEnum getMsgType() {
        AppMethodBeat.i(102065);
        MsgTypeEnum msgTypeEnum = MsgTypeMapper.toMsgType(msgTypeCode);
        AppMethodBeat.o(102065);
        return msgTypeEnum;
    }

    @Override
    public final String getRecentMessageId() {
        return recentMessageId;
    }

    @Override
    public final SessionStatusEnum getSessionStatus() {
        return sessionStatus;
    }

    @Override
    public final SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public final long getTag() {
        return tag;
    }

    @Override
    public final long getTime() {
        return time;
    }

    @Override
    public final int getUnreadCount() {
        return unreadCount;
    }

    @Override
    public final void setMsgStatus(MsgStatusEnum msgStatus) {
        this.msgStatus = msgStatus;
    }

    @Override
    public final void setTag(long tag) {
        this.tag = tag;
    }
}
