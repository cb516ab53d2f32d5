/*
 * Request body for acting on several messages of one session at once: session id, message ids and
 * session type.
 */
package com.velvatra.hermes.channel.repository.model;

import java.io.Serializable;
import java.util.List;

/** Deletes these messages of a session. */
public class MessageBatchRequest implements Serializable {
    private String sessionId;
    /**
     * One request covers all listed ids; they all belong to the session in sessionId.
     */
    private List<String> msgIds;
    /**
     * An int code sent alongside sessionId, so the id is read together with its session type.
     */
    private int imSessionType;

    public MessageBatchRequest() {
    }

    public MessageBatchRequest(String sessionId, List<String> msgIds, int imSessionType) {
        this.sessionId = sessionId;
        this.msgIds = msgIds;
        this.imSessionType = imSessionType;
    }

    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public List<String> getMsgIds() { return msgIds; }
    public void setMsgIds(List<String> msgIds) { this.msgIds = msgIds; }
    public int getImSessionType() { return imSessionType; }
    public void setImSessionType(int imSessionType) { this.imSessionType = imSessionType; }
}
