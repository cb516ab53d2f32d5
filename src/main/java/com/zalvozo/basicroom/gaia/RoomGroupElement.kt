package com.zalvozo.basicroom.gaia

import com.elralix.gaia.elements.GaiaContainer
import com.elralix.gaia.elements.GaiaElement
import io.reactivex.disposables.CompositeDisposable

/**
 * Messages sent to a group are ignored, and subclasses can override this to react to them.
 */
abstract class RoomGroupElement(container: GaiaContainer): GaiaElement(container) {

    private val mCompositeDisposable = CompositeDisposable()

    /**
     * clear() is reached both here and from onDestroy, so it may run more than once on the same
     * object.
     */
    override fun callDestroy() {
        super.callDestroy()
        mCompositeDisposable.clear()
    }

    override fun onReceiveMessage(msgType: Any, msg: Any?) {

    }

    // Lifecycle callbacks are forwarded to every child that is a room element or a nested group
    open fun onCreate() {
        // Nested groups recurse, so the whole tree is reached, and children of any other type are
        // skipped.
        for (item in mGaiaElements) {
            (item.value as? RoomElement)?.onCreate()
            (item.value as? RoomGroupElement)?.onCreate()
        }
    }

    open fun onDestroy() {
        // Here clear() runs before any child is destroyed.
        mCompositeDisposable.clear()
        for (item in mGaiaElements) {
            (item.value as? RoomElement)?.onDestroy()
            (item.value as? RoomGroupElement)?.onDestroy()
        }
    }

    open fun onPause() {
        for (item in mGaiaElements) {
            (item.value as? RoomElement)?.onPause()
            (item.value as? RoomGroupElement)?.onPause()
        }
    }

    open fun onResume() {
        for (item in mGaiaElements) {
            (item.value as? RoomElement)?.onResume()
            (item.value as? RoomGroupElement)?.onResume()
        }
    }

    open fun onStart() {
        for (item in mGaiaElements) {
            (item.value as? RoomElement)?.onStart()
            (item.value as? RoomGroupElement)?.onStart()
        }
    }

    open fun onStop() {
        for (item in mGaiaElements) {
            (item.value as? RoomElement)?.onStop()
            (item.value as? RoomGroupElement)?.onStop()
        }
    }
}
