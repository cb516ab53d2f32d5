package room

/**
 * Receivers of group (chat-room) messages pushed over the main Mercury tunnel.
 */
class GroupMessageHandler(var onMessage: ((String?, ByteArray) -> Unit)? = null) {
    companion object {
        private val handlers = java.util.concurrent.CopyOnWriteArrayList<GroupMessageHandler>()

        /** The registered handlers; add to it to receive group messages. */
        fun handlers(): MutableList<GroupMessageHandler> = handlers
    }
}
