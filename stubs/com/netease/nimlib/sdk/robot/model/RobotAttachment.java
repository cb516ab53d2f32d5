/* Stand-in for the NetEase NIM (Yunxin) IM SDK: the attachment of a message to or from a robot
 * account, kept as the JSON it was made from. */
package com.netease.nimlib.sdk.robot.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONObject;

public class RobotAttachment implements MsgAttachment {
    private final JSONObject json;

    public RobotAttachment(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    public boolean isRobotSend() {
        return json.optBoolean("robotSend", false);
    }

    public String getFromRobotAccount() {
        return json.optString("robotAccid", null);
    }

    public String getResponseForMessageId() {
        return json.optString("clientMsgId", null);
    }

    public String getResponse() {
        return json.optString("response", null);
    }

    public String getRequestType() {
        return json.optString("type", null);
    }

    public String getRequestContent() {
        return json.optString("content", null);
    }

    public String getRequestTarget() {
        return json.optString("target", null);
    }

    public String getRequestParams() {
        return json.optString("params", null);
    }

    @Override
    public String toJson(boolean send) {
        return json.toString();
    }
}
