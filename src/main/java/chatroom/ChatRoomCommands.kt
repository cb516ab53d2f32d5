/*
 * Builds the AccessMessage packets a client sends to join, leave or post in a chat room. Every
 * builder fills the same envelope: port 245, header length 4, and a serial taken from the matching
 * CommandEnum command. Join adds an AUTH header carrying the session token. Send adds a CHATROOM
 * header and passes the message's own bytes through as the body. Leave adds no header. Each
 * builder first offers its arguments to PatchDispatcher and returns that result instead when the
 * call reports it is supported.
 */
package chatroom

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.mercury.library.chatroom.ChatRoom
import com.velvatra.mercury.library.chatroom.model.ChatRoomMessageModel
import com.velvatra.mercury.library.core.Mercury
import com.velvatra.platform.mercury.common.global.CommandEnum
import com.velvatra.platform.mercury.common.global.NextHeaderEnum
import mercury.AccessMessage
import mercury.MercuryHeader
import app.log3.MessageTrimmer

object ChatRoomCommands {

    init {
        AppMethodBeat.i(34953)
        AppMethodBeat.o(34953)
    }

    /**
     * The arguments go into the JSON body under the keys roomid, uid, appid and ext; none of them
     * is validated or trimmed here.
     */
    fun buildJoinCommand(roomId: String, uid: String, appId: String, ext: String): AccessMessage {
        val result = PatchDispatcher.dispatch(arrayOf(roomId, uid, appId, ext), this, false, 8169, 0)
        // A supported dispatch replaces the whole builder, and its result must be an AccessMessage
        // or the cast throws.
        if (result.isSupported) {
            return result.result as AccessMessage
        }
        AppMethodBeat.i(34941)
        val access = AccessMessage().apply {
            port = 245
            serial = CommandEnum.CLIENT_CHATROOM_JOIN.command
            headLen = 4
            appendHeads = arrayListOf(
                MercuryHeader(
                    NextHeaderEnum.AUTH,
                    JSON.toJSONString(JSONObject().apply {
                        // With no session or no token, an empty string is sent as the token, so
                        // the join packet is still built rather than failing here.
                        this["token"] = Mercury.instance.sessionInfo?.accessToken ?: ""
                    })
                )
            )
        }
        val body = JSONObject().apply {
            this["roomid"] = roomId
            this["uid"] = uid
            this["appid"] = appId
            this["ext"] = ext
        }
        // The body is the JSON text of the map encoded as UTF-8 bytes. For example, roomId "r1"
        // puts "roomid":"r1" into those bytes.
        access.body = JSON.toJSONString(body).toByteArray(Charsets.UTF_8)
        AppMethodBeat.o(34941)
        return access
    }

    fun buildLeaveCommand(roomId: String): AccessMessage {
        val result = PatchDispatcher.dispatch(arrayOf(roomId), this, false, 8169, 1)
        if (result.isSupported) {
            return result.result as AccessMessage
        }
        AppMethodBeat.i(34943)
        val access = AccessMessage().apply {
            port = 245
            serial = CommandEnum.CLIENT_CHATROOM_LEAVE.command
            headLen = 4
            // Leave sends no extra headers, not even the auth token that join carries.
            appendHeads = arrayListOf()
        }
        val body = JSONObject().apply {
            this["roomid"] = roomId
        }
        // For roomId "r1", the body is the UTF-8 bytes of {"roomid":"r1"}.
        access.body = JSON.toJSONString(body).toByteArray(Charsets.UTF_8)
        AppMethodBeat.o(34943)
        return access
    }

    fun buildSendCommand(message: ChatRoomMessageModel): AccessMessage {
        val result = PatchDispatcher.dispatch(arrayOf(message), this, false, 8169, 2)
        if (result.isSupported) {
            return result.result as AccessMessage
        }
        AppMethodBeat.i(34947)
        val access = AccessMessage().apply {
            port = 245
            serial = CommandEnum.CLIENT_CHATROOM_SEND.command
            headLen = 4
            appendHeads = arrayListOf(
                MercuryHeader(
                    NextHeaderEnum.CHATROOM,
                    JSON.toJSONString(JSONObject().apply {
                        this["roomid"] = message.roomId
                        // The ack flag is encoded as the number 1 or 0, not as a JSON boolean.
                        this["ack"] = if (message.isAck) 1 else 0
                    })
                )
            )
        }
        // The message body is assigned directly, with no JSON wrapping, unlike join and leave.
        access.body = message.body
        // A sequence is attached only while ChatRoom has a tunnel; with no tunnel, the packet is
        // returned without one.
        val tunnel = ChatRoom.getTunnel()
        if (tunnel != null) {
            MessageTrimmer.attachSequence(access, tunnel)
        }
        AppMethodBeat.o(34947)
        return access
    }
}
