package message

/**
 * Keeps the ids of the messages a connection received, so a repeated delivery is told apart.
 */
interface MessageListener {
    val isAvailable: Boolean
    fun isDuplicate(messageId: String?): Boolean
    fun record(messageId: String?)
}
