package logging

/**
 * Logger with one shared tag. The key getters (tag, pageKey, errorKey, getSource, defaultEvent)
 * all give that tag, and every write goes to Logger2.
 */
object AppLogger {
    @JvmStatic
    val tag: String = "AppLogger"

    @JvmStatic
    fun tag(): String = tag

    @JvmStatic
    fun pageKey(): String = tag

    @JvmStatic
    fun errorKey(): String = tag

    @JvmStatic
    fun getSource(): String = tag

    @JvmStatic
    fun defaultEvent(): String = tag

    @JvmStatic
    fun log(tag: String?, msg: String?) = Logger2.log(tag, msg)

    @JvmStatic
    fun recordPage(tag: String?, page: String?) = Logger2.log(tag, page)

    @JvmStatic
    fun error(tag: String?, msg: String?) = Logger2.error(tag, msg)

    @JvmStatic
    fun report(tag: String?, msg: String?) = Logger2.error(tag, msg)
}
