/*
 * Turns an incoming push payload into an action: either a notification whose tap opens a scheme,
 * or an immediate launch of that scheme inside this app. handlePushJson is the entry point. It
 * yields first to dispatcher, then to callback, and only when neither is set chooses between
 * showDefaultNotification and openScheme. Both of those fall back to PushHelper.defaultScheme when
 * given no scheme, and showDefaultNotification builds its tap action with createPendingIntent.
 * Each method first calls PatchDispatcher.dispatch and returns early when the result isSupported.
 */
package app.push

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils

import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.notification.YppNotificationManager
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult
import com.velvatra.environment.EnvironmentService

import app.notify3.NotificationInfo
import app.push4.PushHelper
import app.ui.callback.ActionCallback
import app.ui.callback.TextCallback
import logging.Logger2
import org.json.JSONObject

object PushHandler {
    @JvmField
    val TAG: String = PushHandler::class.java.getSimpleName()
    /**
     * When set, this receives the raw JSON, even null or empty, and handlePushJson then does
     * nothing else.
     */
    @JvmField
    var dispatcher: TextCallback? = null
    /**
     * 外部会设置 callback 实例，当前类会触发回调。
     */
    @JvmField
    var callback: ActionCallback? = null

    init {
        AppMethodBeat.i(119815)
        AppMethodBeat.o(119815)
    }

    fun createPendingIntent(scheme: String, requestCode: Int): PendingIntent? {
        val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any>(scheme, requestCode), this, false, 6861, 2)
        if (result.isSupported) {
            return result.result as PendingIntent?
        }
        AppMethodBeat.i(119813)
        val intent = Intent("android.intent.action.VIEW", Uri.parse(scheme))
        // FLAG_IMMUTABLE is added from API 23 on. FLAG_UPDATE_CURRENT makes an existing matching
        // PendingIntent for the same request code be updated instead of a new one being created.
        val flags: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        val pendingIntent =
            PendingIntent.getActivity(EnvironmentService.getInstance().context, requestCode, intent, flags)
        AppMethodBeat.o(119813)
        return pendingIntent
    }

    /**
     * 处理推送 JSON
     *
     * @param pushJson 推送信息的 JSON 格式。
     */
    fun handlePushJson(pushJson: String?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(pushJson), this, false, 6861, 0).isSupported) {
            return
        }
        AppMethodBeat.i(119811)
        val prev = dispatcher
        if (prev != null) {
            prev.onSelected(pushJson)
            AppMethodBeat.o(119811)
            return
        }
        // Reached only when no dispatcher is set, so an empty payload is logged rather than
        // forwarded.
        if (pushJson == null || pushJson.length == 0) {
            Logger2.error(TAG, "PushJson is Null")
            AppMethodBeat.o(119811)
            return
        }
        try {
            val json = JSONObject(pushJson)
            // optString returns an empty string for a missing key, and the two handlers below
            // replace that with PushHelper.defaultScheme. needShowNotify defaults to false, so a
            // payload without that field opens the scheme directly.
            val pushScheme = json.optString("urlScheme")
            val needShowNotify = json.optBoolean("needShowNotify", false)
            val notifyContent = json.optString("notifyContent")
            // When callback is set it takes over: it gets the three parsed fields, and no
            // notification or launch happens here.
            if (callback != null) {
                callback!!.onResult(needShowNotify, pushScheme, notifyContent)
                AppMethodBeat.o(119811)
                return
            }
            if (needShowNotify) {
                showDefaultNotification(pushScheme, notifyContent)
            } else {
                openScheme(pushScheme)
            }
        } catch (e: Exception) {
            // Malformed JSON and anything thrown by callback end up here; they are only logged,
            // and the method still closes its trace.
            Logger2.error(TAG, "JSONException:" + e.message)
        }
        AppMethodBeat.o(119811)
    }

    /**
     * 执行 Scheme
     */
    fun openScheme(scheme: String?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(scheme), this, false, 6861, 3).isSupported) {
            return
        }
        AppMethodBeat.i(119814)
        val targetScheme = if (scheme.isNullOrEmpty()) PushHelper.defaultScheme else scheme
        if (targetScheme == null || targetScheme.length == 0) {
            Logger2.error(TAG, "push scheme is null")
            AppMethodBeat.o(119814)
            return
        }
        Logger2.debug(TAG, "" + targetScheme)
        try {
            val intent = Intent("android.intent.action.VIEW", Uri.parse(targetScheme))
            // NEW_TASK lets startActivity run from a non-Activity context. setPackage limits
            // resolution to this app's own activities, so another app's handler for the scheme is
            // never chosen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setPackage(EnvironmentService.getInstance().context.packageName)
            EnvironmentService.getInstance().context.startActivity(intent)
        } catch (e: Exception) {
            Logger2.error(TAG, "Exception:" + e.message + ",url=" + scheme)
        }
        AppMethodBeat.o(119814)
    }

    fun showDefaultNotification(pushScheme: String?, notifyContent: String?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(pushScheme, notifyContent), this, false, 6861, 1).isSupported) {
            return
        }
        AppMethodBeat.i(119812)
        val scheme = if (pushScheme.isNullOrEmpty()) PushHelper.defaultScheme else pushScheme
        Logger2.info(TAG, "pushScheme=$pushScheme")
        if (scheme == null || scheme.length == 0) {
            Logger2.error(TAG, "push scheme is null")
            AppMethodBeat.o(119812)
            return
        }
        try {
            val notificationInfo = NotificationInfo()
            // A null or empty notifyContent is replaced by a fixed default title.
            notificationInfo.title = if (TextUtils.isEmpty(notifyContent)) "你收到了一条新消息" else notifyContent
            // 配置协议
            notificationInfo.contentIntent = createPendingIntent(scheme, 3)
            // Every call uses notification id 3, request code 3 and a null tag.
            YppNotificationManager.showOnChannel(3, null, notificationInfo)
        } catch (e: Exception) {
            Logger2.error(TAG, "showDefaultNotificationException: " + e.message)
        }
        AppMethodBeat.o(119812)
    }
}
