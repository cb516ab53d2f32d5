/*
 * Decorates a recent-contact listener so that each event reaches the delegate on the thread of a
 * supplied Looper. Events are posted through a Handler in arrival order, or delivered
 * synchronously on the caller's thread when no Looper is given. For update and pin events, it
 * first decodes the session's ext string into extInfo before forwarding the same object. The
 * decoded value is an instance of the optional extClass via Gson, or the raw string.
 */
package app.session.sync

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.velvatra.hermes.adapter.entity.HMSession
import com.velvatra.imservice.sdk.RecentContact
import im.listener.RecentContactListener

class HandlerSessionListener(listener: RecentContactListener, lopper: Looper?, extClass: Class<*>? = null) : RecentContactListener {

    val delegate : RecentContactListener
    /**
     * Target class for Gson decoding of ext; null keeps ext as the raw string.
     */
    private val extType: Class<*>?
    private var handler : Handler?

    init {
        delegate = listener
        extType = extClass
        handler = if(lopper != null) Handler(lopper) else null
    }

    override fun onRecentAdded(session: RecentContact) {
        if (handler != null) {
            handler?.post(object: Runnable{
                override fun run() {
                    delegate.onRecentAdded(session)
                }

            })
        } else {
            delegate.onRecentAdded(session)
        }
    }

    override fun onRecentLoaded(isSuccess: Boolean, sessions: List<RecentContact?>?, msg: String?) {
        if (handler != null) {
            handler?.post(object: Runnable{
                override fun run() {
                    delegate.onRecentLoaded(isSuccess, sessions, msg)
                }

            })
        } else {
            delegate.onRecentLoaded(isSuccess, sessions, msg)
        }
    }

    override fun onRecentUpdated(session: RecentContact) {
        // Callers must pass HMSession instances here. Any other RecentContact makes this cast
        // throw ClassCastException on the calling thread, before anything is posted.
        val hmSession = session as HMSession
        // When imSessionInfo is null, the event is not forwarded at all. extInfo is set here, on
        // the calling thread, so the delegate already sees it when the posted runnable runs.
        hmSession.session.imSessionInfo?.run {
            hmSession.extInfo = this@HandlerSessionListener.parseExtInfo(this@run.ext)
            if (handler != null) {
                handler?.post(object: Runnable{
                    override fun run() {
                        delegate.onRecentUpdated(hmSession)
                    }

                })
            } else {
                delegate.onRecentUpdated(hmSession)
            }
        }
    }

    override fun onRecentChangedLegacy(session: RecentContact) {
        if (handler != null) {
            handler?.post(object: Runnable{
                override fun run() {
                    delegate.onRecentChangedLegacy(session)
                }
            })
        } else {
            delegate.onRecentChangedLegacy(session)
        }
    }

    override fun onRecentDeleted(sessionInfo: RecentContact) {
        if (handler != null) {
            handler?.post(object: Runnable{
                override fun run() {
                    delegate.onRecentDeleted(sessionInfo)
                }
            })
        } else {
            delegate.onRecentDeleted(sessionInfo)
        }

    }

    override fun onRecentTop(sessionInfo: RecentContact) {
        // Decoding matches onRecentUpdated. sessionInfo and hmSession are the same object, so the
        // delegate receives the decoded extInfo.
        val hmSession = sessionInfo as HMSession
        hmSession.session.imSessionInfo?.run {
            hmSession.extInfo = this@HandlerSessionListener.parseExtInfo(this@run.ext)
            if (handler != null) {
                handler?.post(object: Runnable{
                    override fun run() {
                        delegate.onRecentTop(sessionInfo)
                    }
                })
            } else {
                delegate.onRecentTop(sessionInfo)
            }
        }
    }

    override fun onRecentsCleared(vararg sessionIds: String) {
        if (handler != null) {
            handler?.post(object: Runnable{
                override fun run() {
                    delegate.onRecentsCleared(*sessionIds)
                }

            })
        } else {
            delegate.onRecentsCleared(*sessionIds)
        }
    }

    override fun onRecentRemoved(sessionId: String) {
        if (handler != null) {
            handler?.post(object: Runnable{
                override fun run() {
                    delegate.onRecentRemoved(sessionId)
                }
            })
        } else {
            delegate.onRecentRemoved(sessionId)
        }
    }

    /**
     * With extType set, a new Gson instance deserializes ext into that class, and malformed JSON
     * throws out of the calling event method. Without extType, ext is returned unchanged.
     */
    fun parseExtInfo(ext: String?): Any? {
        return if (extType != null) {
            Gson().fromJson(ext, this.extType)
        } else ext
    }
}
