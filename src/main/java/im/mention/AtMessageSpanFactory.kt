/*
 * Builds colored spannable text for @-mention descriptions shown in message previews.
 * buildSpannable sends the four TeamAtMessage descriptions to buildAtSpan and any other text to
 * buildPlainSpan, while buildForType maps a type code to one of those same four entries and always
 * goes through buildAtSpan. buildAtSpan reads AtTextSpan's shared alignment flag to decide whether
 * each '@' gets its own replacement span. Each method first passes its arguments to
 * PatchDispatcher and, when the dispatch is supported, returns that result instead of running its
 * own body.
 */
package im.mention

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.bx.baseim.recent.TeamAtMessage
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

object AtMessageSpanFactory {

    /**
     * Null mix gives null. Text that matches none of the four descriptions, such as an ordinary
     * name, only gets a whole-text color span through buildPlainSpan.
     */
    fun buildSpannable(mix: String?, color: Int): SpannableStringBuilder? {
        val patch = PatchDispatcher.dispatch(arrayOf(mix, color), this, false, 1266, 2)
        if (patch.isSupported) {
            return patch.result as SpannableStringBuilder?
        }
        AppMethodBeat.i(164274)
        val spannable = if (mix != null) {
            if (mix == TeamAtMessage.AT_ME.desc || mix == TeamAtMessage.AT_ALL.desc || mix == TeamAtMessage.NOTICE.desc || mix == TeamAtMessage.RED_PACKET.desc) {
                buildAtSpan(mix, color)
            } else {
                buildPlainSpan(mix, color)
            }
        } else {
            null
        }
        AppMethodBeat.o(164274)
        return spannable
    }

    fun buildAtSpan(text: String?, color: Int): SpannableStringBuilder? {
        val patch = PatchDispatcher.dispatch(arrayOf(text, color), this, false, 1266, 0)
        if (patch.isSupported) {
            return patch.result as SpannableStringBuilder?
        }
        AppMethodBeat.i(164267)
        // Both empty and null text return null, and AppMethodBeat.o is called first so the i/o
        // pair stays balanced on this early exit.
        if (text == null || text.isEmpty()) {
            AppMethodBeat.o(164267)
            return null
        }
        val span = SpannableStringBuilder()
        // When the flag is set, the text is appended as-is and ends up with only the foreground
        // color span.
        if (AtTextSpan.isTopAlign()) {
            span.append(text)
        } else {
            // For "@all" this appends a replacement-span "@" and then the plain chars 'a', 'l' and
            // 'l'.
            for (char in text.toCharArray()) {
                if (char == '@') {
                    span.append(AtTextSpan.createSpan(char.toString(), color))
                } else {
                    span.append(char)
                }
            }
        }
        // The color span is applied after appending, so it also covers the '@' replacement spans.
        // Exclusive flags mean text later inserted at either edge is not colored.
        span.setSpan(ForegroundColorSpan(color), 0, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        AppMethodBeat.o(164267)
        return span
    }

    fun buildPlainSpan(text: String?, color: Int): SpannableStringBuilder? {
        val patch = PatchDispatcher.dispatch(arrayOf(text, color), this, false, 1266, 3)
        if (patch.isSupported) {
            return patch.result as SpannableStringBuilder?
        }
        AppMethodBeat.i(164279)
        val spannable = if (text == null || text.isEmpty()) {
            null
        } else {
            SpannableStringBuilder(text).apply {
                setSpan(ForegroundColorSpan(color), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        AppMethodBeat.o(164279)
        return spannable
    }

    fun buildForType(type: Int?, color: Int): SpannableStringBuilder? {
        val patch = PatchDispatcher.dispatch(arrayOf(type, color), this, false, 1266, 1)
        if (patch.isSupported) {
            return patch.result as SpannableStringBuilder?
        }
        AppMethodBeat.i(164272)
        // A null type or any unknown code falls to null, and the method then returns null without
        // building anything.
        val mType = when (type) {
            TeamAtMessage.AT_ME.type -> TeamAtMessage.AT_ME
            TeamAtMessage.AT_ALL.type -> TeamAtMessage.AT_ALL
            TeamAtMessage.NOTICE.type -> TeamAtMessage.NOTICE
            TeamAtMessage.RED_PACKET.type -> TeamAtMessage.RED_PACKET
            else -> null
        }
        if (mType == null) {
            AppMethodBeat.o(164272)
            return null
        }
        // The plain-text path is never used here, because only the four known descriptions can
        // reach this call.
        val builder = buildAtSpan(mType.desc, color)
        AppMethodBeat.o(164272)
        return builder
    }
}
