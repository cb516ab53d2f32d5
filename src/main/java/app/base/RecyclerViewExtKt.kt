/*
 * Adds chainable extensions to SmartRecycleView. Two of them adapt Kotlin lambdas to the list's
 * child-click and item-click listener interfaces, and the third appends a no-more-data footer.
 * Each extension first calls PatchDispatcher.dispatch. When the result reports isSupported, that
 * result is cast and returned, the normal body is skipped, and nothing is registered or added.
 * Otherwise the body runs between matching AppMethodBeat.i and AppMethodBeat.o calls and returns
 * the same view, so calls can be chained.
 */
package app.base

import adapter.ChildClickListener
import adapter.OnItemClickListener
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bx.core.base.SmartRecycleView
import com.bx.core.base.list.adapter.BaseHolder
import com.bx.soraka.trace.core.AppMethodBeat
import com.mt.mtui.widget.BxNoMoreDataView
import com.velvatra.avenger.base.PatchDispatcher
import kotlin.jvm.JvmOverloads

fun SmartRecycleView.setOnItemChildClickListener(onItemChildClick: (View?, BaseHolder, Any) -> Unit): SmartRecycleView {
    val patchResult = PatchDispatcher.dispatch(arrayOf(this, onItemChildClick), null, true, 2985, 4)
    if (patchResult.isSupported) {
        return patchResult.result as SmartRecycleView
    }
    AppMethodBeat.i(31862)
    return this.also {
        // The anonymous listener checks PatchDispatcher again on every click; when that reports
        // isSupported, the lambda is not invoked for that click.
        it.setChildClickListener(object : ChildClickListener {
            override fun onClick(view: View?, holder: BaseHolder, data: Any) {
                if (PatchDispatcher.dispatch(arrayOf(view, holder, data), this, false, 2981, 0).isSupported) {
                    return
                }
                AppMethodBeat.i(31833)
                onItemChildClick(view, holder, data)
                AppMethodBeat.o(31833)
            }
        })
        AppMethodBeat.o(31862)
    }
}

fun SmartRecycleView.setOnItemClickListener(itemClick: (BaseHolder, Any) -> Unit): SmartRecycleView {
    val patchResult = PatchDispatcher.dispatch(arrayOf(this, itemClick), null, true, 2985, 2)
    if (patchResult.isSupported) {
        return patchResult.result as SmartRecycleView
    }
    AppMethodBeat.i(31859)
    return this.also {
        // This listener makes the same per-click PatchDispatcher check, and its lambda receives
        // only the holder and its bound data, with no clicked view.
        it.setItemClickListener(object : OnItemClickListener {
            override fun onItemClick(holder: BaseHolder, data: Any) {
                if (PatchDispatcher.dispatch(arrayOf(holder, data), this, false, 2983, 0).isSupported) {
                    return
                }
                AppMethodBeat.i(31847)
                itemClick(holder, data)
                AppMethodBeat.o(31847)
            }
        })
        AppMethodBeat.o(31859)
    }
}

@JvmOverloads
fun SmartRecycleView.showBxNoMoreFooter(desc: String? = null): SmartRecycleView {
    val patchResult = PatchDispatcher.dispatch(arrayOf(this, desc), null, true, 2985, 0)
    if (patchResult.isSupported) {
        return patchResult.result as SmartRecycleView
    }
    return this.also {
        AppMethodBeat.i(31854)
        addFooterView(BxNoMoreDataView(context).apply {
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            // For a null, empty or whitespace-only desc, setContent is skipped, so the view keeps
            // the content it has on creation.
            if (!desc.isNullOrBlank()) {
                setContent(desc)
            }
        })
        AppMethodBeat.o(31854)
    }
}
