/*
 * Exposes native device features to web pages in the H5 container. onPrepare registers a fixed set
 * of action names, and handleEvent routes each incoming event by its action to a branch that reads
 * JSON params, calls Android or library APIs, and answers through the bridge context. handleEvent
 * stores the latest bridge context and event in fields, which the reply helpers read, so those
 * helpers depend on handleEvent having run first. Replies use ResponseData with code 0 and carry
 * the outcome in the data object, usually status 1 or 200 for success and -1 for failure.
 * Permission-gated branches answer later from callbacks, and the Alipay authorization runs on an
 * IO thread and replies on the main thread.
 */
package com.velvatra.android.h5container.plugin.app

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.view.WindowManager
import app.bridge.EventBus as EventDispatcher
import app.util7.CalendarProvider
import androidx.core.content.ContextCompat
import app.h5.page.H5Services
import h5.bridge.H5BridgeContext
import h5.plugin.AbstractH5Plugin
import app.lux2.LuxToast
import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.core.app.NotificationManagerCompat
import app.permission.PermissionRequester
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.schedulers.Schedulers
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.alipay.sdk.app.AuthTask
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.android.h5container.core.H5Event
import com.velvatra.android.h5container.web.ResponseData
import com.velvatra.avenger.base.PatchDispatcher
import java.text.ParseException
import java.text.SimpleDateFormat
import webpage.H5PrepareEvent

/**
 * Each method first asks PatchDispatcher whether it handles the call and, if so, returns without
 * running its own body; AppMethodBeat.i and AppMethodBeat.o bracket each body with the same number
 * at entry and exit.
 */
class AppPlugin : AbstractH5Plugin() {

    /**
     * Set at the start of every handleEvent call and read by alipayAuth, checkNotificationSwitch
     * and the status helpers to send their replies.
     */
    private var h5BridgeContext: H5BridgeContext? = null
    /**
     * Holds the latest event and is the default target of onPermissionGranted and onDenied, while
     * asynchronous callbacks pass their own captured event instead.
     */
    private var h5Event: H5Event? = null

    /**
     * Hands every action constant from the companion to the filter through addAction, and
     * handleEvent's when has a branch for each of them.
     */
    override fun onPrepare(h5EventFilter: H5PrepareEvent) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(h5EventFilter), this, false, 4222, 2).isSupported) {
            return
        }
        AppMethodBeat.i(34136)
        h5EventFilter.addAction(ACTION_IS_APP_INSTALLED)
        h5EventFilter.addAction(ACTION_OPEN_NOTIFICATION_SETTING)
        h5EventFilter.addAction(ACTION_CHECK_NOTIFICATION_SWITCH)
        h5EventFilter.addAction(ACTION_KEEP_SCREEN_ON)
        h5EventFilter.addAction(ACTION_CHECK_AUTH_GRANTED)
        h5EventFilter.addAction(ACTION_DISPATCH_EVENT)
        h5EventFilter.addAction(ACTION_OPEN_APP)
        h5EventFilter.addAction(ACTION_ADD_REMINDER)
        h5EventFilter.addAction(ACTION_CREATE_DESKTOP_SHORTCUT)
        h5EventFilter.addAction(ACTION_CLIPBOARD_DATA)
        h5EventFilter.addAction(ACTION_SET_CLIPBOARD_DATA)
        h5EventFilter.addAction(ACTION_REQUIRE_AUTH_CODE)
        h5EventFilter.addAction(ACTION_OPEN_SYSTEM_BROWSER)
        h5EventFilter.addAction(APP_GET_APP_INFO)
        AppMethodBeat.o(34136)
    }

    override fun handleEvent(bridgeContext: H5BridgeContext, h5Event: H5Event) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(bridgeContext, h5Event), this, false, 4222, 0).isSupported) {
            return
        }
        AppMethodBeat.i(34131)
        // Stored before dispatch because helpers such as checkNotificationSwitch take no
        // parameters and read these fields.
        this.h5BridgeContext = bridgeContext
        this.h5Event = h5Event
        h5Event.action?.also { action ->
            when (action) {
                ACTION_IS_APP_INSTALLED -> {
                    // The list form answers with installedList, a boolean array in the same order
                    // as the input. For example, packages [A, B] with only B installed yields
                    // [false, true]. A null entry is checked as an empty name.
                    val packageNames = this.h5Event?.params?.getJSONArray("packages")
                    if (packageNames != null) {
                        val result = JSONArray(packageNames.size)
                        for (i in 0 until packageNames.size) {
                            val packageName = packageNames.getString(i) ?: ""
                            result[i] = isInstalled(h5Context.context, packageName)
                        }
                        h5BridgeContext?.let {
                            val data = JSONObject()
                            data["installedList"] = result
                            it.sendBridgeResult(h5Event, ResponseData(0, "", data))
                        }
                    }
                    // The single form is checked independently, so an event may carry packages,
                    // package, or both, and each form produces its own reply.
                    val packageName = this.h5Event?.params?.getString("package")
                    if (packageName != null) {
                        val data = JSONObject()
                        data["installed"] = isInstalled(h5Context.context, packageName)
                        h5BridgeContext?.sendBridgeResult(h5Event, ResponseData(0, "", data))
                    }
                }

                ACTION_OPEN_NOTIFICATION_SETTING -> openNotificationSetting()
                ACTION_CHECK_NOTIFICATION_SWITCH -> checkNotificationSwitch()
                ACTION_KEEP_SCREEN_ON -> {
                    // A value of 1 sets FLAG_KEEP_SCREEN_ON on the page's window and 0 clears it;
                    // any other value leaves the window unchanged and sends no reply.
                    val on = this.h5Event?.params?.getIntValue("isOpen")
                    if (on == 1) { // 保持屏幕常亮
                        h5Context.context.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    } else if (on == 0) {
                        h5Context.context.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    }
                }

                ACTION_CHECK_AUTH_GRANTED -> {
                    // Types 1, 2 and 4 only check the current state and answer immediately. Types
                    // 3 and 5 go through PermissionRequester, which may prompt the user, and
                    // answer from its callback. An unknown type gets no reply.
                    val type = this.h5Event?.params?.getIntValue("type")
                    when (type) {
                        1 -> { //麦克风
                            if (ContextCompat.checkSelfPermission(h5Context.context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                                onPermissionGranted()
                            } else {
                                onDenied()
                            }
                        }

                        2 -> { //摄像头
                            if (ContextCompat.checkSelfPermission(h5Context.context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                                onPermissionGranted()
                            } else {
                                onDenied()
                            }
                        }

                        3 -> { //定位
                            // The callback passes the captured h5Event explicitly, so the answer
                            // targets this request even if the field has since been replaced by a
                            // later event.
                            PermissionRequester.requestLocationPermission(h5Context.context, "h5", { granted ->
                                if (granted) {
                                    LuxToast.showIconText("定位权限已开启")
                                    onPermissionGranted(h5Event)
                                } else {
                                    onDenied(h5Event)
                                }
                            })
                        }

                        4 -> { //通知
                            if (NotificationManagerCompat.from(h5Context.context).areNotificationsEnabled()) {
                                onPermissionGranted()
                            } else {
                                onDenied()
                            }
                        }

                        5 -> {
                            PermissionRequester.requestStoragePermission(h5Context.context, "h5", { granted ->
                                if (granted) {
                                    onPermissionGranted(h5Event)
                                } else {
                                    onDenied(h5Event)
                                }
                            })
                        }
                    }
                }

                ACTION_DISPATCH_EVENT -> {
                    // Calling toString on a missing value gives the text null rather than failing,
                    // so the dispatcher always receives two strings.
                    val eventName = this.h5Event?.params?.getString("event").toString()
                    val payload = this.h5Event?.params?.getString("payload").toString()
                    EventDispatcher.dispatchEvent(eventName, payload)
                    h5BridgeContext?.sendBridgeResult(h5Event, ResponseData(0, "", JSONObject()))
                }

                ACTION_OPEN_APP -> {
                    // Both names default to empty, and an empty one skips the branch with no
                    // reply.
                    val packageName = this.h5Event?.params?.getString("package") ?: ""
                    val className = this.h5Event?.params?.getString("className") ?: ""
                    val token = this.h5Event?.params?.getString("token")
                    if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(className)) {
                        try {
                            val component = ComponentName(packageName, className)
                            // getActivityInfo throws when the component is not present, and the
                            // catch turns that into a -1 status; a present but non-exported
                            // activity is not started.
                            val activityInfo = h5Context.context.packageManager.getActivityInfo(component, 0)
                            if (activityInfo.exported) {
                                val intent = Intent()
                                intent.component = component
                                // The token extra is attached only when the page supplied one.
                                if (token != null) {
                                    intent.putExtra("token", token)
                                }
                                h5Context.context.startActivity(intent)
                                h5BridgeContext?.sendBridgeResult(h5Event, ResponseData.EMPTY)
                            }
                        } catch (_: Throwable) {
                            onDenied()
                        }
                    }
                }

                ACTION_CREATE_DESKTOP_SHORTCUT -> {
                    val icon = this.h5Event?.params?.getString("icon").toString()
                    val title = this.h5Event?.params?.getString("title").toString()
                    val link = this.h5Event?.params?.getString("link").toString()
                    // Hands icon, title and link to the share launcher from H5Services if one is
                    // available; this branch sends nothing back over the bridge.
                    val shareLauncher = H5Services.getShareLauncher()
                    shareLauncher?.share(h5Context.context, icon, title, link)
                }

                ACTION_ADD_REMINDER -> {
                    // Everything happens inside the calendar permission callback, and the replies
                    // name the captured h5Event rather than the field.
                    PermissionRequester.requestCalendarPermission(bridgeContext.context, "h5", { granted ->
                        if (granted) {
                            val title = h5Event.params?.getString("title").toString()
                            val time = h5Event.params?.getString("date").toString()
                            // The date must match year-month-day hour:minute:second and is read in
                            // the device's default time zone. A missing date becomes the text
                            // null, which fails to parse and is answered as denied.
                            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            val taskTime = try {
                                sdf.parse(time).time
                            } catch (_: ParseException) {
                                onDenied(h5Event)
                                // This labeled return leaves only the lambda, so no calendar event
                                // is added after a parse failure.
                                return@requestCalendarPermission
                            }
                            // Adds the event with an empty description at the parsed epoch
                            // milliseconds; its success callback reports status 1 and its failure
                            // callback reports -1.
                            CalendarProvider.addEventWithReminder(bridgeContext.context, title, "", taskTime, 0,
                                    {
                                        onPermissionGranted(h5Event)
                                    }, {
                                onDenied(h5Event)
                            })
                        } else {
                            onDenied(h5Event)
                        }
                    })
                }

                ACTION_CLIPBOARD_DATA -> {
                    // Reads only the first clip item as text. A non-text item yields an empty
                    // content string, and an empty clipboard or a refused permission produces no
                    // reply.
                    PermissionRequester.requestClipboardPermission(h5Context?.context, "h5", { granted ->
                        if (granted) {
                            val clipboard = h5Context?.context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                            clipboard?.let {
                                val primaryClip = it.primaryClip
                                if (primaryClip != null && primaryClip.itemCount > 0) {
                                    val clipData = primaryClip.getItemAt(0)
                                    val content = clipData?.text?.toString() ?: ""
                                    val data = JSONObject()
                                    data["content"] = content
                                    bridgeContext.sendBridgeResult(h5Event, ResponseData(0, "", data))
                                }
                            }
                        }
                    })
                }

                ACTION_SET_CLIPBOARD_DATA -> {
                    // Read before the permission request, so the callback uses the text from this
                    // event.
                    val text = this.h5Event?.params?.getString("text").toString()
                    PermissionRequester.requestClipboardPermission(h5Context?.context, "h5", { granted ->
                        if (granted) {
                            val clipboard = h5Context?.context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                            clipboard?.let {
                                // Stores the text as a plain-text clip labelled clip_data, then
                                // answers with ResponseData.EMPTY.
                                it.setPrimaryClip(ClipData.newPlainText("clip_data", text))
                                bridgeContext.sendBridgeResult(h5Event, ResponseData.EMPTY)
                            }
                        }
                    })
                }

                APP_GET_APP_INFO -> {
                    // A labelRes of 0 means the label is not a resource, so the literal
                    // nonLocalizedLabel is used; otherwise the localized string is loaded.
                    val resId = h5Context.context.applicationInfo.labelRes
                    val appName = if (resId == 0) h5Context.context.applicationInfo.nonLocalizedLabel.toString()
                    else h5Context.context.getString(resId)
                    val data = JSONObject()
                    data["appName"] = appName
                    bridgeContext.sendBridgeResult(h5Event, ResponseData(0, "", data))
                }

                ACTION_REQUIRE_AUTH_CODE -> {
                    val pkg = this.h5Event?.params?.getString("package") ?: ""
                    val scheme = this.h5Event?.params?.getString("scheme") ?: ""
                    // The cast requires the page context to be an Activity, since AuthTask is
                    // built from it.
                    val activity = h5Context.context as Activity
                    if (isInstalled(activity, pkg)) {
                        // Only the Alipay package has a branch here; any other installed package
                        // matches nothing and gets no reply.
                        when (pkg) {
                            // The scheme param is what alipayAuth passes to AuthTask as its
                            // argument.
                            ALIPAY_APP -> alipayAuth(activity, scheme, h5Event)
                        }
                    } else {
                        val data = JSONObject()
                        // A status of -1 with a message tells the page that the requested app is
                        // not installed.
                        data["status"] = -1
                        bridgeContext.sendBridgeResult(h5Event, ResponseData(0, "应用未安装", data))
                    }
                }

                ACTION_OPEN_SYSTEM_BROWSER -> {
                    val url = this.h5Event?.params?.getString("url") ?: ""
                    if (TextUtils.isEmpty(url)) {
                        val data = JSONObject()
                        data["status"] = -1
                        bridgeContext.sendBridgeResult(h5Event, ResponseData(0, "url不合法", data))
                        // Closes the trace bracket opened at the top before leaving early, which
                        // keeps entry and exit paired.
                        AppMethodBeat.o(34131)
                        return
                    }
                    val intent = Intent()
                    // Opens the URL with a generic view intent, so the system picks the app that
                    // handles it.
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(url)
                    h5BridgeContext?.context?.startActivity(intent)
                }
            }
        }
        AppMethodBeat.o(34131)
    }

    /**
     * The Disposable returned by subscribe is not stored, and the annotation silences the lint
     * check about that.
     */
    @SuppressLint("CheckResult")
    private fun alipayAuth(activity: Activity, authInfo: String, h5Event: H5Event) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(activity, authInfo, h5Event), this, false, 4222, 1).isSupported) {
            return
        }
        AppMethodBeat.i(34134)
        // Runs the blocking AuthTask on the IO scheduler and delivers its result on the main
        // thread, where it is returned under authInfo with status 200.
        Observable.create(AlipayAuthEmitter(activity, authInfo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val data = JSONObject()
                    data["status"] = 200
                    data["authInfo"] = it
                    val responseData = ResponseData(0, "", data)
                    h5BridgeContext?.sendBridgeResult(h5Event, responseData)
                }
        AppMethodBeat.o(34134)
    }

    /**
     * Emits exactly one value, the result of AuthTask.auth called with true as its second
     * argument, then completes.
     */
    private class AlipayAuthEmitter(private val activity: Activity, private val url: String) : ObservableOnSubscribe<String> {
        override fun subscribe(it: ObservableEmitter<String>) {
            if (PatchDispatcher.dispatch(arrayOf<Any?>(it), this, false, 4213, 0).isSupported) {
                return
            }
            AppMethodBeat.i(34002)
            val resultMap = AuthTask(activity).auth(url, true)
            it.onNext(resultMap)
            it.onComplete()
            AppMethodBeat.o(34002)

        }
    }

    companion object {
        //检查/请求权限
        const val ACTION_CHECK_AUTH_GRANTED = "app_checkAuthGranted"
        //检查Notification开关
        const val ACTION_CHECK_NOTIFICATION_SWITCH = "app_checkNotificationSwitch"
        //前端事件分发
        const val ACTION_DISPATCH_EVENT = "app_dispatchEvent"
        //批量判断app是否已安装
        const val ACTION_IS_APP_INSTALLED = "app_isAppInstalled"
        //开启/关闭屏幕常亮
        const val ACTION_KEEP_SCREEN_ON = "app_keepScreenOn"
        //打开应用
        const val ACTION_OPEN_APP = "app_openApp"
        //打开通知setting
        const val ACTION_OPEN_NOTIFICATION_SETTING = "app_openNotificationSetting"
        //添加提醒事项
        const val ACTION_ADD_REMINDER = "app_addReminder"
        //创建桌面快捷方式
        const val ACTION_CREATE_DESKTOP_SHORTCUT = "app_createDesktopShortcut"
        //获取剪切板内容
        const val ACTION_CLIPBOARD_DATA = "app_get_clipboard_data"
        //设置剪切板内容
        const val ACTION_SET_CLIPBOARD_DATA = "app_setClipboardData"
        //获取应用信息
        const val APP_GET_APP_INFO = "app_getAppInfo"
        //请求第三方应用授权
        const val ACTION_REQUIRE_AUTH_CODE = "app_requireAuthCode"
        //打开系统浏览器
        const val ACTION_OPEN_SYSTEM_BROWSER= "app_openSystemBrowser"

        const val ALIPAY_APP = "com.eg.android.AlipayGphone"

    }

    private fun isInstalled(context: Context, packageName: String): Boolean {
        // Unlike the other guards, this one returns the dispatcher's result, cast to Boolean, as
        // the answer.
        PatchDispatcher.dispatch(arrayOf<Any?>(context, packageName), this, false, 4222, 3).run {
            if (isSupported) {
                return result as Boolean
            }
        }
        AppMethodBeat.i(34137)
        val packageManager: PackageManager = context.packageManager
        try {
            // getPackageInfo throws NameNotFoundException for an unknown package; the exception is
            // logged and the method returns false.
            val info = packageManager.getPackageInfo(packageName, 0)
            if (info != null) {
                AppMethodBeat.o(34137)
                return true
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        AppMethodBeat.o(34137)
        return false
    }

    private fun openNotificationSetting() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 4222, 4).isSupported) {
            return
        }
        AppMethodBeat.i(34140)
        // Tries the per-app notification settings screen first, setting package and uid extras
        // under both the platform keys and plain key names.
        try {
            val intent = Intent()
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, h5Context.context.packageName)
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, h5Context.context.applicationInfo.uid)
            intent.putExtra("app_package", h5Context.context.packageName)
            intent.putExtra("app_uid", h5Context.context.applicationInfo.uid)
            h5Context.context.startActivity(intent)
        } catch (evt: Exception) {
            // If that screen cannot be started, falls back to the app's details page, addressed by
            // a package: URI.
            evt.printStackTrace()
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", h5Context.context.packageName, null)
            h5Context.context.startActivity(intent)
        }
        AppMethodBeat.o(34140)
    }

    private fun checkNotificationSwitch() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 4222, 5).isSupported) {
            return
        }
        AppMethodBeat.i(34143)
        val data = JSONObject()
        // Reports as isOpen whether notifications are enabled for this app, independently of the
        // status helpers.
        data["isOpen"] = NotificationManagerCompat.from(h5Context.context).areNotificationsEnabled()
        // handleEvent assigns the field before reaching here, so the assertion holds on that path.
        h5BridgeContext!!.sendBridgeResult(h5Event, ResponseData(0, "", data))
        AppMethodBeat.o(34143)
    }

    /**
     * Status 1 means granted. The event defaults to the stored field, so synchronous branches can
     * call this without arguments.
     */
    private fun onPermissionGranted(event: H5Event? = h5Event) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(event), this, false, 4222, 6).isSupported) {
            return
        }
        AppMethodBeat.i(34144)
        val data = JSONObject()
        data["status"] = 1
        h5BridgeContext?.sendBridgeResult(event, ResponseData(0, "", data))
        AppMethodBeat.o(34144)
    }

    /**
     * Counterpart of onPermissionGranted with status -1. It is also used for failures that are not
     * about permissions, such as a failed app launch or a date that fails to parse.
     */
    private fun onDenied(event: H5Event? = h5Event) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(event), this, false, 4222, 7).isSupported) {
            return
        }
        AppMethodBeat.i(34145)
        val data = JSONObject()
        data["status"] = -1
        h5BridgeContext?.sendBridgeResult(event, ResponseData(0, "", data))
        AppMethodBeat.o(34145)
    }

}
