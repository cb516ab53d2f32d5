/*
 * Combines the fusion queue contract with RxJava's Disposable in one type.
 */
package app.im.queue;

import io.reactivex.disposables.Disposable;

public interface FusionSubscriber<T> extends FusionQueue<T>, Disposable {
}
