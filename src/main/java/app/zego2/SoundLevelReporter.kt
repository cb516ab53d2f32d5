/*
 * Polls the live room's capture sound level on a timer and forwards audible levels to the video
 * chat as a component message. startSoundLevelReport cancels any timer held in soundLevelTimer. It
 * then starts a new RxJava interval only when enabled is true and the acquired ToggleConfig is
 * active; passing false just stops reporting. Stream errors end the subscription and go to
 * StackTraceConsumer.
 */
package app.zego2

import app.floatwindow.model.ToggleConfig
import config.UserInfo
import app.stream.SoundLevelInfoEntity as SoundLevelInfo
import io.reactivex.functions.Consumer
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.sona.component.ComponentMessage
import com.velvatra.sona.component.internel.sonavideochat.zego.ZegoVideoChat
import com.zego.zegoliveroom.ZegoLiveRoom
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class SoundLevelReporter(private val liveRoom: ZegoLiveRoom, private val videoChat: ZegoVideoChat) {
    private var soundLevelTimer: Disposable? = null

    fun startSoundLevelReport(enabled: Boolean) {
        AppMethodBeat.i(94470)
        // Disposing first keeps at most one timer alive across repeated calls.
        soundLevelTimer?.dispose()
        if (enabled) {
            val soundLevelConfig = videoChat.acquire(ToggleConfig::class.java)
            val userInfo = videoChat.acquire(UserInfo::class.java)
            val userId = if (userInfo?.userId.isNullOrEmpty()) "" else userInfo?.userId.orEmpty()
            val uid = userInfo?.uid.orEmpty()
            // A positive delayMillis sets the period; a missing config, or a value of 0 or less,
            // gives 500 ms.
            val interval = if ((soundLevelConfig?.delayMillis ?: 0L) > 0L) soundLevelConfig!!.delayMillis else 500L
            if (soundLevelConfig?.active == true) {
                // Periodically poll the capture level and report it while it is audible
                soundLevelTimer = Observable.interval(interval, TimeUnit.MILLISECONDS).subscribe(Consumer<Long> {
                    AppMethodBeat.i(94460)
                    AppMethodBeat.i(94461)
                    val soundLevel = liveRoom.captureSoundLevel
                    // Silent ticks and ticks without a user ID dispatch nothing.
                    if (soundLevel > 0f && userId.isNotEmpty()) {
                        val soundLevelInfoList = ArrayList<SoundLevelInfo>()
                        soundLevelInfoList.add(SoundLevelInfo(userId, uid, soundLevel))
                        videoChat.dispatchMessage(ComponentMessage.AUDIO_REV_SOUND_LEVEL_INFO, soundLevelInfoList)
                    }
                    AppMethodBeat.o(94461)
                    AppMethodBeat.o(94460)
                }, StackTraceConsumer)
            }
        }
        AppMethodBeat.o(94470)
    }
}
