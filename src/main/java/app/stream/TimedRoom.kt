/*
 * Subclass of RoomBase taking a duration. Only uid and roomId reach the base.
 */
package app.stream

class TimedRoom(uid: String?, roomId: String?, duration: Int): RoomBase(uid, roomId)
