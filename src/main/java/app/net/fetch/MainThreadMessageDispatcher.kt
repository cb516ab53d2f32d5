/*
 * Base class that hands messages to onMessage on the Android main thread, either immediately or
 * through a Handler bound to the main Looper.
 */
package app.net.fetch

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.im.session2.isMainThread

abstract class MainThreadMessageDispatcher {
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            onMessage(msg.what, msg.obj)
        }
    }

    // Delivers directly on the main thread, otherwise posts through the main-looper handler.
    fun dispatchMessage(what: Int, obj: Any?) {
        if (isMainThread()) {
            onMessage(what, obj)
        } else {
            // The message comes from Android's pool, and handleMessage passes its what and obj to
            // onMessage once the main looper dequeues it.
            Message.obtain(handler, what, obj).sendToTarget()
        }
    }

    abstract fun onMessage(what: Int, obj: Any?)
}
