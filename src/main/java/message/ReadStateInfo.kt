package message

/** A state change of one message (its attachment status, or the listened mark of a voice message). */
data class ReadStateInfo(val sessionId: String, val msgId: String, val status: Int)
