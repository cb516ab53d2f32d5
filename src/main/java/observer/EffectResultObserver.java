package observer;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * A request's subscriber: the answer in onNext, a failure in onError.
 */
public abstract class EffectResultObserver<T> extends DisposableSubscriber<T> {
    @Override
    public void onComplete() {
    }
}
