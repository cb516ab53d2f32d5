package com.velvatra.imservice.model;

import java.io.Serializable;

/**
 * The other side of a session as messages are built for it: its id, name, avatar and info version,
 * and whether the messages are sent to it (the own account is then the sender).
 */
public class SessionInfo implements Serializable {
    private final String sessionId;
    private String name;
    private String avatar;
    private final long version;
    private final boolean sendMsg;

    public SessionInfo(String sessionId, String name, String avatar) {
        this(sessionId, name, avatar, 0, true);
    }

    public SessionInfo(String sessionId, String name, String avatar, long version, boolean sendMsg) {
        this.sessionId = sessionId;
        this.name = name;
        this.avatar = avatar;
        this.version = version;
        this.sendMsg = sendMsg;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getVersion() {
        return version;
    }

    public boolean isSendMsg() {
        return sendMsg;
    }
}
