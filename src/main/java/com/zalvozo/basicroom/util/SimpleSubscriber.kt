package com.zalvozo.basicroom.util

import io.reactivex.subscribers.DisposableSubscriber

/**
 * A subscriber that ignores what it is not given a body for; callers override onNext (and
 * onError when they care).
 */
abstract class SimpleSubscriber<T> : DisposableSubscriber<T>() {
    override fun onNext(t: T) {}

    override fun onError(t: Throwable) {}

    override fun onComplete() {}
}
