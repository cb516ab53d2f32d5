package app.im.queue;

import stream.Observable3;

/**
 * Exposes an Observable3 that emits values of type T.
 */
public interface SourceProvider<T> {
    Observable3<T> getSource();
}
