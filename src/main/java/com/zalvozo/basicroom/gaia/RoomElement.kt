package com.zalvozo.basicroom.gaia

import com.elralix.gaia.elements.GaiaContainer
import com.elralix.gaia.elements.GaiaElement
import za0.b
import za0.c

abstract class RoomElement(container: GaiaContainer) : GaiaElement(container) {

    /**
     * register passes subscriptions into b(). d() is called on it from both callDestroy and
     * onDestroy.
     */
    private val mCompositeDisposable = b()

    override fun callDestroy() {
        super.callDestroy()
        mCompositeDisposable.d()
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

    open fun onDestroy() {
        mCompositeDisposable.d()
    }

    open fun register(subscription: c?) {
        // Null subscriptions are ignored.
        if (subscription != null) {
            mCompositeDisposable.b(subscription)
        }
    }
}
