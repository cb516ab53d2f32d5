/*
 * Request body naming a failed message by id together with the int error code of the failure.
 */
package com.velvatra.hermes.channel.repository.model;

import java.io.Serializable;

/** Reports a message that failed to send. */
public class ImSendFailedReportReq implements Serializable {
    /**
     * Stays 0 when built with the empty constructor.
     */
    private int errorCode;
    private String msgId;

    public ImSendFailedReportReq() {
    }

    public ImSendFailedReportReq(int errorCode, String msgId) {
        this.errorCode = errorCode;
        this.msgId = msgId;
    }

    public int getErrorCode() { return errorCode; }
    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
    public String getMsgId() { return msgId; }
    public void setMsgId(String msgId) { this.msgId = msgId; }
}
