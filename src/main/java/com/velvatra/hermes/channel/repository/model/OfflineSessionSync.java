/*
 * Result of an offline sync: sessions that changed, sessions deleted elsewhere, the current pin
 * and no-disturb switches and read receipts, plus the timestamp for the next
 * OfflineSessionSyncRequest.
 */
package com.velvatra.hermes.channel.repository.model;

import java.io.Serializable;
import java.util.List;

/** What changed while the client was away, and the timestamp to ask from next time. */
public class OfflineSessionSync implements Serializable {
    /**
     * Passed as syncTimestamp in the next request to continue from where this result ends.
     */
    private long syncTimestamp;
    /**
     * Defaults to true, so a response without the flag reads as the last batch of session changes.
     */
    private boolean isSessionIncrEnd = true;
    /**
     * The list fields have no initializer and stay null when the response omits them, so iterating
     * needs a null check.
     */
    private List<SessionIncr> sessionIncrList;
    private List<SessionDeleteInfo> sessionDeleteList;
    /**
     * Pin and no-disturb switches share SessionConfig, where status 1 means on and 0 off.
     */
    private List<SessionConfig> topList;
    private List<SessionConfig> noDisturbList;
    private List<SessionReceipt> sessionReceiptList;

    public long getSyncTimestamp() { return syncTimestamp; }
    public void setSyncTimestamp(long syncTimestamp) { this.syncTimestamp = syncTimestamp; }
    public boolean isSessionIncrEnd() { return isSessionIncrEnd; }
    public void setSessionIncrEnd(boolean isSessionIncrEnd) { this.isSessionIncrEnd = isSessionIncrEnd; }
    public List<SessionIncr> getSessionIncrList() { return sessionIncrList; }
    public void setSessionIncrList(List<SessionIncr> sessionIncrList) { this.sessionIncrList = sessionIncrList; }
    public List<SessionDeleteInfo> getSessionDeleteList() { return sessionDeleteList; }
    public void setSessionDeleteList(List<SessionDeleteInfo> sessionDeleteList) { this.sessionDeleteList = sessionDeleteList; }
    public List<SessionConfig> getTopList() { return topList; }
    public void setTopList(List<SessionConfig> topList) { this.topList = topList; }
    public List<SessionConfig> getNoDisturbList() { return noDisturbList; }
    public void setNoDisturbList(List<SessionConfig> noDisturbList) { this.noDisturbList = noDisturbList; }
    public List<SessionReceipt> getSessionReceiptList() { return sessionReceiptList; }
    public void setSessionReceiptList(List<SessionReceipt> sessionReceiptList) { this.sessionReceiptList = sessionReceiptList; }
}
