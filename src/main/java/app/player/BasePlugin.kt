/*
 * Abstract base for room plugins: subclasses receive component messages through onMessage and name
 * their kind through getPluginType, while a handler given to setEventHandler is both stored and
 * passed on to attach.
 */
package app.player

import app.sona.listener.ListenerAttachable
import app.sona.net.BaseComponent
import com.velvatra.sona.component.ComponentMessage
import com.velvatra.sona.plugin.entity.PluginEnum

abstract class BasePlugin : BaseComponent() {

    private var handler: ListenerAttachable? = null

    open fun reset() {
        clear()
    }

    abstract fun onMessage(msgType: ComponentMessage?, message: Any?)

    abstract fun getPluginType(): PluginEnum?

    /** Hands the plugin's model (its config) to the room, where the components read it. */
    fun attach(model: Any?): app.sona.plugin.BasePlugin<*, *>? {
        if (model != null) provide(model)
        // Returns null when the subclass does not also implement the sona plugin interface.
        return this as? app.sona.plugin.BasePlugin<*, *>
    }

    fun setEventHandler(listener: ListenerAttachable?) {
        handler = listener
        attach(listener)
    }

    fun getEventHandler(): ListenerAttachable? = handler

}
