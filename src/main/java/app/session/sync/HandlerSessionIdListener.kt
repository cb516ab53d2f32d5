/*
 * Wraps a session-delete callback so that results reach the delegate on a chosen thread. Given a
 * Looper, each call is posted through a Handler to that looper's queue, in arrival order. With a
 * null Looper, the delegate runs synchronously on the calling thread.
 */
package app.session.sync

import android.os.Handler
import android.os.Looper

class HandlerSessionIdListener(listener: SessionDeleteCallback, lopper: Looper?) : SessionDeleteCallback {

    val delegate : SessionDeleteCallback
    private var handler : Handler?

    init {
        delegate = listener
        handler = if(lopper != null) Handler(lopper) else null
    }

    override fun onSessionDeleteCallback(isSuccess: Boolean, vararg sessionIds: String, msg: String?) {
        if (handler != null) {
            handler?.post(object: Runnable{
                override fun run() {
                    delegate.onSessionDeleteCallback(isSuccess, *sessionIds, msg = msg)
                }

            })
        } else {
            delegate.onSessionDeleteCallback(isSuccess, *sessionIds, msg = msg)
        }
    }
}
