package bridge

/**
 * Decides, for a room connection's dispatcher, which of the messages its SDK delivers belong to
 * the room.
 */
interface MessageBridge<T> {
    fun acceptMessage(source: T): Boolean
}
