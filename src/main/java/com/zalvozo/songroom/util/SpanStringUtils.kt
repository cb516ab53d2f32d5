/*
 * Colors one stretch of a string in a single color. The stretch runs from the first ASCII digit to
 * the last, and everything between them is colored as well.
 */
package com.zalvozo.songroom.util

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import com.zalvozo.songroom.R
import com.velvatra.lux.utils.getColor
import java.util.regex.Pattern

object SpanStringUtils {


    /**
     * The pattern is matched against a one-character string, so it is true only for the characters
     * '0' to '9'.
     */
    private fun isInteger(str: Char): Boolean {
        val pattern = Pattern.compile("[0-9]*")
        return pattern.matcher(str.toString()).matches()
    }

    /**
     * Null or empty content returns null. By default the color comes from the lux_c83 resource
     * through the getColor extension.
     */
    fun setNumberColorInString(content: String?, @ColorInt color: Int = R.color.lux_c83.getColor()): SpannableString? {
        if (content.isNullOrEmpty()) {
            return null
        }
        var firstIntegerIndex = -1
        var lastIntegerIndex = -1
        val spanStr = SpannableString(content)
        for (i in content.indices) {
            if (isInteger(content[i])) {
                firstIntegerIndex = i
                break
            }
        }
        // Scans backwards from the end for the last digit. If a first digit was found, this loop
        // also finds one, so the end of the span is never before its start.
        for (j in content.length - 1 downTo 0) {
            if (isInteger(content[j])) {
                lastIntegerIndex = j
                break
            }
        }
        // no digit in the text: nothing to color
        if (firstIntegerIndex == -1) {
            return spanStr
        }
        // For "Level 3 of 12", the first digit is at index 6 and the last at index 12, so the span
        // [6, 13) colors "3 of 12".
        spanStr.setSpan(ForegroundColorSpan(color), firstIntegerIndex, lastIntegerIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanStr
    }

}
