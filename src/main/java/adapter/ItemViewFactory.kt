/*
 * Inflates a list item's layout from the parent's context.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

/**
 * 创建 item view
 */
fun inflate2(group: ViewGroup, layoutId: Int): View {
    val proxy = PatchDispatcher.dispatch(
        arrayOf(group, Integer.valueOf(layoutId)),
        null as Any?,
        true,
        3012,
        0
    )
    if (proxy.isSupported) {
        return proxy.result as View
    }
    AppMethodBeat.i(32976)
    // Passing the parent with attachToRoot false gives the view that parent's layout params
    // without adding it; RecyclerView attaches item views itself.
    val inflate = LayoutInflater.from(group.context).inflate(layoutId, group, false)
    AppMethodBeat.o(32976)
    return inflate
}
