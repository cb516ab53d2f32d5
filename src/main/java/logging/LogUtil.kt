package logging

/**
 * Log front door used by the IM setup code; writes go to Logger2.
 */
object LogUtil {
    @JvmStatic
    fun log(msg: String?) = Logger2.log(msg)

    @JvmStatic
    fun log(tag: String?, msg: String?) = Logger2.log(tag, msg)

    /** Verbose log line of the room's entry steps. */
    @JvmStatic
    fun v(msg: String?) = Logger2.log(msg)
}
