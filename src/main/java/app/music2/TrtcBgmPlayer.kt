/*
 * TrtcBgmPlayer implements IAudioPlayer on top of TRTCCloud's BGM calls. It keeps its own status,
 * position and play pattern, because start, progress and completion come back through a BGMNotify
 * callback. play resets this state, starts the track and then sets the publish volume according to
 * the pattern. loopPlay sets the pendingResume flag, which the next play reads and clears. pause,
 * resume and seekTo check the status first, and release stops playback and drops the listener.
 */
package app.music2

import app.audio2.PlaybackListener
import com.velvatra.sona.report.ReportSender
import com.bx.soraka.trace.core.AppMethodBeat
import com.tencent.trtc.TRTCCloud
import com.velvatra.sona.component.audio.IAudioPlayer
import com.velvatra.sona.report.SonaReportEvent

/**
 * 音乐播放控制器：适配 TRTCCloud.playBGM() 实现的背景音乐播放
 *
 * 声音流向说明：
 *
 * PlayPattern.REMOTE模式：伴奏声音会进入推流，最终送达接收端，并在本地播放
 * PlayPattern.LOCAL模式：伴奏声音不会进入推流，仅在本地播放
 *
 */
class TrtcBgmPlayer(private val trtcCloud: TRTCCloud) : IAudioPlayer {

    /**
     * This starts from the SDK playout volume, is updated by setVolume and is used as the publish
     * volume in REMOTE mode.
     */
    private var volume: Int // BGM 的本地和远端音量

    private var status: IAudioPlayer.Status = IAudioPlayer.Status.IDLE
    private var playPattern: IAudioPlayer.PlayPattern? = null
    /**
     * This is updated from onBGMProgress and reset to 0 on each new play or completion.
     * getCurrentPosition returns this stored value.
     */
    private var position: Long = 0L // 播放进度
    private var callback: PlaybackListener? = null

    // 为 true 时，下一次 play 开始的曲目播放结束后重新播放，而不是回调 onComplete
    private var pendingResume = false

    init {
        AppMethodBeat.i(145842)
        volume = trtcCloud.audioPlayoutVolume
        status = IAudioPlayer.Status.IDLE
        AppMethodBeat.o(145842)
    }

    override fun stop() {
        AppMethodBeat.i(145528)
        trtcCloud.stopBGM()
        // stopBGM is always called, but onStop fires only when the status was not IDLE, so calling
        // stop repeatedly gives a single onStop.
        if (status != IAudioPlayer.Status.IDLE) {
            status = IAudioPlayer.Status.IDLE
            callback?.onStop()
        }
        AppMethodBeat.o(145528)
    }

    override fun pause() {
        AppMethodBeat.i(145525)
        if (status == IAudioPlayer.Status.PLAY) {
            trtcCloud.pauseBGM()
            status = IAudioPlayer.Status.PAUSE
            callback?.onPause()
        }
        AppMethodBeat.o(145525)
    }

    override fun play(url: String, pattern: IAudioPlayer.PlayPattern) {
        AppMethodBeat.i(145508)

        // Replacing a running track here does not call onStop, unlike stop().
        if (status != IAudioPlayer.Status.IDLE) {
            trtcCloud.stopBGM()
            status = IAudioPlayer.Status.IDLE
        }
        playPattern = pattern
        position = 0L
        // The flag is captured once and cleared straight away, so a later plain play does not
        // loop.
        val loop = pendingResume
        pendingResume = false

        // 开始播放
        trtcCloud.playBGM(url, object : TRTCCloud.BGMNotify {
            override fun onBGMStart(code: Int) {
                AppMethodBeat.i(145492)
                // The status becomes PLAY only when this callback arrives. Until then it stays
                // IDLE, so a pause called right after play does nothing.
                if (code == 0) {
                    status = IAudioPlayer.Status.PLAY
                    callback?.onStart()
                } else {
                    // On a failed start the status stays IDLE from the reset above, so a later
                    // stop() calls no onStop.
                    callback?.onError(code)
                    // 播放背景音效失败打点
                    val builder = SonaReportEvent.Builder()
                    builder.code(-12019) // 事件码：BGM 播放失败
                    builder.errorCode(code)
                    builder.message("tencent播放器播放错误")
                    builder.type(3)
                    val event = builder.build()
                    ReportSender.ReportDispatcher.report(event)
                }
                AppMethodBeat.o(145492)
            }

            override fun onBGMProgress(progress: Long, duration: Long) {
                AppMethodBeat.i(145485)
                // The duration passed in is ignored.
                position = progress
                callback?.onProcess(progress)
                AppMethodBeat.o(145485)
            }

            override fun onBGMComplete(code: Int) {
                AppMethodBeat.i(145496)
                if (code == 0) {
                    // In loop mode a successful completion resets the position and status, then
                    // plays the track again instead of calling onComplete. Only a track started
                    // by loopPlay loops.
                    if (loop) {
                        position = 0L
                        status = IAudioPlayer.Status.IDLE
                        // The same notify object is reused, so loop stays true and onBGMStart sets
                        // PLAY again. The track keeps repeating until stop or another play.
                        trtcCloud.playBGM(url, this)
                    } else {
                        // The listener is called before the reset, so inside onComplete it still
                        // sees PLAY and the last position.
                        callback?.onComplete()
                        position = 0L
                        status = IAudioPlayer.Status.IDLE
                    }
                } else {
                    position = 0L
                    status = IAudioPlayer.Status.IDLE
                    callback?.onError(code)
                }
                AppMethodBeat.o(145496)
            }
        })

        //确定声音流向
        when (pattern) {
            // REMOTE publishes at the stored volume, while LOCAL sets the publish volume to 0 so
            // the track is heard only locally. Any other pattern leaves the publish volume
            // unchanged.
            IAudioPlayer.PlayPattern.REMOTE -> {
                trtcCloud.setBGMPublishVolume(volume)
            }
            IAudioPlayer.PlayPattern.LOCAL -> {
                trtcCloud.setBGMPublishVolume(0)
            }
            else -> {
            }
        }

        AppMethodBeat.o(145508)
    }

    override fun loopPlay(url: String, pattern: IAudioPlayer.PlayPattern) {
        AppMethodBeat.i(145514)
        pendingResume = true
        play(url, pattern)
        AppMethodBeat.o(145514)
    }

    override fun resume() {
        AppMethodBeat.i(145521)
        if (status == IAudioPlayer.Status.PAUSE) {
            trtcCloud.resumeBGM()
            status = IAudioPlayer.Status.PLAY
            callback?.onResume()
        }
        AppMethodBeat.o(145521)
    }

    override fun seekTo(position: Long) {
        AppMethodBeat.i(145530)
        if (status != IAudioPlayer.Status.IDLE) {
            // The Long position is narrowed with toInt, and seeking is skipped while IDLE.
            trtcCloud.setBGMPosition(position.toInt())
        }
        AppMethodBeat.o(145530)
    }

    override fun setVolume(volume: Int) {
        AppMethodBeat.i(145534)
        trtcCloud.setBGMPlayoutVolume(volume)
        // The publish volume follows the new value only in REMOTE mode, so LOCAL playback stays at
        // 0. The stored value is used the next time a track plays in REMOTE mode.
        if (playPattern == IAudioPlayer.PlayPattern.REMOTE) {
            trtcCloud.setBGMPublishVolume(volume)
        }
        this.volume = volume
        AppMethodBeat.o(145534)
    }

    override fun getCurrentPosition(): Long {
        return position
    }

    override fun getStatus(): IAudioPlayer.Status {
        return status
    }

    override fun getDuration(): Long {
        AppMethodBeat.i(145536)
        // The duration is read from the SDK on every call and is not cached.
        val duration = trtcCloud.getBGMDuration(null).toLong()
        AppMethodBeat.o(145536)
        return duration
    }

    override fun setCallback(callback: PlaybackListener?) {
        this.callback = callback
    }

    /**
     * 恢复背景音效播放
     */
    fun resumePlayback() {
        AppMethodBeat.i(145837)
        // Unlike resume(), this neither checks the status nor calls onResume.
        trtcCloud.resumeBGM()
        status = IAudioPlayer.Status.PLAY
        AppMethodBeat.o(145837)
    }

    /**
     * 释放资源
     */
    fun release() {
        AppMethodBeat.i(145839)
        // The listener is cleared without an onStop call, so any BGM callbacks that arrive later
        // reach no listener.
        trtcCloud.stopBGM()
        status = IAudioPlayer.Status.IDLE
        callback = null
        AppMethodBeat.o(145839)
    }
}
