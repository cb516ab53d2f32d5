/*
 * Login-status listener that inherits the no-op callbacks except onShowMessage, which also shows
 * each message as a toast.
 */
package com.mt.aboutme.setting

import com.bx.soraka.trace.core.AppMethodBeat
import login.NoOpLoginStatus
import app.lux2.LuxToast

internal class ShareMessageListener : NoOpLoginStatus() {
    override fun onShowMessage(content: String) {
        AppMethodBeat.i(152777)
        super.onShowMessage(content)
        LuxToast.show(content)
        AppMethodBeat.o(152777)
    }
}
