/*
 * Inflates a layout for a child of this ViewGroup.
 */
package view.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult

fun ViewGroup.getItemView(@LayoutRes layoutId: Int): View {
    val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(this, layoutId), null, true, 4772, 0)
    if (result.isSupported) {
        return result.result as View
    }
    AppMethodBeat.i(110151)
    // The parent supplies layout params but attachToRoot is false, so the caller must add the view
    // itself.
    val view = LayoutInflater.from(this.context).inflate(layoutId, this, false)
    AppMethodBeat.o(110151)
    return view
}
