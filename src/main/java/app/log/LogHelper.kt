package app.log

import logging.Logger2

/**
 * Log front door of the push module; writes go to Logger2.
 */
object LogHelper {
    @JvmStatic
    fun log(tag: String?, msg: String?) = Logger2.log(tag, msg)

    @JvmStatic
    fun error(tag: String?, msg: String?) = Logger2.error(tag, msg)
}
