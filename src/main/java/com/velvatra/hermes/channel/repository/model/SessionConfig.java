/*
 * Pair of a session id and an int switch state, shared by the pin and no-disturb lists.
 */
package com.velvatra.hermes.channel.repository.model;

import java.io.Serializable;

/** A per-session switch (top or no-disturb): status 1 on, 0 off. */
public class SessionConfig implements Serializable {
    private String sessionId;
    /**
     * 0 by default.
     */
    private int status;

    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
}
