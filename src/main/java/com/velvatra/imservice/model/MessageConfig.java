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
}
