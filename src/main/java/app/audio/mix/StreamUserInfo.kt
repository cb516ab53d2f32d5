/*
 * Identifies a stream's user; equality and hash use only streamId, so userId and userName are
 * ignored.
 */
package app.audio.mix

class StreamUserInfo(var streamId: String, var userId: String?, var userName: String?) {

	override fun equals(other: Any?): Boolean {
		return other is StreamUserInfo && other.streamId == streamId
	}

	override fun hashCode(): Int {
		return streamId.hashCode()
	}
}
