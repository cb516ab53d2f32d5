/*
 * Finds the current process's name by matching this process id against the running app processes
 * the ActivityManager lists, falling back to the package name.
 */
package ks;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

/**
 * The name of the process the app runs in.
 */
public class ProcessUtils {

    public static String getProcessName(Application application) {
        if (application == null) {
            return null;
        }
        ActivityManager manager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        // Reached when no entry carries this pid or no list is available; the package name is
        // Android's default name for an app's main process.
        return application.getPackageName();
    }
}
