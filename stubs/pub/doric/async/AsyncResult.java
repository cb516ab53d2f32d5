package pub.doric.async;

import android.os.Handler;
import android.os.Looper;

/*
 * Stand-in for the dynamic-page engine (doric), which is not served: bundles run in Rhino
 * (org.mozilla:rhino) with a small doric JS library (DoricJSLib), native plugins are called
 * through @DoricPlugin/@DoricMethod, and the render tree a panel builds becomes Android views
 * through the registered view nodes.
 */
public class AsyncResult<R> {

    public interface Callback<R> {
        void onResult(R result);

        void onError(Throwable t);

        void onFinish();
    }

    private static final Object EMPTY = new Object();

    private Object result = EMPTY;
    private Callback<R> callback;

    public AsyncResult() {
    }

    public AsyncResult(R r) {
        result = r;
    }

    @SuppressWarnings("unchecked")
    public synchronized void setResult(R r) {
        result = r;
        deliver();
    }

    public synchronized void setError(Throwable t) {
        result = t == null ? new Exception("unknown error") : t;
        deliver();
    }

    public synchronized boolean hasResult() {
        return result != EMPTY;
    }

    @SuppressWarnings("unchecked")
    public synchronized R getResult() {
        return result instanceof Throwable || result == EMPTY ? null : (R) result;
    }

    /**
     * The callback gets the result on the main thread, at once if it is already there.
     */
    public synchronized AsyncResult<R> setCallback(Callback<R> callback) {
        this.callback = callback;
        deliver();
        return this;
    }

    @SuppressWarnings("unchecked")
    private void deliver() {
        final Callback<R> cb = callback;
        final Object r = result;
        if (cb == null || r == EMPTY) {
            return;
        }
        callback = null;
        Runnable task = () -> {
            if (r instanceof Throwable) {
                cb.onError((Throwable) r);
            } else {
                cb.onResult((R) r);
            }
            cb.onFinish();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
