/*
 * Forwards ClearSessionRedDotCallback results to the listener on the given looper's thread, or on
 * the caller's thread when looper is null.
 */
package app.session.sync

import android.os.Handler
import android.os.Looper

/**
 * 切换线程包装器
 */
class ClearSessionRedDotHandler(val listener: ClearSessionRedDotCallback, looper: Looper?) : ClearSessionRedDotCallback {

    private var handler: Handler?

    init {
        handler = if (looper != null) Handler(looper) else null
    }

    override fun onClearSessionRedDotCallback(success: Boolean, sessionIds: Array<String>, extra: String?) {
        // The listener receives its own copy of sessionIds.
        handler?.post { listener.onClearSessionRedDotCallback(success, sessionIds.copyOf(), extra) } ?: listener.onClearSessionRedDotCallback(success, sessionIds.copyOf(), extra)
    }

}
