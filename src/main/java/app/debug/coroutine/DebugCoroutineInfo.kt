/*
 * Keeps debug details for one coroutine: a sequence number, the thread last seen running it, a
 * state string that starts as "CREATED", and weak references to its context and last observed
 * stack frame, so holding this object does not keep either alive. The stackTrace getter builds its
 * list from the frame reference by following caller links. Each getter, the init block and
 * toString are wrapped in AppMethodBeat.i and AppMethodBeat.o calls with a matching id.
 */
package app.debug.coroutine

import com.bx.soraka.trace.core.AppMethodBeat
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

class DebugCoroutineInfo(context: CoroutineContext?, creationStackBottom: StackTraceFrame?, @JvmField val sequenceNumber: Long) {

    /**
     * Stays null until something assigns it, in which case lastObservedFrameRef and stackTrace
     * report no frame.
     */
    private var lastObservedFrame : WeakReference<CoroutineStackFrame>? = null

    private val context: WeakReference<CoroutineContext>

    var state: String

    @JvmField
    var lastObservedThread: Thread? = null
    val contextRef: CoroutineContext?
        get() {
            AppMethodBeat.i(58684)
            // Gives null if the context passed in was null or has since been garbage-collected.
            val context = context.get()
            AppMethodBeat.o(58684)
            return context
        }
    val lastObservedFrameRef: CoroutineStackFrame?
        get() {
            AppMethodBeat.i(58689)
            val frameRef = lastObservedFrame
            val frame = frameRef?.get()
            AppMethodBeat.o(58689)
            return frame
        }
    val stackTrace: List<StackTraceElement>
        get() {
            AppMethodBeat.i(58696)
            // Walks from the last observed frame through callerFrame until it reaches null, adding
            // each non-null element. A frame with no element is skipped but the walk goes on, so A
            // -> B -> C where B has none gives [A, C]. With no frame the result is an empty list.
            var frame = this.lastObservedFrameRef
            if (frame != null) {
                val list = ArrayList<StackTraceElement>()
                while (true) {
                    if (frame == null) {
                        break
                    }
                    val stackTraceElement = frame.getStackTraceElement()
                    if (stackTraceElement != null) {
                        list.add(stackTraceElement)
                    }
                    frame = frame.callerFrame
                }
                AppMethodBeat.o(58696)
                return list
            }
            val list = emptyList<StackTraceElement>()
            AppMethodBeat.o(58696)
            return list
        }

    init {
        AppMethodBeat.i(58714)
        this.context = WeakReference(context)
        this.state = "CREATED"
        AppMethodBeat.o(58714)
    }

    public override fun toString(): String {
        AppMethodBeat.i(58712)
        // The context part prints as null once the context has been collected.
        val s = "DebugCoroutineInfo(state=" + this.state + ",context=" + contextRef + ")"
        AppMethodBeat.o(58712)
        return s
    }
}
