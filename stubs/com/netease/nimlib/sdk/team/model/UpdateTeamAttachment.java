/* Stand-in for the NetEase NIM (Yunxin) IM SDK: a team notification that team fields changed. */
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UpdateTeamAttachment extends NotificationAttachment {
    private final Map<TeamFieldEnum, Object> updatedFields = new HashMap<>();

    @Override
    public void parse(JSONObject json) {
        super.parse(json);
        updatedFields.clear();
        JSONObject fields = json.optJSONObject("fields");
        if (fields == null) {
            return;
        }
        Iterator<String> names = fields.keys();
        while (names.hasNext()) {
            String name = names.next();
            try {
                updatedFields.put(TeamFieldEnum.valueOf(name), fields.opt(name));
            } catch (IllegalArgumentException e) {
                // a field this SDK does not name
            }
        }
    }

    /** The first updated field (NIM reports one field for a single-field update). */
    public TeamFieldEnum getField() {
        return updatedFields.isEmpty() ? null : updatedFields.keySet().iterator().next();
    }

    public Object getValue() {
        TeamFieldEnum field = getField();
        return field == null ? null : updatedFields.get(field);
    }

    public Map<TeamFieldEnum, Object> getUpdatedFields() {
        return updatedFields;
    }
}
