/*
 * Holds a mutable, nullable room id and a uid that defaults to null.
 */
package app.room

class RoomInfo(var roomId: String?, var uid: String? = null)
