/*
 * Optionally caps the height of a fragment's content view by wrapping it in a
 * MaxHeightFrameLayout. A caller sets maxHeight, passes the inflated view through applyMaxHeight,
 * and uses the returned view in its place.
 */
package ui.base.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult
import com.velvatra.lux.base.MaxHeightFrameLayout
import java.lang.ref.WeakReference

class ContentHeightHelper(fragment: Fragment?) {

    /**
     * Starts at -1. Any value of 0 or less turns the wrapping off.
     */
    var maxHeight: Int

    /**
     * Returns the view unchanged when the view or its context is null, or when maxHeight is at
     * most 0. Example: with maxHeight 600, the result is a new frame holding the view with a cap
     * of 600, so the caller must return the frame and not the original view.
     */
    fun applyMaxHeight(view: View?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(view, container, savedInstanceState), this,
                false, 7455, 0)
        if (result.isSupported) {
            return result.result as View?
        }
        // Each return is preceded by AppMethodBeat.o with the same number as this call, so the i/o
        // pair always stays matched.
        AppMethodBeat.i(136329)
        if (view == null || view.context == null) {
            AppMethodBeat.o(136329)
            return view
        }
        if (maxHeight <= 0) {
            AppMethodBeat.o(136329)
            return view
        } else {
            val context = view.context
            val contentWrapper = MaxHeightFrameLayout(context)
            contentWrapper.addView(view)
            contentWrapper.setMaxHeight(maxHeight)
            AppMethodBeat.o(136329)
            return contentWrapper
        }
    }

    init {
        AppMethodBeat.i(136331)
        WeakReference(fragment)
        maxHeight = -1
        AppMethodBeat.o(136331)
    }
}
