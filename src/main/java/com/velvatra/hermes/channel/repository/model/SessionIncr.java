/*
 * One changed session in an offline sync: its identity and type, pin and no-disturb flags, parent
 * set type, unread count, team mention data, session info and a page of its newest messages.
 * OfflineSessionSync carries a list of these.
 */
package com.velvatra.hermes.channel.repository.model;

import java.io.Serializable;
import java.util.List;

/** A session changed since the last sync, with its newest messages (oldest first); isEnd is true when they reach the newest one. */
public class SessionIncr implements Serializable {
    private String sessionId;
    private String anotherUid;
    private int imSessionType;
    /**
     * isTop and isNoDisturb are booleans here, while SessionConfig carries the same switches as an
     * int status.
     */
    private boolean isTop;
    private boolean isNoDisturb;
    private int parentType;
    /**
     * A separate number from the server, not the length of msgList.
     */
    private int unreadCount;
    /**
     * Defaults to true, so a reply without the flag treats msgList as complete.
     */
    private boolean isEnd = true;
    /**
     * Team mention data, typed from the IM service model package.
     */
    private com.velvatra.imservice.model.TeamAtMsg teamAtMsg;
    /**
     * Session info object, distinct from the per-message hmSI text.
     */
    private SessionInfo imSessionInfo;
    /**
     * Oldest first, so the last element is the newest message; null when the reply omits it.
     */
    private List<MessageInstant> msgList;

    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public String getAnotherUid() { return anotherUid; }
    public void setAnotherUid(String anotherUid) { this.anotherUid = anotherUid; }
    public int getImSessionType() { return imSessionType; }
    public void setImSessionType(int imSessionType) { this.imSessionType = imSessionType; }
    public boolean isTop() { return isTop; }
    public void setTop(boolean isTop) { this.isTop = isTop; }
    public boolean isNoDisturb() { return isNoDisturb; }
    public void setNoDisturb(boolean isNoDisturb) { this.isNoDisturb = isNoDisturb; }
    public int getParentType() { return parentType; }
    public void setParentType(int parentType) { this.parentType = parentType; }
    public int getUnreadCount() { return unreadCount; }
    public void setUnreadCount(int unreadCount) { this.unreadCount = unreadCount; }
    public boolean isEnd() { return isEnd; }
    public void setEnd(boolean isEnd) { this.isEnd = isEnd; }
    public com.velvatra.imservice.model.TeamAtMsg getTeamAtMsg() { return teamAtMsg; }
    public void setTeamAtMsg(com.velvatra.imservice.model.TeamAtMsg teamAtMsg) { this.teamAtMsg = teamAtMsg; }
    public SessionInfo getImSessionInfo() { return imSessionInfo; }
    public void setImSessionInfo(SessionInfo imSessionInfo) { this.imSessionInfo = imSessionInfo; }
    public List<MessageInstant> getMsgList() { return msgList; }
    public void setMsgList(List<MessageInstant> msgList) { this.msgList = msgList; }
}
