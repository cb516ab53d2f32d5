/*
 * Request body that switches no-disturb for one session, identified by id and session type.
 */
package com.velvatra.hermes.channel.repository.model;

import java.io.Serializable;

/** Mutes (status 1) or unmutes (0) a session. */
public class NoDisturbRequest implements Serializable {
    /**
     * An int flag; the no-argument constructor leaves 0, which the class comment gives as unmute.
     */
    private int status;
    private String sessionId;
    /**
     * Session type code accompanying the id.
     */
    private int imSessionType;

    public NoDisturbRequest() {
    }

    public NoDisturbRequest(int status, String sessionId, int imSessionType) {
        this.status = status;
        this.sessionId = sessionId;
        this.imSessionType = imSessionType;
    }

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public int getImSessionType() { return imSessionType; }
    public void setImSessionType(int imSessionType) { this.imSessionType = imSessionType; }
}
