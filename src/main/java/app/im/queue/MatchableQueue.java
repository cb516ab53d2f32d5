/*
 * An RxJava FlowableSubscriber that can also say whether a given item matches.
 */
package app.im.queue;

import io.reactivex.FlowableSubscriber;

public interface MatchableQueue<T> extends FlowableSubscriber<T> {
    boolean matches(T t);
}
