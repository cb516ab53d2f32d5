/*
 * Holds one stack trace element and an optional caller frame, so that instances can be chained
 * into a frame list like the one DebugCoroutineInfo.stackTrace walks.
 */
package app.debug.coroutine

import kotlin.coroutines.jvm.internal.CoroutineStackFrame

class StackTraceFrame(
    callerFrame: CoroutineStackFrame?,
    stackTraceElement: StackTraceElement
) : CoroutineStackFrame {
    override val callerFrame: CoroutineStackFrame? = callerFrame

    private val stackTraceElement: StackTraceElement = stackTraceElement

    override fun getStackTraceElement(): StackTraceElement = stackTraceElement
}
