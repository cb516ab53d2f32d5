/*
 * Supplies an RxJava Observable through a single getSource method.
 */
package app.im.queue;

import io.reactivex.Observable;

public interface SourceProvider<T> {
    Observable<T> getSource();
}
