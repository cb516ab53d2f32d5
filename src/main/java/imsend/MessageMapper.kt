/*
 * Converts between the IM service's IMessage, the channel's MessageInstant model and incoming
 * MercuryMessage frames. toInstant builds an outgoing MessageInstant, wrapping text content in
 * JSON and copying the uuid into the remote extension as messageId. decodeMessage parses a frame
 * body back into a MessageInstant through a Gson TypeToken. Each of the three functions first asks
 * PatchDispatcher, and when the returned PatchResult is supported it returns that result instead
 * of running its own body.
 */
package imsend

import com.bx.soraka.trace.core.AppMethodBeat
import com.google.gson.reflect.TypeToken
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult
import com.velvatra.hermes.channel.repository.model.MessageInstant
import com.velvatra.hermes.channel.repository.model.MessageSetting
import com.velvatra.imservice.IMessage
import com.velvatra.imservice.constant.MsgTypeEnum
import app.hermes.log.HermesLogger
import channel.state.ChannelSocket
import mercury.MercuryMessage
import app.meta.JsonUtils
import org.json.JSONObject

object MessageMapper {

    init {
        AppMethodBeat.i(83681)
        AppMethodBeat.o(83681)
    }

    /**
     *.结构转换
     * */
    fun toInstant(message: IMessage, ext: String?): MessageInstant {
        val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(message, ext), this, false, 6362, 1)
        if (result.isSupported) {
            return result.result as MessageInstant
        }
        AppMethodBeat.i(83677)
        // Only text messages are wrapped: content hi becomes {"msg":"hi"}, and every other type
        // passes its content through unchanged.
        val content = if (message.msgType == MsgTypeEnum.text) {
            //文本消息，json包装
            JSONObject().put("msg", message.content).toString()
        } else {
            message.content
        }
        // With no extension map a fresh HashMap is used; in either case messageId is set to the
        // uuid, overwriting any earlier messageId entry.
        val remoteExtension: MutableMap<String, Any> = message.remoteExtension ?: HashMap()
        remoteExtension["messageId"] = message.uuid
        val instant = MessageInstant(
                message.sessionId, null, message.uuid, message.fromAccount,
                message.msgType.value, JsonUtils.toJson(remoteExtension), content, message.time, 0, 0,
                defaultSetting(), ext, ChannelSocket.code,
                message.sessionType.value, message.parentType
        )
        AppMethodBeat.o(83677)
        return instant
    }

    /**
     * 解码
     * */
    fun decodeMessage(message: MercuryMessage): MessageInstant? {
        val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(message), this, false, 6362, 0)
        if (result.isSupported) {
            return result.result as MessageInstant?
        }
        AppMethodBeat.i(83675)
        // A null body yields null and nothing is logged; otherwise the bytes are decoded as UTF-8
        // before Gson parses them.
        val instance = message.body?.let {
            val msg = String(it)
            val instant = JsonUtils.fromJson(msg, MessageInstantType())
            // Logs the whole decoded body under the MessageDataMapping tag, after the parse has
            // returned.
            HermesLogger.info("MessageDataMapping", "msg:" + msg)
            instant
        }
        AppMethodBeat.o(83675)
        return instance
    }

    private fun defaultSetting(): MessageSetting {
        val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 6362, 2)
        if (result.isSupported) {
            return result.result as MessageSetting
        }
        AppMethodBeat.i(83678)
        // Every outgoing instant built by toInstant receives this setting, with all three flags
        // true.
        val setting = MessageSetting(true, true, true)
        AppMethodBeat.o(83678)
        return setting
    }

    /**
     * Subclassing TypeToken keeps the MessageInstant type argument available at runtime for
     * JsonUtils.fromJson.
     */
    class MessageInstantType : TypeToken<MessageInstant>()
}
