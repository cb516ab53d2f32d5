/*
 * Sets up the live room SDK in separate steps. Global static settings and the SDK context are
 * applied first. Audio, video and processing options are set on a live room instance. The user
 * identity is then set, and its outcome is reported as an event. A companion factory builds the
 * audio preprocessing set, and each method brackets its body with AppMethodBeat enter/exit calls.
 */
package app.zego2

import android.os.Build
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.sona.report.SonaReportEvent
import com.zego.zegoliveroom.ZegoLiveRoom
import com.zego.zegoliveroom.constants.ZegoAvConfig
import com.zego.zegoliveroom.entity.ZegoExtPrepSet
import app.audio.PlaybackFlags
import com.velvatra.sona.report.ReportSender
import config.ConnectionConfig
import config.UserInfo
import kotlin.text.Regex

class RoomSdkConfigurer() {
    companion object PrepSetFactory {
        /**
         * Builds unencoded stereo at 44100 Hz; 441 samples at that rate span 10 ms.
         */
        fun createPrepSet(): ZegoExtPrepSet {
            AppMethodBeat.i(94474)
            val zegoExtPrepSet = ZegoExtPrepSet()
            zegoExtPrepSet.encode = false
            zegoExtPrepSet.sampleRate = 44100
            zegoExtPrepSet.channel = 2
            zegoExtPrepSet.samples = 441
            AppMethodBeat.o(94474)
            return zegoExtPrepSet
        }
    }

    fun applySdkSettings(roomData: ConnectionConfig?) {
        AppMethodBeat.i(94481)
        val appSdkContext = AppSdkContext()
        ZegoLiveRoom.setBusinessType(2)
        // Only a switchSpeaker value of exactly "1" selects device mode 4; a null config, a null
        // streamConfig or any other string falls back to mode 2.
        when (roomData?.streamConfig?.switchSpeaker) {
            "1" -> ZegoLiveRoom.setAudioDeviceMode(4)
            else -> ZegoLiveRoom.setAudioDeviceMode(2)
        }
        ZegoLiveRoom.setTestEnv(false)
        ZegoLiveRoom.requireHardwareEncoder(false)
        ZegoLiveRoom.requireHardwareDecoder(false)
        ZegoLiveRoom.setSDKContext(appSdkContext)
        AppMethodBeat.o(94481)
    }

    fun configureAv(liveRoom: ZegoLiveRoom, dataTracker: PlaybackFlags?) {
        AppMethodBeat.i(94483)
        val avConfig = ZegoAvConfig(3)
        liveRoom.setAudioBitrate(64000)
        liveRoom.setAVConfig(avConfig)
        // The camera is enabled only when dataTracker is non-null and isPrepared is true.
        liveRoom.enableCamera(dataTracker?.isPrepared == true)
        liveRoom.enableAEC(true)
        liveRoom.enableAGC(true)
        liveRoom.enableNoiseSuppress(true)
        liveRoom.enableCamera(dataTracker?.isPrepared == true)
        liveRoom.enableRateControl(false)
        liveRoom.setRoomConfig(true, true)
        AppMethodBeat.o(94483)
    }

    fun loginUser(userData: UserInfo?) {
        AppMethodBeat.i(94480)
        var userId: String? = userData?.userId
        var userName: String? = userData?.userName
        // Without a complete identity, fall back to a generated one based on time and device model
        if (userId.isNullOrEmpty() || userName.isNullOrEmpty()) {
            userId = System.currentTimeMillis().toString()
            val model = Build.MODEL
            // Commas in the model become dots, so model "A,B" at time 1700 gives
            // "Android_A.B-1700".
            userName = "Android_" + model.replace(Regex(","), ".") + "-" + userId
        }
        val setUserResult = ZegoLiveRoom.setUser(userId, userName)
        val thirdPropertyBuilder = SonaReportEvent.Builder()
        // Success reports code 21013 at level 3; failure reports -21013 at level 7.
        thirdPropertyBuilder.code(if (setUserResult) 21013 else -21013)
        thirdPropertyBuilder.message("\u8bbe\u7f6e\u7528\u6237\u4fe1\u606f")
        thirdPropertyBuilder.level(if (setUserResult) 3 else 7)
        ReportSender.report(thirdPropertyBuilder.build())
        AppMethodBeat.o(94480)
    }
}
