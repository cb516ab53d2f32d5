/*
 * Subscriber that forwards each item to onSuccess and each error to onFailure, both empty hooks
 * for subclasses to override. Completion is ignored.
 */
package app.sona.net;

import com.bx.soraka.trace.core.AppMethodBeat;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Description 回调默认实现
 */
public class CallbackObserver<T> extends DisposableSubscriber<T> {

    @Override
    public void onNext(T t) {
        AppMethodBeat.i(136690);
        onSuccess(t);
        AppMethodBeat.o(136690);
    }

    @Override
    public void onError(Throwable e) {
        AppMethodBeat.i(136691);
        // Anything onFailure throws is swallowed, so a failing error handler does not escape
        // onError.
        try {
            onFailure(e);
        } catch (Throwable ignore) {
        }

        AppMethodBeat.o(136691);
    }

    @Override
    public void onComplete() {
    }

    public void onSuccess(T t) {

    }

    public void onFailure(Throwable e) {

    }


}
