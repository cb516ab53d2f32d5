/*
 * Callback for game state tags and game events with their data.
 */
package app.sona.listener

import app.stream.MessageTag
import com.velvatra.sona.plugin.entity.GameData
import com.velvatra.sona.plugin.entity.GameEvent

interface GameEventListener : ListenerAttachable {

    fun onGameState(event: MessageTag)

    fun onGameEvent(event: GameEvent, gameEventData: GameData)
}
