package certification

/**
 * A failed answer told to the error listeners (ErrorListenerRegistry): its kind (1, a server
 * answer's error) and the server's message.
 */
class ErrorEvent(val type: Int, val msg: String)
