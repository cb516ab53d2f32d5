/*
 * A serializable holder for the announcement-change payload, with a getter and setter for each
 * field except pushTime, which has only a getter.
 */
package com.bx.im.group.notification;

import java.io.Serializable;

/**
 * Payload of custom notification 1104: a group's announcement was changed by accid.
 */
public class GroupAnnounceUpdate implements Serializable {
    private String groupId;
    private String groupNickname;
    private String groupAvatar;
    private String announcement;
    private String accid;
    /**
     * blockScene is a boxed Integer, so it can be null when unset. pushTime is a primitive long
     * and stays 0 when unset.
     */
    private Integer blockScene;
    private long pushTime;

    public String getGroupId() { return groupId; }
    public void setGroupId(String groupId) { this.groupId = groupId; }
    public String getGroupNickname() { return groupNickname; }
    public void setGroupNickname(String groupNickname) { this.groupNickname = groupNickname; }
    public String getGroupAvatar() { return groupAvatar; }
    public void setGroupAvatar(String groupAvatar) { this.groupAvatar = groupAvatar; }
    public String getAnnouncement() { return announcement; }
    public void setAnnouncement(String announcement) { this.announcement = announcement; }
    public String getAccid() { return accid; }
    public void setAccid(String accid) { this.accid = accid; }
    public long getPushTime() { return pushTime; }
    public Integer getBlockScene() { return blockScene; }
    public void setBlockScene(Integer blockScene) { this.blockScene = blockScene; }
}
