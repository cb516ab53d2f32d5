package com.velvatra.imservice.model;

import java.io.Serializable;

/**
 * Push and unread settings of a custom notification.
 */
public class CustomNotificationConfig implements Serializable {
    public boolean enablePush = true;
    public boolean enablePushNick = true;
    public boolean enableUnreadCount = true;
}
