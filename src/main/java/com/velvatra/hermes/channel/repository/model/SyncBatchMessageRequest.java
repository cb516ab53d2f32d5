/*
 * Describes one batch request for a single session's messages: the time ranges to fetch, a list of
 * long bookmarks, the page size and the IM session type. It can be filled through setters after
 * the empty constructor, or all at once through the five-argument one.
 */
package com.velvatra.hermes.channel.repository.model;

import java.io.Serializable;
import java.util.List;

/** Asks a session's messages in these time ranges, a page at a time. */
public class SyncBatchMessageRequest implements Serializable {
    private String sessionId;
    private List<TimeRange> timeRanges;
    private List<Long> bookmarks;
    private int pageSize;
    private int imSessionType;

    public SyncBatchMessageRequest() {
    }

    /**
     * Keeps both lists as passed, by reference, so a caller that changes them afterwards changes
     * this request too; pageSize and imSessionType are copied ints.
     */
    public SyncBatchMessageRequest(String sessionId, List<TimeRange> timeRanges, List<Long> bookmarks, int pageSize, int imSessionType) {
        this.sessionId = sessionId;
        this.timeRanges = timeRanges;
        this.bookmarks = bookmarks;
        this.pageSize = pageSize;
        this.imSessionType = imSessionType;
    }

    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public List<TimeRange> getTimeRanges() { return timeRanges; }
    public void setTimeRanges(List<TimeRange> timeRanges) { this.timeRanges = timeRanges; }
    public List<Long> getBookmarks() { return bookmarks; }
    public void setBookmarks(List<Long> bookmarks) { this.bookmarks = bookmarks; }
    public int getPageSize() { return pageSize; }
    public void setPageSize(int pageSize) { this.pageSize = pageSize; }
    public int getImSessionType() { return imSessionType; }
    public void setImSessionType(int imSessionType) { this.imSessionType = imSessionType; }
}
