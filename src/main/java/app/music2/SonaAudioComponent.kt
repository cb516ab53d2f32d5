/*
 * SonaAudioComponent wraps a TRTCCloud instance for one room. Session queries and stream-set
 * changes are forwarded to the current delegate, which starts as a DefaultSessionDelegate and can
 * be replaced by switchSession. The flag methods setFlag, setDefault and setOverride work on
 * TRTCCloud directly, and each of them sends a SonaReportEvent. The publishing field records
 * whether local audio is being pushed, so setDefault acts only when that state changes. The
 * wrapper received in onComponentChanged is kept so that it can be handed to a MixSessionDelegate
 * created later.
 */
package app.music2

import android.text.TextUtils
import app.audio2.StreamUserInfo
import com.velvatra.sona.report.ReportSender
import app.sona.net.CallbackObserver
import app.stream.api.RoomApi
import audio.AudioComponentListener
import audio.AudioFlagStore
import audio.AudioSessionController
import audio.BaseAudioComponent
import com.bx.soraka.trace.core.AppMethodBeat
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.velvatra.sona.component.internel.audio.AudioComponentWrapper
import com.velvatra.sona.component.internel.audio.AudioSession
import com.velvatra.sona.component.internel.audio.SteamType
import com.velvatra.sona.report.SonaReportEvent

/**
 * SonaAudioComponent 对 TRTC SDK 中拉流和推流的相关 API 做了一层封装，
 * 会话相关的调用交给当前的 AudioSessionController 代理处理。
 */
class SonaAudioComponent(
    private val trtcCloud: TRTCCloud,
    private val sonaRoomId: String
) : BaseAudioComponent(), AudioSessionController, AudioFlagStore, AudioComponentListener {

    /**
     * This is set only inside setDefault; outside code can read it but never write it.
     */
    var publishing: Boolean = false
        private set

    /**
     * This holds the last value given to onComponentChanged and is read only when switchSession
     * builds a MixSessionDelegate.
     */
    private var wrapper: AudioComponentWrapper? = null

    /**
     * 记录当前 AudioSessionController 是被谁代理着
     */
    private var delegate: AudioSessionController

    init {
        AppMethodBeat.i(145895)
        // This component is passed for both constructor parameters. The default delegate stays in
        // place until switchSession installs another one.
        delegate = DefaultSessionDelegate(this, this)
        AppMethodBeat.o(145895)
    }

    override fun isInitialized(): Boolean {
        AppMethodBeat.i(145869)
        // The result goes into a local first so that AppMethodBeat.o runs before the return; the
        // other forwarding methods follow the same pattern.
        val inited = delegate.isInitialized()
        AppMethodBeat.o(145869)
        return inited
    }

    override fun isRecording(): Boolean {
        AppMethodBeat.i(145871)
        val recording = delegate.isRecording()
        AppMethodBeat.o(145871)
        return recording
    }

    override fun isPlaying(): Boolean {
        AppMethodBeat.i(145870)
        val playing = delegate.isPlaying()
        AppMethodBeat.o(145870)
        return playing
    }

    override fun containsStream(streamId: String): Boolean {
        AppMethodBeat.i(145868)
        val result = delegate.containsStream(streamId)
        AppMethodBeat.o(145868)
        return result
    }

    override fun addStream(streamId: String?): Boolean {
        AppMethodBeat.i(145872)
        val result = delegate.addStream(streamId)
        AppMethodBeat.o(145872)
        return result
    }

    override fun removeStream(streamId: String?): Boolean {
        AppMethodBeat.i(145873)
        val result = delegate.removeStream(streamId)
        AppMethodBeat.o(145873)
        return result
    }

    override fun setStreamEnabled(streamId: String?, enabled: Boolean): Boolean {
        AppMethodBeat.i(145874)
        val result = delegate.setStreamEnabled(streamId, enabled)
        AppMethodBeat.o(145874)
        return result
    }

    override fun onComponentChanged(wrapper: AudioComponentWrapper?) {
        // The wrapper is only stored here and is not passed to the current delegate.
        this.wrapper = wrapper
    }

    override fun getAudioSession(): AudioSession {
        AppMethodBeat.i(145876)
        val session = delegate.getAudioSession()
        AppMethodBeat.o(145876)
        return session
    }

    fun getAllStreams(): List<StreamUserInfo>? {
        AppMethodBeat.i(145867)
        // 远端流列表加上本地流
        val list1 = getStream(SteamType.REMOTE) as? MutableList<StreamUserInfo>
        val info1 = getStream(SteamType.LOCAL) as? StreamUserInfo
        val result = ArrayList<StreamUserInfo>()
        if (list1 != null) {
            result.addAll(list1)
        }
        if (info1 != null) {
            result.add(info1)
        }
        AppMethodBeat.o(145867)
        return result
    }

    fun findRemoteStreamByUser(userId: String?): StreamUserInfo? {
        AppMethodBeat.i(145863)
        val streams = getStream(SteamType.REMOTE) as? MutableList<StreamUserInfo>
        if (streams != null) {
            // TextUtils.equals counts two nulls as equal, so a null userId matches a stream whose
            // userId is null. Only the first match is returned.
            val filter = streams.filter { it: StreamUserInfo -> TextUtils.equals(it.userId, userId) }
            if (filter.isNotEmpty()) {
                val info = filter[0]
                AppMethodBeat.o(145863)
                return info
            }
        }
        AppMethodBeat.o(145863)
        return null
    }

    /**
     * 根据 AudioSession 切换当前的代理
     */
    fun switchSession(session: AudioSession) {
        AppMethodBeat.i(145859)
        // Passing the session that is already active keeps the current delegate and its state. Any
        // session other than MIX gets a new DefaultSessionDelegate, and the new MixSessionDelegate
        // receives the stored wrapper before it is installed.
        if (delegate?.getAudioSession() != session) {
            delegate = if (session == AudioSession.MIX) {
                val mixSessionDelegate = MixSessionDelegate(this, this)
                mixSessionDelegate.onComponentChanged(wrapper)
                mixSessionDelegate
            } else {
                DefaultSessionDelegate(this, this)
            }
        }
        AppMethodBeat.o(145859)
    }

    override fun setFlag(streamId: String, on: Boolean): Boolean {
        AppMethodBeat.i(145889)
        // When on is true, the remote volume is set to 0, which silences the stream; false puts it
        // back to 100. The report is sent and true is returned in both cases.
        trtcCloud.setRemoteAudioVolume(streamId, if (on) 0 else 100)
        // 静音 streamId 打点
        val builder = SonaReportEvent.Builder()
        builder.code(12014)
        builder.message(if (on) "静音 streamId $streamId" else "取消静音 streamId $streamId")
        builder.type(3)
        val event = builder.build()
        ReportSender.ReportDispatcher.report(event)
        AppMethodBeat.o(145889)
        return true
    }

    override fun setDefault(streamId: String, on: Boolean): Boolean {
        AppMethodBeat.i(145887)
        // A repeated call with the same on value does nothing and sends no report, because
        // publishing already matches. The RoomApi call passes state 1 after a start and 2 after a
        // stop, and its result is not waited for.
        if (on) {
            if (!publishing) {
                trtcCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_MUSIC)
                this.publishing = true
                RoomApi.fetchStreamState(sonaRoomId, streamId, 1).subscribeWith(CallbackObserver())
                // 推流 streamId 打点
                val builder = SonaReportEvent.Builder()
                builder.code(12003)
                builder.message("推流 streamId $streamId")
                builder.type(3)
                val event = builder.build()
                ReportSender.ReportDispatcher.report(event)
            }
        } else {
            if (publishing) {
                // The role is switched to audience before publishing and local audio are stopped,
                // and the flag is cleared only after these three calls.
                trtcCloud.switchRole(TRTCCloudDef.TRTCRoleAudience)
                trtcCloud.stopPublishing()
                trtcCloud.stopLocalAudio()
                this.publishing = false
                RoomApi.fetchStreamState(sonaRoomId, streamId, 2).subscribeWith(CallbackObserver())
                // 停止推流 streamId 打点
                val builder = SonaReportEvent.Builder()
                builder.code(12005)
                builder.message("停止推流 streamId $streamId")
                builder.type(3)
                val event = builder.build()
                ReportSender.ReportDispatcher.report(event)
            }
        }
        AppMethodBeat.o(145887)
        // True is returned even when the call did nothing.
        return true
    }

    override fun setOverride(streamId: String, on: Boolean): Boolean {
        AppMethodBeat.i(145882)
        // streamId 为空时作用于所有远端音频
        if (on) {
            // Here on means pulling the stream, so on=true calls mute with false and on=false
            // calls mute with true.
            if (TextUtils.isEmpty(streamId)) {
                trtcCloud.muteAllRemoteAudio(false)
            } else {
                trtcCloud.muteRemoteAudio(streamId, false)
            }
        } else {
            if (TextUtils.isEmpty(streamId)) {
                trtcCloud.muteAllRemoteAudio(true)
            } else {
                trtcCloud.muteRemoteAudio(streamId, true)
            }
        }

        // 拉流 streamId 打点
        val builder = SonaReportEvent.Builder()
        builder.code(12006)
        builder.message(if (on) "拉流 streamId $streamId" else "停止拉流 streamId $streamId")
        builder.type(3)
        val event = builder.build()
        ReportSender.ReportDispatcher.report(event)
        AppMethodBeat.o(145882)
        return true
    }
}
