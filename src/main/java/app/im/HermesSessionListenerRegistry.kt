/*
 * Adapts the session listener contract to the Hermes message service. Each call forwards the
 * listener, keyed by the session id fixed at construction, to the MessageApi service obtained from
 * HermesSDK.
 */
package app.im

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.hermes.sdk.HermesSDK
import im.listener.MessageApi
import im.listener.MessageObserver

/**
 * Hermes实现的会话监听器注册类
 */
class HermesSessionListenerRegistry(@JvmField val sessionId: String) :
    SessionListenerRegistry {
    override fun register(listener: MessageObserver) {
        // When the dispatcher reports the call as supported, the body is skipped and nothing
        // reaches the service.
        if (PatchDispatcher.dispatch(arrayOf<Any?>(listener), this, false, 520, 0).isSupported) {
            return
        }
        AppMethodBeat.i(135532)
        HermesSDK.getService(MessageApi::class.java).registerListener(sessionId, listener)
        AppMethodBeat.o(135532)
    }

    override fun unregister(listener: MessageObserver) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(listener), this, false, 520, 1).isSupported) {
            return
        }
        AppMethodBeat.i(135535)
        HermesSDK.getService(MessageApi::class.java).unregisterListener(sessionId, listener)
        AppMethodBeat.o(135535)
    }
}
