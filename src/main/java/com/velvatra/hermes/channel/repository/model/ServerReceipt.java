package com.velvatra.hermes.channel.repository.model;

import java.io.Serializable;

/** The other side read a session up to readTime (op tells the kind of receipt). */
public class ServerReceipt implements Serializable {
    private String sessionId;
    private int op;
    private long readTime;

    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public int getOp() { return op; }
    public void setOp(int op) { this.op = op; }
    public long getReadTime() { return readTime; }
    public void setReadTime(long readTime) { this.readTime = readTime; }
}
