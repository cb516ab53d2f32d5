package app.player

import app.sona.net.BaseComponent
import com.velvatra.sona.component.ComponentMessage
import com.velvatra.sona.plugin.entity.PluginEnum

abstract class BasePlugin : BaseComponent() {

    /**
     * Subclasses that override reset should call super so clear() still runs.
     */
    open fun reset() {
        clear()
    }

    abstract fun onMessage(msgType: ComponentMessage?, message: Any?)

    abstract fun getPluginType(): PluginEnum?

}
