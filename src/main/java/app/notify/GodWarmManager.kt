/*
 * Keeps one warm-message bean in memory and in CacheManager, and shows it as a GodWarmWindow while
 * the current time lies between its start and end times. setBean replaces the bean, caches it and
 * runs checkAndShow at once. checkAndShow removes the cached copy once more than 24 hours have
 * passed since startTime. Otherwise it shows the window only when the app is in the foreground on
 * a whitelisted activity and the notify manager is not showing a GameMessageWindow. Showing also
 * removes the cached copy, while the in-memory bean stays set.
 */
package app.notify

import android.app.Activity
import com.bx.im.model.GodWarmBean
import com.bx.soraka.trace.core.AppMethodBeat
import cache.CacheManager
import lifecycle.AppLifecycleManager

object GodWarmManager {
    private var warmBean: GodWarmBean? = null
    private var CACHE_KEY = "order_god_heart_warming"


    /**
     * Compared with the exact runtime class name, so a subclass of this activity does not match.
     */
    private val ACTIVITY_WHITELIST = listOf("com.bx.container.main.MainActivity")

    /**
     * 设置新的鼓励信息，并覆盖旧的
     */
    fun setBean(bean: GodWarmBean?) {
        AppMethodBeat.i(154412)
        warmBean = bean
        saveCache()
        checkAndShow()
        AppMethodBeat.o(154412)
    }

    /**
     * 24 * 60 * 60 * 1000 = 86,400,000, which fits in an Int.
     */
    private var SHOW_INTERVAL_MS :Int = 24 * 60 * 60 * 1000  // 24小时

    fun checkAndShow() {
        AppMethodBeat.i(154417)
        warmBean ?: run {
            AppMethodBeat.o(154417)
            return
        }

        val now = System.currentTimeMillis()

        // 过期
        if (warmBean!!.startTime != null && now > warmBean?.startTime!! + SHOW_INTERVAL_MS) {
            clearCache()
            AppMethodBeat.o(154417)
            return
        }

        // 在展示周期内
        if (warmBean!!.startTime != null && warmBean!!.endTime != null) {
            if (warmBean?.startTime!! <= now && warmBean?.endTime!! >= now) {
                // 已经展示中
                val p = IMNotifyManager.getInstance()
                if (p.currentWindow is GameMessageWindow) {
                    AppMethodBeat.o(154417)
                    return
                }
                // 已经在 Main 界面
                if (AppLifecycleManager.getInstance().isForeground()) {
                    val activity = AppLifecycleManager.getInstance().getCurrentActivity()
                    if (activity != null && ACTIVITY_WHITELIST.contains(activity::class.java.name)) {
                        showWindow(activity)
                    }
                }
            }
        }
        AppMethodBeat.o(154417)
    }

    private fun clearCache() {
        AppMethodBeat.i(154422)
        CacheManager.getInstance().remove(CACHE_KEY)
        AppMethodBeat.o(154422)
    }

    private fun saveCache() {
        AppMethodBeat.i(154421)
        warmBean?.also{
            // A null bean writes nothing, so the previous cache entry stays.
            CacheManager.getInstance().put(CACHE_KEY, warmBean)
        }
        AppMethodBeat.o(154421)
    }

    /**
     * 显示弹窗
     * */
    private fun showWindow(activity: Activity) {
        AppMethodBeat.i(154420)
        warmBean?.also {
            GodWarmWindow(activity).showInActivity(activity,warmBean)
            // 已经展示过了则清除本地缓存
            clearCache()
        }
        AppMethodBeat.o(154420)
    }

}
