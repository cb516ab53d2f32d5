/*
 * Runs a countdown that ticks about once per second on the handler's message loop until a deadline
 * taken from SystemClock.elapsedRealtime, then passes the stored key to a listener. start records
 * the key and duration, cancels any earlier run, sets the deadline and posts the first message.
 * Each handled message recomputes the remaining time from the deadline, calls onTick and reposts
 * itself, or calls finish once nothing remains. cancel raises the stopped flag and removes pending
 * messages, so a message already being handled exits without ticking. Most methods first return
 * early when PatchDispatcher reports isSupported.
 */
package app.im.status;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

public class CountdownTimer {

    public interface FinishListener {
        void onFinish(String key);
    }

    /**
     * Checked under the timer's lock before every tick; set by cancel and cleared again by start.
     */
    public boolean stopped = false;

    public long remainingMillis;
    public long deadlineMillis;
    public FinishListener listener;
    public long durationMillis;
    public String key;

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates this
     * timer, so ticks, onTick and finish all run on that thread.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (PatchDispatcher.dispatch(new Object[]{msg}, this, false, 398, 0).isSupported) {
                return;
            }
            AppMethodBeat.i(123257);
            synchronized (CountdownTimer.this) {
                if (isStopped(CountdownTimer.this)) {
                    AppMethodBeat.o(123257);
                    return;
                }
                // Remaining time is recomputed from the fixed deadline on every tick, so late
                // message delivery does not add up to drift.
                writeRemainingMillis(CountdownTimer.this, readDeadlineMillis(CountdownTimer.this) - SystemClock.elapsedRealtime());
                if (readRemainingMillis(CountdownTimer.this) <= 0) {
                    finish();
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(readRemainingMillis(CountdownTimer.this));
                    long delay;
                    long lastTickDuration = SystemClock.elapsedRealtime() - lastTickStart;
                    // In the last second the timer waits out exactly what is left, less the time
                    // onTick took: 400 ms left and a 30 ms tick give a 370 ms delay, and a
                    // negative result becomes 0.
                    if (readRemainingMillis(CountdownTimer.this) < 1000) {
                        long tempDelay = readRemainingMillis(CountdownTimer.this) - lastTickDuration;
                        delay = tempDelay <= 0 ? 0 : tempDelay;
                    } else {
                        // A slow onTick skips whole missed seconds: a 2300 ms tick gives -1300,
                        // then -300, then 700 ms until the next message.
                        long tempDelay = 1000 - lastTickDuration;
                        while (tempDelay < 0) {
                            tempDelay += 1000;
                        }
                        delay = tempDelay;
                    }
                    sendMessageDelayed(obtainMessage(1), delay);
                }

                AppMethodBeat.o(123257);
            }
        }
    };

    public CountdownTimer(FinishListener listener) {
        AppMethodBeat.i(123258);
        this.listener = listener;
        AppMethodBeat.o(123258);
    }

    public static boolean isStopped(CountdownTimer timer) {
        return timer.stopped;
    }

    public static long readRemainingMillis(CountdownTimer countdownTimer) {
        return countdownTimer.remainingMillis;
    }

    public static long writeRemainingMillis(CountdownTimer timer, long remainingMillis) {
        return timer.remainingMillis = remainingMillis;
    }

    public static long readDeadlineMillis(CountdownTimer countdownTimer) {
        return countdownTimer.deadlineMillis;
    }

    /**
     * Sets stopped before removing message 1 and zeroes the remaining time; the deadline is left
     * unchanged.
     */
    public final void cancel() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 399, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(123260);
        stopped = true;
        handler.removeMessages(1);
        remainingMillis = 0;
        AppMethodBeat.o(123260);
    }

    public long getRemainingMillis() {
        return remainingMillis;
    }

    /**
     * Only notifies when both the listener and the key are non-null, and does not set stopped; the
     * tick loop ends because the handler does not repost after calling this.
     */
    public void finish() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 399, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(123259);
        if (listener != null && key != null) {
            listener.onFinish(key);
        }
        remainingMillis = 0;
        AppMethodBeat.o(123259);
    }

    /**
     * Subclass hook, called inside the synchronized block on the handler's thread; the time it
     * takes is taken off the next delay.
     */
    public void onTick(long remainingMillis) {}

    public final CountdownTimer start(String key, long durationMillis) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{key, new Long(durationMillis)}, this, false, 399, 2);
        if (dispatch.isSupported) {
            return (CountdownTimer) dispatch.result;
        }
        AppMethodBeat.i(123263);
        this.key = key;
        this.durationMillis = durationMillis;
        // Cancelling first removes any message still queued from an earlier run; because cancel
        // zeroes remainingMillis, the duration is written back afterwards.
        cancel();
        remainingMillis = this.durationMillis;
        stopped = false;
        // A zero or negative duration posts no message, so neither onTick nor finish runs and the
        // listener is never told.
        if (this.durationMillis <= 0) {
            this.remainingMillis = 0;
            AppMethodBeat.o(123263);
            return this;
        }
        this.deadlineMillis = SystemClock.elapsedRealtime() + this.durationMillis;
        Handler handler = this.handler;
        handler.sendMessage(handler.obtainMessage(1));
        AppMethodBeat.o(123263);
        return this;
    }
}
