/*
 * Open base holding user and room ids plus an optional reason code.
 */
package app.stream

open class RoomBase @JvmOverloads constructor(
    var uid: String?,
    var roomId: String?,
    var reasonCode: Int? = null
)
