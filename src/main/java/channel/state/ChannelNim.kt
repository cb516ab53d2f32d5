/*
 * ChannelType singleton that prints as its name and has code 0.
 */
package channel.state

object ChannelNim : ChannelType() {
    override fun toString(): String {
        return "ChannelNim"
    }
}
