/*
 * Process-wide registry that maps each event name to one listener, so that payload strings can be
 * dispatched by name.
 */
package app.bridge

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

object EventBus {

    init {
        AppMethodBeat.i(33714)
    }

    /**
     * Holds one listener per name, so registering the same name again overwrites the earlier
     * listener.
     */
    private val handlers = HashMap<String, EventListener>()

    init {
        AppMethodBeat.o(33714)
    }

    fun registerHandler(eventName: String, listener: EventListener) {
        // A call that PatchDispatcher reports as supported returns at once and skips the normal
        // registration.
        if (PatchDispatcher.dispatch(arrayOf(eventName, listener), this, false, 4160, 0).isSupported) {
            return
        }
        AppMethodBeat.i(33711)
        handlers[eventName] = listener
        AppMethodBeat.o(33711)
    }

    fun dispatchEvent(eventName: String, payLoad: String) {
        if (PatchDispatcher.dispatch(arrayOf(eventName, payLoad), this, false, 4160, 1).isSupported) {
            return
        }
        AppMethodBeat.i(33713)
        // A name with no registered listener finds nothing here, and the payload is dropped
        // without error.
        handlers[eventName]?.dispatch(payLoad)
        AppMethodBeat.o(33713)
    }

    fun interface EventListener {
        fun dispatch(payLoad: String)
    }
}
