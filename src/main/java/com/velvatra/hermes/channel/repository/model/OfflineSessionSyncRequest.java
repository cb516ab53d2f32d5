/*
 * Request for changes since a timestamp, scoped to one account id on one named channel; the answer
 * is an OfflineSessionSync.
 */
package com.velvatra.hermes.channel.repository.model;

import java.io.Serializable;

/** Asks what changed since syncTimestamp for the account on this channel. */
public class OfflineSessionSyncRequest implements Serializable {
    private String channel;
    private String accId;
    /**
     * Later calls take this from the syncTimestamp of the previous OfflineSessionSync.
     */
    private long syncTimestamp;

    public OfflineSessionSyncRequest() {
    }

    public OfflineSessionSyncRequest(String channel, String accId, long syncTimestamp) {
        this.channel = channel;
        this.accId = accId;
        this.syncTimestamp = syncTimestamp;
    }

    public String getChannel() { return channel; }
    public void setChannel(String channel) { this.channel = channel; }
    public String getAccId() { return accId; }
    public void setAccId(String accId) { this.accId = accId; }
    public long getSyncTimestamp() { return syncTimestamp; }
    public void setSyncTimestamp(long syncTimestamp) { this.syncTimestamp = syncTimestamp; }
}
