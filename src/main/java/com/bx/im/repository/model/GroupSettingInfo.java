package com.bx.im.repository.model;

/**
 * The settings of a group as the current member sees them: name, icon, bans, the member's alias
 * and frames, and the session version.
 */
public class GroupSettingInfo {
    public String groupId;
    public String groupNickName;
    public String groupIcon;
    public String groupShowNo;
    public Integer version;
    public long sessionVersion;
    public boolean teamUseMercury;
    public int userRole;
    public boolean groupBeBan;
    public String groupBeBanText;
    public boolean beBan;
    public String beBanText;
    public String currentUserAvatarFrame;
    public String currentUserAvatarRoundFrame;
    public AliasInGroupBean userAliasInGroup;
    public GroupUserInfo groupOwnerUserInfo;

    /**
     * The current member's nickname in the group, or null when none is set.
     */
    public String getUserAliasInGroupName() {
        return userAliasInGroup == null ? null : userAliasInGroup.nickname;
    }
}
