package save;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observers of a save: the saved item arrives in onResult, a failure in onError, and onFinish
 * follows a save that went through.
 */
public final class SaveCallbacks {
    private SaveCallbacks() {
    }

    public abstract static class BaseSubscriber<T> implements Observer<T> {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(T t) {
            onResult(t);
        }

        @Override
        public void onComplete() {
            onFinish();
        }

        public abstract void onResult(T result);

        public void onFinish() {
        }
    }
}
