package app.mercury.sync

import com.velvatra.sona.component.connection.mercury.MCMessageType

/**
 * mercury message data
 */
data class MCMessage(
    val sessionId: String,
    val messageType: MCMessageType,
    val message: ByteArray,
    val isAck: Boolean  //是否是 ack
)
