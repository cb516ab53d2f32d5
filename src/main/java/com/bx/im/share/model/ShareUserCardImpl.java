package com.bx.im.share.model;

import java.io.Serializable;

/**
 * The user (or group) picked to share as a card into a chat: for a group (imSessionType of Team)
 * its session id, name and avatar, for a user its uid.
 */
public class ShareUserCardImpl implements Serializable {
    private int imSessionType;
    private String sessionId;
    private String toUid;
    private String nickName;
    private String avatar;

    public ShareUserCardImpl(int imSessionType, String sessionId, String toUid, String nickName, String avatar) {
        this.imSessionType = imSessionType;
        this.sessionId = sessionId;
        this.toUid = toUid;
        this.nickName = nickName;
        this.avatar = avatar;
    }

    public int getImSessionType() {
        return imSessionType;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getToUid() {
        return toUid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }
}
