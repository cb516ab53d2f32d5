/*
 * Wraps the AudioPlayerPlugin of the room held by the SonaManager behind the IAudioPlayerManager
 * interface. Every call looks the plugin up again through sonaRoom with safe calls, so with no
 * room or no plugin a command does nothing and a query falls back to 0L, false or a locally cached
 * value. startPlay installs a PlayerEventListener that forwards plugin events to the caller's
 * AudioPlayerCallBack and then starts playback; releasePlayer detaches that listener. The last
 * path and volume passed in are cached here and returned by getPlayUri and getVolume without
 * asking the plugin.
 */
package com.zalvozo.basicroom.audio

import app.sona.listener.PlayerEventListener
import app.sona.plugin.AudioPlayerPlugin
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.basicroom.sona.SonaManager
import com.velvatra.sona.component.audio.IAudioPlayer

class AudioPlayerManager(private val sonaManager: SonaManager) :
    IAudioPlayerManager {

    /**
     * Set only by startPlay, so it stays null until the first play; stopPlay and releasePlayer
     * leave it as it is.
     */
    private var path: String? = null
    /**
     * -1 until setVolume is first called; after that it holds the last requested volume even if no
     * plugin was there to apply it.
     */
    private var playerVolume = -1

    override fun getCurrentPosition(): Long {
        AppMethodBeat.i(97924)
        // 0L here can mean either that no room or plugin exists or that playback really is at the
        // start.
        val currentPosition = sonaManager.sonaRoom?.getPlugin(AudioPlayerPlugin::class.java)?.getCurrentPosition()
            ?: 0L
        AppMethodBeat.o(97924)
        return currentPosition
    }

    override fun getDuration(): Long {
        AppMethodBeat.i(97923)
        val duration =
            sonaManager.sonaRoom?.getPlugin(AudioPlayerPlugin::class.java)?.duration ?: 0L
        AppMethodBeat.o(97923)
        return duration
    }

    override fun getPlayUri(): String? {
        return path
    }

    override fun getVolume(): Int {
        return playerVolume
    }

    override fun setVolume(volume: Int) {
        AppMethodBeat.i(97922)
        sonaManager.sonaRoom?.getPlugin(AudioPlayerPlugin::class.java)?.setVolume(volume)
        playerVolume = volume
        AppMethodBeat.o(97922)
    }

    override fun isPlaying(): Boolean {
        AppMethodBeat.i(97921)
        // Only PLAY counts as playing; any other status gives false, and so does a missing room or
        // plugin, because null is compared with PLAY.
        val boolean = sonaManager.sonaRoom?.getPlugin(AudioPlayerPlugin::class.java)?.status == IAudioPlayer.Status.PLAY

        AppMethodBeat.o(97921)
        return boolean
    }

    override fun pausePlay() {
        AppMethodBeat.i(97927)
        sonaManager.sonaRoom?.getPlugin(AudioPlayerPlugin::class.java)?.pause()
        AppMethodBeat.o(97927)
    }

    override fun releasePlayer() {
        AppMethodBeat.i(97930)
        // Setting a null handler stops plugin events from reaching the callback given to
        // startPlay; no stop call is made on the plugin here.
        sonaManager.sonaRoom?.getPlugin(AudioPlayerPlugin::class.java)?.setEventHandler(null)
        AppMethodBeat.o(97930)
    }

    override fun resumePlay() {
        AppMethodBeat.i(97928)
        sonaManager.sonaRoom?.getPlugin(AudioPlayerPlugin::class.java)?.resume()
        AppMethodBeat.o(97928)
    }

    override fun seekTo(position: Long) {
        AppMethodBeat.i(97929)
        sonaManager.sonaRoom?.getPlugin(AudioPlayerPlugin::class.java)?.seekTo(position)
        AppMethodBeat.o(97929)
    }


    override fun startPlay(
        path: String,
        repeat: Boolean,
        isLocalPlay: Boolean,
        playerCallBack: AudioPlayerCallBack?
    ) {
        AppMethodBeat.i(97925)
        // Cached before the plugin lookup, so getPlayUri reports this path even when no room
        // exists to play it.
        this.path = path
        // A new listener is set on every call. onBufferBegin, onBufferEnd and onProcess are
        // ignored, and both onPause and onStop map to onPlayStop, so the callback cannot tell a
        // pause from a stop.
        sonaManager.sonaRoom?.getPlugin(AudioPlayerPlugin::class.java)?.setEventHandler(object :
            PlayerEventListener {
            override fun onBufferBegin() {
            }

            override fun onBufferEnd() {
            }

            override fun onComplete() {
                AppMethodBeat.i(97915)
                playerCallBack?.onPlayEnd()
                AppMethodBeat.o(97915)
            }

            override fun onError(code: Int) {
                AppMethodBeat.i(97916)
                playerCallBack?.onPlayError(code)
                AppMethodBeat.o(97916)
            }

            override fun onPause() {
                AppMethodBeat.i(97917)
                playerCallBack?.onPlayStop()
                AppMethodBeat.o(97917)
            }

            override fun onProcess(process: Long) {
            }

            override fun onResume() {
                AppMethodBeat.i(97918)
                playerCallBack?.onPlayResume()
                AppMethodBeat.o(97918)
            }

            override fun onStart() {
                AppMethodBeat.i(97919)
                playerCallBack?.onPlayStart()
                AppMethodBeat.o(97919)
            }

            override fun onStop() {
                AppMethodBeat.i(97920)
                playerCallBack?.onPlayStop()
                AppMethodBeat.o(97920)
            }
        })
        // isLocalPlay selects the LOCAL or REMOTE pattern, and repeat plays the track over and over
        // until stopped. The plugin looks the room up again here, so if the room is gone the
        // handler stays set but nothing plays.
        val pattern = if (isLocalPlay) IAudioPlayer.PlayPattern.LOCAL else IAudioPlayer.PlayPattern.REMOTE
        sonaManager.sonaRoom?.getPlugin(AudioPlayerPlugin::class.java)?.let {
            if (repeat) it.startPlay(path, pattern) else it.play(path, pattern)
        }
        AppMethodBeat.o(97925)
    }

    override fun stopPlay() {
        AppMethodBeat.i(97926)
        sonaManager.sonaRoom?.getPlugin(AudioPlayerPlugin::class.java)?.stop()
        AppMethodBeat.o(97926)
    }

    /**
     * Always returns null; the callback passed to startPlay is held only by the listener and is
     * not stored in a field.
     */
    override fun playerCallBack(): AudioPlayerCallBack? = null

}
