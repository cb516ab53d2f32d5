package com.velvatra.hermes.db.entity;

import java.io.Serializable;

/**
 * A synced time range of a session's messages (table `book_mark`, key bookmarkId, 0 = not stored
 * yet); type tells what the range marks.
 */
public class HBookmarkEntity implements Serializable {
    private long bookmarkId;
    private long beginSyncTime;
    private long endSyncTime;
    private int type;
    private String sessionId;

    public long getBookmarkId() { return bookmarkId; }
    public void setBookmarkId(long bookmarkId) { this.bookmarkId = bookmarkId; }
    public long getBeginSyncTime() { return beginSyncTime; }
    public void setBeginSyncTime(long beginSyncTime) { this.beginSyncTime = beginSyncTime; }
    public long getEndSyncTime() { return endSyncTime; }
    public void setEndSyncTime(long endSyncTime) { this.endSyncTime = endSyncTime; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
}
