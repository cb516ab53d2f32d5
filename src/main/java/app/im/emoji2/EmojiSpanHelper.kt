/*
 * Turns a message made entirely of [/name] tokens into a SpannableStringBuilder in which each
 * token is drawn as its emoji bitmap, vertically centered by LineCenteredImageSpan.
 * buildEmojiSpannable first checks the whole string against emojiPattern, then looks up each name
 * through IMEmojiManager. It returns null if any check or lookup fails, so callers get either a
 * fully converted string or nothing. createEmojiDrawable gives every bitmap the same square
 * emojiSize bounds.
 */
package app.im.emoji2

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import com.bx.im.resource.manager.IMEmojiManager
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import java.util.LinkedList
import java.util.regex.Pattern
import app.text2.DensityUtils

object EmojiSpanHelper {
    private val emojiSize = DensityUtils.dp2px(50.0f)
    private val emojiSpacing = DensityUtils.dp2px(5.0f)
    /**
     * Group 1 is a non-whitespace name, matched lazily up to the first ']'; for "[/a][/b]" it
     * finds "a" and then "b".
     */
    private val emojiPattern = Pattern.compile("\\[/([\\S]+?)]") // [/name]

    fun createEmojiDrawable(bitmap: Bitmap): Drawable {
        val patchResult = PatchDispatcher.dispatch(arrayOf(bitmap), this, false, 823, 1)
        if (patchResult.isSupported) {
            return patchResult.result as Drawable
        }
        AppMethodBeat.i(151039)
        val drawable = BitmapDrawable(bitmap)
        drawable.setBounds(0, 0, emojiSize, emojiSize)
        AppMethodBeat.o(151039)
        return drawable
    }

    /**
     * 转换成emoji表情 传入的字符串也需要符合 [/name] 这个规则
     */
    fun buildEmojiSpannable(message: String?): SpannableStringBuilder? {
        val patchResult = PatchDispatcher.dispatch(arrayOf(message), this, false, 823, 0)
        if (patchResult.isSupported) {
            return patchResult.result as SpannableStringBuilder?
        }
        AppMethodBeat.i(151036)
        // This cheap rejection runs before the matcher, because text that does not start with "[/"
        // cannot consist only of tokens.
        if (message == null || message.isEmpty() || !message.startsWith("[/")) {
            AppMethodBeat.o(151036)
            return null
        }
        val matcher = emojiPattern.matcher(message)
        val result = SpannableStringBuilder()
        val emojiNames = LinkedList<String?>() // 用来验证格式
        var last = 0
        while (matcher.find()) {
            // A gap between matches means plain text sits between tokens; for example, "[/a]x[/b]"
            // fails when the second match starts at 5 while last is 4.
            if (matcher.start() != last) {
                AppMethodBeat.o(151036)
                return null
            }
            last = matcher.end()
            val emojiName = matcher.group(1)
            if (emojiName == null || emojiName.isEmpty()) {
                AppMethodBeat.o(151036)
                return null
            }
            emojiNames.add(emojiName)
        }
        // This catches trailing text after the last token; for example, "[/a]x" leaves last at 4
        // against a length of 5.
        if (last != message.length) {
            AppMethodBeat.o(151036)
            return null
        }

        for (emojiName in emojiNames) {
            val bitmap: Bitmap? = IMEmojiManager.getBitmap("[/$emojiName]")
            if (bitmap != null) {
                // The span covers the original token characters, so the builder's plain text
                // equals the input message.
                val imageSpan = SpannableString("[/$emojiName]")
                imageSpan.setSpan(LineCenteredImageSpan(createEmojiDrawable(bitmap)), 0, imageSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                result.append(imageSpan)
            } else {
                AppMethodBeat.o(151036)
                return null
            }
        }
        AppMethodBeat.o(151036)
        return result
    }

    fun getEmojiSize(): Int {
        return emojiSize
    }

    fun getEmojiSpacing(): Int {
        return emojiSpacing
    }
}
