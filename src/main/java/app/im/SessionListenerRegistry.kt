/*
 * Contract for adding and removing a MessageObserver, implemented per session by the Hermes
 * registry.
 */
package app.im

import im.listener.MessageObserver

interface SessionListenerRegistry {
    fun register(listener: MessageObserver)
    fun unregister(listener: MessageObserver)
}
