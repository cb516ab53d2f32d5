package com.velvatra.imservice.chatroom.attachment;

import com.velvatra.imservice.attchment.INotificationAttachment;

import java.util.ArrayList;
import java.util.Map;

/**
 * A chat-room notification: the members it names (accounts and nicks), who did it, and its
 * extension.
 */
public interface IChatRoomNotificationAttachment extends INotificationAttachment {
    ArrayList<String> getTargets();

    ArrayList<String> getTargetNicks();

    String getOperator();

    String getOperatorNick();

    Map<String, Object> getExtension();
}
