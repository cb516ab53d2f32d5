/*
 * Decides whether the code runs in the app's main process by comparing the current process name
 * with the application package name. The name is read first from /proc/<pid>/cmdline.
 * ActivityManager's running-process list is consulted only when that read returns null, with one
 * retry after a short sleep. If both sources yield null, isMainProcess returns false.
 */
package app.util4;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public final class ProcessNameResolver {
  public static boolean isMainProcess(Context context) {
    AppMethodBeat.i(97141);
    if (context == null) {
      AppMethodBeat.o(97141);
      return false;
    }

    String packageName = context.getApplicationContext().getPackageName();
    String processName = getCurrentProcessName();

    if (processName == null) {
      processName = getProcessNameFromManager(context);
    }

    // Only an exact match counts, so a process named pkg:remote is not the main process of pkg.
    if (packageName.equals(processName)) {
      AppMethodBeat.o(97141);
      return true;
    }

    AppMethodBeat.o(97141);
    return false;
  }

  /**
   * 根据Pid得到进程名
   */
  public static String getCurrentProcessName() {
    AppMethodBeat.i(97144);
    String processName = null;

    BufferedReader reader = null;
    try {
      // ISO-8859-1 maps each byte to exactly one char, so any byte can be read without decoding
      // errors.
      reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + android.os.Process.myPid() + "/" + "cmdline"), "iso-8859-1"));
      int c;
      StringBuilder processNameBuilder = new StringBuilder();
      // cmdline separates arguments with NUL bytes, so reading stops at the first 0 or at end of
      // stream (-1), keeping only the first argument.
      while ((c = reader.read()) > 0) {
        processNameBuilder.append((char) c);
      }
      processName = processNameBuilder.toString();
    } catch (Exception e) {
      // Any failure, such as an unreadable file, gives null so the caller falls back. An empty
      // file gives an empty string instead, and no fallback happens.
      processName = null;
    } finally {
      if (reader != null) {
        try {
          reader.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    AppMethodBeat.o(97144);
    return processName;
  }

  public static String getProcessNameFromManager(Context context) {
    AppMethodBeat.i(97148);
    String currentProcName = null;
    ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
    if (am == null) {
      AppMethodBeat.o(97148);
      return null;
    }

    // Makes up to two passes, and each pass that finds no name sleeps 100 ms, so a miss blocks the
    // caller for about 200 ms.
    for (int i = 0; i < 2; i++) {
      List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
      if (runningAppProcesses != null) {
        for (ActivityManager.RunningAppProcessInfo process : runningAppProcesses) {
          // Processes are matched by this process's own pid; the break ends the scan at the first
          // match.
          if (process.pid == android.os.Process.myPid()) {
            currentProcName = process.processName;
            break;
          }
        }
      }

      if (!TextUtils.isEmpty(currentProcName)) {
        AppMethodBeat.o(97148);
        return currentProcName;
      }

      try {
        Thread.sleep(100);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
    AppMethodBeat.o(97148);
    return null;
  }
}
