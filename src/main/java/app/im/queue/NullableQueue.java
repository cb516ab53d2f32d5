/*
 * Base queue whose poll may return null but throws no checked exception.
 */
package app.im.queue;

import io.reactivex.annotations.Nullable;

public interface NullableQueue<T> extends BaseQueue<T> {
    @Override
    @Nullable
    T poll();
}
