/*
 * Holds one inclusive span of send times as two longs; the empty constructor leaves both at 0, and
 * callers must keep begin no later than end, since nothing here checks it.
 */
package com.velvatra.hermes.channel.repository.model;

import java.io.Serializable;

/** A span of message send times, [begin, end], to sync. */
public class TimeRange implements Serializable {
    private long begin;
    private long end;

    public TimeRange() {
    }

    public TimeRange(long begin, long end) {
        this.begin = begin;
        this.end = end;
    }

    public long getBegin() { return begin; }
    public void setBegin(long begin) { this.begin = begin; }
    public long getEnd() { return end; }
    public void setEnd(long end) { this.end = end; }
}
