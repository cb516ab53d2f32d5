package app.music2

import com.bx.soraka.trace.core.AppMethodBeat
import com.tencent.liteav.audio.TXAudioEffectManager
import com.tencent.trtc.TRTCCloud
import com.tencent.txcopyrightedmedia.TXCopyrightedMedia
import com.velvatra.sona.component.audio.AudioComponent
import com.velvatra.sona.component.audio.IAudioMusicPlayer
import com.velvatra.sona.report.SonaReportEvent
import app.audio2.AudioPlayListener
import app.music.BaseMusicPlayer
import app.music.PreloadListener
import com.velvatra.sona.report.ReportSender

internal class MusicPlayer(
        private val trtcCloud: TRTCCloud,
        component: AudioComponent?
) : BaseMusicPlayer(component) {
    private var callback: AudioPlayListener? = null
    /**
     * Only a successful onStart in the observer or resume sets PLAY, so status stays IDLE between
     * startPlayMusic and that onStart, and seek is ignored in that window.
     */
    private var status: IAudioMusicPlayer.Status
    /**
     * Holds the last position in ms from the observer's onPlayProgress, and is reset to 0 when a
     * track completes, with or without an error.
     */
    private var progress: Long = 0
    /**
     * Passed to genMusicURI when playback starts, so setType affects the next track that finishes
     * preloading; it starts at 1.
     */
    private var type: Int
    /**
     * Never reassigned here, so every engine call and the observer use id 0.
     */
    private var effectId: Int = 0

    init {
        AppMethodBeat.i(145027)
        // value is read but not kept
        this.trtcCloud.audioPlayoutVolume
        this.status = IAudioMusicPlayer.Status.IDLE
        this.type = 1
        AppMethodBeat.o(145027)
    }

    /**
     * The position is in ms and is narrowed with toInt(), so values above Int.MAX_VALUE wrap;
     * nothing happens while IDLE.
     */
    override fun seek(position: Long) {
        AppMethodBeat.i(145011)
        if (status !== IAudioMusicPlayer.Status.IDLE
        ) {
            trtcCloud.audioEffectManager.seekMusicToPosInMS(effectId, position.toInt())
        }
        AppMethodBeat.o(145011)
    }

    override fun resume() {
        AppMethodBeat.i(145005)
        if (status === IAudioMusicPlayer.Status.PAUSE
        ) {
            trtcCloud.audioEffectManager.resumePlayMusic(effectId)
            status = IAudioMusicPlayer.Status.PLAY
            callback?.onResume()
        }
        AppMethodBeat.o(145005)
    }

    /**
     * Forwards progress pushed by the base class straight to the listener without updating the
     * progress field.
     */
    override fun onProgress(progress: Long) {
        AppMethodBeat.i(145025)
        callback?.onPlayProgress(progress)
        AppMethodBeat.o(145025)
    }

    /**
     * Stops playback only when not IDLE, but always detaches the observer and drops the listener
     * before the base class releases, so later events find no listener.
     */
    override fun release() {
        AppMethodBeat.i(145023)
        if (status !== IAudioMusicPlayer.Status.IDLE
        ) {
            trtcCloud.audioEffectManager.stopPlayMusic(effectId)
            status = IAudioMusicPlayer.Status.IDLE
        }
        trtcCloud.audioEffectManager.setMusicObserver(effectId, null)
        callback = null
        super.release()
        AppMethodBeat.o(145023)
    }

    override fun getDuration(): Long {
        AppMethodBeat.i(145019)
        val durationInMS = trtcCloud.audioEffectManager.getMusicDurationInMS(null)
        AppMethodBeat.o(145019)
        return durationInMS
    }

    override fun getStatus(): IAudioMusicPlayer.Status {
        return status
    }

    /**
     * Stopping first lets a new preload replace whatever is playing; unlike stop(), this sends no
     * onPlayStop.
     */
    override fun preload(musicId: String, playToken: String, bitrateDefinition: String) {
        AppMethodBeat.i(144998)
        if (status !== IAudioMusicPlayer.Status.IDLE
        ) {
            trtcCloud.audioEffectManager.stopPlayMusic(effectId)
            status = IAudioMusicPlayer.Status.IDLE
        }
        // Each listener method posts to the main thread before touching the listener; on success
        // the same posted block reports load completion and then starts playback.
        preloadMusic(musicId, bitrateDefinition, playToken, object : PreloadListener {
            override fun onPreloadSuccess(musicId: String, bitrateDefinition: String) {
                AppMethodBeat.i(144984)
                runOnMainThread { callback?.run { onLoadComplete(musicId) }
                    playMusic(musicId, bitrateDefinition) }
                AppMethodBeat.o(144984)
            }

            override fun onPreloadProgress(musicId: String, bitrateDefinition: String, progress: Float) {
                AppMethodBeat.i(144981)
                runOnMainThread { callback?.run { onLoadProgress(musicId, progress) } }
                AppMethodBeat.o(144981)
            }

            override fun onPreloadFailed(musicId: String, bitrateDefinition: String, errorCode: Int, msg: String?) {
                AppMethodBeat.i(144985)
                runOnMainThread {
                    // Error code -2 is not passed to the listener but is still reported below.
                    if (errorCode != -2) {
                        callback?.run {
                            onLoadError(musicId, errorCode.toLong())
                        }
                    }
                    SonaReportEvent.Builder().run {
                        errorCode(errorCode)
                        detail("MusicPreloaded错误musicId=$musicId , code=$errorCode , msg=$msg")
                        resultCode(3)
                        ReportSender.report(build())
                    }
                }
                AppMethodBeat.o(144985)
            }

            override fun onPreloadStart(musicId: String, bitrateDefinition: String) {
                AppMethodBeat.i(144977)
                runOnMainThread { callback?.run { onLoadStart(musicId) } }
                AppMethodBeat.o(144977)
            }
        })
        AppMethodBeat.o(144998)
    }

    override fun setListener(callback: AudioPlayListener?) {
        this.callback = callback
    }

    /**
     * Builds the URI from musicId, the current type and the bitrate, and attaches a fresh observer
     * for effectId before starting playback, so the observer receives onStart.
     */
    private fun playMusic(musicId: String, bitrateDefinition: String) {
        AppMethodBeat.i(145002)
        val param = TXAudioEffectManager
                .AudioMusicParam(effectId,
                        TXCopyrightedMedia.genMusicURI(musicId, type, bitrateDefinition))
        // With publish set to true, the music goes into the published stream as well as local
        // playout.
        param.publish = true
        trtcCloud.audioEffectManager.setMusicObserver(effectId,
                object : TXAudioEffectManager.TXMusicPlayObserver {
                    override fun onStart(id: Int, errCode: Int) {
                        AppMethodBeat.i(144917)
                        // Only a zero code counts as a start; any other code leaves status
                        // unchanged and is sent to the listener as a play error and to the report.
                        if (errCode == 0) {
                            status = IAudioMusicPlayer.Status.PLAY
                            callback?.onPlayStart()
                        } else {
                            callback?.onPlayError(errCode.toLong())
                            SonaReportEvent.Builder().run {
                                type(-12019)
                                errorCode(errCode)
                                detail("Tencent AME播放错误 errCode = $errCode")
                                resultCode(3)
                                ReportSender.report(build())
                            }
                        }
                        AppMethodBeat.o(144917)
                    }

                    override fun onPlayProgress(id: Int, position: Long, total: Long) {
                        AppMethodBeat.i(144918)
                        progress = position
                        callback?.onPlayProgress(position)
                        AppMethodBeat.o(144918)
                    }

                    // Both outcomes reset progress to 0 and status to IDLE; only the listener call
                    // differs.
                    override fun onComplete(id: Int, errCode: Int) {
                        AppMethodBeat.i(144921)
                        if (errCode == 0) {
                            progress = 0
                            status = IAudioMusicPlayer.Status.IDLE
                            callback?.onPlayComplete()
                        } else {
                            progress = 0
                            status = IAudioMusicPlayer.Status.IDLE
                            callback?.onPlayError(errCode.toLong())
                        }
                        AppMethodBeat.o(144921)
                    }
                })
        trtcCloud.audioEffectManager.startPlayMusic(param)
        AppMethodBeat.o(145002)
    }

    /**
     * Cancels any pending preload through the base class first; the switch to PAUSE and onPause
     * happen only from PLAY.
     */
    override fun pause() {
        AppMethodBeat.i(145007)
        cancelPreload()
        if (status === IAudioMusicPlayer.Status.PLAY
        ) {
            trtcCloud.audioEffectManager.pausePlayMusic(effectId)
            status = IAudioMusicPlayer.Status.PAUSE
            callback?.onPause()
        }
        AppMethodBeat.o(145007)
    }

    override fun setLoop(`is`: Boolean): Boolean {
        return false
    }

    override fun setType(type: Int) {
        this.type = type
    }

    /**
     * The same value sets both the published and the local playout volume of the track.
     */
    override fun setVolume(volume: Int) {
        AppMethodBeat.i(145017)
        trtcCloud.audioEffectManager.setMusicPublishVolume(effectId, volume)
        trtcCloud.audioEffectManager.setMusicPlayoutVolume(effectId, volume)
        AppMethodBeat.o(145017)
    }

    /**
     * Like pause, this cancels a pending preload first; onPlayStop fires only from PLAY or PAUSE.
     */
    override fun stop() {
        AppMethodBeat.i(145010)
        cancelPreload()
        if (status !== IAudioMusicPlayer.Status.IDLE
        ) {
            trtcCloud.audioEffectManager.stopPlayMusic(effectId)
            status = IAudioMusicPlayer.Status.IDLE
            callback?.onPlayStop()
        }
        AppMethodBeat.o(145010)
    }
}
