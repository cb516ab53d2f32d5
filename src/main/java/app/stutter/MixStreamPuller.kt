/*
 * Pulls one mixed audio stream through an AudioPlayer, taking the stream id from the
 * StreamProvider's MIX entry rather than from the caller. isPlaying creates and starts the player
 * and isRecording stops and releases it, while addStream and removeStream forward to them only
 * when the caller's id matches that mix id. The pulling flag, the player reference and retryIndex
 * are shared by these calls and by the player callbacks, and the main-thread Handler holds delayed
 * reconnects that isRecording cancels. Sound levels and SEI bytes from the player go to the
 * current component, and each outcome is sent as a SonaReportEvent.
 */
package app.stutter

import android.os.Handler
import android.os.Looper
import android.slkmedia.mediaplayer.AudioPlayer
import android.slkmedia.mediaplayer.AudioPlayerListener
import android.slkmedia.mediaplayer.SoundLevelListener
import android.slkmedia.mediaplayer.entity.ZegoSeiInMixStreamInfo
import android.slkmedia.mediaplayer.entity.ZegoSoundLevelInMixStreamInfo
import android.slkmedia.mediaplayer.listener.AudioSeiListener
import android.text.TextUtils
import app.audio2.StreamUserInfo
import app.floatwindow.model.ToggleConfig
import app.stream.SoundLevelInfo
import audio.AudioComponentListener
import audio.AudioFlagStore
import audio.AudioSessionController
import audio.StreamProvider
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.environment.EnvironmentService
import com.velvatra.sona.component.ComponentMessage
import com.velvatra.sona.component.internel.audio.AudioComponentWrapper
import com.velvatra.sona.component.internel.audio.AudioSession
import com.velvatra.sona.component.internel.audio.SteamType
import com.velvatra.sona.report.SonaReportEvent
import kotlin.math.min
import logging.Logger2
import com.velvatra.sona.report.ReportSender

internal class MixStreamPuller(
    private val delegate: AudioFlagStore,
    private val streamAcquire: StreamProvider
) : AudioSessionController, AudioComponentListener {
    /**
     * True only after prepareAsyncToPlay returned without throwing, and set back to false when the
     * player is stopped or a start or restart fails; the callbacks check it before acting.
     */
    private var pulling: Boolean = false
    /**
     * Created lazily by isPlaying and reused on later starts while non-null; cleared by
     * isRecording or a failed prepare.
     */
    private var player: AudioPlayer? = null

    /**
     * Index into retryDelays for the next reconnect; reset to 0 by onPrepared and by isRecording
     * on the not-pulling path.
     */
    private var retryIndex = 0

    /**
     * Converts each entry into a SoundLevelInfo, replacing a null soundLevelID with an empty
     * string, and dispatches the whole list in one message.
     */
    private fun dispatchSoundLevels(zegoSoundLevelInMixStreamInfos: List<ZegoSoundLevelInMixStreamInfo>) {
        AppMethodBeat.i(144868)
        val arrayList = ArrayList<SoundLevelInfo>()
        for (zegoSoundLevelInMixStreamInfo in zegoSoundLevelInMixStreamInfos) {
            arrayList.add(
                SoundLevelInfo(
                    zegoSoundLevelInMixStreamInfo.soundLevelID ?: "",
                    null,
                    zegoSoundLevelInMixStreamInfo.soundLevel
                )
            )
        }
        // An empty input produces no message, and nothing is sent while no component is attached.
        if (arrayList.isNotEmpty()) {
            component?.dispatchMessage(ComponentMessage.AUDIO_REV_SOUND_LEVEL_INFO, arrayList)
        }
        AppMethodBeat.o(144868)
    }

    /**
     * Main-looper handler whose only queued work is the reconnect runnables, so
     * removeCallbacksAndMessages(null) in isRecording drops every pending retry.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Reconnect delays in milliseconds; retryIndex goes 0, 1, 2, 3 and then stays at 3, so
     * successive retries wait 2000, 3000, 5000 and then 8000 ms each time.
     */
    private val retryDelays = longArrayOf(2000, 3000, 5000, 8000)
    private val statusNotifier = StutterMonitor()

    /**
     * Set only through onComponentChanged and possibly null, so each use of it goes through a safe
     * call.
     */
    private var component: AudioComponentWrapper? = null

    override fun isInitialized() = false

    override fun getAudioSession(): AudioSession {
        return AudioSession.MIX_BX
    }

    override fun containsStream(streamId: String): Boolean {
        return false
    }

    /**
     * Not pulling returns true; a matching mix id returns the result of stopping through
     * isRecording; any other id returns true without touching the player.
     */
    override fun removeStream(streamId: String?): Boolean {
        AppMethodBeat.i(144855)
        val streamId1: String? = (streamAcquire.getStream(SteamType.MIX) as? StreamUserInfo)?.streamId
        if (!pulling) {
            AppMethodBeat.o(144855)
            return true
        } else {
            // TextUtils.equals treats two nulls as equal, so a null argument with no mix stream
            // also reaches isRecording.
            if (TextUtils.equals(streamId, streamId1)) {
                val recording = isRecording()
                AppMethodBeat.o(144855)
                return recording
            } else {
                AppMethodBeat.o(144855)
                return true
            }
        }
    }

    /**
     * Returns true only while pulling and only for a non-empty id equal to the mix id; in every
     * other case it changes nothing and returns false.
     */
    override fun setStreamEnabled(streamId: String?, on: Boolean): Boolean {
        AppMethodBeat.i(144860)
        val streamId1: String? = (streamAcquire.getStream(SteamType.MIX) as? StreamUserInfo)?.streamId
        if (!pulling) {
            AppMethodBeat.o(144860)
            return false
        } else {
            if (!TextUtils.isEmpty(streamId) && TextUtils.equals(streamId, streamId1)) {
                // on = true silences the player with volume 0, and on = false restores volume 1.
                if (on) player?.setVolume(0f)
                else player?.setVolume(1f)
                val event = SonaReportEvent.Builder()
                event.code(13014)
                event.message("${if (on) "静音" else "取消静音"} streamId $streamId")
                event.level(3)
                ReportSender.ReportDispatcher.send(event.build())
                AppMethodBeat.o(144860)
                return true
            } else {
                AppMethodBeat.o(144860)
                return false
            }
        }
    }

    /**
     * Stops and releases the player; returns false only when stop or release throws.
     */
    override fun isRecording(): Boolean {
        AppMethodBeat.i(144846)
        // Cancels pending reconnects first, so a queued retry cannot restart a stream that is
        // being stopped.
        mainHandler.removeCallbacksAndMessages(null)
        val localPlayer = player
        // Nothing is playing, so it only clears the leftover state and reports success.
        if (localPlayer == null || !pulling) {
            player = null
            statusNotifier.stop()
            retryIndex = 0
            AppMethodBeat.o(144846)
            return true
        } else {
            // Listeners are detached before stop and release so no level or SEI callback reaches
            // the component afterwards.
            runCatching {
                localPlayer.setSoundLevelListener(null)
                localPlayer.setAudioSeiListener(null)
                localPlayer.stop()
                localPlayer.release()
            }.onFailure {
                pulling = false
                player = null
                val event = SonaReportEvent.Builder()
                event.code(-13028)
                event.message("停止拉流 streamId ${(streamAcquire.getStream(SteamType.MIX) as StreamUserInfo?)?.streamId}${it.message}")
                event.messageKey("STOP_PULL_MIX_STREAM_FAIL")
                event.level(23)
                ReportSender.ReportDispatcher.send(event.build())
                AppMethodBeat.o(144846)
                return false
            }
            pulling = false
            player = null
            statusNotifier.stop()
            val event = SonaReportEvent.Builder()
            event.code(13028)
            event.message("停止拉流 streamId ${(streamAcquire.getStream(SteamType.MIX) as StreamUserInfo?)?.streamId}")
            event.level(3)
            ReportSender.ReportDispatcher.send(event.build())
            AppMethodBeat.o(144846)
            return true
        }
    }

    /**
     * Already pulling returns false; otherwise a matching mix id starts pulling through isPlaying
     * and returns its result.
     */
    override fun addStream(streamId1: String?): Boolean {
        AppMethodBeat.i(144852)
        val streamId: String? = (streamAcquire.getStream(SteamType.MIX) as? StreamUserInfo)?.streamId
        if (pulling) {
            AppMethodBeat.o(144852)
            return false
        } else if (TextUtils.equals(streamId1, streamId)) {
            val playing = isPlaying()
            AppMethodBeat.o(144852)
            return playing
        } else {
            AppMethodBeat.o(144852)
            return false
        }
    }

    /**
     * Starts pulling the mix stream; returns true if it was already pulling or if the start
     * succeeds, and false when there is no mix stream id or prepare throws.
     */
    override fun isPlaying(): Boolean {
        AppMethodBeat.i(144836)
        if (pulling) {
            AppMethodBeat.o(144836)
            return true
        }
        val streamId: String = (streamAcquire.getStream(SteamType.MIX) as? StreamUserInfo)?.streamId
            ?: run {
                AppMethodBeat.o(144836)
                return false
            }
        // Listeners and settings are applied only when a new player is created; a reused player
        // keeps those it already has.
        if (player == null) {
            player = AudioPlayer(EnvironmentService.getInstance().context, null)
            player?.setLooping(false)
            player?.setVolume(1f)
            player?.setDataSource(streamId, 2)
            player?.setIsParsingSecondaryMediaInfo(true)
            player?.setNetReconnect(true)
            val configRoleTypePayload = component?.acquire(ToggleConfig::class.java)
            // The sound-level cycle comes from ToggleConfig.delayMillis, and a missing or zero
            // value falls back to 500; a value of 300 gives 300.
            player?.setSoundLevelCycle(
                configRoleTypePayload?.delayMillis?.takeIf { it != 0L }?.toInt() ?: 500
            )
            player?.setListener(object : AudioPlayerListener {
                override fun onInfo(i: Int, i2: Int) {
                    AppMethodBeat.i(144740)
                    // Only codes 533 and 534 are forwarded, as -14001 and -14002, and only while
                    // pulling.
                    when (i) {
                        533 -> if (pulling) {
                            statusNotifier.onEvent(-14001, streamId)
                        }
                        534 -> if (pulling) {
                            statusNotifier.onEvent(-14002, streamId)
                        }
                    }
                    AppMethodBeat.o(144740)
                }

                override fun OnSeekComplete() {
                }

                override fun onCompletion() {
                }

                // A successful prepare resets the back-off, so the next error waits 2000 ms again.
                override fun onPrepared() {
                    AppMethodBeat.i(144744)
                    retryIndex = 0
                    val event = SonaReportEvent.Builder()
                    event.code(13027)
                    event.message("拉混流成功 streamId $streamId")
                    event.messageKey("PULL_MIX_STREAM_FAIL")
                    event.level(3)
                    ReportSender.ReportDispatcher.send(event.build())
                    AppMethodBeat.o(144744)
                }

                override fun onError(i: Int, i2: Int) {
                    AppMethodBeat.i(144751)
                    Logger2.log("onError $i $i2")
                    // These error codes schedule a reconnect with increasing delay
                    val isFatalError = i == 88210 || i == 88302
                    if (isFatalError) {
                        mainHandler.postDelayed(object : Runnable {
                            override fun run() {
                                AppMethodBeat.i(144730)
                                // If the stream was stopped before the delay ran, the runnable
                                // skips the restart but still advances retryIndex.
                                if (pulling) {
                                    player?.resetDataSource()
                                    player?.setDataSource(streamId, 2)
                                    runCatching {
                                        player?.prepareAsyncToPlay()
                                    }.onFailure {
                                        Logger2.log("onError ${it.message}")
                                        pulling = false
                                        player?.release()
                                        player = null
                                        val event = SonaReportEvent.Builder()
                                        event.code(-13027)
                                        event.message("拉混流失败 streamId $streamId ${it.message}")
                                        event.messageKey("PULL_MIX_STREAM_FAIL")
                                        event.level(23)
                                        ReportSender.ReportDispatcher.send(event.build())
                                    }
                                }
                                // With retryIndex at 3, min(4, 3) keeps it at 3, so the delay
                                // stops growing at 8000 ms.
                                retryIndex = min(retryIndex + 1, retryDelays.size - 1)
                                AppMethodBeat.o(144730)
                            }
                        }, retryDelays[retryIndex])
                    }
                    // After two or more consecutive retries the error is reported at level 23 with
                    // a message key; earlier ones are reported at level 3.
                    if (retryIndex >= 2) {
                        val event = SonaReportEvent.Builder()
                        event.code(-13027)
                        event.sdkCode(i)
                        event.message("拉混流失败 streamId $streamId")
                        event.messageKey("PULL_MIX_STREAM_FAIL")
                        event.level(23)
                        ReportSender.ReportDispatcher.send(event.build())
                    } else {
                        val event = SonaReportEvent.Builder()
                        event.code(-13027)
                        event.sdkCode(i)
                        event.message("拉混流失败 streamId $streamId")
                        event.level(3)
                        ReportSender.ReportDispatcher.send(event.build())
                    }
                    AppMethodBeat.o(144751)
                    return
                }
            })
            player?.setSoundLevelListener(object : SoundLevelListener {
                override fun onSoundLevel(arrayList: ArrayList<ZegoSoundLevelInMixStreamInfo>?) {
                    AppMethodBeat.i(144763)
                    arrayList?.let { dispatchSoundLevels(it) }
                    AppMethodBeat.o(144763)
                }
            })
            player?.setAudioSeiListener(object : AudioSeiListener {
                override fun onAudioSeiInfo(arrayList: ArrayList<ZegoSeiInMixStreamInfo>?) {
                    AppMethodBeat.i(144789)
                    // A null or empty SEI list is ignored.
                    arrayList?.takeIf { it.isNotEmpty() }?.run {
                        val bArr = ByteArray(arrayList.size)
                        // Takes the soundSei byte of each entry in order and decodes the bytes as
                        // a UTF-8 String, which is sent as the payload text.
                        forEachIndexed { index, zegoSeiInMixStreamInfo -> bArr[index] = zegoSeiInMixStreamInfo.soundSei }
                        ToggleConfig.Payload().apply {
                            text = String(bArr)
                        }.run {
                            component?.dispatchMessage(ComponentMessage.AUDIO_SEI, this)
                        }
                    }
                    AppMethodBeat.o(144789)
                }
            })
        }

        // pulling becomes true only if prepareAsyncToPlay returns normally; if it throws, the
        // player is released and dropped so the next call builds a fresh one.
        runCatching {
            player?.prepareAsyncToPlay()
            pulling = true
        }.onFailure {
            Logger2.log("onError ${it.message}")
            pulling = false
            player?.release()
            player = null
            val event = SonaReportEvent.Builder()
            event.code(-13027)
            event.message("拉混流失败 streamId $streamId ${it.message}")
            event.messageKey("PULL_MIX_STREAM_FAIL")
            event.level(23)
            ReportSender.ReportDispatcher.send(event.build())
            AppMethodBeat.o(144836)
            return false
        }
        // The status monitor is started only after a successful start and stopped again by
        // isRecording.
        statusNotifier.start()
        AppMethodBeat.o(144836)
        return true
    }

    /**
     * Replaces the target for sound-level and SEI messages and the source of ToggleConfig; a
     * player that already exists keeps its sound-level cycle.
     */
    override fun onComponentChanged(audioComponentWrapper: AudioComponentWrapper?) {
        this.component = audioComponentWrapper
    }
}
