package log

import logging.Logger2

/**
 * Log front door of the IM screens; calls without a tag log under "IMLogger". Writes go to Logger2.
 */
object IMLogger {
    private const val TAG = "IMLogger"

    @JvmStatic
    fun log(msg: String?) = Logger2.log(TAG, msg)

    @JvmStatic
    fun d(msg: String?) = Logger2.debug(TAG, msg)

    @JvmStatic
    fun e(tag: String?, msg: String?) = Logger2.e(tag, msg)
}
