/*
 * Carries one read receipt as a serializable bean: the session id and the read-up-to time, which
 * stay null and 0 until their setters run.
 */
package com.velvatra.hermes.channel.repository.model;

import java.io.Serializable;

/** The other side read the session up to receiptTime. */
public class SessionReceipt implements Serializable {
    private String sessionId;
    private long receiptTime;

    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public long getReceiptTime() { return receiptTime; }
    public void setReceiptTime(long receiptTime) { this.receiptTime = receiptTime; }
}
