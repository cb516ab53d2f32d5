/* Stand-in for the NetEase NIM (Yunxin) IM SDK: a chat-room notification (members entering,
 * leaving, muted...), with the operator and the members it names. */
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

public class ChatRoomNotificationAttachment extends NotificationAttachment {
    private ArrayList<String> targets;
    private ArrayList<String> targetNicks;
    private String operator;
    private String operatorNick;

    @Override
    public void parse(JSONObject json) {
        super.parse(json);
        targets = strings(json.optJSONArray("target"));
        targetNicks = strings(json.optJSONArray("tarNick"));
        operator = json.optString("operator", null);
        operatorNick = json.optString("opeNick", null);
    }

    public ArrayList<String> getTargets() {
        return targets;
    }

    public ArrayList<String> getTargetNicks() {
        return targetNicks;
    }

    public String getOperator() {
        return operator;
    }

    public String getOperatorNick() {
        return operatorNick;
    }

    public Map<String, Object> getExtension() {
        return extensionMap();
    }
}
