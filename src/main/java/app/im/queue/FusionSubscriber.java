package app.im.queue;

import disposal.Releasable;

/**
 * A fusion queue that can also be released as a Releasable.
 */
public interface FusionSubscriber<T> extends FusionQueue<T>, Releasable {
}
