/*
 * Keeps the VideoChatApi it is built with; construction runs only the paired AppMethodBeat calls.
 */
package voicechat.plugin

import app.user3.RoomDriver
import app.videochat.VideoChatApi
import com.bx.soraka.trace.core.AppMethodBeat

class PluginBridge(
    roomDriver: RoomDriver,
    private val plugin: VideoChatApi
) {
    init {
        AppMethodBeat.i(154679)
        AppMethodBeat.o(154679)
    }
}
