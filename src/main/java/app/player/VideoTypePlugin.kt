/*
 * Registers a plugin of type VIDEO_TYPE that accepts and ignores every component message; it has
 * no listener or state, and roomDriver is not stored.
 */
package app.player

import app.sona.listener.ListenerAttachable
import app.sona.plugin.VideoStreamPlugin
import app.user3.RoomDriver
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.sona.component.ComponentMessage
import com.velvatra.sona.plugin.entity.PluginEnum

class VideoTypePlugin(roomDriver: RoomDriver) : BasePlugin(), VideoStreamPlugin, ListenerAttachable {


    override fun getPluginType(): PluginEnum {
        return PluginEnum.VIDEO_TYPE
    }

    init {
        AppMethodBeat.i(154460);
        AppMethodBeat.o(154460);

    }

    /**
     * The empty body drops any message type, including null, along with its payload.
     */
    override fun onMessage(msgType: ComponentMessage?, message: Any?) {

    }

}
