/*
 * Like SetLocalMuteFirst, it sets localMute to true on the given MicStatus and passes that same
 * instance on.
 */
package com.zalvozo.songroom.main

import com.bx.soraka.trace.core.AppMethodBeat

/**
 * @Description : 设置本地静音2
 */
internal object SetLocalMuteSecond : Function1<MicStatus,MicStatus> {

    override fun invoke(micStatus: MicStatus): MicStatus {
        AppMethodBeat.i(37644)
        micStatus.localMute = true
        AppMethodBeat.o(37644)
        return micStatus
    }
}
