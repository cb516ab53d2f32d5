/*
 * Queue contract: offer non-null items, poll may return null or throw.
 */
package app.im.queue;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

public interface BaseQueue<T> {
    void clear();

    boolean isEmpty();

    boolean offer(@NonNull T t);

    @Nullable
    T poll() throws Exception;
}
