/*
 * Ends a Flowable when the LifecycleOwner behind a Context reaches ON_DESTROY. Each subscription
 * registers a lifecycle observer whose destroy event lets takeUntil cancel the upstream and
 * complete downstream.
 */
package transformer;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

/** Binds a request to the screen that made it: once the screen is destroyed, the request ends. */
public final class ContextTransformer {

    private ContextTransformer() {
    }

    public static <T> FlowableTransformer<T, T> bind(Context context) {
        return upstream -> {
            // A Context that is not a LifecycleOwner gets the stream back unchanged.
            if (!(context instanceof LifecycleOwner)) {
                return upstream;
            }
            Lifecycle lifecycle = ((LifecycleOwner) context).getLifecycle();
            Flowable<Boolean> destroyed = Flowable.create(emitter -> {
                LifecycleEventObserver observer = (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        emitter.onNext(true);
                    }
                };
                lifecycle.addObserver(observer);
                // takeUntil cancels this signal when the stream ends either way, which removes the
                // observer so the lifecycle keeps no reference to it.
                emitter.setCancellable(() -> lifecycle.removeObserver(observer));
            }, BackpressureStrategy.LATEST);
            return upstream.takeUntil(destroyed);
        };
    }
}
