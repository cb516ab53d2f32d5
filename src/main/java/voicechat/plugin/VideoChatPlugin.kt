/*
 * Turns room component messages into RtcEventListener callbacks and forwards media calls to a
 * VoiceEngine it creates. Construction puts fresh PlaybackFlags in the room driver, then builds
 * the engine and a ConnectionCoordinator that receives this plugin twice plus the engine.
 * onMessage routes sync, stream, sound-level and RTC-error messages, and sends SYNC_DATA items to
 * the coordinator by item type. One observer field, set through setObserver or bindObserver and
 * also handed to the engine, receives the callbacks, and reset clears it. On SYNC_CONNECTED the
 * previous flags are replayed onto the engine, and any pending JoinCallback is told of success and
 * removed.
 */
package voicechat.plugin

import android.view.View
import app.audio.PlaybackFlags
import app.connection.ConnectionMessage
import app.floatwindow.model.PlainModel
import app.join.JoinCallback
import app.player.BasePlugin
import app.render.ViewCallback
import app.user3.RoomDriver
import app.sona.listener.ListenerAttachable
import app.sona.listener.RtcEventListener
import app.sona.plugin.PluginCallback
import app.stream.SoundLevelInfo
import app.stream.StreamEntity
import app.videochat.VideoChatApi
import app.videostream.VideoChatStream
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.sona.component.ComponentMessage
import com.velvatra.sona.component.connection.MessageItemEnum
import com.velvatra.sona.plugin.entity.PluginEnum

class VideoChatPlugin(private val roomDriver: RoomDriver) : BasePlugin(), VideoChatApi,
    RtcEventListener {

    /**
     * Receives the relayed callbacks; while null, every event is dropped. bindObserver replaces it
     * and reset clears it.
     */
    private var observer: RtcEventListener? = null
    /**
     * Target of the delegating overrides; assigned in init only after fresh PlaybackFlags are
     * provided.
     */
    private val voicePlugin: VideoChatApi
    /**
     * Handles SYNC_DATA items by type; built last in init because it needs voicePlugin.
     */
    private val connectionHandler: ConnectionCoordinator

    override fun getPluginType(): PluginEnum? {
        return PluginEnum.VIDEO_CHAT
    }

    override fun reset() {
        AppMethodBeat.i(154755)
        super.reset()
        // The room's PlainModel entry is removed together with the observer.
        roomDriver.remove(PlainModel::class.java)
        observer = null
        AppMethodBeat.o(154755)
    }

    fun bindObserver(observer: RtcEventListener?) {
        AppMethodBeat.i(154803)
        this.observer = observer
        // The engine receives the same reference, so a later bindObserver or setObserver updates
        // both places.
        voicePlugin.setObserver(observer)
        AppMethodBeat.o(154803)
    }

    override fun onSoundLevelInfo(levels: List<SoundLevelInfo?>?) {
        AppMethodBeat.i(154765)
        // Unlike the other callbacks here, sound levels are posted through the room driver rather
        // than delivered inline. The observer is read when the runnable runs, so one cleared by
        // reset in the meantime receives nothing.
        roomDriver.post(Runnable {
            AppMethodBeat.i(154723)
            observer?.onSoundLevelInfo(levels)
            AppMethodBeat.o(154723)
        })
        AppMethodBeat.o(154765)
    }

    override fun onSpeakerSilent(silent: Int, entity: StreamEntity?) {
        // Relayed inline on the calling thread, like onDisconnect, onError, onReconnect and
        // onSpeakerUpdate.
        AppMethodBeat.i(154756)
        observer?.onSpeakerSilent(silent, entity)
        AppMethodBeat.o(154756)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onMessage(msgType: ComponentMessage?, message: Any?) {
        AppMethodBeat.i(154749)
        // The payload casts in the branches below throw if the message is null or not the expected
        // type: SYNC_ERROR and RTC_ERROR need an Int, SYNC_FAILURE a String, the stream messages a
        // VideoChatStream and SOUND_LEVEL_INFO a list.
        msgType?.apply {
            when (this) {
                ComponentMessage.SYNC_ERROR -> observer?.onError(message as Int)
                ComponentMessage.SYNC_RECONNECTED -> observer?.onReconnect()
                ComponentMessage.SYNC_DISCONNECTED -> observer?.onDisconnect()
                ComponentMessage.SYNC_CONNECTED -> {
                    restorePreviousState()
                    // A pending JoinCallback hears of success only after the earlier state has
                    // been replayed, and is then removed.
                    roomDriver.acquire(JoinCallback::class.java)?.let {
                        it.onSuccess()
                        roomDriver.remove(JoinCallback::class.java)
                    }
                }
                ComponentMessage.SYNC_FAILURE -> {
                    // Failure is reported with code 51002 and the message text. The remove runs
                    // even when no callback was stored.
                    roomDriver.acquire(JoinCallback::class.java)?.onFailure(51002, message as String)
                    roomDriver.remove(JoinCallback::class.java)
                }
                ComponentMessage.VIDEO_STREAM_ADD -> {
                    val stream = message as VideoChatStream
                    // Stream add and remove both become onSpeakerUpdate, with type 1 and 0. The
                    // entity carries userId, userName, an empty third field and streamId.
                    onSpeakerUpdate(1, StreamEntity(stream.userId, stream.userName, "", stream.streamId))
                }
                ComponentMessage.VIDEO_STREAM_REMOVE -> {
                    val stream = message as VideoChatStream
                    onSpeakerUpdate(0, StreamEntity(stream.userId, stream.userName, "", stream.streamId))
                }
                ComponentMessage.SOUND_LEVEL_INFO -> {
                    onSoundLevelInfo(message as List<SoundLevelInfo?>)
                }
                ComponentMessage.RTC_ERROR -> {
                    // Only code 70001 is acted on, by clearing isLoading on the current
                    // PlaybackFlags. Any other code is ignored, and no RTC error reaches the
                    // observer.
                    if (70001 == (message as Int)) {
                        roomDriver.acquire(PlaybackFlags::class.java)?.isLoading = false
                    }
                }
                ComponentMessage.SYNC_DATA -> handleConnectionMessage(message)
                else -> {}
            }
        }
        AppMethodBeat.o(154749)
    }

    override fun setListener(callback: PluginCallback?) {
        AppMethodBeat.i(154768)
        voicePlugin.setListener(callback)
        AppMethodBeat.o(154768)
    }

    override fun onDisconnect() {
        AppMethodBeat.i(154758)
        observer?.onDisconnect()
        AppMethodBeat.o(154758)
    }

    override fun onError(code: Int) {
        AppMethodBeat.i(154762)
        observer?.onError(code)
        AppMethodBeat.o(154762)
    }

    override fun onReconnect() {
        AppMethodBeat.i(154759)
        observer?.onReconnect()
        AppMethodBeat.o(154759)
    }

    override fun onSpeakerUpdate(type: Int, entity: StreamEntity?) {
        AppMethodBeat.i(154757)
        observer?.onSpeakerUpdate(type, entity)
        AppMethodBeat.o(154757)
    }

    fun handleConnectionMessage(message: Any?) {
        AppMethodBeat.i(154752)
        // A null payload or a non-ConnectionMessage ends the method early, and the closing
        // AppMethodBeat.o is called before returning so this path also pairs its i call.
        val item = message as? ConnectionMessage ?: run {
            AppMethodBeat.o(154752)
            return
        }
        // Only the INITIALIZE, ALLOCATE, ASSIGN and BUILD item types reach the coordinator; all
        // others are dropped.
        when (item.itemType) {
            MessageItemEnum.INITIALIZE -> connectionHandler.handleInitialize(item)
            MessageItemEnum.ALLOCATE -> connectionHandler.handleAllocate(item)
            MessageItemEnum.ASSIGN -> connectionHandler.handleAssign(item)
            MessageItemEnum.BUILD -> connectionHandler.handleBuild(item)
            else -> {}
        }
        AppMethodBeat.o(154752)
    }

    override fun startPullStream(userId: String, on: Boolean, callback: PluginCallback?) {
        AppMethodBeat.i(154795)
        voicePlugin.startPullStream(userId, on, callback)
        AppMethodBeat.o(154795)
    }

    override fun startPushStream(callback: PluginCallback?) {
        AppMethodBeat.i(154772)
        voicePlugin.startPushStream(callback)
        AppMethodBeat.o(154772)
    }

    override fun stopPushStream(callback: PluginCallback?) {
        AppMethodBeat.i(154770)
        voicePlugin.stopPushStream(callback)
        AppMethodBeat.o(154770)
    }

    // Installs fresh flags and re-applies the state recorded in the previous ones
    fun restorePreviousState() {
        // The old flags are read before the fresh instance is provided. If none were stored,
        // nothing is replayed. Otherwise each set flag is replayed through this plugin's own
        // delegating methods with null callbacks. For example, ended true and speakerEnabled false
        // lead to startPushStream(null) and setSpeaker(false, null).
        AppMethodBeat.i(154767)
        val flags = roomDriver.acquire(PlaybackFlags::class.java)
        roomDriver.provide(PlaybackFlags())
        flags?.also {
            if (it.ended) startPushStream(null)
            if (it.loading) setListener(null)
            if (it.paused) switchCamera(true, null)
            if (!it.speakerEnabled) setSpeaker(false, null)
        }
        AppMethodBeat.o(154767)
    }

    override fun bindLocalView(userId: String, targetView: View, callback: ViewCallback?) {
        AppMethodBeat.i(154794)
        voicePlugin.bindLocalView(userId, targetView, callback)
        AppMethodBeat.o(154794)
    }

    override fun bindViews(view: View, targetView: View, callback: ViewCallback?) {
        AppMethodBeat.i(154791)
        voicePlugin.bindViews(view, targetView, callback)
        AppMethodBeat.o(154791)
    }

    override fun assembling() {
        AppMethodBeat.i(154781)
        voicePlugin.assembling()
        AppMethodBeat.o(154781)
    }

    override fun setMicEnabled(enable: Boolean): Boolean {
        AppMethodBeat.i(154782)
        val result = voicePlugin.setMicEnabled(enable)
        AppMethodBeat.o(154782)
        return result
    }

    override fun stopPullStream(callback: PluginCallback?) {
        AppMethodBeat.i(154777)
        voicePlugin.stopPullStream(callback)
        AppMethodBeat.o(154777)
    }

    override fun switchCamera(on: Boolean, callback: PluginCallback?) {
        AppMethodBeat.i(154798)
        voicePlugin.switchCamera(on, callback)
        AppMethodBeat.o(154798)
    }

    /**
     * Unlike the other overrides, this stores the data in the room driver instead of calling the
     * engine.
     */
    override fun provide(data: Any) {
        AppMethodBeat.i(154778)
        roomDriver.provide(data)
        AppMethodBeat.o(154778)
    }

    override fun setCameraEnabled(useFront: Boolean): Boolean {
        AppMethodBeat.i(154783)
        val result = voicePlugin.setCameraEnabled(useFront)
        AppMethodBeat.o(154783)
        return result
    }

    override fun startLocalPreview(userId: String, userName: String, view: View) {
        AppMethodBeat.i(154784)
        voicePlugin.startLocalPreview(userId, userName, view)
        AppMethodBeat.o(154784)
    }

    override fun startRemotePreview(userId: String, userName: String, view: View) {
        AppMethodBeat.i(154787)
        voicePlugin.startRemotePreview(userId, userName, view)
        AppMethodBeat.o(154787)
    }

    override fun setObserver(observer: ListenerAttachable?) {
        AppMethodBeat.i(154805)
        // A null observer clears the observer here and in the engine; a non-null object that is
        // not an RtcEventListener makes this cast throw.
        bindObserver(observer as RtcEventListener?)
        AppMethodBeat.o(154805)
    }

    override fun setSpeaker(on: Boolean, callback: PluginCallback?) {
        AppMethodBeat.i(154797)
        voicePlugin.setSpeaker(on, callback)
        AppMethodBeat.o(154797)
    }

    init {
        AppMethodBeat.i(154811)
        // Fresh PlaybackFlags are provided before anything else, so restorePreviousState and the
        // RTC_ERROR branch find an instance. The PluginBridge is created but not kept. The
        // coordinator must be built after voicePlugin is assigned, because it takes the engine.
        roomDriver.provide(PlaybackFlags())
        PluginBridge(roomDriver, this)
        voicePlugin = VoiceEngine(roomDriver)
        connectionHandler = ConnectionCoordinator(roomDriver, this, this, voicePlugin)
        AppMethodBeat.o(154811)
    }
}
