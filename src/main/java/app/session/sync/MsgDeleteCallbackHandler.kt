/*
 * Relays delete results to the listener on the looper's thread, or directly without a looper.
 */
package app.session.sync

import android.os.Handler
import android.os.Looper

/**
 * 切换线程包装器
 */
class MsgDeleteCallbackHandler(val listener: MsgDeleteCallback, looper: Looper?) : MsgDeleteCallback {

    private var handler: Handler?

    init {
        handler = if (looper != null) Handler(looper) else null
    }

    override fun onMsgDeleteCallback(success: Boolean, vararg msgIds: String, extra: String?) {
        // extra is named because it follows the vararg; the listener gets copied ids.
        handler?.post { listener.onMsgDeleteCallback(success, *msgIds.copyOf(), extra = extra) } ?: listener.onMsgDeleteCallback(success, *msgIds.copyOf(), extra = extra)
    }

}
