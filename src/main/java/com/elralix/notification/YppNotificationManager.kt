/*
 * Registers notification channels and posts notifications through YppNotification, with each
 * channel config looked up in MessageTypes. Each post stores the caller's string id in showRecord,
 * keyed by channel id, and later show, cancel and image callbacks act only while that stored id
 * still matches, so a newer post on a channel supersedes older ones. A post first goes out without
 * a picture. If the message has an image URL and PatchRegistry does not flag the channel, Glide
 * loads a cropped, rounded bitmap and the notification is posted again with it as the large icon.
 * Icons are resolved from drawable names and cached in fields.
 */
package com.elralix.notification

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.SparseArray
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.message3.MessageTypes
import com.velvatra.environment.EnvironmentService
import app.patch.NotificationChannelConfig
import app.patch.PatchRegistry
import logging.Logger2
import app.notify3.NotificationInfo
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import androidx.core.content.ContextCompat
import app.notify2.NotificationReporter
import resource.ResourceIds
import app.text2.DensityUtils
import app.badge2.AppNameHelper

/**通知管理类：主要用于创建频道和展示通知
 */
object YppNotificationManager {

    private val tag = YppNotificationManager::class.java.simpleName

    /**
     * Computed once, on first use, from appName, so if context was null at that moment the empty
     * fallback stays for the life of the object.
     */
    private val defaultTitle: String by lazy {
        appName
    }
    /**
     * Both -1 (not looked up yet) and 0 (lookup found nothing) make smallIcon search again.
     */
    private var smallIconResId: Int = -1
    private var smallIconBitmap : Bitmap? = null
    /**
     * Holds the latest string id per key; cancel looks up its notificationId in this same map.
     */
    private val showRecord : SparseArray<String> by lazy { SparseArray<String>() }

    @JvmStatic
    fun createChannel(channel: Int) {
        // An unknown channel is only logged and no channel is registered.
        val channelInfo = MessageTypes.getMessageTypes()[channel]
        if (channelInfo != null) {
            initChannel(channelInfo)
        } else {
            Logger2.e(tag,"create notification channel error: channelId=$channel")
        }
    }

    @JvmStatic
    fun createChannels(channels: List<Int>) {
        channels.forEach {
            createChannel(it)
        }
    }

    /**
     * 使用预设频道展示通知，id 为空时以当前时间作为通知标识
     */
    @JvmStatic
    fun showOnChannel(channel: Int, id : String?, message: NotificationInfo) {
        val notificationChannel = MessageTypes.getMessageTypes()[channel]
        if (notificationChannel == null) {
            Logger2.e(tag,"当前方法仅支持在YppNotificationChannel预创建的Channel消息")
            return
        }
        // A missing id becomes the current elapsed-time string, so even an anonymous post
        // overwrites the channel's record.
        showNotification(notificationChannel, id ?: SystemClock.elapsedRealtime().toString(), message)
    }

    /**
     * 仅当频道记录的通知仍为 id 时重新展示
     */
    @JvmStatic
    fun show(channel: Int, id: String?, data: NotificationInfo) {
        // Re-posts only while id is still the channel's latest record, and showOnChannel then
        // records it again.
        if (id.isNullOrEmpty()) {
            return
        }
        if (isRecorded(channel, id)) {
            showOnChannel(channel, id, data)
        }
    }

    /**
     * 取消通知
     */
    @JvmStatic
    fun cancel( notificationId: Int, id: String?) {
        // Without an id the cancel is unconditional; with one, a stale id leaves a newer
        // notification in place.
        if (id.isNullOrEmpty()) {
            YppNotification.cancelNotification(notificationId)
        } else if (isRecorded(notificationId, id)){
            YppNotification.cancelNotification(notificationId)
        }
    }

    /**
     * 展示通知，消息带图片时加载完成后再次展示
     */
    @JvmStatic
    fun showNotification(
            yppChannel: NotificationChannelConfig,
            notificationId: String,
            message: NotificationInfo
    ) {
        val channelId = yppChannel.channelId

        // Writing the record before the image load lets the Glide callback check it. For example,
        // if "a" is shown, then "b", and then a's image arrives, the record holds "b" and a's
        // repost is skipped.
        showRecord.put(channelId, notificationId)
        realShow(channelId, message,null)

        // For flagged channels, the text-only post is final.
        if (PatchRegistry.shouldPatch(channelId)) {return}
        if (!message.imageUrl.isNullOrEmpty()) {

            // The callback also runs with null on load failure, and realShow then falls back to
            // largeIcon.
            loadLargeImage(message.imageUrl!!){bitmap ->
                if(isRecorded(channelId,notificationId)) {
                realShow(channelId,message,bitmap)
            }}
        }
    }

    @JvmStatic
    fun getLargeIconDrawable(): Drawable? {
        context?.let {
            try {
                // If the "push" drawable is missing or there is no context, the exception is
                // caught and logged, and null is returned.
                return ContextCompat.getDrawable(it, getIconResId(it,"push"))
            } catch (e: Exception) {
                Logger2.e(tag,"GetLargeIconDrawable Exception: " + e.message)
            }
        }
        return null
    }

    private fun initChannel(notificationChannelConfig: NotificationChannelConfig) {
        // Group and description must be set before registerChannel; the description falls back to
        // the app name plus the suffix.
        notificationChannelConfig.groupId = PatchRegistry.groupName
        notificationChannelConfig.description = PatchRegistry.extraInfo ?: "${defaultTitle}通知"
        YppNotification.registerChannel(notificationChannelConfig)
    }

    private fun loadLargeImage(url: String, function: (Bitmap?) -> Unit) {
        val context = context
        if (context != null) {
            // The target size is 768 / 2 = 384 px. Without a context, nothing loads and the
            // callback never runs.
            Glide.with(context).asBitmap().load(url).override(768 / 2)
                    .centerCrop().transform(RoundedCorners(DensityUtils.dp2px(19f))).into(LargeIconTarget(function,url))
        }
    }

    /**
     * Both success and failure call the same function, and clearing does nothing because this
     * target stores no bitmap.
     */
    private class LargeIconTarget(
            private val function: (Bitmap?) -> Unit,
            private val url: String
    ) : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            function(resource)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            Logger2.e(tag,"loadLargeImageError,url=$url")
            function(null)
        }

        override fun onLoadCleared(placeholder: Drawable?) {}
    }

    //消息是否还有效
    private fun isRecorded(notificationId: Int, id: String?): Boolean = showRecord[notificationId] == id

    /**
     * 通知组装
     *
     */
    private fun realShow(channelId : Int, message: NotificationInfo,bitmap: Bitmap?) {
        // The config is re-read by channel id, and the lambda configures the builder that
        // YppNotification.show supplies as this.
        val channelInfo = MessageTypes.getMessageTypes()[channelId]
        if (channelInfo != null) {
            YppNotification.show(channelInfo) {
                val shortNotiBuilder = this
                shortNotiBuilder.setContentTitle(message.title ?: defaultTitle)
                shortNotiBuilder.setContentText(message.content)
                shortNotiBuilder.setTicker(message.ticker)
                shortNotiBuilder.setContentIntent(message.contentIntent)

                val smallIconId = smallIcon
                // A zero id is skipped rather than set.
                if (smallIconId != 0) {
                    shortNotiBuilder.setSmallIcon(smallIconId)
                }

                // A loaded image takes priority over the cached small-icon bitmap.
                shortNotiBuilder.setLargeIcon(bitmap ?: largeIcon)
            }
        }
    }

    private val smallIcon: Int
        get() {
            // Returns the cached id without another resource lookup.
            if (smallIconResId != -1 && smallIconResId != 0) {
                return smallIconResId
            }
            try {
                smallIconResId = getIconResId(context,"push_small")
            } catch (e: Exception) {
                Logger2.e(tag,"getSmallIcon Exception: " + e.message)
            }
            if (smallIconResId != 0 && smallIconResId != -1) {
                return smallIconResId
            }
            // The fallback id is reported and then cached, so later calls return it without
            // reporting, unless it is itself 0 or -1.
            NotificationReporter.report(NotificationReporter.defaultIcon,"id=${smallIconResId}")
            smallIconResId = ResourceIds.resourceId
            return smallIconResId
        }

    private val largeIcon: Bitmap?
        get() {
            context?.let {
                // Decoding happens once; a missing drawable or failed decode leaves the field
                // null, so the next access retries.
                if (smallIconBitmap == null) {
                    try {
                        val sourceId = getIconResId(context,"push_small")
                        if (sourceId != 0) {
                            smallIconBitmap = BitmapFactory.decodeResource(it.resources, sourceId)
                        }
                    } catch (e: Exception) {
                        Logger2.e(tag,"Get Large Icon Error: " + e.message)
                    }
                }
                return smallIconBitmap
            }

            return null
        }

    private fun getIconResId(context: Context?,name : String): Int {
        // A null context yields 0, the same value getIdentifier returns when no drawable of that
        // name exists.
        context ?: let {
            return 0
        }
        return context.resources
                .getIdentifier(name, "drawable", context.packageName)
    }

    // appName相关的
    private val appName: String
        get() =  context?.let {
            // A null name from the helper, or a null context, gives an empty string.
            val name = AppNameHelper.getAppName(it)
            name ?: ""
        } ?: let {
            Logger2.e(tag,"GetAppNameError: context is null")
            ""
        }

    /**
     * Read fresh on every access, so it can be null on one call and available on a later one.
     */
    private val context: Context?
        get() = EnvironmentService.getInstance().context
}
