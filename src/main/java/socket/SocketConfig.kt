package socket

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.velvatra.mercury.library.core.Config
import com.velvatra.platform.mercury.common.global.CommandEnum
import com.velvatra.platform.mercury.common.global.NextHeaderEnum
import protocol.AccessMessage
import protocol.MercuryHeader

/**
 * Builds the frames the app sends over the Mercury tunnel.
 */
object SocketConfig {

    /** What a tunnel runs with: the server it reached and whether the app is in the foreground. */
    class TunnelConfig(val remoteAddress: String?, val foreground: Boolean)

    fun build(foreground: Boolean): TunnelConfig = TunnelConfig(null, foreground)

    fun createConfig(remoteAddress: String?): TunnelConfig = TunnelConfig(remoteAddress, true)

    private fun message(command: CommandEnum, body: ByteArray?, vararg headers: MercuryHeader): AccessMessage =
        AccessMessage().apply {
            this.command = command.command
            extendHeaders = arrayListOf(*headers)
            this.body = body
        }

    /** The first frame after connecting: the device description the config set. */
    fun handshakeMessage(): AccessMessage =
        message(CommandEnum.CLIENT_HAND_SHAKE, JSON.toJSONString(Config.deviceInfo).toByteArray(Charsets.UTF_8))

    fun pingMessage(): AccessMessage = message(CommandEnum.CLIENT_PING, null)

    /** The answer to a server probe. */
    val probeMessage: AccessMessage get() = message(CommandEnum.CLIENT_PROBE, null)

    fun buildAckMessage(ids: Array<out String>): AccessMessage =
        message(CommandEnum.CLIENT_ACK, JSONArray(ids.toList()).toJSONString().toByteArray(Charsets.UTF_8))

    /** Logs a user in (isTemporary false) or hands the session back (isTemporary true). */
    fun buildLoginMessage(uid: String, isTemporary: Boolean, gender: Int, accId: String, accessToken: String): AccessMessage {
        val body = JSONObject().apply {
            this["uid"] = uid
            this["temporary"] = isTemporary
            this["gender"] = gender
            this["accId"] = accId
        }
        return message(CommandEnum.CLIENT_LOGIN, body.toJSONString().toByteArray(Charsets.UTF_8),
            MercuryHeader(NextHeaderEnum.AUTH, JSONObject().apply { this["token"] = accessToken }.toJSONString()))
    }

    fun buildBizMessage(biz: String, body: String): AccessMessage {
        val json = JSONObject().apply {
            this["biz"] = biz
            this["body"] = body
        }
        return message(CommandEnum.CLIENT_BIZ, json.toJSONString().toByteArray(Charsets.UTF_8))
    }

    fun buildRawMessage(body: ByteArray): AccessMessage = message(CommandEnum.CLIENT_RAW, body)

    fun buildPacketMessage(body: ByteArray): AccessMessage = message(CommandEnum.CLIENT_PACKET, body)

    /** A frame carrying an IM payload (a receipt, a notification). */
    fun encodeFrame(body: ByteArray): AccessMessage = message(CommandEnum.CLIENT_SEND, body)

    /** Asks for the user's sessions; the answer carries the same REQ_RESP_ID. */
    fun buildSyncSessionMessage(body: ByteArray, id: String, accessToken: String): AccessMessage =
        message(CommandEnum.CLIENT_IM_SYNC_SESSIONS, body,
            MercuryHeader(NextHeaderEnum.REQ_RESP_ID.type, id.toByteArray(Charsets.UTF_8)),
            MercuryHeader(NextHeaderEnum.AUTH, JSONObject().apply { this["token"] = accessToken }.toJSONString()))
}
