/*
 * Single callback through which a received custom notification is handed to a handler.
 */
package chat.notification.action;

import com.velvatra.imservice.model.CustomNotification;

public interface CustomNotificationListener {
    void handleEvent(CustomNotification msg);
}
