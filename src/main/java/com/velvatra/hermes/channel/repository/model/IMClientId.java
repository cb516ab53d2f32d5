package com.velvatra.hermes.channel.repository.model;

import java.io.Serializable;

/** The client id prefix for new message ids, and the server time (ms, as text). */
public class IMClientId implements Serializable {
    private String imClientId;
    private String serverTime;

    public String getImClientId() { return imClientId; }
    public void setImClientId(String imClientId) { this.imClientId = imClientId; }
    public String getServerTime() { return serverTime; }
    public void setServerTime(String serverTime) { this.serverTime = serverTime; }
}
