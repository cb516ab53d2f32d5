/*
 * Accumulates plain and styled text in one SpannableStringBuilder, exposed as builder. append adds
 * text as is. appendSpan wraps text in a SpannableString with one span covering all of it and then
 * appends that, so the span lands at the text's new offsets. Both methods return this for chaining
 * and treat null text as empty.
 */
package app.text2

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult

class SpannableBuilder {
    val builder: SpannableStringBuilder

    init {
        AppMethodBeat.i(141390);
        builder = SpannableStringBuilder()
        AppMethodBeat.o(141390);
    }

    fun append(text: CharSequence?): SpannableBuilder {
        val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(text), this, false, 7533, 1)
        if (result.isSupported) {
            return result.result as SpannableBuilder
        }
        return apply {
            AppMethodBeat.i(141379);
            builder.append(text ?: "")
            AppMethodBeat.o(141379);
        }
    }

    fun appendSpan(text: CharSequence?, what: Any): SpannableBuilder {
        val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(text, what), this, false, 7533, 6)
        if (result.isSupported) {
            return result.result as SpannableBuilder
        }
        return apply {
            AppMethodBeat.i(141388);
            val spannable = SpannableString(text ?: "")
            // Null text gives the range 0 to 0, matching the empty string used in its place.
            spannable.setSpan(what, 0, text?.length ?: 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(spannable)
            AppMethodBeat.o(141388);
        }
    }


}
