/*
 * Base GaiaElement that gives subclasses empty lifecycle hooks, which RoomContainer calls. It also
 * keeps a CompositeDisposable that collects Rx subscriptions so they are disposed when the element
 * is torn down.
 */
package com.zalvozo.basicroom.gaia

import com.elralix.gaia.elements.GaiaContainer
import com.elralix.gaia.elements.GaiaElement
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class RoomElement(container: GaiaContainer) : GaiaElement(container) {

    /**
     * register passes subscriptions into add(). clear() is called on it from both callDestroy and
     * onDestroy.
     */
    private val mCompositeDisposable = CompositeDisposable()

    override fun callDestroy() {
        super.callDestroy()
        mCompositeDisposable.clear()
    }

    open fun onCreate() {

    }

    open fun onStart() {

    }

    open fun onResume() {

    }

    open fun onPause() {

    }

    open fun onStop() {

    }

    /**
     * Subclasses that override this must call super, or their registered subscriptions are not
     * disposed on this path.
     */
    open fun onDestroy() {
        mCompositeDisposable.clear()
    }

    /**
     * Null subscriptions are ignored. Non-null ones are disposed by the next clear, and after
     * clear the composite still accepts new ones.
     */
    open fun register(subscription: Disposable?) {
        if (subscription != null) {
            mCompositeDisposable.add(subscription)
        }
    }
}
