/*
 * Builds a fixed map from message type id to NotificationChannelConfig once, at object
 * initialisation: ids 1 and 100 both get "聊天消息", 3 gets "系统通知", all IMPORTANCE_HIGH.
 */
package app.message3

import android.app.NotificationManager
import app.patch.NotificationChannelConfig
import com.bx.soraka.trace.core.AppMethodBeat

object MessageTypes {
    private val messageTypes = hashMapOf<Int, NotificationChannelConfig>()

    init {
        AppMethodBeat.i(3486)
        messageTypes[1] = NotificationChannelConfig(1, "聊天消息", NotificationManager.IMPORTANCE_HIGH)
        messageTypes[100] = NotificationChannelConfig(100, "聊天消息", NotificationManager.IMPORTANCE_HIGH)
        messageTypes[3] = NotificationChannelConfig(3, "系统通知", NotificationManager.IMPORTANCE_HIGH)
        AppMethodBeat.o(3486)
    }

    /**
     * Returns the backing HashMap itself, so a caller's change is seen by every later caller.
     */
    fun getMessageTypes() = messageTypes
}
