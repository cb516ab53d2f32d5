/*
 * Keeps one chat room handle per room id for a user in a shared map, and turns enter, leave and
 * send requests into commands passed to ChatRoom.send. Each method first asks PatchDispatcher;
 * when that reports isSupported, its result is used and the rest of the body is skipped. Entering
 * is deferred through ChatRoom.post, so roomId and ext act as a flag that a later exitChatRoom or
 * reset can clear to cancel a pending enter. Entering and leaving each start a 25 second coroutine
 * that reports -1 through the stored callback unless it is cancelled first. The reset method
 * cancels both coroutines and drops both callbacks.
 */
package com.velvatra.mercury.library.chatroom

import app.tunnel.TunnelLogger
import chatroom.ChatRoomCommands
import chatroom.ChatRoomExecutor
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.mercury.library.chatroom.model.ChatRoomMessageModel
import com.velvatra.mercury.library.core.Config
import com.velvatra.mercury.library.tunnel.Tunnel
import com.velvatra.mercury.library.tunnel.model.TunnelStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ChatRoomInterface(private val uid: String) {
    companion object {
        /**
         * Keyed by room id; putRoom with an id already present replaces the entry without
         * resetting the old handle.
         */
        private val rooms = HashMap<String, ChatRoomInterface>()

        private fun getRoomMap(): HashMap<String, ChatRoomInterface> {
            // When the dispatch reports isSupported, its result is returned in place of the map,
            // the same early return every method here uses.
            val result = PatchDispatcher.dispatch(arrayOfNulls<Any>(0), this, false, 8170, 0)
            if (result.isSupported) return result.result as HashMap<String, ChatRoomInterface>
            AppMethodBeat.i(34957)
            val map: HashMap<String, ChatRoomInterface> = rooms
            AppMethodBeat.o(34957)
            return map
        }

        fun findRoom(roomId: String): ChatRoomInterface? {
            val result = PatchDispatcher.dispatch(arrayOf<Any?>(roomId), this, false, 8170, 3)
            if (result.isSupported) return result.result as ChatRoomInterface?
            AppMethodBeat.i(34961)
            // Returns null for an id never put or already removed.
            val cri = getRoomMap().get(roomId)
            AppMethodBeat.o(34961)
            return cri
        }

        fun putRoom(roomId: String, chatRoomInterface: ChatRoomInterface) {
            if (PatchDispatcher.dispatch(arrayOf<Any>(roomId, chatRoomInterface), this, false, 8170, 1).isSupported) return
            AppMethodBeat.i(34959)
            getRoomMap()[roomId] = chatRoomInterface
            AppMethodBeat.o(34959)
        }

        fun removeRoom(roomId: String) {
            if (PatchDispatcher.dispatch(arrayOf<String>(roomId), this, false, 8170, 2).isSupported) return
            AppMethodBeat.i(34960)
            val cri = getRoomMap().remove(roomId)
            // A missing id gives null, so nothing is reset; a found handle is reset so its pending
            // timeouts cannot fire later.
            if (cri is ChatRoomInterface) {
                cri.reset()
            }
            AppMethodBeat.o(34960)
        }
    }

    var statusCallback: ((TunnelStatus?) -> Unit)? = null
    /**
     * Set only inside this class, to the pending 25 second timeout coroutines; a new one cancels
     * the previous one first.
     */
    var enterJob: Job? = null
        private set
    var exitJob: Job? = null
        private set
    var messageCallback: ((ChatRoomMessageModel?) -> Unit)? = null
    var notifyCallback: ((ChatRoomMessageModel?) -> Unit)? = null
    var dataCallback: ((String?, ByteArray?) -> Unit)? = null
    var enterCallback: ((Int, String?) -> Unit)? = null
        private set
    /**
     * Non-null only between enterChatRoom and the next exitChatRoom or reset; enterRoomInternal
     * reads null as an enter that was withdrawn.
     */
    private var roomId: String? = null
    private var ext: String? = null
    var exitCallback: ((Int, String?) -> Unit)? = null
        private set

    fun enterChatRoom(roomId: String, ext: String, callback: (Int, String?) -> Unit) {
        if (PatchDispatcher.dispatch(arrayOf(roomId, ext, callback), this, false, 8174, 0).isSupported) return
        val room: ChatRoomInterface = this
        AppMethodBeat.i(35014)
        room.enterCallback = callback
        room.roomId = roomId
        room.ext = ext
        // Entering runs later on ChatRoom's queue, so the state stored just above may have been
        // cleared before this block runs.
        ChatRoom.post {
            if (PatchDispatcher.dispatch(arrayOfNulls<Any>(0), this, false, 8171, 0).isSupported) return@post
            AppMethodBeat.i(34973)
            enterRoomInternal()
            AppMethodBeat.o(34973)
        }
        AppMethodBeat.o(35014)
    }

    private fun enterRoomInternal() {
        if (PatchDispatcher.dispatch(arrayOfNulls<Any>(0), this, false, 8174, 1).isSupported) return
        val room = this
        AppMethodBeat.i(35017)
        // Covers an exit or reset that landed after enterChatRoom but before this posted task ran;
        // the join is then dropped and only logged.
        if (room.roomId == null || room.ext == null) {
            val tunnel: Tunnel? = ChatRoom.tunnel
            if (tunnel != null) {
                TunnelLogger.logTunnel(tunnel, "already exit room, ignore enter ChatRoom")
            }
        } else {
            // Cancelling the earlier timeout keeps a repeated enter from reporting a stale
            // timeout.
            if (room.enterJob != null) {
                room.enterJob!!.cancel()
            }
            // Reports a timeout when entering gets no answer within 25 seconds
            room.enterJob = ChatRoomExecutor.scope.launch {
                if (PatchDispatcher.dispatch(arrayOf<Any?>(Unit), this, false, 8173, 0).isSupported) return@launch
                AppMethodBeat.i(34987)
                delay(25000)
                // Reads the callback when the delay ends, so a callback replaced by a later
                // enterChatRoom is the one told.
                room.enterCallback?.invoke(-1, "enter chatroom timeout")
                AppMethodBeat.o(34987)
            }
            // Both fields were checked non-null above; the app id is passed as text along with
            // this handle's uid.
            ChatRoom.send(ChatRoomCommands.buildJoinCommand(room.roomId!!, room.uid, Config.appId.toString(), room.ext!!))
        }
        AppMethodBeat.o(35017)
    }

    /**
     * After this, no timeout callback from earlier enter or exit calls can run, and a queued enter
     * is ignored.
     */
    fun reset() {
        val room = this
        if (PatchDispatcher.dispatch(arrayOfNulls<Any>(0), this, false, 8174, 2).isSupported) return
        AppMethodBeat.i(35018)
        room.roomId = null
        room.ext = null
        if (room.enterJob != null) {
            room.enterJob!!.cancel()
        }
        room.enterCallback = null
        if (room.exitJob != null) {
            room.exitJob!!.cancel()
        }
        room.exitCallback = null
        AppMethodBeat.o(35018)
    }

    fun exitChatRoom(roomId: String, callback: (Int, String?) -> Unit) {
        if (PatchDispatcher.dispatch(arrayOf(roomId, callback), this, false, 8174, 3).isSupported) return
        val room = this
        AppMethodBeat.i(35022)
        // Clearing these before sending makes any enter still queued in ChatRoom.post skip its
        // join.
        room.roomId = null
        room.ext = null
        room.exitCallback = callback
        if (room.exitJob != null) {
            room.exitJob!!.cancel()
        }
        // Reports a timeout when leaving gets no answer within 25 seconds
        room.exitJob = ChatRoomExecutor.scope.launch {
            if (PatchDispatcher.dispatch(arrayOf<Any?>(Unit), this, false, 8172, 0).isSupported) return@launch
            AppMethodBeat.i(34977)
            delay(25000)
            room.exitCallback?.invoke(-1, "exit chatroom timeout")
            AppMethodBeat.o(34977)
        }
        // Uses the argument because the stored roomId was just set to null.
        ChatRoom.send(ChatRoomCommands.buildLeaveCommand(roomId))
        AppMethodBeat.o(35022)
    }

    fun sendMessage(model: ChatRoomMessageModel, callback: (Int) -> Unit) {
        if (PatchDispatcher.dispatch(arrayOf(model, callback), this, false, 8174, 4).isSupported) return
        AppMethodBeat.i(35024)
        // Sent at once, with no deferral or timeout, unlike entering and leaving.
        ChatRoom.send(ChatRoomCommands.buildSendCommand(model))
        AppMethodBeat.o(35024)
    }

    /**
     * Only brackets construction with AppMethodBeat; no state is set here.
     */
    init {
        AppMethodBeat.i(35025)
        AppMethodBeat.o(35025)
    }
}
