/*
 * Connects the room's game component with a game listener. onMessage turns incoming component
 * messages into game events or state, which are posted through the driver to delegate. It also
 * turns game-group websocket messages into GameMessage values sent to the game component. Every
 * path checks that the driver has a GAME component, so without one, messages are dropped without
 * notice. Work is handed to driver.post, and delegate is read only when the posted task runs, so a
 * delegate that is null at that moment loses the callback.
 */
package app.player

import com.alibaba.fastjson.JSON
import app.sona.listener.GameEventListener
import app.sona.net.ConnectionMessage
import app.sona.plugin.GamePlugin as SonaGamePlugin
import app.stream.MessageTag
import app.game.GameMessageMapper
import app.user3.RoomDriver
import com.velvatra.sona.component.ComponentMessage
import com.velvatra.sona.component.connection.MessageGroupEnum
import com.velvatra.sona.component.connection.MessageItemEnum
import com.velvatra.sona.component.game.GameMessage
import com.velvatra.sona.driver.ComponentType
import com.velvatra.sona.plugin.entity.GameData
import com.velvatra.sona.plugin.entity.GameEvent
import com.velvatra.sona.plugin.entity.PluginEnum

class GamePlugin(val driver: RoomDriver) : BasePlugin(), SonaGamePlugin, GameEventListener {

    var delegate: GameEventListener? = null

    override fun onGameState(business: MessageTag) {
        // Events reach delegate only while the driver holds a GAME component.
        if (driver.hasComponent(ComponentType.GAME)) {
            driver.post {
                delegate?.onGameState(business)
            }
        }
    }

    override fun onGameEvent(gameEvent: GameEvent, gameData: GameData) {
        if (driver.hasComponent(ComponentType.GAME)) {
            driver.post {
                delegate?.onGameEvent(gameEvent, gameData)
            }
        }
    }

    override fun start() {
        if (driver.hasComponent(ComponentType.GAME)) {
            // Does nothing if the driver returns no game component.
            driver.getGameComponent()?.start()
        }
    }

    override fun onMessage(msgType: ComponentMessage?, message: Any?) {
        // A null msgType ends handling, and types not listed below are ignored.
        when (msgType ?: return) {
            ComponentMessage.GAME_TEAM_ING -> {
                // Each of these event types expects message to be a GameData and forwards it under
                // the GameEvent of the same name.
                onGameEvent(GameEvent.GAME_TEAM_ING, message as GameData)
            }
            ComponentMessage.GAME_TEAM_END -> {
                onGameEvent(GameEvent.GAME_TEAM_END, message as GameData)
            }
            ComponentMessage.GAME_START -> {
                onGameEvent(GameEvent.GAME_START, message as GameData)
            }
            ComponentMessage.GAME_END -> {
                onGameEvent(GameEvent.GAME_END, message as GameData)
            }
            ComponentMessage.GAME_RENDER_START -> {
                onGameEvent(GameEvent.GAME_RENDER_START, message as GameData)
            }
            ComponentMessage.GAME_RENDER_END -> {
                onGameEvent(GameEvent.GAME_RENDER_END, message as GameData)
            }
            ComponentMessage.GAME_STATE -> {
                onGameState(message as MessageTag)
            }
            ComponentMessage.WEBSOCKET_MESSAGE -> {
                // A null message ends handling, and only messages in the GAME group are acted on
                // below.
                val connectionMessage = (message ?: return) as ConnectionMessage
                if (connectionMessage.getGroup() == MessageGroupEnum.GAME) {
                    when (connectionMessage.getItem()) {
                        MessageItemEnum.GAME_INVITE -> {
                            try {
                                val jsonObject =
                                    JSON.parseObject(connectionMessage.getData() ?: return)
                                // fastjson's getIntValue yields 0 for a missing key, so an invite
                                // without "type" matches neither branch and is dropped.
                                val type: Int? = jsonObject?.getIntValue("type")

                                when (type) {
                                    1 -> {
                                        // 接受邀请
                                        val data = connectionMessage.getData()
                                        // The whole raw invite JSON, not just its type, is sent as
                                        // the message body.
                                        sendGameMessage(GameMessage.Type.GAME_ACCEPT_INVITE, data)
                                    }
                                    2 -> {
                                        // 拒绝邀请
                                        sendGameMessage(GameMessage.Type.GAME_REJECT_INVITE, connectionMessage.getData())
                                    }
                                }
                            } catch (tr: Throwable) {
                                // Any failure while parsing or sending is printed and swallowed,
                                // so one bad invite does not stop message handling.
                                tr.printStackTrace()
                            }
                        }
                        else -> {
                            // Other game items are mapped to a GameMessage type, and items that
                            // map to GAMA_UNKNOWN are not sent.
                            val type = GameMessageMapper.toGameMessageType(connectionMessage.getItem())
                            if (type != GameMessage.Type.GAMA_UNKNOWN) {
                                sendGameMessage(type, connectionMessage.getData())
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getPluginType(): PluginEnum {
        return PluginEnum.GAME
    }

    fun sendGameMessage(type: GameMessage.Type, message: String?) {
        if (driver.hasComponent(ComponentType.GAME)) {
            driver.post {
                // Checked again when the task runs, because the GAME component can be gone by
                // then; if it is removed after posting, the message is dropped rather than sent.
                if (driver.hasComponent(ComponentType.GAME)) {
                    driver.getGameComponent()?.sendMessage(GameMessage(type, message))
                }
            }
        }
    }

}
