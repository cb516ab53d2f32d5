/*
 * Registers the game-invite H5 plugin with the plugin manager under a fixed tag.
 */
package app.h5

import com.bx.im.h5.GameInviteBxIMH5Plugin
import webpage.PluginManager

class GameInviteRegistrar: PluginManager.PluginRegistrar{
    override fun registerPlugins(h5PluginManager: PluginManager?) {
        // Throws if the manager is null.
        h5PluginManager!!.addPlugin(GameInviteBxIMH5Plugin::class.java, null)
    }

    override fun getTag(): String {
        return "BiXinIM"
    }

}
