/*
 * Touch listener with the same behavior: it returns true for every event, consuming all touches.
 */
package com.bx.im.avchat.base

import android.view.MotionEvent
import android.view.View

import com.bx.soraka.trace.core.AppMethodBeat

object TouchConsumerAlt : View.OnTouchListener {
    init {
        AppMethodBeat.i(136540)
        AppMethodBeat.o(136540)
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return true
    }
}
