package dispatcher

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import bridge.MessageBridge
import com.alibaba.fastjson.JSON
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.velvatra.sona.component.connection.MessageDispatcher
import com.velvatra.sona.component.connection.MessageGroupEnum
import com.velvatra.sona.component.connection.MessageItemEnum
import connection.ConnectionMessage
import logging.Logger2
import message.MessageCallback

/**
 * Turns the NIM messages of a room into room messages. Each message the bridge accepts carries,
 * as its content, the room message the server relays (messageType, message, attach, messageId...):
 * a custom message (101) hands on its attach, a text or media message (100, 102, 104, 105) the
 * whole room message. They reach the callback in order on the handler thread (the main thread
 * without one); after release nothing more is handed on.
 */
class NeteaseMessageDispatcher(
    private val roomId: String,
    private val bridge: MessageBridge<IMMessage>,
    private val callback: MessageCallback,
    handlerThread: HandlerThread?
) : MessageDispatcher(roomId, callback, handlerThread) {

    private val handler = Handler(handlerThread?.takeIf { it.isAlive }?.looper ?: Looper.getMainLooper())

    @Volatile
    private var released = false

    override fun dispatch(message: Any) {
        if (released) return
        val list = message as? List<*> ?: return
        for (item in list) {
            val imMessage = item as? IMMessage ?: continue
            if (!bridge.acceptMessage(imMessage)) continue
            val roomMessage = convert(imMessage) ?: continue
            handler.post {
                if (!released) callback.handleResponse(roomMessage)
            }
        }
    }

    private fun convert(source: IMMessage): ConnectionMessage? {
        val content = source.content ?: return null
        return try {
            val json = JSON.parseObject(content)
            when (val type = json.getIntValue("messageType")) {
                MessageItemEnum.CUSTOM.value ->
                    ConnectionMessage(MessageGroupEnum.CUSTOM, MessageItemEnum.CUSTOM, json.getString("attach"))
                MessageItemEnum.TEXT.value, MessageItemEnum.IMAGE.value, MessageItemEnum.AUDIO.value, MessageItemEnum.VIDEO.value ->
                    ConnectionMessage(MessageGroupEnum.BASIC, MessageItemEnum.of(type), content)
                else -> null
            }
        } catch (e: Exception) {
            Logger2.log("room $roomId: unreadable message ${e.message}")
            null
        }
    }

    override fun release() {
        released = true
        handler.removeCallbacksAndMessages(null)
    }
}
