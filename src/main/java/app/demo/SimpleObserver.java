/*
 * Base subscriber whose onNext and onComplete do nothing and whose onError prints the stack trace,
 * so subclasses override only the callbacks they need.
 */
package app.demo;

import com.velvatra.avenger.base.PatchDispatcher;

import io.reactivex.subscribers.DisposableSubscriber;

public abstract class SimpleObserver<T> extends DisposableSubscriber<T> {

    @Override
    public void onError(Throwable e) {
        if (PatchDispatcher.dispatch(new Object[]{e}, (Object) this, false, 4668, 0).isSupported) {
            return;
        }
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(T t) {
    }
}
