/*
 * Groups report items under one key so they travel in one request.
 */
package com.velvatra.hermes.channel.repository.model;

import java.io.Serializable;
import java.util.List;

/** Reported values under one key. */
public class ImSdkReportReq implements Serializable {
    private String key;
    /**
     * Each item carries its own event id; the list stays null after the empty constructor.
     */
    private List<ImSdkReportItemReq> items;

    public ImSdkReportReq() {
    }

    public ImSdkReportReq(String key, List<ImSdkReportItemReq> items) {
        this.key = key;
        this.items = items;
    }

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public List<ImSdkReportItemReq> getItems() { return items; }
    public void setItems(List<ImSdkReportItemReq> items) { this.items = items; }
}
