/*
 * Subclass of RoomBase whose constructors pass only uid and roomId up, so reasonCode stays null.
 */
package app.stream

class StreamEntity(
    uid: String?,
    roomId: String?,
    // 流ID
    streamId: String,
) : RoomBase(uid = uid, roomId = roomId) {

    constructor(uid: String?, userName: String?, roomId: String?, streamId: String) : this(
        uid,
        roomId,
        streamId
    )
}
