/*
 * Arms a single 300-second countdown as soon as it is constructed and, when the countdown expires,
 * runs an ActivityFinisher for the activity on a private single-thread daemon executor.
 * scheduleTimeout cancels any pending countdown before arming a new one, so calling it again
 * restarts the full wait instead of stacking timers. release cancels the countdown and shuts the
 * executor down, after which the executor refuses new work, so scheduleTimeout must not be called
 * again.
 */
package qrcode.scan;

import android.app.Activity;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Finishes an activity after a period of inactivity.
 */
public final class AutoCloseTimer {

    public final ScheduledExecutorService executor;
    public final Activity activity;
    /**
     * Pending countdown, or null when none is armed; cancelTimeout resets it to null.
     */
    public ScheduledFuture<?> timeoutFuture;

    public AutoCloseTimer(Activity activity) {
        AppMethodBeat.i(109485);
        executor = Executors.newSingleThreadScheduledExecutor(new DaemonThreadFactory());
        timeoutFuture = null;
        this.activity = activity;
        scheduleTimeout();
        AppMethodBeat.o(109485);
    }

    public final void cancelTimeout() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 9048, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(109489);

        if (timeoutFuture != null) {
            // Passing true also interrupts the finisher if it has already started running.
            timeoutFuture.cancel(true);
            timeoutFuture = null;
        }
        AppMethodBeat.o(109489);
    }

    public void scheduleTimeout() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 9048, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(109487);
        cancelTimeout();
        // 5 minutes
        timeoutFuture = executor.schedule(new ActivityFinisher(activity), 300L, TimeUnit.SECONDS);
        AppMethodBeat.o(109487);
    }

    public void release(){
        if (PatchDispatcher.dispatch(new Object[0], this, false, 9048, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(109490);
        cancelTimeout();
        // After shutdown nothing new can be scheduled; the pending task was already cancelled on
        // the line above.
        executor.shutdown();
        AppMethodBeat.o(109490);
    }

    public static final class DaemonThreadFactory implements ThreadFactory {
        public DaemonThreadFactory() {
        }

        @Override
        public Thread newThread(Runnable runnable) {
            PatchResult result = PatchDispatcher.dispatch(new Object[]{runnable}, this, false, 9047, 0);
            if (result.isSupported) {
                return (Thread) result.result;
            }
            AppMethodBeat.i(107937);
            Thread thread = new Thread(runnable);
            // Daemon threads do not stop the JVM from exiting.
            thread.setDaemon(true);
            AppMethodBeat.o(107937);
            return thread;
        }
    }
}
