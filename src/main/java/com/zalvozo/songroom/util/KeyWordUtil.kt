/*
 * Highlights each place a keyword occurs in a text. It escapes the keyword's regex metacharacters,
 * compiles the result as a pattern, and puts a foreground color span on every match.
 */
package com.zalvozo.songroom.util

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import java.util.regex.Pattern

/**
 * 关键词高亮
 */
object KeyWordUtil {
    /**
     * 特殊字符转义：在每个正则特殊字符前加上反斜杠
     */
    fun escapeExprSpecialWord(keyword: String): String {
        var keyword = keyword
        if (!TextUtils.isEmpty(keyword)) {
            // The backslash is listed first so that the backslashes added for later characters are
            // not escaped a second time. For example, "a.b" becomes "a\.b".
            val specialWords = arrayOf("\\", "\$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}", "|")
            for (word in specialWords) {
                if (keyword.contains(word)) {
                    keyword = keyword.replace(word, "\\" + word)
                }
            }
        }

        return keyword
    }


    /**
     * 文本高亮
     */
    fun matcherSearchTitle(color: Int, text: String, keyword: String): SpannableString {
        val s = SpannableString(text)
        val id = escapeExprSpecialWord(keyword)
        // A plain substring test on the escaped text and the escaped keyword skips compiling the
        // pattern when the keyword cannot occur. An empty keyword also leaves the text unstyled.
        if (escapeExprSpecialWord(text).contains(id) && !TextUtils.isEmpty(id)) {
            try {
                // Any exception is caught and dropped, and the text is returned with whatever
                // spans were set before the failure.
                val p = Pattern.compile(id)
                val m = p.matcher(s)
                // Matches do not overlap, and each one gets its own span object.
                while (m.find()) {
                    val start = m.start()
                    val end = m.end()
                    s.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } catch (e: Exception) {
            }

        }
        return s
    }
}
