/*
 * Read-only view of a message's sender, client id, type and session.
 */
package app.message

interface MessageInfo {

    fun getFromAccId(): String

    fun getClientMsgId(): String

    fun getMsgType(): Int

    fun getSessionId(): String
}
