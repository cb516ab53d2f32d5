package room

/**
 * Whether this user is in a call room now, whether that room was closed, and the token this
 * side's room signals carry. ChatNotifier and NimAVChatMessageRepository read it to answer a new
 * call with busy; the room presenter and service set it.
 */
object RoomState {
    private var inRoom: Boolean = false

    @JvmStatic
    fun isInRoom(): Boolean = inRoom

    @JvmStatic
    var isRoomClosed: Boolean = false

    /** The sender token of this side's own room signals; null while no room is held. */
    @JvmStatic
    var selfToken: String? = null

    @JvmStatic
    fun isSelfToken(token: String?): Boolean = !token.isNullOrEmpty() && token == selfToken

    @JvmStatic
    fun setExited(exited: Boolean) {
        inRoom = !exited
        if (exited) {
            inRoom = false
            selfToken = null
        }
    }

    @JvmStatic
    fun isRoomClosed(closed: Boolean) {
        isRoomClosed = closed
    }
}
