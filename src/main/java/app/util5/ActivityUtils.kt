/*
 * Answers two questions about activities: whether a class name appears as the top or base activity
 * of any running task, and whether an Activity instance is null, finishing or destroyed.
 */
package app.util5

import android.app.Activity
import android.app.ActivityManager
import android.content.Context

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult

/**
 * Activity的一些工具方法
 */
object ActivityUtils {
    /**
     * 根据 Activity 的 Catanation 来判断 Activity 是否处于活动状态
     * 因为系统会把对应启动模式为 SingleInstance 的 Activity 生成的一个新的栈（不同于 app 本身的栈），因此需要用给定类名来查询
     *
     * @param context      Context
     * @param activityName Activity Name `$packageName.xxxxxActivity`
     * @return boolean
     */
    @JvmStatic
    fun isActivityRunning(context: Context, activityName: String): Boolean {
        var result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any>(context, activityName), null, true, 697, 1)
        if (result.isSupported) {
            return result.result as Boolean
        }

        AppMethodBeat.i(141373)

        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Only up to 100 tasks are requested. A match requires exact equality with the fully
        // qualified class name, so a simple name such as "MainActivity" never matches.
        val tasksInfo = activityManager.getRunningTasks(100)

        tasksInfo.forEach {
            if ((it.topActivity != null && it.topActivity!!.className == activityName) || (it.baseActivity != null
                            && it.baseActivity!!.className == activityName)) {

                AppMethodBeat.o(141373)

                return true
            }
        }

        AppMethodBeat.o(141373)

        return false
    }


    /** 判断 activity 是否为空、正在结束或已销毁 */
    fun isActivityDestroyed(activity: Activity?): Boolean {
        var result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(activity), this, false, 697, 2)
        if (result.isSupported) {
            return result.result as Boolean
        }

        AppMethodBeat.i(141374)

        // A null activity counts as destroyed, and so does one that is finishing but not yet
        // destroyed.
        val isDestroy = if (activity != null && !activity.isFinishing && !activity.isDestroyed)
        false
        else
        true

        AppMethodBeat.o(141374)

        return isDestroy
    }
}
