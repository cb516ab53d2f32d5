package log

import logging.Logger2

/**
 * A second front door to the app's log facade, with the forms its callers use; every call goes to
 * Logger2 at the matching level.
 */
object Logger {
    @JvmStatic
    fun log(msg: String?) = Logger2.log(msg)

    @JvmStatic
    fun log(tag: String?, msg: String?) = Logger2.log(tag, msg)

    @JvmStatic
    fun logTagged(tag: String?, msg: String?) = Logger2.log(tag, msg)

    @JvmStatic
    fun d(msg: String?) = Logger2.d(msg)

    @JvmStatic
    fun debug(msg: String?) = Logger2.debug(msg)

    @JvmStatic
    fun debug(tag: String?, msg: String?) = Logger2.debug(tag, msg)

    @JvmStatic
    fun info(msg: String?) = Logger2.info(msg)

    @JvmStatic
    fun info(tag: String?, msg: String?) = Logger2.info(tag, msg)

    @JvmStatic
    fun warn(tag: String?, msg: String?) = Logger2.warn(tag, msg)

    @JvmStatic
    fun error(tag: String?, msg: String?) = Logger2.error(tag, msg)

    @JvmStatic
    fun error(tag: String?, msg: String?, throwable: Throwable?) = Logger2.error(tag, msg, throwable)
}
