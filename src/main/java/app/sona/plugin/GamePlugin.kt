/*
 * Declares the Sona plugin under PluginEnum.GAME, typed with GameEventListener, adding a start()
 * method.
 */
package app.sona.plugin

import app.sona.listener.GameEventListener
import com.velvatra.sona.plugin.anotation.SonaPluginAnnotation
import com.velvatra.sona.plugin.entity.PluginEnum

@SonaPluginAnnotation(value = PluginEnum.GAME)
interface GamePlugin : BasePlugin<Any, GameEventListener> {
    fun start()
}
