/* Stand-in for the NetEase NIM (Yunxin) IM SDK: a team notification naming the members it
 * concerns (invite, kick, leave...). */
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

public class MemberChangeAttachment extends NotificationAttachment {
    private ArrayList<String> targets;

    @Override
    public void parse(JSONObject json) {
        super.parse(json);
        targets = strings(json.optJSONArray("targets"));
    }

    public ArrayList<String> getTargets() {
        return targets;
    }

    public Map<String, Object> getExtension() {
        return extensionMap();
    }
}
