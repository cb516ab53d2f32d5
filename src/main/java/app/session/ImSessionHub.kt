package app.session

import com.velvatra.hermes.adapter.manager.MessageManager
import com.velvatra.hermes.adapter.manager.SessionManager
import com.velvatra.hermes.adapter.session.SessionCenter
import context.ContextHolder

/**
 * The logged-in account's IM state: its session list (sessionManager), its messages
 * (messageManager) and the sync, info, settings and bookmark centers (sessionCenter).
 */
class ImSessionHub {
    val sessionCenter: SessionCenter = SessionCenter()

    val sessionManager: SessionManager = SessionManager(this)

    val messageManager: MessageManager = MessageManager(this)

    /** The account logged out: its centers stop for good. */
    fun destroy() {
        sessionCenter.sessionSyncCenter.resetSync()
        sessionCenter.infoCenter.dispose()
        sessionCenter.noDisturbCenter.clear()
        sessionCenter.virtualCenter.reset()
        sessionManager.release()
    }

    companion object {
        @JvmStatic
        fun getInstance(): ImSessionHub? = ContextHolder.instance.imSessionHub
    }
}
