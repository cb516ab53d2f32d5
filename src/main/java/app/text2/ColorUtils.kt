/*
 * Color helpers for alpha replacement, channel blending and parsing color text. parseColorArray
 * splits a comma-separated string and passes each piece to appendParsedColor. That function trims
 * the piece and resolves it as either a hex value or a color resource name, appending each success
 * to a freshly copied array. Failed pieces are dropped, so the result may be shorter than the
 * piece count, or null.
 */
@file:JvmName("ColorUtils")

package app.text2

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import appcontext.AppContextHolder
import com.velvatra.lux.utils.getColor

/**
 * 透明度范围 0--255
 * */
fun withAlpha(color: Int, alpha: Int) = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))

/**
 * 两种颜色混合，原样返回 [color1] 对应 0f，原样返回 [color2] 对应 1f
 * */
@ColorInt
fun blendColors(
        @ColorInt color1: Int,
        @ColorInt color2: Int,
        @FloatRange(from = 0.0, to = 1.0) ratio: Float
): Int {
    // Each channel is interpolated linearly and then truncated: blending 0xFF000000 with
    // 0xFFFFFFFF at 0.5 gives 127.5 per color channel, so the result is 0xFF7F7F7F.
    val inverseRatio = 1f - ratio
    val a = Color.alpha(color1) * inverseRatio + Color.alpha(color2) * ratio
    val r = Color.red(color1) * inverseRatio + Color.red(color2) * ratio
    val g = Color.green(color1) * inverseRatio + Color.green(color2) * ratio
    val b = Color.blue(color1) * inverseRatio + Color.blue(color2) * ratio
    return Color.argb(a.toInt(), r.toInt(), g.toInt(), b.toInt())
}

fun appendParsedColor(colorArray: IntArray?, text: String?): IntArray? {
    var colorArray = colorArray
    // Without an app context, nothing is parsed and the array passes through unchanged.
    if (text == null || AppContextHolder.getContext() == null) {
        return colorArray
    }
    var start = 0
    var end = text.length - 1
    var startDone = false
    // Trims characters at or below the space code from both ends. start advances past leading
    // ones, then end retreats past trailing ones. For "  #FF0000 " this leaves start 2 and end 8.
    while (start <= end) {
        val spaceJudge = text[if (!startDone) start else end] <= ' '
        if (!startDone) {
            if (spaceJudge) {
                start++
            } else {
                startDone = true
            }
        } else {
            if (spaceJudge) {
                end--
            } else {
                break
            }
        }
    }
    var st = text.subSequence(start, end + 1).toString()
    // 空白片段不含颜色，直接忽略
    if (st.isEmpty()) {
        return colorArray
    }
    // -1000 serves as the failure sentinel, so the !! cannot fire: a non-blank string yields
    // either a parsed color or that fallback.
    if (st.get(0) == '#') {
        // "#0" 按全透明处理，解析失败的值不会加入数组
        colorArray = parseColorOrFallback(if (st == "#0") "#00000000" else st, -1000)!!.let { colorOrFallback ->
            if (colorOrFallback != -1000) {
                colorArray?.let {
                    val origin = it
                    // The input array is never modified; the copy is one element longer and holds
                    // the new color last.
                    val newArray = IntArray(origin.size + 1)
                    for (i in origin.indices) {
                        newArray[i] = origin.get(i)
                    }
                    newArray[origin.size] = colorOrFallback
                    newArray
                } ?: intArrayOf(colorOrFallback)
            } else {
                colorArray
            }
        }
    } else {
        // Removing the prefix leaves a bare name for getIdentifier, which returns 0 when the app
        // package has no color resource of that name.
        if (st.contains("R.color.")) {
            st = st.replace("R.color.", "")
        } else if (st.contains("@color/")) {
            st = st.replace("@color/", "")
        }
        var resId = AppContextHolder.getContext().getResources().getIdentifier(st, "color", AppContextHolder.getContext().getPackageName())
        // 找不到对应的颜色资源时忽略
        try {
            // Any exception from getColor is swallowed, and the array is kept as it is.
            val color = getColor(resId)
            colorArray = colorArray?.let {
                val origin = it
                val newArray = IntArray(origin.size + 1)
                for (i in origin.indices) {
                    newArray[i] = origin.get(i)
                }
                newArray[origin.size] = color
                newArray
            } ?: intArrayOf(color)
        } catch (ignore: Exception) {
        }
    }
    return colorArray
}

/** 解析色值，解析失败时返回 [fallback] */
@JvmOverloads
fun parseColorOrFallback(text: String?, fallback: Int? = null): Int? {
    if (text.isNullOrBlank()) return fallback
    return try {
        // A missing leading # is added, so "FF0000" parses as 0xFFFF0000. An
        // IllegalArgumentException from Color.parseColor yields fallback.
        if(text[0] == '#') Color.parseColor(text)
        else Color.parseColor("#$text")
    } catch (e: Exception) {
        e.printStackTrace()
        // fallback
        fallback
    }
}

@JvmOverloads
fun parseColorOrDefault(text: String?, @ColorInt fallback: Int? = null): Int? {
    return parseColorOrFallback(text, fallback)
}

@JvmOverloads
fun parseColorOrNull(text: String?): Int? {
    return parseColorOrFallback(text)
}

fun parseColorArray(text: String?): IntArray? {
    if (text == null) return null
    var colorArray: IntArray? = null
    var start = 0
    var end: Int
    // Each comma ends a piece, and the text after the last comma is parsed last. For
    // "#FF0000,,#00FF00" the empty middle piece is skipped, giving two colors.
    while (text.indexOf(',', start).also { end = it } != -1) {
        colorArray = appendParsedColor(colorArray, text.substring(start, end))
        start = end + 1
    }
    return appendParsedColor(colorArray, text.substring(start))
}
