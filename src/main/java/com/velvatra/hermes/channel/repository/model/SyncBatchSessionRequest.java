/*
 * Describes a batch request for the sessions that have messages in given time ranges, with a page
 * size, while carrying the local bookmark rows those ranges were built from.
 */
package com.velvatra.hermes.channel.repository.model;

import com.velvatra.hermes.db.entity.HBookmarkEntity;
import java.io.Serializable;
import java.util.List;

/** Asks the sessions with messages in these time ranges; the bookmarks they come from stay local. */
public class SyncBatchSessionRequest implements Serializable {
    private List<TimeRange> timeRanges;
    private int pageSize;
    /**
     * Marked transient, so Java serialization skips it: a copy that went through serialization has
     * null bookmarks, while the time ranges and page size survive.
     */
    private transient List<HBookmarkEntity> bookmarks;

    public SyncBatchSessionRequest() {
    }

    public SyncBatchSessionRequest(List<TimeRange> timeRanges, int pageSize, List<HBookmarkEntity> bookmarks) {
        this.timeRanges = timeRanges;
        this.pageSize = pageSize;
        this.bookmarks = bookmarks;
    }

    public List<TimeRange> getTimeRanges() { return timeRanges; }
    public void setTimeRanges(List<TimeRange> timeRanges) { this.timeRanges = timeRanges; }
    public int getPageSize() { return pageSize; }
    public void setPageSize(int pageSize) { this.pageSize = pageSize; }
    public List<HBookmarkEntity> getBookmarks() { return bookmarks; }
    public void setBookmarks(List<HBookmarkEntity> bookmarks) { this.bookmarks = bookmarks; }
}
