/*
 * Listener contract for a channel type: reject and accept calls carry a StateObserver, and
 * buildResult yields a ConnectionState.
 */
package im.listener

import channel.state.ChannelType
import channel.state.StateObserver
import channel.state.ConnectionState

interface ChatEventListener {
    fun handleReject(channelType: ChannelType, stateObserver: StateObserver)
    fun handleAccept(channelType: ChannelType, stateObserver: StateObserver)
    fun buildResult(channelType: ChannelType): ConnectionState
}
