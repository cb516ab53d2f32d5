package bridge

/**
 * Decides which of the SDK's messages belong to a room connection; a dispatcher hands on only the
 * messages its bridge accepts.
 */
interface MessageBridge<T> {
    fun acceptMessage(source: T): Boolean
}
