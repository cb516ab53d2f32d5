/*
 * Pairs a stream with its user, and identity depends on streamId alone.
 */
package app.audio2

/**
 * @desc 描述 流和用户信息
 *
 */
class StreamUserInfo(
    var streamId: String,
    var userId: String?,
    var userName: String?
) {
    /**
     * Only streamId counts, so instances with different userId or userName are equal when their
     * streamId matches.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is StreamUserInfo) {
            other.streamId == streamId
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return streamId.hashCode()
    }
}
