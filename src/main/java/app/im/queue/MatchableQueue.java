package app.im.queue;

import stream.StreamSubscriber;

/**
 * A stream subscriber that can also report whether an item matches.
 */
public interface MatchableQueue<T> extends StreamSubscriber<T> {
    boolean matches(T t);
}
