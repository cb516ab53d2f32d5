/*
 * Turns a LuxFonts value into a Typeface and applies it to any TextView. resolveTypeface reads
 * fonts.valueOf() and passes a String to LuxIconFont.n or an Int to LuxIconFont.m. setTypeFace
 * calls it and sets the result only when it is non-null, so otherwise the view keeps its current
 * typeface, and it returns the same view typed as T for chaining.
 */
package app.text2

import android.graphics.Typeface
import android.widget.TextView
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult
import com.velvatra.lux.utils.LuxFonts
import com.velvatra.lux.widget.LuxIconFont

fun resolveTypeface(fonts: LuxFonts?): Typeface? {
    val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(fonts), null, true, 7531, 2)
    if (result.isSupported) {
        return result.result as Typeface?
    }
    AppMethodBeat.i(141339);
    var typeface: Typeface? = null
    // Null fonts, or a value of any other type, yields null.
    typeface = when (val res = fonts?.valueOf()) {
        is String -> LuxIconFont.n(res)
        is Int -> LuxIconFont.m(res)
        else -> null
    }
    AppMethodBeat.o(141339);
    return typeface
}

@Suppress("UNCHECKED_CAST")
fun <T : TextView> T.setTypeFace(fonts: LuxFonts?): T {
    val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(this, fonts), null, true, 7531, 3)
    if (result.isSupported) {
        return result.result as T
    }
    return apply {
        AppMethodBeat.i(141340);
        val typeface = resolveTypeface(fonts)
        if (typeface != null) {
            setTypeface(typeface)
        }
        AppMethodBeat.o(141340);
    }
}
