package com.bx.im.doric;

import java.io.Serializable;
import java.util.List;

/**
 * Result a Doric share page hands back ("__briralio_data__"): whether it succeeded, the users
 * it was shared to, and why it failed.
 */
public class ShareResultBean implements Serializable {
    private Boolean success;
    private List<ShareUser> users;
    private String reason;

    public Boolean getSuccess() { return success; }
    public void setSuccess(Boolean success) { this.success = success; }
    public List<ShareUser> getUsers() { return users; }
    public void setUsers(List<ShareUser> users) { this.users = users; }
    public String getReason() { return reason; }
    public void setReason(String reason) { this.reason = reason; }

    public static class ShareUser implements Serializable {
        private String accId;

        public String getAccId() { return accId; }
        public void setAccId(String accId) { this.accId = accId; }
    }
}
