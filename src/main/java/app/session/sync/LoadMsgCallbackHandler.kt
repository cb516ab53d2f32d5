/*
 * Relays message-load results to the listener on the looper's thread, or on the caller's thread
 * without a looper.
 */
package app.session.sync

import android.os.Handler
import android.os.Looper
import com.velvatra.imservice.IMessage

/**
 * 切换线程包装器
 */
class LoadMsgCallbackHandler(val listener: LoadMsgCallback, looper: Looper?) : LoadMsgCallback {

    private var handler: Handler?

    init {
        handler = if (looper != null) Handler(looper) else null
    }

    override fun onLoadMsgCallback(success: Boolean, msgs: List<IMessage>?, extra: String?) {
        // The elvis fallback fires only when handler is null.
        handler?.post { listener.onLoadMsgCallback(success, msgs, extra) } ?: listener.onLoadMsgCallback(success, msgs, extra)
    }

}
