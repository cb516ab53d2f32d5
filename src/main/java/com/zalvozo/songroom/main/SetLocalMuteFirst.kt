/*
 * Mapping step that marks a MicStatus as locally muted and returns the same object to the next
 * step.
 */
package com.zalvozo.songroom.main

import com.bx.soraka.trace.core.AppMethodBeat

/**
 * @Description : 设置本地静音1
 */
internal object SetLocalMuteFirst : Function1<MicStatus,MicStatus> {

    override fun invoke(micStatus: MicStatus): MicStatus {
        AppMethodBeat.i(37636)
        micStatus.localMute = true
        AppMethodBeat.o(37636)
        return micStatus
    }
}
