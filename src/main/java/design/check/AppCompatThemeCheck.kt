/*
 * Checks that the context's theme defines the attribute in APPCOMPAT_CHECK_ATTRS and throws
 * IllegalArgumentException when it does not. The check is skipped when the patch dispatch reports
 * the call as supported.
 */
package design.check

import android.content.Context
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import res.ColorIds

object AppCompatThemeCheck {
    @JvmField
    val APPCOMPAT_CHECK_ATTRS = intArrayOf(ColorIds.appCompatThemeAttr)

    @JvmStatic
    fun checkAppCompatTheme(context: Context) {
        if (PatchDispatcher.dispatch(arrayOf<Any>(context), null, true, 7594, 0).isSupported) return
        AppMethodBeat.i(147221)
        val a = context.obtainStyledAttributes(APPCOMPAT_CHECK_ATTRS)
        // The result is read before recycle(), because the TypedArray must not be used after it is
        // recycled.
        val failed = !a.hasValue(0)
        a.recycle()
        if (failed) {
            // AppMethodBeat.o is called before the throw so that every exit path closes the
            // matching AppMethodBeat.i.
            AppMethodBeat.o(147221)
            throw IllegalArgumentException("You need to use a Theme.AppCompat theme (or descendant) with the design library.")
        }
        AppMethodBeat.o(147221)
    }
}
