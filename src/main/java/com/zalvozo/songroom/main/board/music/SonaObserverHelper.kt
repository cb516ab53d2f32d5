/*
 * Sends music-player events to every registered singer element through one process-wide list. The
 * preload callback records in isLoadComplete whether loading has finished and forwards each
 * completion to the list. initPluginObserver gives a plugin a listener that forwards playback
 * events, and drops progress and completion while that flag is false. init empties the list and
 * register appends to it, so elements registered before a later init call stop getting events.
 */
package com.zalvozo.songroom.main.board.music

import com.bx.soraka.trace.core.AppMethodBeat
import com.tencent.txcopyrightedmedia.ITXMusicPreloadCallback
import logging.Logger2
import app.sona.plugin.MusicPlayerPlugin
import app.sona.listener.MediaSessionListener

object SonaObserverHelper {

    /**
     * Written only by loadCallback: a preload start sets it false and a preload completion sets it
     * true.
     */
    var isLoadComplete: Boolean = false

    /**
     * Entries may be null and nothing stops duplicates, so an element registered twice receives
     * each event twice.
     */
    val list = mutableListOf<EntBaseSingerElement?>()

    /**
     * Assignable, so callers can swap it; the listener in initPluginObserver reads the flag either
     * way.
     */
    var loadCallback: ITXMusicPreloadCallback = object : ITXMusicPreloadCallback {
        override fun onPreloadComplete(musicId: String?, bitrateDefinition: String?, errorCode: Int, msg: String?) {
            AppMethodBeat.i(52011)
            Logger2.i("dbg---onLoadComplete$musicId----$errorCode---$msg")
            // Set even when errorCode reports a failure, so elements must check errorCode
            // themselves in onLoadComplete.
            isLoadComplete = true
            list.forEach {
                it?.onLoadComplete(musicId, errorCode, msg)
            }
            AppMethodBeat.o(52011)
        }

        override fun onPreloadStart(musicId: String?, bitrateDefinition: String?) {
            AppMethodBeat.i(52009)
            // A new preload shuts the gate again, so progress and completion are dropped until the
            // next completion.
            isLoadComplete = false
            Logger2.i("dbg---onLoadStart")
            AppMethodBeat.o(52009)
        }

        // Preload progress is ignored and not forwarded.
        override fun onPreloadProgress(musicId: String?, bitrateDefinition: String?, progress: Float) {

        }
    }

    fun init() {
        AppMethodBeat.i(52021)
        // The only place entries are removed; each element must register again after this.
        list.clear()
        AppMethodBeat.o(52021)

    }

    fun register(ele: EntBaseSingerElement) {
        AppMethodBeat.i(52023)
        list.add(ele)
        AppMethodBeat.o(52023)
    }

    fun initPluginObserver(plugin: MusicPlayerPlugin?) {
        AppMethodBeat.i(52030)
        // A null plugin leaves no handler set and the call does nothing else.
        plugin?.setEventHandler(object : MediaSessionListener {
            // The player's own load events are not forwarded; only onLoadError logs its code.
            override fun onLoadComplete(musicId: String) {
                AppMethodBeat.i(51985)
                AppMethodBeat.o(51985)
            }

            override fun onLoadError(musicId: String, errorCode: Int) {
                AppMethodBeat.i(51987)
                Logger2.i("dbg---onLoadError--$errorCode")
                AppMethodBeat.o(51987)
            }

            override fun onLoadProgress(musicId: String, progress: Float) {
                AppMethodBeat.i(51989)
                AppMethodBeat.o(51989)
            }

            override fun onLoadStart(musicId: String) {
                AppMethodBeat.i(51991)
                AppMethodBeat.o(51991)
            }

            override fun onPause() {
                AppMethodBeat.i(51993)
                Logger2.i("dbg---onPause")
                AppMethodBeat.o(51993)
            }

            override fun onPlayComplete() {
                AppMethodBeat.i(51995)
                Logger2.i("dbg ---onPlayComplete")
                // Completion before the preload has finished is dropped, with the exit trace mark
                // written first.
                if (!isLoadComplete) {
                    AppMethodBeat.o(51995)
                    return
                }
                list.forEach {
                    it?.onPlayComplete()
                }
                AppMethodBeat.o(51995)
            }

            // Errors, starts, stops and resumes pass through whatever the flag says.
            override fun onPlayError(errorCode: Int) {
                AppMethodBeat.i(51997)
                Logger2.i("dbg--onPlayError $errorCode")
                list.forEach {
                    it?.onPlayError(errorCode)
                }
                AppMethodBeat.o(51997)
            }

            override fun onPlayProgress(progress: Long) {
                AppMethodBeat.i(51999)
                // Same gate as onPlayComplete: progress ticks reach elements only after a preload
                // completion.
                if (!isLoadComplete) {
                    AppMethodBeat.o(51999)
                    return
                }
                list.forEach {
                    it?.onPlayProgress(progress)
                }
                AppMethodBeat.o(51999)
            }

            override fun onPlayStart() {
                AppMethodBeat.i(52002)
                Logger2.i("dbg ---onPlayStart")
                list.forEach {
                    it?.onPlayStart()
                }
                AppMethodBeat.o(52002)
            }

            override fun onPlayStop() {
                AppMethodBeat.i(52004)
                Logger2.i("dbg ---onPlayStop")
                list.forEach {
                    it?.onPlayStop()
                }
                AppMethodBeat.o(52004)
            }

            // The player's resume becomes the elements' onPlayResume.
            override fun onResume() {
                AppMethodBeat.i(52006)
                Logger2.i("dbg ---onResume")
                list.forEach {
                    it?.onPlayResume()
                }
                AppMethodBeat.o(52006)
            }

        })
        AppMethodBeat.o(52030)
    }

    init {
        AppMethodBeat.i(52034)
        AppMethodBeat.o(52034)
    }
}
