/*
 * Filters incoming objects down to the MCMessage values that the bridge accepts, and turns their
 * payloads into text callbacks. dispatch checks the type and asks the bridge. dispatchMessage then
 * reports receipt to the stored MessageCallback with the ack flag, decodes the bytes as UTF-8 and
 * logs the text. It passes non-empty text to the caller's callback, tagged CUSTOM or COMMAND.
 * Every other message type is dropped without any callback.
 */
package app.mercury.sync

import android.os.HandlerThread
import android.text.TextUtils
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.sona.component.connection.MessageDispatcher
import com.velvatra.sona.component.connection.mercury.MCMessageType
import messaging.MessageBridge
import messaging.MessageCallback
import kotlin.text.Charsets
import sonalog.SonaLogger

class MercuryDispatcher(
        roomId: String?,
        messageBridge: MessageBridge<in MCMessage>,
        messageCallback: MessageCallback,
        handlerThread: HandlerThread?
) : MessageDispatcher(roomId, messageCallback, handlerThread) {

    private val messageBridge: MessageBridge<MCMessage>
    private var messageCallback: MessageCallback

    init {
        AppMethodBeat.i(146832)
        // The constructor accepts a bridge for MCMessage or a supertype. It is stored as
        // MessageBridge<MCMessage> because accept is only ever called here with MCMessage values.
        this.messageBridge = messageBridge as MessageBridge<MCMessage>
        this.messageCallback = messageCallback
        AppMethodBeat.o(146832)
    }

    override fun dispatch(message: Any, callback: (MessageDispatcher.TYPE, String) -> Unit) {
        AppMethodBeat.i(146826)
        // Objects that are not MCMessage are ignored, and neither callback fires.
        if (message is MCMessage) {
            if (messageBridge.accept(message)) {
                dispatchMessage(message, callback)
            }
        }
        AppMethodBeat.o(146826)
    }

    fun dispatchMessage(message: MCMessage, callback: (MessageDispatcher.TYPE, String) -> Unit) {
        AppMethodBeat.i(146829)
        val messageType: MCMessageType = message.messageType
        when (messageType) {
            MCMessageType.CUSTOM -> {
                // Receipt is reported before the empty check. An empty payload still counts as
                // received, but it never reaches callback.
                messageCallback.onMessageReceived(message.isAck)
                val s = String(message.message, Charsets.UTF_8)
                SonaLogger.log("mercury message[custom]: $s")
                if (!TextUtils.isEmpty(s)) {
                    callback.invoke(MessageDispatcher.TYPE.CUSTOM, s)
                }
            }
            // Same steps as CUSTOM, differing only in the log tag and the TYPE passed on.
            MCMessageType.COMMAND -> {
                messageCallback.onMessageReceived(message.isAck)
                val s = String(message.message, Charsets.UTF_8)
                SonaLogger.log("mercury message[cmd]: $s")
                if (!TextUtils.isEmpty(s)) {
                    callback.invoke(MessageDispatcher.TYPE.COMMAND, s)
                }
            }
            else -> {
            }
        }
        AppMethodBeat.o(146829)
    }
}
