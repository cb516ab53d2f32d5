package app.rx2;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer base whose users override only onNext: errors are printed, completion is ignored.
 */
public class d<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
