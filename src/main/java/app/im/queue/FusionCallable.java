/*
 * Narrows Callable so call() declares no checked exception for implementers.
 */
package app.im.queue;

import java.util.concurrent.Callable;

public interface FusionCallable<T> extends Callable<T> {
    @Override
    T call();
}
