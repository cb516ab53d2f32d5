/*
 * Routes an incoming deep-link intent to a screen in the app and then finishes the launching
 * activity. handleIntent passes the intent to handleIntentData, which first tries to unwrap a
 * nested scheme URI from a universal link. It then routes through routeWithSdkCheck, which on
 * Android M and later runs a one-time phone-state permission request before routeUri. routeUri
 * chooses a branch by host or URI content. Universal links open the main entry and an embedded
 * web_url, payment returns post a PayResultEvent, and other URIs open through ARouter once the
 * user is logged in. Otherwise the callback is parked in uriCallback and login starts.
 */
package deeplink

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler

import com.alibaba.android.arouter.launcher.ARouter
import com.st.container.MainActivity
import com.velvatra.accountservice.AccountService

import logging.Logger2

import auth.AuthUtils
import app.permission.PermissionRequester
import pay.PayResultEvent
import cache.CacheManager
import org.greenrobot.eventbus.EventBus

import java.net.URLDecoder

class DeepLinkRouter {
    companion object {
        val instance: DeepLinkRouter = DeepLinkRouter()
        /**
         * Pending callback stored by setUriCallback when routing must wait for login; it lives in
         * the companion, so it remains after the launching activity finishes.
         */
        var uriCallback: ((Uri?) -> Unit)? = null

        @JvmStatic
        @JvmOverloads
        fun handleIntent(activity: Activity?, intent: Intent?, callback: ((Uri?) -> Unit)? = null) {
            if (activity == null) return
            // Both branches route the intent the same way.
            if (!AuthUtils.isAgreementAccepted()) {
                instance.handleIntentData(activity, intent, callback)
            } else {
                instance.handleIntentData(activity, intent, callback)
            }
        }

        @JvmStatic
        fun openUri(context: Activity, uri: Uri?, callback: ((Uri?) -> Unit)?) {
            // The main entry opens first, so the target screen is stacked above it; the callback
            // receives the URI before navigation runs.
            instance.openMainEntry(context)
            callback?.invoke(uri)
            // Navigation is posted to run after the current message, and the activity finishes in
            // finally whether navigation succeeded or threw.
            Handler().post {
                try {
                    if (uri != null) {
                        // A URI containing greenchannel=false navigates without greenChannel and
                        // without the activity as context, so ARouter interceptors apply to it.
                        if (uri.toString().contains("greenchannel=false")) {
                            ARouter.getInstance().build(uri).navigation()
                        } else {
                            ARouter.getInstance().build(uri).greenChannel().navigation(context)
                        }
                    }
                } catch (e: Throwable) {
                    Logger2.e("InitAppUtil", e.toString())
                } finally {
                    context.finish()
                }
            }
        }
    }

    fun routeUri(activity: Activity, uri: Uri?, callback: ((Uri?) -> Unit)?) {
        when {
            // This case is checked first, so a universal link never reaches the substring checks
            // below.
            isUniversalLink(uri?.scheme, uri?.host) -> {
                openMainEntry(activity)
                val webUrl = uri?.getQueryParameter("web_url")
                if (!webUrl.isNullOrEmpty()) {
                    // web_url arrives URL-encoded; for example, %2Fpage%2Fa decodes to /page/a
                    // before it is used as an ARouter path.
                    val url = URLDecoder.decode(webUrl, "utf-8")
                    try {
                        ARouter.getInstance().build(url).navigation(activity)
                    } catch (e: Exception) {
                        Logger2.e("InitAppUtil", e.toString())
                    }
                }
                activity.finish()
            }
            uri?.toString()?.contains("ZhimaCertResult") == true -> {
                ARouter.getInstance().build(uri).greenChannel().navigation(activity)
                activity.finish()
            }
            uri?.toString()?.contains("/aliface/") == true -> {
                // URIs containing /aliface/ only close the activity and do not navigate.
                activity.finish()
            }
            uri?.toString()?.contains("backfromalipay") == true -> {
                val code = uri.getQueryParameter("errCode")
                val errStr = uri.getQueryParameter("errStr")
                // Only errCode 0000 or 2001 counts as success and gives result 1; a missing or
                // different code gives 0.
                val ret = "0000" == code || "2001" == code
                val event = PayResultEvent()
                event.result = if (ret) 1 else 0
                event.message = errStr
                EventBus.getDefault().post(event)
                openMainEntry(activity)
                activity.finish()
            }
            else -> {
                // Any URI not matched above, including a null one, reaches this branch.
                if (AccountService.getInstance().isLogin()) {
                    openUri(activity, uri, callback)
                } else {
                    // Keep the callback until the login finishes.
                    setUriCallback(uri, callback)
                    AccountService.getInstance().login()
                    activity.finish()
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    fun requestPhoneState(activity: Activity, next: () -> Unit) {
        // Defaults to true, so the permission prompt runs until FirstRunCallback stores false.
        val firstRun = CacheManager.getInstance().get("READ_PHONE_STATE_FIRST", true)
        // Returns without calling next, so nothing is routed for a finishing or destroyed
        // activity.
        if (activity.isFinishing || activity.isDestroyed) return
        if (firstRun) {
            val callback = FirstRunCallback(next)
            PermissionRequester.requestPhoneStatePermission(activity, "bxNormal", callback)
        } else {
            next.invoke()
        }
    }

    fun openMainEntry(activity: Activity) {
        try {
            val running = isMainActivityRunning(activity)
            // Skipped when MainActivity is already the base of a running task, so a second main
            // entry is not stacked on top.
            if (!running) {
                ARouter.getInstance()
                    .build("/main/entry")
                    .greenChannel()
                    .navigation(activity)
            }
        } catch (e: Throwable) {
            Logger2.e("InitAppUtil", e.toString())
        }
    }

    fun routeWithSdkCheck(activity: Activity, uri: Uri?, callback: ((Uri?) -> Unit)?) {
        // Below M, permissions are granted at install time, so routing continues without the
        // phone-state request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            routeUri(activity, uri, callback)
        } else {
            requestPhoneState(activity) {
                routeUri(activity, uri, callback)
            }
        }
    }

    fun parseSchemeUri(uri: Uri?): Uri? {
        if (uri != null) {
            if (isUniversalLink(uri.scheme, uri.host)) {
                val scheme = uri.getQueryParameter("scheme")
                if (!scheme.isNullOrEmpty()) {
                    val decoded = URLDecoder.decode(scheme, "utf-8")
                    // Only a decoded value that begins with ypp is treated as an in-app scheme;
                    // anything else returns null, and handleIntentData then routes the original
                    // URI.
                    if (decoded.isNotEmpty() && decoded.startsWith("ypp")) {
                        return Uri.parse(decoded)
                    }
                }
            }
        }
        return null
    }

    fun isMainActivityRunning(activity: Activity): Boolean {
        var tag = false
        try {
            val am = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Inspects at most 10 tasks; any exception, including a missing service, leaves the
            // result false.
            val tasks = am.getRunningTasks(10)
            if (tasks != null && tasks.size > 0) {
                tag = false
                // Once a match sets tag to true, later tasks are skipped, so the result is true if
                // any inspected task has MainActivity as its base.
                for (i in tasks.indices) {
                    if (!tag) {
                        tag = if (tasks[i].baseActivity != null) {
                            MainActivity::class.java.name == tasks[i].baseActivity?.className
                        } else {
                            false
                        }
                    }
                }
            }
        } catch (t: Throwable) {
        }
        return tag
    }

    fun handleIntentData(activity: Activity, intent: Intent?, callback: ((Uri?) -> Unit)?) {
        val uri = intent?.data
        val schemeUri = parseSchemeUri(uri)
        if (schemeUri != null) {
            routeWithSdkCheck(activity, schemeUri, callback)
            return
        }
        Logger2.i("InitAppUtil", "uri:$uri")
        routeWithSdkCheck(activity, uri, callback)
    }

    fun isUniversalLink(scheme: String?, host: String?): Boolean {
        return host == "ulink.example" && (scheme == "http" || scheme == "https")
    }

    fun setUriCallback(uri: Uri?, callback: ((Uri?) -> Unit)?) {
        // The stored lambda falls back to the saved URI when it is called with null; for example,
        // uriCallback(null) after login passes the original deep link to callback.
        uriCallback = if (callback == null) null else { u: Uri? -> callback.invoke(u ?: uri) }
    }

    class FirstRunCallback(private val action: () -> Unit) : Function1<Boolean, Unit> {
        /**
         * next runs whether or not the permission was granted, and the first-run flag is cleared
         * only after it returns.
         */
        override fun invoke(granted: Boolean) {
            action.invoke()
            CacheManager.getInstance().put("READ_PHONE_STATE_FIRST", false)
        }
    }
}
