/*
 * Reports the result of a room operation; only the success flag is required.
 */
package app.avchat.callback

interface RoomCallback {
    fun onRoomCallback(
        success: Boolean,
        type: String? = null,
        content: String? = null,
        extra: String? = null
    )
}
