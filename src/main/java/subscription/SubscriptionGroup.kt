package subscription

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** The requests an owner keeps running, to be ended together. */
class SubscriptionGroup {
    private val disposables = CompositeDisposable()

    fun add(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun clear() {
        disposables.clear()
    }
}
