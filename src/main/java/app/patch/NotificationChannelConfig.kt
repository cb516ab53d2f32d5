/*
 * Holds the settings for one notification channel, with a fixed default group and description.
 */
package app.patch

import androidx.core.app.NotificationManagerCompat

class NotificationChannelConfig(
        val channelId: Int,
        val channelName:String,
        val importance: Int = NotificationManagerCompat.IMPORTANCE_HIGH
) {
    /**
     * This literal is the same as PatchRegistry.groupName, but it is declared separately.
     */
    var groupId = "notifycation_group"

    var description = "精选通知"
}
