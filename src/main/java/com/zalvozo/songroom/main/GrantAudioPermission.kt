/*
 * Handles the record-audio permission result by publishing AudioPermission and notifying the
 * seat-speaking logic, but only when permission is granted.
 */
package com.zalvozo.songroom.main

import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.gaia.message.GaiaMessageCenter
import com.elralix.gaia.repository.GaiaDataCenter

/**
 * @Description : 获取到录音权限
 */
internal object GrantAudioPermission : Function1<Boolean,Unit> {

    override fun invoke(granted: Boolean) {
        AppMethodBeat.i(37765)
        if (granted) {
            // Writes false first, then updates it to true, and only then sends the
            // speak-permission message; a denial writes and sends nothing.
            GaiaDataCenter.instance?.putData(AudioPermission(false))
            GaiaDataCenter.instance?.upDate(AudioPermission(true))
            GaiaMessageCenter.instance?.dispatchMessage("MSG_SEAT_START_SPEAK_PERMISSION")
        }
        AppMethodBeat.o(37765)
    }
}
