/*
 * Routes connection-state observers to one of two channel singletons, MercuryChannel for
 * ChannelSocket and NimChannel for ChannelNim, and reads that channel's current state. Each method
 * first passes its arguments to PatchDispatcher.dispatch under id 6566 and its own index. It runs
 * its body, wrapped in AppMethodBeat.i and o, only when that call reports isSupported false. An
 * observer added by handleAccept stays registered until handleReject gets the same channel and
 * observer.
 */
package app.channel

import channel.state.ChannelNim
import channel.state.ChannelSocket
import channel.state.ChannelType
import channel.state.ConnectionState
import channel.state.StateObserver
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.hermes.channel.mercury.MercuryChannel
import com.velvatra.hermes.channel.nim.NimChannel
import im.listener.ChatEventListener

class ChannelObserverBridge : ChatEventListener {

    override fun handleAccept(channel: ChannelType, channelStatusObserver: StateObserver) {
        // If the dispatcher reports isSupported, the method returns before AppMethodBeat.i, so no
        // i/o pair is recorded.
        if (PatchDispatcher.dispatch(
                arrayOf(channel, channelStatusObserver),
                this, false, 6566, 0
            ).isSupported
        ) {
            return
        }
        AppMethodBeat.i(98432)
        if (channel == ChannelSocket) {
            MercuryChannel.addObserver(channelStatusObserver)
        } else if (channel == ChannelNim) {
            NimChannel.addObserver(channelStatusObserver)
        }
        AppMethodBeat.o(98432)
    }

    override fun handleReject(channel: ChannelType, channelStatusObserver: StateObserver) {
        if (PatchDispatcher.dispatch(
                arrayOf(channel, channelStatusObserver),
                this, false, 6566, 1
            ).isSupported
        ) {
            return
        }
        AppMethodBeat.i(98433)
        if (channel == ChannelSocket) {
            // Removal goes to the singleton that handleAccept picked for the same channel, so both
            // calls must pass the same channel.
            MercuryChannel.removeObserver(channelStatusObserver)
        } else if (channel == ChannelNim) {
            NimChannel.removeObserver(channelStatusObserver)
        }
        AppMethodBeat.o(98433)
    }

    override fun buildResult(channel: ChannelType): ConnectionState {
        val patchResult =
            PatchDispatcher.dispatch(arrayOf(channel), this, false, 6566, 2)
        if (patchResult.isSupported) {
            // The dispatcher's result is cast to ConnectionState, so any other value throws
            // ClassCastException.
            return patchResult.result as ConnectionState
        }
        AppMethodBeat.i(98434)
        // This when has no else branch, so the compiler accepts it only if ChannelNim and
        // ChannelSocket cover every ChannelType.
        val state: ConnectionState = when (channel) {
            ChannelNim -> NimChannel.state
            ChannelSocket -> MercuryChannel.state
        }
        AppMethodBeat.o(98434)
        return state
    }
}
