package app.im.queue;

import org.reactivestreams.Subscription;

/**
 * A fusion queue that is also a Subscription.
 */
public interface FusionConditionalQueue<T> extends FusionQueue<T>, Subscription {
}
