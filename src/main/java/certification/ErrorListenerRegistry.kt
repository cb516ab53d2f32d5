package certification

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The listeners DialogResultSubscriber tells of a failed answer whose code ErrorCodeFilter marks as
 * showable, instead of a toast.
 */
object ErrorListenerRegistry {
    @JvmField
    val listeners = CopyOnWriteArrayList<Listener>()

    interface Listener {
        fun onError(event: ErrorEvent)
    }
}
