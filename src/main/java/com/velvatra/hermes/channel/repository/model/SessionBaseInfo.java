/*
 * One configured virtual session set: its display name and avatar, the session id standing for it,
 * its set and parent types, and int switches for no-disturb, pinning and hiding when empty.
 */
package com.velvatra.hermes.channel.repository.model;

import java.io.Serializable;

/** A virtual session set (such as the greetings folder) as configured: its session id, set type, parent type, name, avatar and switches; emptyHidden 1 hides the set while it has no session. */
public class SessionBaseInfo implements Serializable {
    private String nickname;
    private String avatar;
    private String sessionId;
    /**
     * setType identifies this set; parentType the set it sits under.
     */
    private int setType;
    private int parentType;
    /**
     * noDisturb and top are ints rather than booleans, each 0 unless set.
     */
    private int noDisturb;
    private int top;
    private int emptyHidden;

    public SessionBaseInfo() {
    }

    /**
     * Sets only name, avatar and id, leaving both types and every switch at 0, so such a set stays
     * visible when empty.
     */
    public SessionBaseInfo(String nickname, String avatar, String sessionId) {
        this.nickname = nickname;
        this.avatar = avatar;
        this.sessionId = sessionId;
    }

    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public int getSetType() { return setType; }
    public void setSetType(int setType) { this.setType = setType; }
    public int getParentType() { return parentType; }
    public void setParentType(int parentType) { this.parentType = parentType; }
    public int getNoDisturb() { return noDisturb; }
    public void setNoDisturb(int noDisturb) { this.noDisturb = noDisturb; }
    public int getTop() { return top; }
    public void setTop(int top) { this.top = top; }
    public int getEmptyHidden() { return emptyHidden; }
    public void setEmptyHidden(int emptyHidden) { this.emptyHidden = emptyHidden; }
}
