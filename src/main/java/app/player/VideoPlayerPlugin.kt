/*
 * Registers a plugin under the VPLAYER type. It reacts to no component messages and holds no room
 * state beyond the driver.
 */
package app.player

import app.user3.RoomDriver
import com.velvatra.sona.component.ComponentMessage
import com.velvatra.sona.component.audio.IAudioPlayer
import com.velvatra.sona.plugin.entity.PluginEnum

/**
 * Description：视频播放器插件
 */
class VideoPlayerPlugin(private val roomDriver: RoomDriver) : BasePlugin(), app.sona.plugin.VideoPlayerPlugin {

    private val mIndex = IAudioPlayer.Index.ONE

    override fun getPluginType(): PluginEnum {
        return PluginEnum.VPLAYER
    }

    /**
     * Every message type is ignored, so frame start events change nothing here.
     */
    override fun onMessage(msgType: ComponentMessage?, message: Any?) {
    }
}
