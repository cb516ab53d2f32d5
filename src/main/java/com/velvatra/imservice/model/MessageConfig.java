package com.velvatra.imservice.model;

import java.io.Serializable;

/** Per-message settings: history, roaming, self sync, push, unread counting, routing and persistence. */
public class MessageConfig implements Serializable {
    public boolean enableHistory = true;
    public boolean enableRoaming = true;
    public boolean enableSelfSync = true;
    public boolean enablePush = true;
    public boolean enablePushNick = true;
    public boolean enableUnreadCount = true;
    public boolean enableRoute = true;
    public boolean enablePersist = true;
    /** Read from the messages stored on this device only. */
    public boolean inDbOnly;
    /** Count what is read as read (clears the session's unread). */
    public boolean unread;
    /** The session type (SessionTypeEnum value) the messages are read for; 0 is P2P. */
    public int imSessionType;
}
