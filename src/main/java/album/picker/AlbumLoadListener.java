package album.picker;

/**
 * The answer of one picker call. The call may answer (even fail) before the caller has set its
 * callback, so the answer is kept and handed on once the callback is set; each answer goes out
 * once, followed by onFinish.
 */
public class AlbumLoadListener<T> {
    private Callback<T> callback;
    private boolean done;
    private T result;
    private Throwable error;

    public interface Callback<T> {
        void onResult(T result);

        void onFinish();

        void onError(Throwable throwable);
    }

    public AlbumLoadListener<T> setLoadListener(Callback<T> callback) {
        this.callback = callback;
        deliver();
        return this;
    }

    public AlbumLoadListener<T> start(Callback<T> callback) {
        return setLoadListener(callback);
    }

    public void onSuccess(T result) {
        if (done) {
            return;
        }
        done = true;
        this.result = result;
        deliver();
    }

    public void onError(Throwable throwable) {
        if (done) {
            return;
        }
        done = true;
        this.error = throwable;
        deliver();
    }

    private void deliver() {
        if (!done || callback == null) {
            return;
        }
        Callback<T> target = callback;
        callback = null;
        if (error != null) {
            target.onError(error);
        } else {
            target.onResult(result);
        }
        target.onFinish();
    }
}
