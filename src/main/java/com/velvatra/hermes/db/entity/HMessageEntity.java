/*
 * Holds one stored message: its ids, session, sender, type, content and extension, send time,
 * read, send and attachment states, session classification and a settings object. Only the client
 * id is set by the constructor; every other field starts at its Java default (null, 0, false)
 * until set. The schema's msgId key is NOT NULL TEXT, so the client id given must not be null for
 * a row to be stored.
 */
package com.velvatra.hermes.db.entity;

import java.io.Serializable;

/**
 * A row of the local message store (table `messages`, key msgId = the client message id); the
 * columns are those MessageDaoImpl reads and writes.
 */
public class HMessageEntity implements Serializable {
    /**
     * The message's sole identity here: getClientMsgId and getMsgId both return it, so
     * setClientMsgId also changes the row key.
     */
    private String clientMsgId;
    private String serverMsgId;
    private String sessionId;
    private String fromAccId;
    private int type;
    private String ext;
    private String content;
    private long sendTime;
    private int msgExtStatus;
    private int readState;
    private int channelType;
    private String hmSI;
    private int msgSendState;
    private int sessionParentSetType;
    private int sessionType;
    /** 1 when the message was deleted locally. */
    public int isDelete;
    private int attachTransferStatus;
    /**
     * A primitive boolean, so a message whose flag was never set reads false.
     */
    private boolean isFirstMsg;
    private int dataSource;
    /**
     * The one field of a custom object type; it stays null until setMsgSetting runs, so callers of
     * getMsgSetting must handle null.
     */
    private HMessageSetting msgSetting;

    /**
     * Takes only the client id; build a fully described message by calling the setters afterwards.
     */
    public HMessageEntity(String clientMsgId) {
        this.clientMsgId = clientMsgId;
    }

    public String getClientMsgId() { return clientMsgId; }
    /** The row key (column msgId), the client message id. */
    public String getMsgId() { return clientMsgId; }
    public void setClientMsgId(String clientMsgId) { this.clientMsgId = clientMsgId; }
    public String getServerMsgId() { return serverMsgId; }
    public void setServerMsgId(String serverMsgId) { this.serverMsgId = serverMsgId; }
    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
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
    public int getChannelType() { return channelType; }
    public void setChannelType(int channelType) { this.channelType = channelType; }
    public String getHmSI() { return hmSI; }
    public void setHmSI(String hmSI) { this.hmSI = hmSI; }
    public int getMsgSendState() { return msgSendState; }
    public void setMsgSendState(int msgSendState) { this.msgSendState = msgSendState; }
    public int getSessionParentSetType() { return sessionParentSetType; }
    public void setSessionParentSetType(int sessionParentSetType) { this.sessionParentSetType = sessionParentSetType; }
    public int getSessionType() { return sessionType; }
    public void setSessionType(int sessionType) { this.sessionType = sessionType; }
    public int getAttachTransferStatus() { return attachTransferStatus; }
    public void setAttachTransferStatus(int attachTransferStatus) { this.attachTransferStatus = attachTransferStatus; }
    /**
     * The getter isFirstMsg and the setter setFirstMsg follow the JavaBeans rule for booleans, so
     * bean-based tools see the property as firstMsg, not isFirstMsg.
     */
    public boolean isFirstMsg() { return isFirstMsg; }
    public void setFirstMsg(boolean firstMsg) { isFirstMsg = firstMsg; }
    public int getDataSource() { return dataSource; }
    public void setDataSource(int dataSource) { this.dataSource = dataSource; }
    public HMessageSetting getMsgSetting() { return msgSetting; }
    public void setMsgSetting(HMessageSetting msgSetting) { this.msgSetting = msgSetting; }
}
