package com.velvatra.hermes.channel.repository.model;

import java.io.Serializable;

/** A session deleted on another device: the session goes unless it has messages newer than delSessionTimestamp; messages up to delMsgTimestamp go. */
public class SessionDeleteInfo implements Serializable {
    private String sessionId;
    private long delSessionTimestamp;
    private long delMsgTimestamp;

    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public long getDelSessionTimestamp() { return delSessionTimestamp; }
    public void setDelSessionTimestamp(long delSessionTimestamp) { this.delSessionTimestamp = delSessionTimestamp; }
    public long getDelMsgTimestamp() { return delMsgTimestamp; }
    public void setDelMsgTimestamp(long delMsgTimestamp) { this.delMsgTimestamp = delMsgTimestamp; }
}
