package app.notification;

import android.app.PendingIntent;

import app.notify3.NotificationInfo;

/**
 * Collects what a notification shows (title, content, ticker, icon url, tap intent) and builds the
 * NotificationInfo that YppNotificationManager posts.
 */
public class NotificationBuilder {
    private final NotificationInfo info = new NotificationInfo();

    public NotificationBuilder setTitle(String title) {
        info.setTitle(title);
        return this;
    }

    public NotificationBuilder setContent(String content) {
        info.setContent(content);
        return this;
    }

    public NotificationBuilder setTicker(String ticker) {
        info.setTicker(ticker);
        return this;
    }

    public NotificationBuilder setIcon(String iconUrl) {
        info.setImageUrl(iconUrl);
        return this;
    }

    public NotificationBuilder setPendingIntent(PendingIntent intent) {
        info.setContentIntent(intent);
        return this;
    }

    public NotificationInfo build() {
        return info;
    }
}
