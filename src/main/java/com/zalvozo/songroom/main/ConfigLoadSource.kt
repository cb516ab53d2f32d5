/*
 * Flowable source that sends the template config request on each subscription and lets
 * ConfigLoadObserver report the result through that subscriber's emitter.
 */
package com.zalvozo.songroom.main

import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.api.ENTSongRoomApi
import io.reactivex.FlowableEmitter as Emitter
import io.reactivex.FlowableOnSubscribe as EmitterSource

/**
 * @Description : 玩法加载
 */
class ConfigLoadSource(val manager: SongRoomEntryManager) : EmitterSource<Boolean> {

    override fun subscribe(emitter: Emitter<Boolean>) {
        AppMethodBeat.i(37725)
        ENTSongRoomApi.loadConfig().subscribe(ConfigLoadObserver(this,emitter))
        AppMethodBeat.o(37725)
    }
}
