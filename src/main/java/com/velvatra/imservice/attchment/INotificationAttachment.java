package com.velvatra.imservice.attchment;

import com.velvatra.imservice.constant.NotificationTypeEnum;

import org.json.JSONObject;

/**
 * A team notification (member change, mute, team update...); these are not chat rows.
 */
public interface INotificationAttachment extends MsgAttachment {
    void fromJson(String json);

    void parse(JSONObject json);

    NotificationTypeEnum getType();

    void setType(NotificationTypeEnum typeEnum);
}
