/*
 * Wraps a LuxDialog in a no-argument action that dismisses it. This lets the dismissal be passed
 * wherever a () -> Unit callback is expected.
 */
package com.bx.im.group

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.lux.widget.dialog.LuxDialog

class GiftNoticeDismissAction(private val dialog: LuxDialog) : () -> Unit {
    override fun invoke() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 1121, 0).isSupported) {
            return
        }
        AppMethodBeat.i(159255)
        dialog.dismiss()
        AppMethodBeat.o(159255)
    }
}
