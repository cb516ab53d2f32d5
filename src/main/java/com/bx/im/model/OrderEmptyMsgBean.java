package com.bx.im.model;

import java.io.Serializable;

/**
 * Payload of custom notification 1114: the chat with toUid has no order left.
 */
public class OrderEmptyMsgBean implements Serializable {
    private String toUid;

    public String getToUid() { return toUid; }
    public void setToUid(String toUid) { this.toUid = toUid; }
}
