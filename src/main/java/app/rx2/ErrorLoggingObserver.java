/*
 * Base subscriber that ignores every emitted item and completion. On error it only prints the
 * stack trace, unless PatchDispatcher claims the onError call first. Subclasses override onNext to
 * handle results.
 */
package app.rx2;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * 只打印错误、不处理结果的默认订阅者基类
 */
public class ErrorLoggingObserver<T> extends DisposableSubscriber<T> {

    @Override
    public void onError(Throwable e) {
        if (PatchDispatcher.dispatch(new Object[]{e}, this, false, 8563, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(39195);
        e.printStackTrace();
        AppMethodBeat.o(39195);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(T t) {
    }
}
