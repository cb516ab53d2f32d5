package audio.stream

import com.bx.soraka.trace.core.AppMethodBeat
import com.tencent.txcopyrightedmedia.ITXCMMusicTrack
import com.tencent.txcopyrightedmedia.TXCMAudioFrameInfo
import com.tencent.txcopyrightedmedia.TXCMMusicInfo
import com.tencent.txcopyrightedmedia.TXCopyrightedMedia
import com.tencent.txcopyrightedmedia.zego.ITXCMZegoAudioAux
import com.tencent.txcopyrightedmedia.zego.ITXCMZegoAudioAuxCallbackEx
import com.tencent.txcopyrightedmedia.zego.TXCMAuxDataEx
import com.velvatra.sona.component.audio.AudioComponent
import com.velvatra.sona.component.audio.IAudioMusicPlayer
import com.velvatra.sona.report.SonaReportEvent
import com.zego.zegoliveroom.ZegoLiveRoom
import app.audio2.AudioPlayListener
import app.music.BaseMusicPlayer
import app.music.PreloadListener
import com.velvatra.sona.report.ReportSender
import logging.Logger2
import io.reactivex.disposables.Disposable

/**
 * 即构伴奏播放器
 */
class ZegoMusicPlayer(component: AudioComponent?, private val liveRoom: ZegoLiveRoom) : BaseMusicPlayer(component) {
    /**
     * Passed into TXCMMusicInfo only when startPlay builds a track, so a setType call takes effect
     * on the next track, not the one already playing.
     */
    private var type = 0
    /**
     * These three fields hold the last play request so that resume can replay it from scratch when
     * there is no paused track.
     */
    private var musicId: String = ""
    private var playToken: String = ""
    private var bitrateDefinition: String = ""

    @Volatile
    private var status = IAudioMusicPlayer.Status.IDLE

    /**
     * Created in startPlay and nulled by stop, release and the end-of-data handler; every use goes
     * through ?. so calls after teardown do nothing.
     */
    private var musicTrack: ITXCMMusicTrack? = null

    private var callback: AudioPlayListener? = null
    /**
     * Holds the most recent frame timestamp; it is written in the aux callback and read later
     * inside the posted progress lambda.
     */
    private var timestamp: Long = 0

    private var resourceHandle: Disposable? = null

    override fun enableLoopback(enable: Boolean): Boolean {
        AppMethodBeat.i(146053)
        val isSuccess = liveRoom.enableLoopback(enable)
        AppMethodBeat.o(146053)
        return isSuccess
    }

    override fun setCallback(callback: AudioPlayListener?) {
        this.callback = callback
    }

    /**
     * Load sequence: save the request, tear down the old track, preload, then startPlay on
     * success; nothing is played synchronously here.
     */
    override fun play(musicId: String, playToken: String, bitrateDefinition: String) {
        AppMethodBeat.i(146024)
        this.musicId = musicId
        this.playToken = playToken
        this.bitrateDefinition = bitrateDefinition
        Logger2.log("AMEZegoMusicPlayer play musicId = $musicId , bitrateDefinition = $bitrateDefinition")
        // Runs before the preload so the previous track is destroyed and its preload cancelled;
        // onPlayStop fires only if the old status was not IDLE.
        stop()
        preloadMusic(musicId, bitrateDefinition, playToken, object : PreloadListener {
            override fun onPreloadStart(musicId: String, bitrateDefinition: String) {
                AppMethodBeat.i(145974)
                runOnMainThread {
                    AppMethodBeat.i(145960)
                    AppMethodBeat.i(145962)
                    callback?.onLoadStart(musicId)
                    AppMethodBeat.o(145962)
                    AppMethodBeat.o(145960)
                }
                AppMethodBeat.o(145974)
            }

            override fun onPreloadProgress(musicId: String, bitrateDefinition: String, progress: Float) {
                AppMethodBeat.i(145975)
                runOnMainThread {
                    AppMethodBeat.i(145953)
                    AppMethodBeat.i(145954)
                    callback?.onLoadProgress(musicId, progress)
                    AppMethodBeat.o(145954)
                    AppMethodBeat.o(145953)
                }
                AppMethodBeat.o(145975)
            }

            override fun onPreloadSuccess(musicId: String, bitrateDefinition: String) {
                AppMethodBeat.i(145976)
                runOnMainThread {
                    AppMethodBeat.i(145964)
                    AppMethodBeat.i(145966)
                    callback?.onLoadComplete(musicId)
                    // Playback starts only after the preload succeeds, using the id and bitrate
                    // carried by this event rather than the saved fields.
                    startPlay(musicId, bitrateDefinition)
                    AppMethodBeat.o(145966)
                    AppMethodBeat.o(145964)
                }
                AppMethodBeat.o(145976)

            }

            override fun onPreloadFailed(musicId: String, bitrateDefinition: String, code: Int, msg: String?) {
                AppMethodBeat.i(145979)
                runOnMainThread {
                    AppMethodBeat.i(145940)
                    AppMethodBeat.i(145944)
                    // A code of -2 is not passed to onLoadError, but every failure, including -2,
                    // is still reported at level 3.
                    if (code != -2) {
                        callback?.onLoadError(musicId, code)
                    }
                    SonaReportEvent.Builder().apply {
                        errorCode(code)
                        message("MusicPreloaded错误musicId=$musicId , code=$code , msg=$msg")
                        level(3)
                    }.build().let {
                        ReportSender.ReportDispatcher.report(it)
                    }
                    AppMethodBeat.o(145944)
                    AppMethodBeat.o(145940)
                }
                AppMethodBeat.o(145979)
            }
        })
        AppMethodBeat.o(146024)
    }

    /**
     * Status stays as it was until onPrepared fires, so getDuration and seek still treat the
     * player as IDLE while the track prepares.
     */
    fun startPlay(musicId: String, bitrateDefinition: String) {
        AppMethodBeat.i(146026)
        // Aux is switched on here and switched off only in release, so stop and the end of a track
        // leave it enabled.
        AudioAuxHolder.getAudioAux()?.enableAux(true)
        val musicInfo = TXCMMusicInfo(musicId, bitrateDefinition, type)
        musicTrack = TXCopyrightedMedia.instance().createMusicTrack(musicInfo)
        musicTrack?.setOnPreparedListener(object : ITXCMMusicTrack.OnPreparedListener {
            override fun onPrepared() {
                AppMethodBeat.i(145910)
                runOnMainThread {
                    AppMethodBeat.i(145903)
                    AppMethodBeat.i(145905)
                    // Start the track, attach the frame source, then set PLAY; the aux callback
                    // returns null until this assignment, so frames flow only afterwards.
                    musicTrack?.start()
                    attachAuxCallback()
                    status = IAudioMusicPlayer.Status.PLAY
                    callback?.onPlayStart()
                    AppMethodBeat.o(145905)
                    AppMethodBeat.o(145903)
                }
                AppMethodBeat.o(145910)

            }
        })

        musicTrack?.setOnErrorListener(object : ITXCMMusicTrack.OnErrorListener {
            override fun onError(code: Int, msg: String?) {
                AppMethodBeat.i(145934)
                runOnMainThread {
                    AppMethodBeat.i(145917)
                    AppMethodBeat.i(145920)
                    // The track is not destroyed here; because status is already IDLE, a later
                    // stop destroys it without firing onPlayStop.
                    status = IAudioMusicPlayer.Status.IDLE
                    callback?.onPlayError(code)
                    SonaReportEvent.Builder().apply {
                        code(-11019)
                        errorCode(code)
                        message("musicTrack播放错误code=$code , msg=$msg")
                        level(3)
                    }.build().let {
                        ReportSender.ReportDispatcher.report(it)
                    }
                    AppMethodBeat.o(145920)
                    AppMethodBeat.o(145917)
                }
                AppMethodBeat.o(145934)

            }
        })

        musicTrack?.prepare()
        AppMethodBeat.o(146026)
    }

    private fun attachAuxCallback() {
        AppMethodBeat.i(146047)
        // The proxy wraps the current aux object; if the track or the proxy is null, no frame
        // callback is attached and nothing is streamed.
        val auxBase = musicTrack?.getProxy(AudioAuxHolder.getAudioAux()) as ITXCMZegoAudioAux?
        val frameInfo = TXCMAudioFrameInfo()
        auxBase?.setZegoAuxCallbackEx(object : ITXCMZegoAudioAuxCallbackEx {
            override fun onAuxCallback(): TXCMAuxDataEx? {
                AppMethodBeat.i(146008)
                // Returning null means no data for this call; PAUSE keeps the track alive but
                // stops reading from it.
                if (status != IAudioMusicPlayer.Status.PAUSE && status != IAudioMusicPlayer.Status.IDLE) {
                    val index = musicTrack?.readAudioFrame(frameInfo)
                    //音频数据发送完毕
                    if (index == -1) {
                        // Set at once on the callback's thread so later callbacks return null
                        // before the posted teardown runs; completion fires onPlayComplete, not
                        // onPlayStop.
                        status = IAudioMusicPlayer.Status.IDLE
                        runOnMainThread {
                            AppMethodBeat.i(145996)
                            AppMethodBeat.i(145998)
                            musicTrack?.stop()
                            musicTrack?.destroy()
                            musicTrack = null
                            callback?.onPlayComplete()
                            AppMethodBeat.o(145998)
                            AppMethodBeat.o(145996)
                        }
                        AppMethodBeat.o(146008)
                        return null
                    }
                    val auxData = TXCMAuxDataEx()
                    timestamp = frameInfo.timestamp
                    runOnMainThread {
                        AppMethodBeat.i(145985)
                        AppMethodBeat.i(145987)
                        onProgress(timestamp)
                        AppMethodBeat.o(145987)
                        AppMethodBeat.o(145985)
                    }
                    auxData.auxDataInfo = frameInfo
                    auxData.packet = false
                    AppMethodBeat.o(146008)
                    return auxData
                }
                AppMethodBeat.o(146008)
                return null
            }
        })
        AppMethodBeat.o(146047)
    }

    override fun onProgress(progress: Long) {
        AppMethodBeat.i(146051)
        callback?.onPlayProgress(progress)
        AppMethodBeat.o(146051)
    }

    /**
     * Ignored while IDLE. The Long is narrowed to Int, so values past the Int range wrap:
     * 3000000000 becomes -1294967296.
     */
    override fun seek(position: Long) {
        AppMethodBeat.i(146037)
        if (status != IAudioMusicPlayer.Status.IDLE) {
            musicTrack?.seek(position.toInt())
        }
        AppMethodBeat.o(146037)
    }

    /**
     * stop runs while the callback is still set, so onPlayStop can be delivered before the
     * listener is cleared and the base class is released.
     */
    override fun release() {
        AppMethodBeat.i(146050)
        stop()
        AudioAuxHolder.getAudioAux()?.enableAux(false)
        musicTrack = null
        callback = null
        resourceHandle?.dispose()
        super.release()
        AppMethodBeat.o(146050)
    }

    override fun setType(type: Int) {
        this.type = type
    }

    override fun getDuration(): Long {
        AppMethodBeat.i(146041)
        // 0 while IDLE or with no track, which covers the preload and prepare phases because play
        // calls stop first.
        val duration = if (status == IAudioMusicPlayer.Status.IDLE) 0L else musicTrack?.duration?.toLong()
        AppMethodBeat.o(146041)
        return duration ?: 0L
    }

    override fun getStatus(): IAudioMusicPlayer.Status {
        return status
    }

    override fun setVolume(volume: Int) {
        AppMethodBeat.i(146039)
        AudioAuxHolder.getAudioAux()?.setAuxVolume(volume)
        AppMethodBeat.o(146039)
    }

    override fun pause() {
        AppMethodBeat.i(146033)
        // A pending preload is always cancelled, even when nothing is playing; after that, status
        // stays IDLE and resume reloads via play.
        cancelPreload()
        if (status == IAudioMusicPlayer.Status.PLAY) {
            status = IAudioMusicPlayer.Status.PAUSE
            callback?.onPause()
        }
        AppMethodBeat.o(146033)
    }

    override fun resume() {
        AppMethodBeat.i(146032)
        // Only PAUSE restarts the existing track; any other status, including PLAY, goes to the
        // else branch and restarts the whole load for the saved request.
        if (status == IAudioMusicPlayer.Status.PAUSE) {
            status = IAudioMusicPlayer.Status.PLAY
            musicTrack?.start()
            callback?.onResume()
        } else {
            play(musicId, playToken, bitrateDefinition)
        }
        AppMethodBeat.o(146032)
    }

    override fun stop() {
        AppMethodBeat.i(146035)
        cancelPreload()
        musicTrack?.stop()
        musicTrack?.destroy()
        musicTrack = null
        // The guard keeps repeated stop calls silent, since onPlayStop fires only on a change from
        // a non-IDLE status.
        if (status != IAudioMusicPlayer.Status.IDLE) {
            status = IAudioMusicPlayer.Status.IDLE
            callback?.onPlayStop()
        }
        AppMethodBeat.o(146035)
    }
}
