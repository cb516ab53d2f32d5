/*
 * Declares reporting calls for text values, flagged and counted channel events keyed by
 * ChannelType, and whole channel sessions.
 */
package app.stats

import channel.state.ChannelType
import im.session.ChannelSession

interface EventReporter {

    fun reportText(key: String, name: String, text: String?)

    fun reportFlagged(type: ChannelType, name: String, userId: String, isPunish: Boolean, playTime: Long?)

    fun reportCount(type: ChannelType, name: String, userId: Int, playTime: Long)

    fun reportEvent(session: ChannelSession)
}
