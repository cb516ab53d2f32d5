/*
 * The server's reply to a message sent over the socket, naming it by the client's message id and
 * its session, with the outcome, an error code and text, and the send time.
 */
package com.velvatra.hermes.channel.repository.model;

import java.io.Serializable;

/** The server took (or refused) a message sent over the socket. */
public class ServerReceiveAck implements Serializable {
    private String clientMsgId;
    private String sessionId;
    /**
     * When false, code and msg describe the refusal.
     */
    private boolean isSendSuccess;
    private String code;
    private String msg;
    /**
     * The send time the server reports; a long that stays 0 if absent.
     */
    private long sendTime;

    public String getClientMsgId() { return clientMsgId; }
    public void setClientMsgId(String clientMsgId) { this.clientMsgId = clientMsgId; }
    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public boolean isSendSuccess() { return isSendSuccess; }
    public void setSendSuccess(boolean isSendSuccess) { this.isSendSuccess = isSendSuccess; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public long getSendTime() { return sendTime; }
    public void setSendTime(long sendTime) { this.sendTime = sendTime; }
}
