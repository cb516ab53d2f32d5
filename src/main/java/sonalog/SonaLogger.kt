package sonalog

import logging.Logger2

/**
 * Log front door of the room engine; everything is written under the "Sona" tag through Logger2.
 */
object SonaLogger {
    private const val TAG = "Sona"

    @JvmStatic
    fun log(msg: String?) = Logger2.log(TAG, msg)
}
