/*
 * Callback contract through which a chat room reports channel events, such as joins, leaves,
 * errors and closure, to listeners.
 */
package app.avchat.callback

interface ChatEventListener {
    fun onStateChanged(channel: String, remark: String)

    fun onUserLeft(channel: String, uid: String)

    fun onUserAccepted(channel: String, uid: String?)

    fun onConnected(channel: String, uid: String?)
    fun onError(channel: String, uid: String?)

    /**
     * The uid and code parameters default to null, so a disconnect can be reported with only the
     * channel.
     */
    fun onDisconnect(channel: String, uid: String? = null, code: String? = null)

    fun onTimeout(channel: String)

    fun onRoomClosed(channel: String, uid: String? = null)

    fun onRefusedOrHangUp(channel: String, uid: String, code: String? = null)


}
