package app.log4

import android.util.Log

/**
 * The logger LogHolder installs: each level goes to the matching android.util.Log call.
 */
class DefaultLogger : Logger {

    override fun verbose(tag: String, msg: String) {
        Log.v(tag, msg)
    }

    override fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    override fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    override fun error(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    override fun errorWithCause(tag: String, msg: String, throwable: Throwable) {
        Log.e(tag, msg, throwable)
    }
}
