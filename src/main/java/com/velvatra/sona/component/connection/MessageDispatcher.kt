package com.velvatra.sona.component.connection

import android.os.Handler
import android.os.HandlerThread
import com.velvatra.sona.component.connection.MessageGroupEnum
import connection.ConnectionMessage
import message.MessageCallback

/**
 * Turns what a connection's SDK delivers into room messages, off the caller's thread: dispatch
 * posts the SDK's payload to the room's handler thread (or runs it in place when there is none),
 * where onMessage reads it and hands each custom or command text to the connection's callback as a
 * room message. After release nothing more is handed on.
 */
abstract class MessageDispatcher(
    @JvmField val roomId: String?,
    private val messageCallback: MessageCallback,
    handlerThread: HandlerThread?
) {
    enum class TYPE { CUSTOM, COMMAND }

    private val handler: Handler? = handlerThread?.looper?.let { Handler(it) }

    @Volatile
    private var released = false

    abstract fun onMessage(msg: Any, callback: (TYPE, String) -> Unit)

    fun dispatch(message: Any) {
        if (released) return
        val task = Runnable {
            onMessage(message) { type, data ->
                if (!released) {
                    val group = if (type == TYPE.COMMAND) MessageGroupEnum.CMD else MessageGroupEnum.CUSTOM
                    messageCallback.handleResponse(ConnectionMessage(group, null, data))
                }
            }
        }
        if (handler != null) handler.post(task) else task.run()
    }

    fun release() {
        released = true
        handler?.removeCallbacksAndMessages(null)
    }
}
