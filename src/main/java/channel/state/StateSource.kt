/*
 * Keeps a ConnectionState that starts at Idle and notifies observers when a subclass changes it.
 * The copy-on-write list lets observers be added or removed during a notification.
 */
package channel.state

import com.velvatra.avenger.base.PatchDispatcher
import java.util.concurrent.CopyOnWriteArrayList

abstract class StateSource {
    private val observers = CopyOnWriteArrayList<StateObserver>()

    open var state: ConnectionState = Idle
        protected set(value) {
            val patchRedirect = PatchDispatcher.dispatch(arrayOf(value), this, false, 6330, 2)
            if (patchRedirect.isSupported) return

            // The value is always stored, but observers hear only of real changes. Setting
            // Connected twice stays silent, while two distinct ErrorState objects compare unequal
            // and do notify.
            val changed = field != value
            field = value
            if (changed) {
                observers.forEach { it.onStateChanged(value) }
            }
        }

    open fun addObserver(observer: StateObserver) {
        val patchRedirect = PatchDispatcher.dispatch(arrayOf<Any>(observer), this, false, 6330, 0)
        if (patchRedirect.isSupported) return

        // The contains check keeps an observer from being registered twice, so it gets one call
        // per change.
        if (!observers.contains(observer)) {
            observers.add(observer)
        }
    }

    open fun removeObserver(observer: StateObserver) {
        val patchRedirect = PatchDispatcher.dispatch(arrayOf<Any>(observer), this, false, 6330, 1)
        if (patchRedirect.isSupported) return

        observers.remove(observer)
    }
}
