/*
 * Passes reward-group websocket messages from the room to a LinkMessageListener: onMessage
 * extracts the data string, and onLinkMessage posts it through the driver to delegate, but only
 * while the driver is active.
 */
package app.player

import app.sona.listener.LinkMessageListener
import connection.ConnectionMessage
import app.sona.plugin.BasePlugin as SonaBasePlugin
import app.user3.RoomDriver
import com.velvatra.sona.component.ComponentMessage
import com.velvatra.sona.component.connection.MessageGroupEnum
import com.velvatra.sona.plugin.entity.PluginEnum

class RewardPlugin(val driver: RoomDriver) : BasePlugin(), SonaBasePlugin<Any, LinkMessageListener>, LinkMessageListener {
    var delegate: LinkMessageListener? = null

    override fun onLinkMessage(reward: String) {
        if (driver.isActive()) {
            driver.post {
                delegate?.onLinkMessage(reward)
            }
        }
    }

    override fun onMessage(msgType: ComponentMessage?, message: Any?) {
        when (msgType ?: return) {
            ComponentMessage.WEBSOCKET_MESSAGE -> {
                val connectionMessage = (message ?: return) as ConnectionMessage
                if (connectionMessage.getGroup() == MessageGroupEnum.REWARD) {
                    // A message with null data is dropped.
                    onLinkMessage(connectionMessage.getData() ?: return)
                }
            }
            else -> {}
        }
    }

    override fun getPluginType(): PluginEnum {
        return PluginEnum.REWARD
    }

    override fun reset() {
        super.reset()
        // Cleared after the base reset, so a task already posted but not yet run finds delegate
        // null and drops its reward.
        delegate = null
    }
}
