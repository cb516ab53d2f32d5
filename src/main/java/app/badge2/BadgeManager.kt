/*
 * Shows an unread count on the launcher icon badge. setBadgeNum clamps the count, finds the
 * launcher activity through the package manager and hands package, class and count to setBadge.
 * setBadge picks a vendor channel by Build.MANUFACTURER: Huawei and OPPO content-provider calls,
 * or a vivo broadcast. lastBadgeNum keeps the last count handled without error, so a repeated
 * value skips all work. Each method first asks PatchDispatcher and returns early when it reports
 * the call as supported.
 */
package app.badge2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import logging.Logger2
import app.notify2.NotifyClassResolver
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.environment.EnvironmentService
import kotlin.jvm.JvmStatic

/**
 * 设置桌面图标上的角标个数，包括华为、小米及Oppo（小米角标，发通知即可）
 */
object BadgeManager {

    private val TAG = BadgeManager::class.java.simpleName

    /**
     * Clamped count from the last update whose vendor call did not throw. -1 means nothing has
     * been stored yet, so a first call with -1 matches it and returns.
     */
    private var lastBadgeNum = -1

    /**
     * 设置Badge的个数，针对不同机型分别进行处理
     *
     * @param badgeNum 范围在[0,99]
     */
    @JvmStatic fun setBadgeNum(badgeNum: Int) {
        // A supported patch replaces the whole update, including the lastBadgeNum bookkeeping.
        val patchResult = PatchDispatcher.dispatch(arrayOf(badgeNum), null, true, 6921, 0)
        if (patchResult.isSupported) {
            return
        }
        AppMethodBeat.i(3519)
        // The check uses the raw argument while the stored value is clamped. If 99 was stored, a
        // call with 150 passes here and sends 99 again.
        if (lastBadgeNum == badgeNum) {
            AppMethodBeat.o(3519)
            return
        }
        // Limits the count to [0,99]: -5 becomes 0 and 120 becomes 99.
        val validBadgeNum = Math.min(Math.max(badgeNum, 0), 99)
        val context = EnvironmentService.getInstance().context
        // Returning here leaves lastBadgeNum unchanged, so the same count is tried again on the
        // next call.
        if (context == null) {
            Logger2.log(TAG, "context is null")
            AppMethodBeat.o(3519)
            return
        }
        // Null when the package has no launch intent or the lookup throws, and both cases end the
        // update below.
        val launcherClassName = getLauncherActivityName(context)
        val packageName = context.packageName
        // ↑通过PackageManger获取launcherActivity
        if (launcherClassName == null || launcherClassName.isEmpty() || packageName == null || packageName.isEmpty()) {
            Logger2.e(TAG, "ParamsError: packageName=$packageName,launcherName=$launcherClassName")
            AppMethodBeat.o(3519)
            return
        }

        // The resolved name, not the launcher name, is the class value that Huawei and vivo
        // receive.
        val notifyClass = NotifyClassResolver.resolveClassName(launcherClassName)
        if (packageName == null || packageName.isEmpty()) {
            Logger2.e(TAG, "class:[$notifyClass] is not exist")
            AppMethodBeat.o(3519)
            return
        }
        // setBadge returns true only when a vendor call threw. The count is then not stored, so
        // the next call with it retries.
        if (setBadge(context, packageName, notifyClass, Math.max(validBadgeNum, 0))) {
            AppMethodBeat.o(3519)
            return
        }

        // 标记一下最后一次执行成功
        lastBadgeNum = Math.max(validBadgeNum, 0)
        AppMethodBeat.o(3519)
    }

    /**
     * 设置角标
     *
     * @param context     Context
     * @param packageName 包名
     * @param notifyClass  类名
     * @param badgeNum    要显示的角标个数
     */
    private fun setBadge(context: Context, packageName: String?, notifyClass: String?, badgeNum: Int): Boolean {
        val patchResult = PatchDispatcher.dispatch(arrayOf(context, packageName, notifyClass, badgeNum), this, false, 6921, 1)
        if (patchResult.isSupported) {
            return patchResult.result as Boolean
        }
        AppMethodBeat.i(3524)
        val manufacturer = Build.MANUFACTURER
        try {
            // An unmatched manufacturer only logs. Like the empty Xiaomi/blackshark branch, it
            // returns false, so setBadgeNum still records the count as sent.
            when {
                manufacturer.equals("Huawei", ignoreCase = true) -> setHuaweiBadge(context, packageName, notifyClass, badgeNum)
                manufacturer.equals("Xiaomi", ignoreCase = true)
                        || manufacturer.equals("blackshark", ignoreCase = true)
                -> {
                }
                manufacturer.equals("vivo", ignoreCase = true) -> setVivoBadge(context, packageName, notifyClass, badgeNum)
                manufacturer.equals("OPPO", ignoreCase = true) -> setOppoBadge(context, badgeNum)
                else -> Logger2.e(TAG, "不支持的机型: $manufacturer")
            }
        } catch (throwable: Throwable) {
            // Any Throwable from a vendor call is logged and reported as true, meaning failure to
            // the caller.
            Logger2.e(TAG, "setMsgBadge Error: manufacturer=$manufacturer,badgeNum=$badgeNum,exception=${throwable.message}")
            AppMethodBeat.o(3524)
            return true
        }
        AppMethodBeat.o(3524)
        return false
    }

    /**
     * 获取应用启动页名称
     *
     * @param context Context
     * @return 启动页名称
     */
    private fun getLauncherActivityName(context: Context): String? {
        val patchResult = PatchDispatcher.dispatch(arrayOf(context), this, false, 6921, 2)
        if (patchResult.isSupported) {
            return patchResult.result as String?
        }
        AppMethodBeat.i(3529)
        try {
            // The class name comes from the launch intent's component, so it is null when no
            // launcher activity is declared.
            val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            return (if (launchIntent != null) launchIntent.component?.className else null).also {
                AppMethodBeat.o(3529)
            }
        } catch (e: Exception) {
            Logger2.e(TAG, "getLauncherActivityError: ${e.message}")
            return null.also {
                AppMethodBeat.o(3529)
            }
        }
    }

    /**
     * 华为角标设置
     */
    private fun setHuaweiBadge(context: Context, packageName: String?, launcherClassName: String?, badgeNum: Int) {
        val patchResult = PatchDispatcher.dispatch(arrayOf(context, packageName, launcherClassName, badgeNum), this, false, 6921, 3)
        if (patchResult.isSupported) {
            return
        }
        AppMethodBeat.i(3532)
        val contentResolver = context.contentResolver
        // Huawei's launcher provider takes package, class and count through its change_badge
        // method call.
        val uri = Uri.parse("content://com.huawei.android.launcher.settings/badge/")
        val bundle = Bundle()
        bundle.putString("package", packageName)
        bundle.putString("class", launcherClassName)
        bundle.putInt("badgenumber", badgeNum)
        contentResolver.call(uri, "change_badge", null, bundle)
        AppMethodBeat.o(3532)
    }

    /**
     * Oppo角标设置
     */
    private fun setOppoBadge(context: Context, badgeNum: Int) {
        val patchResult = PatchDispatcher.dispatch(arrayOf(context, badgeNum), this, false, 6921, 5)
        if (patchResult.isSupported) {
            return
        }
        AppMethodBeat.i(3537)
        val contentResolver = context.contentResolver
        // The OPPO badge provider takes only the count, with no package or class.
        val uri = Uri.parse("content://com.android.badge/badge")
        val bundle = Bundle()
        bundle.putInt("app_badge_count", badgeNum)
        contentResolver.call(uri, "setAppBadgeCount", null, bundle)
        AppMethodBeat.o(3537)
    }

    /**
     * Vivo角标设置
     */
    private fun setVivoBadge(context: Context, packageName: String?, launcherClassName: String?, badgeNum: Int) {
        val patchResult = PatchDispatcher.dispatch(arrayOf(context, packageName, launcherClassName, badgeNum), this, false, 6921, 4)
        if (patchResult.isSupported) {
            return
        }
        AppMethodBeat.i(3535)
        val intent = Intent()
        // The vivo broadcast is fire-and-forget, so only an exception from sendBroadcast counts as
        // failure.
        intent.action = "launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM"
        intent.putExtra("packageName", packageName)
        intent.putExtra("className", launcherClassName)
        intent.putExtra("notificationNum", badgeNum)
        context.sendBroadcast(intent)
        AppMethodBeat.o(3535)
    }
}
