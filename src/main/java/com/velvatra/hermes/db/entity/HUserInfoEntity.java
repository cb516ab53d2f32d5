/*
 * A mutable row of the user store, built with only accId; id, uid and every profile or group field
 * stay null, 0 or false until set. A contact and a group membership of the same account are
 * separate rows told apart by id, which groupMemberId builds from the group and the account. The
 * setters store values as given, with no checks.
 */
package com.velvatra.hermes.db.entity;

import java.io.Serializable;

/**
 * A row of the local user store (table `user_info`, key id): a user's profile as a contact or as a
 * group member (groupId, role, group remark); the columns are those UserInfoDaoImpl reads and writes.
 */
public class HUserInfoEntity implements Serializable {
    /**
     * The row key, separate from accId and not set by the constructor; for a membership
     * groupMemberId gives it, e.g. groupId "g1" and accId "a7" give "g1_a7".
     */
    private String id;
    private String uid;
    private String accId;
    private String nickName;
    private String remarkName;
    private String groupRemarkName;
    private String avatar;
    /**
     * Both versions default to 0 on a new entity and are plain ints, compared or replaced only by
     * callers.
     */
    private int userVersion;
    private int groupMemberVersion;
    /**
     * Stays null unless set; groupMemberId joins it by string concatenation, so a null groupId
     * would yield an id beginning "null_".
     */
    private String groupId;
    private int groupMemberRole;
    private boolean isFriend;
    private boolean isNoDisturb;
    private int gender;
    private int age;
    private String ext;
    /** 1 when the user was deleted locally. */
    public int isDelete;

    /**
     * Only accId is taken here; id must be set separately before the row has a key.
     */
    public HUserInfoEntity(String accId) {
        this.accId = accId;
    }

    /** The row id of an account as a member of a group. */
    public static String groupMemberId(String groupId, String accId) { return groupId + "_" + accId; }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getAccId() { return accId; }
    public void setAccId(String accId) { this.accId = accId; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getRemarkName() { return remarkName; }
    public void setRemarkName(String remarkName) { this.remarkName = remarkName; }
    public String getGroupRemarkName() { return groupRemarkName; }
    public void setGroupRemarkName(String groupRemarkName) { this.groupRemarkName = groupRemarkName; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public int getUserVersion() { return userVersion; }
    public void setUserVersion(int userVersion) { this.userVersion = userVersion; }
    public int getGroupMemberVersion() { return groupMemberVersion; }
    public void setGroupMemberVersion(int groupMemberVersion) { this.groupMemberVersion = groupMemberVersion; }
    public String getGroupId() { return groupId; }
    public void setGroupId(String groupId) { this.groupId = groupId; }
    public int getGroupMemberRole() { return groupMemberRole; }
    public void setGroupMemberRole(int groupMemberRole) { this.groupMemberRole = groupMemberRole; }
    public boolean isFriend() { return isFriend; }
    public void setFriend(boolean friend) { isFriend = friend; }
    public boolean isNoDisturb() { return isNoDisturb; }
    public void setNoDisturb(boolean noDisturb) { isNoDisturb = noDisturb; }
    public int getGender() { return gender; }
    public void setGender(int gender) { this.gender = gender; }
    public int getAge() { return age; }
    public void setAge(int age) { this.age = age; }
    public String getExt() { return ext; }
    public void setExt(String ext) { this.ext = ext; }
}
