/*
 * Serializable group-join application whose fields, including role, status, birthday and creation
 * time, are all raw strings. Any numeric or date handling is left to callers.
 */
package com.mt.repository.model.wywk;

import java.io.Serializable;

public class GroupApplyModel implements Serializable {
    private static final long serialVersionUID = 1L;

    public String user_token;
    public String group_member_id;
    public String nickname;
    public String avatar;
    public String apply_content;
    public String role;
    public String status;
    public String gender;
    public String birthday;
    public String renqi;
    public String play_games;
    public String create_time;
    public String groupname;
}
