package certification

import java.util.concurrent.CopyOnWriteArraySet

/**
 * The answer codes whose message goes to the error listeners (ErrorListenerRegistry) rather than
 * a toast; none unless a module adds them.
 */
object ErrorCodeFilter {
    @JvmField
    val codes: MutableSet<Int> = CopyOnWriteArraySet()

    @JvmStatic
    fun isShowable(errorCode: Int): Boolean = errorCode in codes
}
