package app.mcn

import android.content.Context

/**
 * The MCN (agency) task an install came from, kept in the app's preferences under "mcn_task_id".
 */
object McnTaskUtil {

    /** The stored task id, "" when the install came from no task. */
    @JvmStatic
    fun getMcnTaskId(context: Context?): String {
        return context?.getSharedPreferences("mcn_task", Context.MODE_PRIVATE)?.getString("mcn_task_id", "") ?: ""
    }
}
