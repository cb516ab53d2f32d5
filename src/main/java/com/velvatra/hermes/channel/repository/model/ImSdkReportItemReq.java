/*
 * One event in an SDK report: an event id naming the kind, and its value as text.
 */
package com.velvatra.hermes.channel.repository.model;

import java.io.Serializable;

/** One reported value; eventId tells its kind. */
public class ImSdkReportItemReq implements Serializable {
    private String eventId;
    /**
     * Kept as a String, so structured values are serialized before they are set.
     */
    private String data;

    public ImSdkReportItemReq() {
    }

    public ImSdkReportItemReq(String eventId, String data) {
        this.eventId = eventId;
        this.data = data;
    }

    public String getEventId() { return eventId; }
    public void setEventId(String eventId) { this.eventId = eventId; }
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
}
