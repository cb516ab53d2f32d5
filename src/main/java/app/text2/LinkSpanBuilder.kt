/*
 * Builds a SpannableString from optional text and marks ranges of it with ColorClickableSpan, each
 * made from a click listener and a color. Null content becomes an empty string. addSpan returns
 * the same builder, so spans can be chained before text is read.
 */
package app.text2

import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.view.View.OnClickListener
import androidx.annotation.ColorInt
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult

internal class LinkSpanBuilder(content: CharSequence?) {
    val text: SpannableString

    init {
        AppMethodBeat.i(141624);
        text = SpannableString(content ?: "")
        AppMethodBeat.o(141624);
    }


    @JvmOverloads
    fun addSpan(
        start: Int = 0,
        end: Int = text.length,
        clickListener: OnClickListener?,
        @ColorInt color: Int

    ): LinkSpanBuilder {
        val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(start, end, clickListener, color), this, false, 7540, 10)
        if (result.isSupported) {
            return result.result as LinkSpanBuilder
        }
        return apply {
            AppMethodBeat.i(141616);
            // Exclusive on both ends, so text inserted at a range edge is not covered; a start or
            // end outside text makes setSpan throw.
            text.setSpan(
                ColorClickableSpan(clickListener, color),
                start,
                end,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
            AppMethodBeat.o(141616);
        }
    }
}
