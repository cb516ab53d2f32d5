package observers;

import io.reactivex.observers.DisposableObserver;

/**
 * An observer that does nothing with what it gets; subclasses override the events they use.
 */
public class SimpleObserver<T> extends DisposableObserver<T> {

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
