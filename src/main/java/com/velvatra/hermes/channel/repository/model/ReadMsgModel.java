package com.velvatra.hermes.channel.repository.model;

import java.io.Serializable;

/** A read receipt the client sends: the session it read (needSend 1 = pass it to the other side), its type and the app it came from. */
public class ReadMsgModel implements Serializable {
    private String sessionId;
    private int needSend;
    private int imSessionType;
    private int app;

    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public int getNeedSend() { return needSend; }
    public void setNeedSend(int needSend) { this.needSend = needSend; }
    public int getImSessionType() { return imSessionType; }
    public void setImSessionType(int imSessionType) { this.imSessionType = imSessionType; }
    public int getApp() { return app; }
    public void setApp(int app) { this.app = app; }
}
