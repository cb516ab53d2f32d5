package com.velvatra.hermes.channel.repository.model;

import java.io.Serializable;

/** A message as the server stores and syncs it; source is the code of the channel it came through. */
public class MessageInstant implements Serializable {
    private String clientMsgId;
    private String serverMsgId;
    private String sessionId;
    private String fromAccId;
    private int type;
    private String content;
    private String ext;
    private long sendTime;
    private int msgExtStatus;
    private int readState;
    private String hmSI;
    private int source;
    private int sessionType;
    private MessageSetting msgSetting = new MessageSetting();

    public String getClientMsgId() { return clientMsgId; }
    public void setClientMsgId(String clientMsgId) { this.clientMsgId = clientMsgId; }
    public String getServerMsgId() { return serverMsgId; }
    public void setServerMsgId(String serverMsgId) { this.serverMsgId = serverMsgId; }
    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public String getFromAccId() { return fromAccId; }
    public void setFromAccId(String fromAccId) { this.fromAccId = fromAccId; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getExt() { return ext; }
    public void setExt(String ext) { this.ext = ext; }
    public long getSendTime() { return sendTime; }
    public void setSendTime(long sendTime) { this.sendTime = sendTime; }
    public int getMsgExtStatus() { return msgExtStatus; }
    public void setMsgExtStatus(int msgExtStatus) { this.msgExtStatus = msgExtStatus; }
    public int getReadState() { return readState; }
    public void setReadState(int readState) { this.readState = readState; }
    public String getHmSI() { return hmSI; }
    public void setHmSI(String hmSI) { this.hmSI = hmSI; }
    public int getSource() { return source; }
    public void setSource(int source) { this.source = source; }
    public int getSessionType() { return sessionType; }
    public void setSessionType(int sessionType) { this.sessionType = sessionType; }
    public MessageSetting getMsgSetting() { return msgSetting; }
    public void setMsgSetting(MessageSetting msgSetting) { this.msgSetting = msgSetting; }
}
