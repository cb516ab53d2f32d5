/*
 * ChannelType singleton that prints as "ChannelSocket" and has code 1.
 */
package channel.state

object ChannelSocket : ChannelType() {
    override fun toString(): String {
        return "ChannelSocket"
    }
}
