package com.bx.baseim.commdb.table;

/**
 * One row of user_info: a user's IM account id and when it was last used.
 */
public class UserInfoEntity {
    private String accId;
    private long lastUseTime;
    private String uid;

    public UserInfoEntity(String uid) {
        this.uid = uid;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public long getLastUseTime() {
        return lastUseTime;
    }

    public void setLastUseTime(long lastUseTime) {
        this.lastUseTime = lastUseTime;
    }

    public String getUid() {
        return uid;
    }
}
