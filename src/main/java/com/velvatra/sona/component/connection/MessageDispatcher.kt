package com.velvatra.sona.component.connection

import android.os.Handler
import android.os.HandlerThread
import connection.ConnectionMessage
import message.MessageCallback

/**
 * Turns what a connection's SDK delivers into room messages, off the caller's thread: dispatch
 * posts the SDK's payload to the room's handler thread (or runs it in place when there is none),
 * where onMessage reads it and hands each custom or command text to the connection's callback as a
 * room message. After release nothing more is handed on.
 */
abstract class MessageDispatcher(
    roomId: String?,
    private val messageCallback: MessageCallback,
    handlerThread: HandlerThread?
) {
    enum class TYPE { CUSTOM, COMMAND }

    private val looperHandler: Handler? = handlerThread?.looper?.let { Handler(it) }

    @Volatile
    private var stopped = false

    open fun onMessage(msg: Any, callback: (TYPE, String) -> Unit) {
    }

    open fun dispatch(message: Any) {
        if (stopped) return
        val task = Runnable {
            onMessage(message) { type, data ->
                if (!stopped) {
                    val group = if (type == TYPE.COMMAND) MessageGroupEnum.CMD else MessageGroupEnum.CUSTOM
                    messageCallback.handleResponse(ConnectionMessage(group, null, data))
                }
            }
        }
        if (looperHandler != null) looperHandler.post(task) else task.run()
    }

    open fun release() {
        stopped = true
        looperHandler?.removeCallbacksAndMessages(null)
    }
}
