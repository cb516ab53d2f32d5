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

    fun destroy() {
        sessionCenter.reset()
        sessionManager.release()
    }

    companion object {
        @JvmStatic
        fun getInstance(): ImSessionHub? = ContextHolder.instance.imSessionHub
    }
}
