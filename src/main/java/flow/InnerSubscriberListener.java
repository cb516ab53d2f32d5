/*
 * Callback contract through which inner queued subscribers report items, completion and errors to
 * a parent, which then drains.
 */
package flow;

import io.reactivex.internal.subscribers.InnerQueuedSubscriber;

public interface InnerSubscriberListener<T> {
    void innerNext(InnerQueuedSubscriber<T> inner, T value);

    void innerComplete(InnerQueuedSubscriber<T> inner);

    void innerError(InnerQueuedSubscriber<T> inner, Throwable e);

    void drain();
}
