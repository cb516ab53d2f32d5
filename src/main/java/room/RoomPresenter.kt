/*
 * Relays room, moderation, connection and audio callbacks into calls on a SonaRoomService. Each
 * public method and each listener callback first asks PatchDispatcher whether to take over the
 * call and returns at once if it does. Otherwise the body runs between AppMethodBeat.i and
 * AppMethodBeat.o calls that use the same number. The four listener fields keep no state of their
 * own. They log each callback, and for kicks, disconnects, user enter/leave/missing/close events
 * and speaker updates they call closeRoom, enterRoom, leaveRoom, updateRoomStatus or exitRoom,
 * which forward to the service.
 */
package room

import log.Logger
import app.room.RoomEventListener
import app.room.RoomInfo
import app.sona.listener.MessageListener
import app.sona.listener.ModerationListener
import app.sona.listener.RtcEventListener
import app.state.RoomState
import app.stream.MuteEntity
import app.stream.RoomBase
import app.stream.SoundLevelInfo
import app.stream.StreamEntity
import app.user2.UserManager
import com.bx.phoenix.sona.SonaRoomService
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.chatroom.model.ChatRoomKickOutEvent
import com.velvatra.sona.RoomEvent
import com.velvatra.sona.plugin.entity.MessageEntity

/**
 * The roomService given here is shared by every method and listener below: room ids, user ids,
 * config and the call-timeout observer are all read from it.
 */
class RoomPresenter(private val roomService: SonaRoomService) {

    /**
     * Evaluates to "phoenix_RoomPresenter" and tags every log line written by the listeners.
     */
    private val logTag = "phoenix_${RoomPresenter::class.java.simpleName}"

    /**
     * 房间结束
     */
    fun closeRoom(roomId: String, reason: String? = null) {
        // When the dispatcher reports the call as supported, the whole body is skipped, including
        // the AppMethodBeat pair. The same guard opens every method and callback in this class,
        // each with its own index.
        if (PatchDispatcher.dispatch(arrayOf(roomId, reason), this, false, 5830, 2).isSupported) {
            return
        }
        AppMethodBeat.i(69361)
        // Marks the room closed in the global RoomState before resetting and restoring audio, so
        // the flag is already set when the service is asked to close the room.
        RoomState.isRoomClosed(true)
        onReset()
        restoreAudio()
        roomService.closeRoom(roomId, reason)
        AppMethodBeat.o(69361)
    }

    // 重置钩子，当前为空实现
    protected fun onReset() {
    }

    /**
     * 用户进房
     */
    fun enterRoom(roomId: String, accId: String? = null) {
        if (PatchDispatcher.dispatch(arrayOf(roomId, accId), this, false, 5830, 3).isSupported) {
            return
        }
        AppMethodBeat.i(69364)
        // accId defaults to null, and every caller in this class passes only a room id.
        roomService.userEnter(roomId, accId)
        AppMethodBeat.o(69364)
    }

    /**
     * 用户离房
     */
    fun leaveRoom(roomId: String, accId: String? = null) {
        if (PatchDispatcher.dispatch(arrayOf(roomId, accId), this, false, 5830, 4).isSupported) {
            return
        }
        AppMethodBeat.i(69367)
        roomService.userLeave(roomId, accId)
        AppMethodBeat.o(69367)
    }

    /**
     * 用户被踢出房间后更新房间状态
     */
    fun updateRoomStatus(roomId: String, accId: String? = null, code: String? = null) {
        if (PatchDispatcher.dispatch(arrayOf(roomId, accId, code), this, false, 5830, 0).isSupported) {
            return
        }
        AppMethodBeat.i(69353)
        // Only roomId and code reach the service. When this is called from onUserKick, code keeps
        // its null default.
        roomService.kickOut(roomId, code)
        AppMethodBeat.o(69353)
    }

    /**
     * 当前用户或者指定用户退出房间
     */
    fun exitRoom(roomId: String, accId: String? = null, code: String? = null) {
        if (PatchDispatcher.dispatch(arrayOf(roomId, accId, code), this, false, 5830, 1).isSupported) {
            return
        }
        AppMethodBeat.i(69356)
        // Forwards roomId and accId. The code argument is not passed on.
        roomService.userExit(roomId, accId)
        AppMethodBeat.o(69356)
    }

    /**
     * 恢复媒体音量，麦克风
     */
    fun restoreAudio() {
        if (PatchDispatcher.dispatch(arrayOf(), this, false, 5830, 6).isSupported) {
            return
        }
        AppMethodBeat.i(69373)
        // Restore is skipped only when audio control is disabled and the timeout observer is still
        // running. With control enabled, restore always runs. With control disabled, it runs only
        // once the observer has stopped. The early return calls AppMethodBeat.o itself, so the i/o
        // pair stays matched.
        if (!roomService.roomConfig.isAudioControlEnabled() && roomService.callTimeoutObserver.isRunning()) {
            AppMethodBeat.o(69373)
            return
        }
        roomService.callTimeoutObserver.restore()
        AppMethodBeat.o(69373)
    }

    /**
     * 清除media音量，麦克风
     */
    fun cleanupAudio() {
        if (PatchDispatcher.dispatch(arrayOf(), this, false, 5830, 5).isSupported) {
            return
        }
        AppMethodBeat.i(69371)
        // Cleanup runs only when audio control is enabled. Otherwise the method does nothing
        // beyond the i/o pair.
        if (roomService.roomConfig.isAudioControlEnabled()) {
            roomService.callTimeoutObserver.cleanup()
        }
        AppMethodBeat.o(69371)
    }

    /**
     * Of the moderation callbacks, only onUserKick acts on the room. The other three only log.
     */
    val adminObserver = object : ModerationListener {
        override fun onAdministratorChange(admin: Int, entity: RoomBase) {
            if (PatchDispatcher.dispatch(arrayOf(
                    admin, entity), this, false, 5826, 0).isSupported) {
                return
            }
            AppMethodBeat.i(69309)
            Logger.info(logTag, "AdminPluginObserver onAdministratorChange admin:$admin, entity:$entity")
            AppMethodBeat.o(69309)
        }

        override fun onUserMuteChange(mute: Int, entity: MuteEntity) {
            if (PatchDispatcher.dispatch(arrayOf(
                    mute, entity), this, false, 5826, 1).isSupported) {
                return
            }
            AppMethodBeat.i(69311)
            Logger.info(logTag, "AdminPluginObserver onUserMuteChange mute:$mute, entity:$entity")
            AppMethodBeat.o(69311)
        }

        override fun onUserKick(entity: RoomBase) {
            if (PatchDispatcher.dispatch(arrayOf(
                    entity), this, false, 5826, 2).isSupported) {
                return
            }
            AppMethodBeat.i(69313)
            Logger.info(
                    logTag,
                    "AdminPluginObserver onUserKick entity:${entity.getReasonCode()}"
            )
            // A kick whose reason code equals the CHAT_ROOM_INVALID value is only logged. Any
            // other reason updates the room status for the kicked uid.
            if (entity.getReasonCode() !=
                ChatRoomKickOutEvent.ChatRoomKickOutReason.CHAT_ROOM_INVALID.value
            ) {
                // A missing room id becomes an empty string, so updateRoomStatus always gets a
                // non-null id.
                val roomId = entity.getRoomId() ?: ""
                updateRoomStatus(roomId, entity.getUid())
            }
            AppMethodBeat.o(69313)
        }

        override fun onUserBlockChange(block: Int, entity: RoomBase?) {
            if (PatchDispatcher.dispatch(arrayOf(
                    block, entity), this, false, 5826, 3).isSupported) {
                return
            }
            AppMethodBeat.i(69315)
            Logger.info(logTag, "AdminPluginObserver onUserMuteChange block:$block, entity:$entity")
            AppMethodBeat.o(69315)
        }
    }

    /**
     * Of the connection callbacks, only onDisconnect acts. Reconnects, errors and incoming
     * messages are only logged.
     */
    val connectObserver = object : MessageListener {
        override fun onReconnect() {
            if (PatchDispatcher.dispatch(arrayOf(), this, false, 5827, 0).isSupported) {
                return
            }
            AppMethodBeat.i(69320)
            Logger.info(logTag, "ConnectPluginObserver onReconnect")
            AppMethodBeat.o(69320)
        }

        override fun onConnectError(code: Int) {
            if (PatchDispatcher.dispatch(arrayOf(code), this, false, 5827, 1).isSupported) {
                return
            }
            AppMethodBeat.i(69322)
            Logger.info(logTag, "ConnectPluginObserver onConnectError")
            AppMethodBeat.o(69322)
        }

        override fun onReceiveMessage(messageEntity: MessageEntity?) {
            if (PatchDispatcher.dispatch(arrayOf(messageEntity), this, false, 5827, 2).isSupported) {
                return
            }
            AppMethodBeat.i(69325)
            Logger.info(logTag, "ConnectPluginObserver messageEntity:$messageEntity")
            AppMethodBeat.o(69325)
        }

        override fun onDisconnect() {
            if (PatchDispatcher.dispatch(arrayOf(), this, false, 5827, 3).isSupported) {
                return
            }
            AppMethodBeat.i(69326)
            Logger.info(logTag, "ConnectPluginObserver onDisconnect")
            // Uses the service's current room id, or an empty string when it has none, and exits
            // without an accId.
            val roomId = roomService.roomId ?: ""
            exitRoom(roomId)
            AppMethodBeat.o(69326)
        }
    }

    val roomObserver = object : RoomEventListener {

        override fun onRoomReceiveEvent(roomEvent: RoomEvent, roomEntity: RoomInfo) {
            if (PatchDispatcher.dispatch(arrayOf(
                    roomEvent, roomEntity), this, false, 5828, 0).isSupported) {
                return
            }
            AppMethodBeat.i(69336)
            Logger.info(
                logTag,
                "AdminPluginObserver onRoomReceiveEvent roomEvent:${roomEvent.event}，" +
                    " userId:${roomEntity.getUid()}, roomId:${roomEntity.getRoomId()}"
            )
            // 忽略当前用户自己的事件
            if (!roomEntity.getUid().isNullOrEmpty()) {
                // The event's uid is compared with two sources of the current user id, the
                // service's and UserManager's. A match with either ends handling, and the matching
                // o call keeps the trace pair closed. A null or empty uid skips both checks, so
                // the event is handled.
                if (roomService.getMyUserId() == roomEntity.getUid()) {
                    AppMethodBeat.o(69336)
                    return
                }
                if (UserManager.getInstance().getUid() == roomEntity.getUid()) {
                    AppMethodBeat.o(69336)
                    return
                }
            }

            when (roomEvent.event) {
                RoomEvent.USER_ENTER.event -> {
                    // Enter and leave events act on the service's own room id, not the event's,
                    // and pass no accId. Enter also resets and restores audio.
                    enterRoom(roomService.roomId ?: "")
                    onReset()
                    restoreAudio()
                }
                RoomEvent.USER_LEAVE.event -> {
                    leaveRoom(roomService.roomId ?: "")
                }
                RoomEvent.USER_MISSING.event -> {
                    // A missing user exits with the event's own room id and uid, each replaced by
                    // an empty string when null.
                    exitRoom(roomEntity.getRoomId() ?: "", roomEntity.getUid() ?: "")
                }
                RoomEvent.ROOM_CLOSE.event -> {
                    // Room close goes through closeRoom, which sets RoomState, restores audio and
                    // asks the service to close with no reason.
                    closeRoom(roomService.roomId ?: "")
                }
            }
            AppMethodBeat.o(69336)
        }
    }

    /**
     * Of the RTC callbacks, only onSpeakerUpdate acts. The others only log.
     */
    val audioObserver = object : RtcEventListener {
        override fun onSpeakerSilent(silent: Int, entity: StreamEntity?) {
            if (PatchDispatcher.dispatch(arrayOf(
                    silent,
                    entity), this, false, 5829, 1).isSupported) {
                return
            }
            AppMethodBeat.i(69341)
            Logger.info(logTag, "AudioPluginObserver onSpeakerSilent:silent$silent, entity:$entity")
            AppMethodBeat.o(69341)
        }

        override fun onSpeakerUpdate(type: Int, entity: StreamEntity?) {
            if (PatchDispatcher.dispatch(arrayOf(
                    type, entity), this, false, 5829, 0).isSupported) {
                return
            }
            AppMethodBeat.i(69340)
            Logger.info(logTag, "AudioPluginObserver onSpeakerSpeaking type:$type, entity:$entity")
            // 1: 进入，0: 离开
            when (type) {
                // Type 1 mirrors the USER_ENTER branch of roomObserver, and type 0 mirrors
                // USER_LEAVE. Any other type, for example 2, is only logged.
                1 -> {
                    enterRoom(roomService.roomId ?: "")
                    onReset()
                    restoreAudio()
                }
                0 -> {
                    leaveRoom(roomService.roomId ?: "")
                }
            }
            AppMethodBeat.o(69340)
        }

        override fun onSoundLevelInfo(soundLevelInfoList: MutableList<SoundLevelInfo>?) {
            if (PatchDispatcher.dispatch(arrayOf(
                    soundLevelInfoList), this, false, 5829, 3).isSupported) {
                return
            }
            AppMethodBeat.i(69345)
            Logger.info(logTag, "AudioPluginObserver onSoundLevelInfo:$soundLevelInfoList")
            AppMethodBeat.o(69345)
        }

        override fun onReconnect() {
            if (PatchDispatcher.dispatch(arrayOf(), this, false, 5829, 4).isSupported) {
                return
            }
            AppMethodBeat.i(69347)
            Logger.info(logTag, "AudioPluginObserver onReconnect")
            AppMethodBeat.o(69347)
        }

        override fun onError(code: Int) {
            if (PatchDispatcher.dispatch(arrayOf(code), this, false, 5829, 5).isSupported) {
                return
            }
            AppMethodBeat.i(69348)
            Logger.info(logTag, "AudioPluginObserver onAudioError")
            AppMethodBeat.o(69348)
        }

        override fun onDisconnect() {
            if (PatchDispatcher.dispatch(arrayOf(), this, false, 5829, 2).isSupported) {
                return
            }
            AppMethodBeat.i(69343)
            Logger.info(logTag, "AudioPluginObserver onDisconnect")
            AppMethodBeat.o(69343)
        }
    }

}
