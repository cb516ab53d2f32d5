/*
 * Translates MessageItemEnum values into GameMessage.Type. Five specific items each map to one
 * type, and every other value falls back to GAMA_UNKNOWN.
 */
package app.game

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.sona.component.connection.MessageItemEnum
import com.velvatra.sona.component.game.GameMessage

object GameMessageMapper {

    init {
        AppMethodBeat.i(146904)
        AppMethodBeat.o(146904)
    }

    fun toGameMessageType(input: MessageItemEnum): GameMessage.Type {
        AppMethodBeat.i(146902)
        // Example: CHAT_ROOM_AUDIO_MUTE yields GAME_RECEIVE_INVITE, while an item not listed
        // yields GAMA_UNKNOWN rather than an exception.
        val messageType = when (input) {
            MessageItemEnum.CHAT_ROOM_AUDIO_MIC_LOCK -> GameMessage.Type.GAME_TEAM_LEAVE
            MessageItemEnum.CHAT_ROOM_AUDIO_MIC_UNLOCK -> GameMessage.Type.GAME_TEAM_COMPLETE
            MessageItemEnum.CHAT_ROOM_INTERACTIVE_BROADCAST_FINISH -> GameMessage.Type.GAME_GAME_OVER
            MessageItemEnum.CHAT_ROOM_AUDIO_MUTE -> GameMessage.Type.GAME_RECEIVE_INVITE
            MessageItemEnum.CHAT_ROOM_AUDIO_UNMUTE -> GameMessage.Type.GAME_GAME_AGAIN
            else -> GameMessage.Type.GAMA_UNKNOWN
        }
        AppMethodBeat.o(146902)
        return messageType
    }

}
