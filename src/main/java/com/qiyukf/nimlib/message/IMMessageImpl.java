/*
 * Stores one chat message as plain fields behind the IMMessage interface, and keeps two paired
 * representations in step. The attachment exists both as a parsed MsgAttachment and as its JSON
 * text, and setAttachJson parses the text through the shared attachment parser using the current
 * type code. The ext string is likewise parsed lazily into a cached JSONObject that setExt
 * invalidates. Identity between messages is decided by the numeric id when both sides have one,
 * otherwise by uuid.
 */
package com.qiyukf.nimlib.message;

import android.text.TextUtils;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.qiyukf.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.CustomMessageConfig;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.api.msg.MsgStatusEnum;
import com.qiyukf.unicorn.api.msg.MsgTypeEnum;
import com.qiyukf.unicorn.api.msg.attachment.MsgAttachment;

import core.AttachmentFactoryHolder;
import core.MsgTypeMapper;

import org.json.JSONObject;

import app.util6.JsonUtils;

public final class IMMessageImpl implements IMMessage {
    private static final long serialVersionUID = -1949246189525361810L;

    /**
     * Starts at -1 so an unsaved message counts as having no id; isTheSame only trusts ids above
     * zero.
     */
    private long msgId = -1;

    private String sessionId;
    /**
     * Raw type code; getMsgType maps it to the enum on each call, and the attachment parser also
     * needs it.
     */
    private int msgTypeCode;
    private SessionTypeEnum sessionType;
    private long time;
    private MsgStatusEnum status;
    private MsgDirectionEnum direction;
    private String fromAccount;
    private String content;
    private long serverTime;
    private CustomMessageConfig config;
    private MsgAttachment attachment;
    private String attachJson;
    private String ext;
    /**
     * Cache of ext parsed as JSON, kept out of serialization, so it is rebuilt by getExtension
     * after deserialization.
     */
    private transient JSONObject extension;
    private AttachStatusEnum attachStatus;
    private String uuid;

    public final long getMsgId() {
        return msgId;
    }

    /**
     * Prefers the live attachment object so edits made to it are reflected; only when no
     * attachment exists does it fall back to the stored JSON text, which may be null.
     */
    public final String attachmentToJson(boolean persistent) {
        AppMethodBeat.i(101832);
        String jsonString;
        if (attachment != null) {
            jsonString = attachment.toJson(persistent);
        } else {
            jsonString = attachJson;
        }
        AppMethodBeat.o(101832);
        return jsonString;
    }

    public final void setMsgTypeCode(int msgTypeCode) {
        this.msgTypeCode = msgTypeCode;
    }

    public final void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public final void setSessionType(SessionTypeEnum sessionType) {
        this.sessionType = sessionType;
    }

    public final void setConfig(CustomMessageConfig config) {
        this.config = config;
    }

    public final void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public final int getMsgTypeCode() {
        return msgTypeCode;
    }

    public final void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public final void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public final long getServerTime() {
        return serverTime;
    }

    /**
     * The parser is keyed by msgTypeCode, so setMsgTypeCode must run first or the text is parsed
     * as the wrong type. An empty or null string is stored but leaves any earlier attachment in
     * place.
     */
    public final void setAttachJson(String attachJson) {
        AppMethodBeat.i(101833);
        this.attachJson = attachJson;
        if (!TextUtils.isEmpty(attachJson)) {
            attachment = AttachmentFactoryHolder.getInstance().getAttachmentParser().parse(msgTypeCode, attachJson);
        }
        AppMethodBeat.o(101833);
    }

    public final CustomMessageConfig getConfig() {
        return config;
    }

    // =============================================================
    // IMMessage 接口实现
    // =============================================================

    @Override
    public final AttachStatusEnum getAttachStatus() {
        // A never-set status reads as AttachStatusEnum.def instead of null.
        return attachStatus == null ? AttachStatusEnum.def : attachStatus;
    }

    @Override
    public final MsgAttachment getAttachment() {
        return attachment;
    }

    @Override
    public final String getContent() {
        return content;
    }

    @Override
    public final MsgDirectionEnum getDirect() {
        return direction;
    }

    @Override
    public final String getExt() {
        return ext;
    }

    /**
     * Parses ext only on the first call after it changes and reuses the result afterwards; an
     * empty ext yields null, and the parse result may itself be null.
     */
    @Override
    public final JSONObject getExtension() {
        AppMethodBeat.i(101834);
        if (!TextUtils.isEmpty(ext) && extension == null) {
            extension = JsonUtils.parseObject(ext);
        }
        AppMethodBeat.o(101834);
        return extension;
    }

    @Override
    public final String getFromAccount() {
        return fromAccount;
    }

    @Override
    public final MsgTypeEnum getMsgType() {
        AppMethodBeat.i(101828);
        MsgTypeEnum msgTypeEnum = MsgTypeMapper.toMsgType(msgTypeCode);
        AppMethodBeat.o(101828);
        return msgTypeEnum;
    }

    @Override
    public final String getSessionId() {
        return sessionId;
    }

    @Override
    public final SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public final MsgStatusEnum getStatus() {
        return status;
    }

    @Override
    public final long getTime() {
        return time;
    }

    @Override
    public final String getUuid() {
        return uuid;
    }

    /**
     * msg must be an IMMessageImpl because of the cast. With ids 7 and 7 the result is true and
     * uuids are ignored; with ids 7 and -1 the comparison falls through to the uuids.
     */
    @Override
    public final boolean isTheSame(IMMessage msg) {
        AppMethodBeat.i(101831);
        if (msg == null) {
            AppMethodBeat.o(101831);
            return false;
        }
        IMMessageImpl msgImpl = (IMMessageImpl) msg;
        boolean isTheSame;
        if (msgId > 0 && msgImpl.msgId > 0) {
            isTheSame = (msgId == msgImpl.msgId);
            AppMethodBeat.o(101831);
            return isTheSame;
        }

        // TextUtils.equals treats two null uuids as equal, so two messages with no id and no uuid
        // compare as the same.
        isTheSame = TextUtils.equals(uuid, msg.getUuid());
        AppMethodBeat.o(101831);
        return isTheSame;
    }

    @Override
    public final void setAttachStatus(AttachStatusEnum status) {
        this.attachStatus = status;
    }

    /**
     * Unlike setAttachJson this does not update attachJson; attachmentToJson still sees the new
     * value because it checks the attachment first.
     */
    @Override
    public final void setAttachment(MsgAttachment attachment) {
        this.attachment = attachment;
    }

    @Override
    public final void setContent(String content) {
        this.content = content;
    }

    @Override
    public final void setDirect(MsgDirectionEnum direction) {
        this.direction = direction;
    }

    @Override
    public final void setExt(String ext) {
        // Clearing the cache first makes the next getExtension re-parse the new text instead of
        // returning the old object.
        this.extension = null;
        this.ext = ext;
    }

    @Override
    public final void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    @Override
    public final void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    @Override
    public final void setTime(long time) {
        this.time = time;
    }

}
