package com.velvatra.imservice.team.attachment;

import com.velvatra.imservice.attchment.INotificationAttachment;
import com.velvatra.imservice.team.constant.TeamFieldEnum;

import java.util.Map;

/**
 * A team notification that team fields changed: the field and its new value, or all updated fields.
 */
public interface IUpdateTeamAttachment extends INotificationAttachment {
    TeamFieldEnum getField();

    Map<TeamFieldEnum, Object> getUpdatedFields();

    Object getValue();
}
