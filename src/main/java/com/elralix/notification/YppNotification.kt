/*
 * Wraps the system notification service as a singleton whose manager comes lazily from the
 * environment's context. Each NotificationChannelConfig drives one path: createBuilder registers
 * the channel and returns an auto-cancelling builder stamped with the current time, show lets the
 * caller fill it in and posts it under the config's channelId, and cancelNotification removes it
 * by that id. isChannelEnabled combines the app-wide switch with the channel's importance.
 */
package com.elralix.notification

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.velvatra.environment.EnvironmentService
import logging.Logger2
import androidx.core.app.NotificationManagerCompat
import app.patch.NotificationChannelConfig

object YppNotification {

    private val logTag = YppNotification::class.simpleName
    /**
     * Evaluated once on first access, and later calls reuse that same result.
     */
    private val notificationManagerLazy = lazy {
        getContext()?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
    }

    fun getNotificationManager(): NotificationManager? {
        return notificationManagerLazy.value
    }

    // May be null when the environment has no context yet
    fun getContext() = EnvironmentService.getInstance().context

    fun createChannel(
        groupId: String,
        groupName: String,
        channelId: String,
        channelName: String,
        importance: Int
    ) {
        // Channels and groups exist only from API 26 (O), so below that this does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        // 注册渠道组
        getNotificationManager()?.run {
            val notificationChannelGroup = NotificationChannelGroup(groupId, groupName)
            createNotificationChannelGroup(notificationChannelGroup)
            // 构建 NotificationChannel，设置渠道组
            val notificationChannel = NotificationChannel(channelId, channelName, importance)
            // Links the channel to the group just registered, so settings list it under groupName.
            notificationChannel.group = notificationChannelGroup.id
            // 注册 NotificationChannel
            createNotificationChannel(notificationChannel)
        }
    }

    fun registerChannel(notificationChannelConfig: NotificationChannelConfig) {
        notificationChannelConfig.run {
            // Uses the config's description as the group name and the numeric channelId as the
            // channel id string, the same mapping as createBuilder.
            createChannel(
                groupId = groupId,
                groupName = description,
                channelId = channelId.toString(),
                channelName = channelName,
                importance = importance
            )
        }
    }

    fun createBuilder(notificationChannelConfig: NotificationChannelConfig): NotificationCompat.Builder {
        notificationChannelConfig.run {
            createChannel(
                groupId = groupId,
                groupName = description,
                channelId = channelId.toString(),
                channelName = channelName,
                importance = importance
            )
        }

        /**
         * 通知构建对象
         */
        return NotificationCompat.Builder(getContext(), notificationChannelConfig.channelId.toString())
            .setAutoCancel(true)
            .setWhen(System.currentTimeMillis())
    }

    fun show(
        notificationChannelConfig: NotificationChannelConfig,
        builderAction: NotificationCompat.Builder.() -> Unit
    ) {
        if (getNotificationManager() == null) {
            Logger2.e(logTag, "Show Error: notification manager is null")
            return
        }
        // A disabled channel is only logged, and the notification is still built and posted.
        if (!isChannelEnabled(notificationChannelConfig.channelId.toString()))
            Logger2.e(
                logTag,
                "Channel(${notificationChannelConfig.channelId},${notificationChannelConfig.channelName}) has no permission"
            )

        // 通知对象构建
        val builder = createBuilder(notificationChannelConfig).apply {
            // Runs after the defaults, so the caller's lambda can override auto-cancel or the
            // timestamp.
            builderAction()
        }
        try {
            // The channelId is also the notification id, so a second show for the same config
            // replaces the first.
            getNotificationManager()?.notify(notificationChannelConfig.channelId, builder.build())
        } catch (e: Exception) {
            Logger2.e(logTag, "Show Exception: ${e.message}")
        }
    }

    fun cancelNotification(id: Int) {
        getNotificationManager()?.cancel(id)
    }

    fun isChannelEnabled(channelId: String): Boolean {
        getContext() ?: return false
        // 验证应用的通知开关
        val isNotificationEnabled =
            NotificationManagerCompat.from(getContext()!!).areNotificationsEnabled()

        // 验证渠道的通知开关
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            isNotificationEnabled
        else {
            getNotificationManager()?.run {
                // A channel that was never registered counts as disabled, and this return leaves
                // the whole method.
                val channel = getNotificationChannel(channelId) ?: return false
                return isNotificationEnabled &&
                        channel.importance > NotificationManager.IMPORTANCE_NONE
            }
            // Reached only when the notification manager is null.
            false
        }
    }
}
