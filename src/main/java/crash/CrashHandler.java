/*
 * Installs itself as the process-wide default uncaught-exception handler and remembers the handler
 * that was there before. register must run first so that defaultHandler is captured. On a crash,
 * uncaughtException puts that previous handler back and drops FinalizerWatchdogDaemon timeouts. It
 * then writes the stack trace to LoganManager when LoganManager is initialized, and finally passes
 * the crash on to the previous handler.
 */
package crash;

import app.logan.LoganManager;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;

import java.lang.Thread.UncaughtExceptionHandler;
import java.util.concurrent.TimeoutException;

import app.util3.ThrowableFormatter;

/**
 * 异常捕获
 *
 */
public class CrashHandler implements UncaughtExceptionHandler {
  public static final CrashHandler instance = new CrashHandler();
  /**
   * Handler that was the default before register ran. It is null until then, and while it is null
   * a crash is logged but not forwarded.
   */
  public UncaughtExceptionHandler defaultHandler = null;

  public static CrashHandler getInstance(){
      return instance;
  }

  public void register() {
    if (PatchDispatcher.dispatch(new Object[0], this, false, 6801, 0).isSupported) {
        return;
    }
    AppMethodBeat.i(88799);
      defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
      try {
          Thread.setDefaultUncaughtExceptionHandler(this);
      } catch (Exception e) {
          LoganManager.logClient("JavaUncaughtExceptionHandler setDefaultUncaughtExceptionHandler failed", 5);
      }
    AppMethodBeat.o(88799);
  }

  @Override
  public void uncaughtException(Thread t, Throwable e) {
    if (PatchDispatcher.dispatch(new Object[]{t, e}, this, false, 6801, 1).isSupported) {
        return;
    }
    AppMethodBeat.i(88802);
    // Restoring the previous handler first means any later uncaught exception goes straight to it
    // instead of coming back here.
    if (defaultHandler != null) {
      Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
    }

    if (t.getName().equals("FinalizerWatchdogDaemon") && e instanceof TimeoutException) {
      // Ignore this exception.
      LoganManager.logClient("ignore finalize time out", 5);
        AppMethodBeat.o(88802);
        return;
    }

    if (LoganManager.isInitialized()) {
      LoganManager.logClient(ThrowableFormatter.getStackTraceString(e), 5);
      LoganManager.flush();
    }

    // Forwarding comes last so the stack trace is already flushed to LoganManager before the
    // previous handler runs.
    if (defaultHandler != null) {
      defaultHandler.uncaughtException(t, e);
    }
    AppMethodBeat.o(88802);
  }
}
