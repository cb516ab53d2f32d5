/*
 * Names one session to query, by id and IM session type; the no-argument constructor leaves the id
 * null and the type 0, which the class comment reads as P2P, so a team session must be set
 * explicitly.
 */
package com.velvatra.hermes.channel.repository.model;

import java.io.Serializable;

/** A session asked about: its id and IM session type (0 = P2P, 1 = team). */
public class SessionRquest implements Serializable {
    private String sessionId;
    private int imSessionType;

    public SessionRquest() {
    }

    public SessionRquest(String sessionId, int imSessionType) {
        this.sessionId = sessionId;
        this.imSessionType = imSessionType;
    }

    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public int getImSessionType() { return imSessionType; }
    public void setImSessionType(int imSessionType) { this.imSessionType = imSessionType; }
}
