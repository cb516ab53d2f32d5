/*
 * A SpanWatcher whose callbacks are empty, so subclasses override only the events they need. Each
 * method runs the PatchDispatcher check and an AppMethodBeat.i/o pair and nothing else, so
 * overrides lose nothing by not calling super.
 */
package text.selection

import android.text.SpanWatcher
import android.text.Spannable
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

open class BaseSpanWatcher : SpanWatcher {

    override fun onSpanAdded(text: Spannable, what: Any, start: Int, end: Int) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(text, what, start, end), this, false, 1232, 2).isSupported) {
            return
        }
        AppMethodBeat.i(163687)
        AppMethodBeat.o(163687)
    }

    override fun onSpanRemoved(text: Spannable, what: Any, start: Int, end: Int) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(text, what, start, end), this, false, 1232, 1).isSupported) {
            return
        }
        AppMethodBeat.i(163686)
        AppMethodBeat.o(163686)
    }

    override fun onSpanChanged(text: Spannable, what: Any, ostart: Int, oend: Int, nstart: Int, nend: Int) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(text, what, ostart, oend, nstart, nend), this, false, 1232, 0).isSupported) {
            return
        }
        AppMethodBeat.i(163684)
        AppMethodBeat.o(163684)
    }
}
