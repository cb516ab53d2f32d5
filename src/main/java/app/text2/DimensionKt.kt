/*
 * Converts any Number from dp to pixels via DensityUtils, as an Int or a Float, and gives nullable
 * Int, Long and Float an orDefault fallback that is zero unless given. Each function first passes
 * its arguments to PatchDispatcher. If the PatchResult is supported, its result is cast and
 * returned and the body after it never runs.
 */
package app.text2

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult

/**
 * 转换 dpToPx
 */
fun Number.dp2px(): Int {
    val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(this), null, true, 7535, 0)
    if (result.isSupported) {
        return result.result as Int
    }
    AppMethodBeat.i(141497);
    // toFloat lets any Number type through, e.g. 8 or 1.5, before the conversion to Int.
    var i = DensityUtils.dp2px(this.toFloat())
    AppMethodBeat.o(141497);
    return i
}

/**
 * 转换 dpToPx
 */
fun Number.dp2px_f(): Float {
    val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(this), null, true, 7535, 1)
    if (result.isSupported) {
        return result.result as Float
    }
    AppMethodBeat.i(141498);
    var fl = DensityUtils.dp2pxFloat(this.toFloat())
    AppMethodBeat.o(141498);
    return fl
}

@JvmOverloads
fun Int?.orDefault(default: Int = 0): Int {
    val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(this, default), null, true, 7535, 5)
    if (result.isSupported) {
        return result.result as Int
    }
    AppMethodBeat.i(141504);
    // Non-null values pass through, so 3.orDefault(5) is 3 and null.orDefault() is 0.
    var i = this ?: default
    AppMethodBeat.o(141504);
    return i
}

@JvmOverloads
fun Long?.orDefault(default: Long = 0): Long {
    val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(this, default), null, true, 7535, 7)
    if (result.isSupported) {
        return result.result as Long
    }
    AppMethodBeat.i(141508);
    var cl = this ?: default
    AppMethodBeat.o(141508);
    return cl
}

@JvmOverloads
fun Float?.orDefault(default: Float = 0f): Float {
    val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(this, default), null, true, 7535, 9)
    if (result.isSupported) {
        return result.result as Float
    }
    AppMethodBeat.i(141511);
    var fl = this ?: default
    AppMethodBeat.o(141511);
    return fl
}
