package app.im.queue;

import upstream.RequestHandle;

/**
 * A fusion queue that is also a RequestHandle.
 */
public interface FusionConditionalQueue<T> extends FusionQueue<T>, RequestHandle {
}
