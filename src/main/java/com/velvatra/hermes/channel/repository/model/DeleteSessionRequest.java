/*
 * Request body pairing one operation type with the list of sessions it applies to.
 */
package com.velvatra.hermes.channel.repository.model;

import java.io.Serializable;
import java.util.List;

/** Deletes (type 1) or restores (type 0) these sessions. */
public class DeleteSessionRequest implements Serializable {
    /**
     * The no-argument constructor leaves 0, which the class comment gives as restore.
     */
    private int type;
    private List<SessionRquest> sessionList;

    public DeleteSessionRequest() {
    }

    public DeleteSessionRequest(int type, List<SessionRquest> sessionList) {
        this.type = type;
        this.sessionList = sessionList;
    }

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public List<SessionRquest> getSessionList() { return sessionList; }
    public void setSessionList(List<SessionRquest> sessionList) { this.sessionList = sessionList; }
}
