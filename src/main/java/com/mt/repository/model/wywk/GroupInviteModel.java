/*
 * Serializable group invitation holding the group id, avatar and name, the inviter nickname, time,
 * invite id and owner flag, all as strings.
 */
package com.mt.repository.model.wywk;

import java.io.Serializable;

public class GroupInviteModel implements Serializable {
    private static final long serialVersionUID = 1L;

    public String group_id;
    public String group_avatar;
    public String group_name;
    public String nickname;
    public String create_time;
    public String invite_id;
    public String is_group_owner;
}
