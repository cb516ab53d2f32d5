package action

import java.util.concurrent.CopyOnWriteArraySet

/** The actions the Hermes SDK offers while it is initialised; each registers on init and leaves on destroy. */
object SdkAction {
    private val actions = CopyOnWriteArraySet<Any>()

    fun register(action: Any) {
        actions.add(action)
    }

    fun unregister(action: Any) {
        actions.remove(action)
    }

    /** The registered action of this type, if any. */
    fun <T> find(type: Class<T>): T? = actions.firstOrNull { type.isInstance(it) }?.let { type.cast(it) }
}
