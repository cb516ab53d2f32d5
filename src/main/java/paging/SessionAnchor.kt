package paging

/**
 * Where the next page of the session list starts: pinned sessions first (top), then the others,
 * each newest first, before the given last-message time. Encoded as "top:<time>" or
 * "normal:<time>"; an empty or unreadable anchor is the first page (pinned, from the newest).
 */
class SessionAnchor private constructor(private val top: Boolean, private val time: Long) {

    fun isTop(): Boolean = top

    fun time(): Long = time

    fun encode(): String = (if (top) TOP else NORMAL) + ":" + time

    companion object {
        private const val TOP = "top"
        private const val NORMAL = "normal"

        @JvmStatic
        fun top(time: Long) = SessionAnchor(true, time)

        @JvmStatic
        fun normal(time: Long) = SessionAnchor(false, time)

        @JvmStatic
        fun parse(anchor: String?): SessionAnchor {
            val parts = anchor?.split(":")
            val time = parts?.getOrNull(1)?.toLongOrNull()
            if (parts == null || parts.size != 2 || time == null) {
                return top(Long.MAX_VALUE)
            }
            return SessionAnchor(parts[0] == TOP, time)
        }
    }
}
