/*
 * Runnable that blocks its thread until a CountDownLatch reaches zero, then reports completion
 * once to a Task.Listener with null as the task; the DownloadManager argument is not kept.
 */
package download.cache;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.downloadservice.Task;

import java.util.concurrent.CountDownLatch;

/**
 * 所有请求完成后调用
 */
public class LatchWaitRunnable implements Runnable {

    public final CountDownLatch latch;
    public final Task.Listener callback;

    /**
     * Waits for the latch, then notifies the callback.
     *
     * @param callback notified once the latch has been released
     */
    public LatchWaitRunnable(DownloadManager call,
                             CountDownLatch latch,
                             Task.Listener callback) {
        this.latch = latch;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 8085, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(76782);
        try {
            // Any exception while waiting, such as an interrupt, is swallowed, so the listener is
            // notified even when the wait ends early.
            latch.await();
        } catch (Exception ignored) {
        }
        if (callback != null) {
            callback.onComplete(null);
        }
        AppMethodBeat.o(76782);
    }
}
