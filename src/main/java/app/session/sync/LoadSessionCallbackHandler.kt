/*
 * Relays session-load results to the listener on the looper's thread, or synchronously on the
 * caller's thread when looper is null.
 */
package app.session.sync

import android.os.Handler
import android.os.Looper
import com.velvatra.imservice.sdk.RecentContact

/**
 * 切换线程包装器
 */
class LoadSessionCallbackHandler(val listener: LoadSessionCallback, looper: Looper?) : LoadSessionCallback {

    private var handler: Handler?

    init {
        handler = if (looper != null) Handler(looper) else null
    }

    override fun onLoadSessionCallback(success: Boolean, sessions: List<RecentContact>?, extra: String?) {
        // A post that returns false skips the direct call.
        handler?.post { listener.onLoadSessionCallback(success, sessions, extra) } ?: listener.onLoadSessionCallback(success, sessions, extra)
    }

}
