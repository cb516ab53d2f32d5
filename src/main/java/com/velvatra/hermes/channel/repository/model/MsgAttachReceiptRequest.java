package com.velvatra.hermes.channel.repository.model;

import java.io.Serializable;

/** Tells the server a voice message was listened to. */
public class MsgAttachReceiptRequest implements Serializable {
    private String msgId;

    public MsgAttachReceiptRequest() {
    }

    public MsgAttachReceiptRequest(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgId() { return msgId; }
    public void setMsgId(String msgId) { this.msgId = msgId; }
}
