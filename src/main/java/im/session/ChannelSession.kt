/*
 * Read-only holder pairing a session id, channel type and message instant with an integer session
 * type; every property is set once in the constructor.
 */
package im.session

import channel.state.ChannelType
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.hermes.channel.repository.model.MessageInstant

class ChannelSession(
    val sessionId: String,
    val channelType: ChannelType,
    val messageInstant: MessageInstant,
    val sessionType: Int
) {
    init {
        AppMethodBeat.i(88746)
        AppMethodBeat.o(88746)
    }
}
