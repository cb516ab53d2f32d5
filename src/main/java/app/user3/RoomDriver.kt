package app.user3

import android.os.Handler
import android.os.Looper
import app.player.AdminPluginImpl
import app.player.AudioKtvPlugin
import app.player.AudioMixerPlugin
import app.player.AudioPlayerPlugin
import app.player.AudioPluginImpl
import app.player.BasePlugin
import app.player.ConnectPlugin
import app.player.MusicPlayerPlugin
import app.player.NoiseSuppressionPlugin
import app.player.PcmPlayerPlugin
import app.player.VideoPlayerPlugin
import app.sona.net.BaseComponent
import com.velvatra.sona.component.ComponentMessage
import com.velvatra.sona.component.audio.AudioComponent
import com.velvatra.sona.component.connection.IConnection
import com.velvatra.sona.driver.ComponentType
import com.velvatra.sona.plugin.anotation.SonaPluginAnnotation
import com.velvatra.sona.plugin.entity.PluginEnum
import observable.ComponentObservable
import java.util.EnumMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Runs one voice room: holds its components (message connection, audio), the values they share
 * (configs, callbacks; looked up by class) and its plugins, and hands every component message to
 * each plugin. Component and plugin work posted to it runs on the main thread.
 */
class RoomDriver {

    /** Told when a component finished setting up (or failed to). */
    interface ComponentStateListener {
        fun onComponentState(type: ComponentType, ready: Boolean, message: String?)
    }

    private val values = ConcurrentHashMap<Class<*>, Any>()
    private val plugins = CopyOnWriteArrayList<BasePlugin>()
    private val components = EnumMap<ComponentType, BaseComponent>(ComponentType::class.java)
    private val ready = ConcurrentHashMap.newKeySet<ComponentType>()
    private val handler = Handler(Looper.getMainLooper())
    private var active = false

    var stateListener: ComponentStateListener? = null

    // ---- shared values ----

    @Suppress("UNCHECKED_CAST")
    fun <T> acquire(clazz: Class<T>?): T? {
        if (clazz == null) return null
        values[clazz]?.let { return it as T }
        return values.values.firstOrNull { clazz.isInstance(it) } as T?
    }

    fun provide(instance: Any) {
        values[instance.javaClass] = instance
    }

    fun <T> remove(clazz: Class<T>?) {
        if (clazz == null) return
        values.keys.removeAll { clazz.isAssignableFrom(it) }
    }

    fun <T> observe(clazz: Class<T>?): ComponentObservable<T> =
        ComponentObservable({ acquire(clazz) }, { value -> if (value == null) remove(clazz) else provide(value) })

    /** Drops every shared value. */
    fun clear() {
        values.clear()
    }

    fun post(runnable: Runnable) {
        handler.post(runnable)
    }

    // ---- components ----

    fun addComponent(type: ComponentType, component: BaseComponent) {
        component.host = this
        components[type] = component
    }

    fun hasComponent(type: ComponentType): Boolean = components.containsKey(type)

    fun isComponentReady(type: ComponentType): Boolean = ready.contains(type)

    fun getAudioComponent(): AudioComponent? = components[ComponentType.AUDIO] as? AudioComponent

    fun getConnection(): IConnection? = components[ComponentType.IM] as? IConnection

    fun isActive(): Boolean = active

    /** Sets every component up, the message connection first. */
    fun assembling() {
        active = true
        ready.clear()
        for (type in listOf(ComponentType.IM, ComponentType.AUDIO)) {
            components[type]?.assembling()
        }
    }

    /** Takes the components down and resets the plugins. */
    fun unAssembling() {
        active = false
        ready.clear()
        for (component in components.values) {
            component.unAssembling()
        }
        components.clear()
        for (plugin in plugins) {
            plugin.reset()
        }
    }

    /**
     * Hands a component's message to every plugin, on the caller's thread (a plugin may change the
     * message's data in place, as the mixer does with a captured buffer).
     */
    fun dispatchMessage(message: ComponentMessage, data: Any?) {
        when (message) {
            ComponentMessage.AUDIO_INIT_SUCCESS -> componentState(ComponentType.AUDIO, true, null)
            ComponentMessage.AUDIO_INIT_FAIL -> componentState(ComponentType.AUDIO, false, data as? String)
            ComponentMessage.CONNECT_INIT_SUCCESS -> componentState(ComponentType.IM, true, null)
            ComponentMessage.CONNECT_INIT_FAIL -> componentState(ComponentType.IM, false, data as? String)
            else -> {}
        }
        for (plugin in plugins) {
            plugin.onMessage(message, data)
        }
    }

    private fun componentState(type: ComponentType, success: Boolean, message: String?) {
        if (success) ready.add(type) else ready.remove(type)
        stateListener?.onComponentState(type, success, message)
    }

    // ---- plugins ----

    /** The plugin for a plugin interface (its SonaPluginAnnotation names the slot), made once. */
    fun <T> addPlugin(clazz: Class<T>): T? {
        getPlugin(clazz)?.let { return it }
        val slot = clazz.getAnnotation(SonaPluginAnnotation::class.java)?.value ?: return null
        val plugin = createPlugin(slot) ?: return null
        if (!clazz.isInstance(plugin)) return null
        plugin.host = this
        plugins.add(plugin)
        return clazz.cast(plugin)
    }

    fun <T> getPlugin(clazz: Class<T>): T? = plugins.firstOrNull { clazz.isInstance(it) }?.let { clazz.cast(it) }

    private fun createPlugin(slot: PluginEnum): BasePlugin? = when (slot) {
        PluginEnum.AUDIO -> AudioPluginImpl(this)
        PluginEnum.ADMIN -> AdminPluginImpl(this)
        PluginEnum.CONNECT -> ConnectPlugin(this)
        PluginEnum.AMIX -> AudioMixerPlugin(this)
        PluginEnum.APLAYER -> AudioPlayerPlugin(this)
        PluginEnum.VPLAYER -> VideoPlayerPlugin(this)
        PluginEnum.AUDIO_KTV -> AudioKtvPlugin(this)
        PluginEnum.AUDIO_MUSIC_PLAYER -> MusicPlayerPlugin(this)
        PluginEnum.TF_NOISE_SUPPRESSION -> NoiseSuppressionPlugin(this)
        PluginEnum.AUDIO_PCM_PLAYER -> PcmPlayerPlugin(this)
        else -> null
    }
}
