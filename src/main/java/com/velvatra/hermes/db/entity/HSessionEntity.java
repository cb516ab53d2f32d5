/*
 * A mutable row of the session list, built with only its sessionId; every other column keeps its
 * Java default (0, false or null) until a setter fills it. The embedded display info is the one
 * field that can never be null, and lastMessage is carried in memory only. The setters store
 * values as given, with no range or consistency checks between related columns such as lastMsgId
 * and lastMessage.
 */
package com.velvatra.hermes.db.entity;

import java.io.Serializable;

/**
 * A row of the local session list (table `sessions`, key sessionId); the columns are those
 * SessionDaoImpl reads and writes, the session's name/avatar/version/ext embedded as imSessionInfo.
 */
public class HSessionEntity implements Serializable {
    /**
     * The row key; the constructor sets it, but setSessionId can still replace it afterwards.
     */
    private String sessionId;
    private String anotherUid;
    private int sessionType;
    private int parentSetType;
    private int setType;
    /**
     * Its accessors are isTop and setTop, not getIsTop, and isNoDisturb follows the same pattern.
     */
    private boolean isTop;
    private boolean isNoDisturb;
    private long syncTime;
    /**
     * Stored as given, so nothing here stops a negative count or a count that disagrees with the
     * messages.
     */
    private int unreadCount;
    private boolean isLastMsgSyncFinish;
    /** 1 when the session was deleted locally. */
    public int isDelete;
    private String lastContent;
    private int lastMsgType;
    private long lastMsgTime;
    private int lastMsgSendState;
    private String draft;
    private int dataSource;
    private String teamAtMsg;
    private String lastMsgId;
    /**
     * Starts as an empty HSessionBaseInfo, and the only other writer is setImSessionInfo, which
     * replaces null with a new one.
     */
    private HSessionBaseInfo imSessionInfo = new HSessionBaseInfo();
    /** The last message itself, when it was loaded with the session (not stored). */
    private transient HMessageEntity lastMessage;

    /**
     * A new entity therefore reads as unread 0, not top, not deleted and with a null lastMsgId
     * until the row's columns are copied in.
     */
    public HSessionEntity(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public String getAnotherUid() { return anotherUid; }
    public void setAnotherUid(String anotherUid) { this.anotherUid = anotherUid; }
    public int getSessionType() { return sessionType; }
    public void setSessionType(int sessionType) { this.sessionType = sessionType; }
    public int getParentSetType() { return parentSetType; }
    public void setParentSetType(int parentSetType) { this.parentSetType = parentSetType; }
    public int getSetType() { return setType; }
    public void setSetType(int setType) { this.setType = setType; }
    public boolean isTop() { return isTop; }
    public void setTop(boolean top) { isTop = top; }
    public boolean isNoDisturb() { return isNoDisturb; }
    public void setNoDisturb(boolean noDisturb) { isNoDisturb = noDisturb; }
    public long getSyncTime() { return syncTime; }
    public void setSyncTime(long syncTime) { this.syncTime = syncTime; }
    public int getUnreadCount() { return unreadCount; }
    public void setUnreadCount(int unreadCount) { this.unreadCount = unreadCount; }
    public boolean isLastMsgSyncFinish() { return isLastMsgSyncFinish; }
    public void setLastMsgSyncFinish(boolean lastMsgSyncFinish) { isLastMsgSyncFinish = lastMsgSyncFinish; }
    public String getLastContent() { return lastContent; }
    public void setLastContent(String lastContent) { this.lastContent = lastContent; }
    public int getLastMsgType() { return lastMsgType; }
    public void setLastMsgType(int lastMsgType) { this.lastMsgType = lastMsgType; }
    public long getLastMsgTime() { return lastMsgTime; }
    public void setLastMsgTime(long lastMsgTime) { this.lastMsgTime = lastMsgTime; }
    public int getLastMsgSendState() { return lastMsgSendState; }
    public void setLastMsgSendState(int lastMsgSendState) { this.lastMsgSendState = lastMsgSendState; }
    public String getDraft() { return draft; }
    public void setDraft(String draft) { this.draft = draft; }
    public int getDataSource() { return dataSource; }
    public void setDataSource(int dataSource) { this.dataSource = dataSource; }
    public String getTeamAtMsg() { return teamAtMsg; }
    public void setTeamAtMsg(String teamAtMsg) { this.teamAtMsg = teamAtMsg; }
    public String getLastMsgId() { return lastMsgId; }
    public void setLastMsgId(String lastMsgId) { this.lastMsgId = lastMsgId; }
    /**
     * Returns the live embedded object, not a copy, so changing its name or avatar changes this
     * entity directly.
     */
    public HSessionBaseInfo getImSessionInfo() { return imSessionInfo; }
    /** Never null: a row without display info gets an empty one. */
    public void setImSessionInfo(HSessionBaseInfo imSessionInfo) { this.imSessionInfo = imSessionInfo != null ? imSessionInfo : new HSessionBaseInfo(); }
    /**
     * Null unless something called setLastMessage; the field is transient, so it is also null
     * after Java deserialization of this entity.
     */
    public HMessageEntity getLastMessage() { return lastMessage; }
    public void setLastMessage(HMessageEntity lastMessage) { this.lastMessage = lastMessage; }
}
