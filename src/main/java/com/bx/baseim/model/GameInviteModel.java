package com.bx.baseim.model;

import java.util.List;

import java.io.Serializable;

/**
 * Data of a game invitation card: the invitation (uuid) and its state (0 waiting; others as the
 * game server gives them), with what the card shows.
 */
public class GameInviteModel implements Serializable {
    public String uuid;
    public int status;
    public String statusStr;
    public String statusImg;
    public String title;
    public List<String> content;
    public String avatar;
    public String backImg;
    public String reason;
    public long endTime;
    public long expireTime;

    public String getUuid() { return uuid; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getStatusStr() { return statusStr; }
    public String getStatusImg() { return statusImg; }
    public String getTitle() { return title; }
    public List<String> getContent() { return content; }
    public String getAvatar() { return avatar; }
    public String getBackImg() { return backImg; }
    public String getReason() { return reason; }
    public long getEndTime() { return endTime; }
    public long getExpireTime() { return expireTime; }
}
