package app.player

import app.sona.listener.ListenerAttachable
import app.sona.listener.ModerationListener
import app.sona.plugin.AdminPlugin
import app.stream.RoomBase
import app.user3.RoomDriver
import app.voice.RequestCallback
import com.velvatra.sona.component.ComponentMessage
import com.velvatra.sona.plugin.entity.PluginEnum

/**
 * The room's ADMIN plugin: tells its ModerationListener when this user is kicked out of the
 * room (by the stream supplier or the message channel).
 */
class AdminPluginImpl(private val roomDriver: RoomDriver) : BasePlugin(), AdminPlugin {

    private var listener: ModerationListener? = null

    override fun attach(listener: ListenerAttachable?) {
        this.listener = listener as ModerationListener?
    }

    override fun handleAdminEvent(callback: RequestCallback?) {
        throw IllegalStateException("不支持此接口")
    }

    override fun onMessage(msgType: ComponentMessage?, message: Any?) {
        if (msgType == ComponentMessage.USER_KICK && message is RoomBase) {
            listener?.onUserKick(message)
        }
    }

    override fun getPluginType(): PluginEnum = PluginEnum.ADMIN

    override fun reset() {
        super.reset()
        listener = null
    }
}
