/*
 * Editable.Factory that attaches the same NoCopySpan objects, given at construction, to every
 * Editable it creates, so those span instances cover each new text in full.
 */
package im.text

import android.text.Editable
import android.text.NoCopySpan
import android.text.SpannableStringBuilder
import android.text.Spanned
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

/**
 * use spans to create Editable
 *
 */
class SpanEditableFactory(vararg spans: NoCopySpan) : Editable.Factory() {

    /**
     * Held for the factory's lifetime; each newEditable call sets these same instances on the new
     * builder.
     */
    val spans: Array<out NoCopySpan>

    init {
        AppMethodBeat.i(163617)
        this.spans = spans
        AppMethodBeat.o(163617)
    }

    /**
     * If the dispatcher reports support, its result is returned as the Editable; otherwise the
     * source is wrapped and the spans are applied.
     */
    override fun newEditable(source: CharSequence): Editable = PatchDispatcher.dispatch(arrayOf(source), this, false, 1227, 0).takeIf { it.isSupported }?.run { result as Editable }
            ?: run {
                AppMethodBeat.i(163616)
                val builder = SpannableStringBuilder.valueOf(source)
                // Each span covers 0 to source.length with SPAN_INCLUSIVE_INCLUSIVE, so text typed
                // at either end stays inside it; for an empty source the span sits at 0..0 and
                // still grows as text is typed.
                spans.forEach { span -> builder.setSpan(span, 0, source.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE) }
                AppMethodBeat.o(163616)
                builder
            }
}
