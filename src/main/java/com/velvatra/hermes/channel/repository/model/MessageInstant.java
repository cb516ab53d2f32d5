/*
 * Serializable record of one message as the server syncs it, pairing identifiers, sender, type and
 * payload with read state, settings and embedded session display info. Lists of these arrive
 * inside SessionIncr, and the all-argument constructor copies each value as given.
 */
package com.velvatra.hermes.channel.repository.model;

import java.io.Serializable;

/** A message as the server stores and syncs it; source is the code of the channel it came through, parentSetType the set (folder) its session is in. */
public class MessageInstant implements Serializable {
    private String sessionId;
    /**
     * Two ids: serverMsgId is the server's, clientMsgId the one the sending client assigned, which
     * acks such as ServerReceiveAck also carry.
     */
    private String serverMsgId;
    private String clientMsgId;
    private String fromAccId;
    private int type;
    /**
     * Extension and content stay raw strings; nothing in this class parses them.
     */
    private String ext;
    private String content;
    private long sendTime;
    private int msgExtStatus;
    private int readState;
    /**
     * Starts as a MessageSetting with all three switches true, so a message built with the empty
     * constructor is synced, counted and persisted unless changed.
     */
    private MessageSetting msgSetting = new MessageSetting();
    /**
     * Session display info held as text; HmSessionInfoExt models the same info as a type.
     */
    private String hmSI;
    /**
     * The code of the channel the message arrived through; 0 when never set.
     */
    private int source;
    private int sessionType;
    /**
     * Set type of the folder holding the session; 0 when not set.
     */
    private int parentSetType;

    public MessageInstant() {
    }

    public MessageInstant(String sessionId, String serverMsgId, String clientMsgId, String fromAccId, int type, String ext, String content, long sendTime, int msgExtStatus, int readState, MessageSetting msgSetting, String hmSI, int source, int sessionType, int parentSetType) {
        this.sessionId = sessionId;
        this.serverMsgId = serverMsgId;
        this.clientMsgId = clientMsgId;
        this.fromAccId = fromAccId;
        this.type = type;
        this.ext = ext;
        this.content = content;
        this.sendTime = sendTime;
        this.msgExtStatus = msgExtStatus;
        this.readState = readState;
        // Replaces the default settings object outright; a null argument leaves the field null.
        this.msgSetting = msgSetting;
        this.hmSI = hmSI;
        this.source = source;
        this.sessionType = sessionType;
        this.parentSetType = parentSetType;
    }

    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public String getServerMsgId() { return serverMsgId; }
    public void setServerMsgId(String serverMsgId) { this.serverMsgId = serverMsgId; }
    public String getClientMsgId() { return clientMsgId; }
    public void setClientMsgId(String clientMsgId) { this.clientMsgId = clientMsgId; }
    public String getFromAccId() { return fromAccId; }
    public void setFromAccId(String fromAccId) { this.fromAccId = fromAccId; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getExt() { return ext; }
    public void setExt(String ext) { this.ext = ext; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public long getSendTime() { return sendTime; }
    public void setSendTime(long sendTime) { this.sendTime = sendTime; }
    public int getMsgExtStatus() { return msgExtStatus; }
    public void setMsgExtStatus(int msgExtStatus) { this.msgExtStatus = msgExtStatus; }
    public int getReadState() { return readState; }
    public void setReadState(int readState) { this.readState = readState; }
    public MessageSetting getMsgSetting() { return msgSetting; }
    public void setMsgSetting(MessageSetting msgSetting) { this.msgSetting = msgSetting; }
    public String getHmSI() { return hmSI; }
    public void setHmSI(String hmSI) { this.hmSI = hmSI; }
    public int getSource() { return source; }
    public void setSource(int source) { this.source = source; }
    public int getSessionType() { return sessionType; }
    public void setSessionType(int sessionType) { this.sessionType = sessionType; }
    public int getParentSetType() { return parentSetType; }
    public void setParentSetType(int parentSetType) { this.parentSetType = parentSetType; }
}
