/*
 * Wraps a list of session references into one request body for their version info.
 */
package com.velvatra.hermes.channel.repository.model;

import java.io.Serializable;
import java.util.List;

/** Asks the version info of these sessions. */
public class SessionBaseInfoRequest implements Serializable {
    /**
     * Null after the empty constructor until setSessionList fills it.
     */
    private List<SessionRquest> sessionList;

    public SessionBaseInfoRequest() {
    }

    public SessionBaseInfoRequest(List<SessionRquest> sessionList) {
        this.sessionList = sessionList;
    }

    public List<SessionRquest> getSessionList() { return sessionList; }
    public void setSessionList(List<SessionRquest> sessionList) { this.sessionList = sessionList; }
}
