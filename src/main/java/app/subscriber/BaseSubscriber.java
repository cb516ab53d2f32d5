package app.subscriber;

import io.reactivex.subscribers.DisposableSubscriber;

/** A subscriber that ignores what it is not told to handle; subclasses take onNext. */
public class BaseSubscriber<T> extends DisposableSubscriber<T> {

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
