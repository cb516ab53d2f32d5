package com.velvatra.imservice;

import com.velvatra.hermes.channel.message.MessageCenter;
import com.velvatra.imservice.model.CustomNotification;

/**
 * Custom notifications (no chat rows, e.g. the typing state) sent to another account: each goes to
 * the channel its channelType names.
 */
public class NotificationService {

    public void sendCustomNotification(CustomNotification notification) {
        if (notification != null) {
            MessageCenter.INSTANCE.dispatchCustomNotification(notification);
        }
    }
}
