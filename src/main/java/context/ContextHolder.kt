package context

import app.session.ImSessionHub
import im.listener.SessionInfoProvider

/**
 * What the Hermes SDK keeps while an account is logged in to IM: the account's session hub
 * (sessions, messages, sync) and the app's provider of virtual session sets.
 */
object ContextHolder {
    @JvmStatic
    val instance: ContextHolder
        get() = this

    /** Set on IM login, destroyed and cleared on logout. */
    @Volatile
    var imSessionHub: ImSessionHub? = null

    @Volatile
    var sessionInfoProvider: SessionInfoProvider? = null
}
