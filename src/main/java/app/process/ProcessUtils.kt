/*
 * Resolves the name of the process this code runs in. It first asks the platform:
 * Application.getProcessName on API 28 and later, or a reflective call to
 * ActivityThread.currentProcessName on older versions. Any throwable or empty result falls through
 * to ActivityManager, where the running processes are searched for the entry whose pid matches
 * Process.myPid().
 */
package app.process

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.text.TextUtils

object ProcessUtils {

    @JvmStatic
    fun currentProcessName(context: Application): String {
        // Both paths share this variable, so an empty name from the first path stays here until
        // the loop replaces it.
        var processName: String? = null
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                processName = Application.getProcessName()
                if (!TextUtils.isEmpty(processName)) {
                    return processName!!
                }
            } else {
                // Passing false loads the class without running its static initialisers.
                val activityThreadClass =
                    Class.forName("android.app.ActivityThread", false, Application::class.java.classLoader)
                val methodCurrentProcessName = activityThreadClass.getDeclaredMethod("currentProcessName")
                methodCurrentProcessName.isAccessible = true
                // The method is static, so there is no receiver; a non-String result leaves
                // processName null.
                val result = methodCurrentProcessName.invoke(null)
                if (result is String) {
                    processName = result
                }
                if (!TextUtils.isEmpty(processName)) {
                    return processName!!
                }
            }
        } catch (ex: Throwable) {
            // fall back to looking the process up through ActivityManager
        }

        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        // poll until the current process shows up in the running processes
        do {
            // The loop ends only once a non-empty name is found, so it can block the calling
            // thread indefinitely, retrying every 100 ms until the pid appears.
            val processInfos = manager.runningAppProcesses
            if (processInfos != null) {
                val pid = Process.myPid()
                for (processInfo in processInfos) {
                    if (processInfo.pid == pid) {
                        processName = processInfo.processName
                        break
                    }
                }
            }
            if (TextUtils.isEmpty(processName)) {
                try {
                    Thread.sleep(100L)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }

            } else {
                break
            }
        } while (true)
        // Not null here, because the loop breaks only after a non-empty name is set.
        return processName!!
    }
}
