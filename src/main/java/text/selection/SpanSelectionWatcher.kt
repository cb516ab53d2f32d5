/*
 * Keeps a text selection from ending inside a span of the given type by snapping each moved
 * selection edge to the nearer boundary of such a span. It overrides only onSpanChanged from
 * BaseSpanWatcher and reacts only to the Selection start and end markers. The two last-offset
 * fields record the offset at which each edge was last handled.
 */
package text.selection

import android.text.Selection
import android.text.Spannable
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import kotlin.reflect.KClass

/**
 * 用于限制选择菜单出现在范围中
 */
class SpanSelectionWatcher<T : Any>(private val spanType: KClass<T>) : BaseSpanWatcher() {

    /**
     * Both fields start at 0, so moving an edge to offset 0 before any other move of that edge is
     * ignored.
     */
    var lastSelectionEnd = 0
    var lastSelectionStart = 0

    init {
        AppMethodBeat.i(163678)
        AppMethodBeat.o(163678)
    }

    override fun onSpanChanged(text: Spannable, what: Any, ostart: Int, oend: Int, nstart: Int, nend: Int) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(text, what, ostart, oend, nstart, nend), this, false, 1231, 0).isSupported) {
            return
        }
        AppMethodBeat.i(163677)

        // The marker objects are compared by identity. A repeated callback at the offset already
        // handled does nothing.
        if (what === Selection.SELECTION_END && lastSelectionEnd != nstart) {
            lastSelectionEnd = nstart
            // When several spans overlap the new offset, only the first one found is used.
            val spans = text.getSpans(nstart, nend, spanType.java)

            // 把选择终点吸附到离它最近的 span 边界
            spans.firstOrNull()?.let { span ->
                val sStart = text.getSpanStart(span)
                val sEnd = text.getSpanEnd(span)
                // Ties go to the span end. Example: for a span over 10..20 and an edge moved to
                // 14, the distances are 6 to the end and 4 to the start, so it snaps to 10; at 15
                // both are 5 and it snaps to 20.
                val s =  if (Math.abs(lastSelectionEnd - sEnd) <= Math.abs(lastSelectionEnd - sStart)) sEnd else sStart
                // The selection start is kept; only the end moves.
                Selection.setSelection(text, Selection.getSelectionStart(text), s)
            }
        }

        if (what === Selection.SELECTION_START && lastSelectionStart != nstart) {
            lastSelectionStart = nstart
            val spans = text.getSpans(nstart, nend, spanType.java)
            spans.firstOrNull()?.let { span ->
                val sStart = text.getSpanStart(span)
                val sEnd = text.getSpanEnd(span)
                val s = if (Math.abs(lastSelectionStart - sEnd) <= Math.abs(lastSelectionStart - sStart)) sEnd else sStart
                // Mirror of the end case: the start snaps to the nearer boundary and the current
                // end is kept.
                Selection.setSelection(text, s, Selection.getSelectionEnd(text))
            }
        }
        AppMethodBeat.o(163677)
    }
}
