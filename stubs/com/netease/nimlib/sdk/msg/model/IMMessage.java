/* Stand-in for the NetEase NIM (Yunxin) IM SDK: only the members the app calls. */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;
import java.util.Map;

public interface IMMessage extends Serializable {
    String getUuid();

    String getSessionId();

    SessionTypeEnum getSessionType();

    String getFromAccount();

    MsgTypeEnum getMsgType();

    MsgStatusEnum getStatus();

    void setStatus(MsgStatusEnum status);

    MsgDirectionEnum getDirect();

    String getContent();

    void setContent(String content);

    long getTime();

    MsgAttachment getAttachment();

    void setAttachment(MsgAttachment attachment);

    /** The attachment as the JSON text the IM server carries; null when there is none. */
    default String getAttachStr() {
        MsgAttachment attachment = getAttachment();
        return attachment == null ? null : attachment.toJson(false);
    }

    AttachStatusEnum getAttachStatus();

    void setAttachStatus(AttachStatusEnum attachStatus);

    Map<String, Object> getRemoteExtension();

    void setRemoteExtension(Map<String, Object> remoteExtension);

    Map<String, Object> getLocalExtension();

    void setLocalExtension(Map<String, Object> localExtension);

    CustomMessageConfig getConfig();

    void setConfig(CustomMessageConfig config);

    boolean isRemoteRead();

    /** The same message: the same id. */
    default boolean isTheSame(IMMessage other) {
        return other != null && getUuid() != null && getUuid().equals(other.getUuid());
    }

    /** The Qiyu bundle's local extension string of a message (JSON), kept on the device. */
    default String getExt() {
        return null;
    }

    default void setExt(String ext) {
    }

    /** The local extension string as JSON, or null. */
    default org.json.JSONObject getExtension() {
        String ext = getExt();
        if (ext == null || ext.isEmpty()) {
            return null;
        }
        try {
            return new org.json.JSONObject(ext);
        } catch (org.json.JSONException e) {
            return null;
        }
    }
}
