/*
 * Copies five string keys of a type 813 payload one-to-one into public fields and writes them
 * back. The key names equal the field names, snake case included, and only msg feeds the preview
 * text.
 */
package com.bx.baseim.extension.audiochat;

import com.alibaba.fastjson.JSONObject;
import com.bx.baseim.extension.session.BxAttachment;

/**
 * A report result notice sent by a system account. Custom type 813.
 */
public class ReportNotifyAttachment extends BxAttachment {
    public String name;
    public String avatar;
    /**
     * Kept as the string sent and not parsed to a boolean, so any check on it compares text.
     */
    public String is_admin_send;
    public String notify_type;
    public String msg;

    public ReportNotifyAttachment() {
        super(813);
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getIs_admin_send() {
        return is_admin_send;
    }

    public String getNotify_type() {
        return notify_type;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String getTextContent(boolean fromHistory) {
        // A null msg, as when the key is absent, falls back to the placeholder.
        return msg == null ? "[消息]" : msg;
    }

    @Override
    public void parseData(JSONObject data) {
        name = data.getString("name");
        avatar = data.getString("avatar");
        is_admin_send = data.getString("is_admin_send");
        notify_type = data.getString("notify_type");
        msg = data.getString("msg");
    }

    @Override
    public JSONObject packData() {
        // Writes back the same five keys that parseData reads, so parsing and then packing keeps
        // the payload's fields.
        JSONObject data = new JSONObject();
        data.put("name", name);
        data.put("avatar", avatar);
        data.put("is_admin_send", is_admin_send);
        data.put("notify_type", notify_type);
        data.put("msg", msg);
        return data;
    }
}
