/*
 * Caches child views by id, so repeated lookups skip searching the item view again.
 */
package app.ui4

import android.util.SparseArray
import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

/**
 * 用于TextView，以及ImageView，常规View
 */
open class SparseViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    val views: SparseArray<View> = SparseArray()

    /**
     * Throws instead of returning null; the cast to T is unchecked, so a wrong T fails where the
     * caller uses it.
     */
    fun <T : View?> getView(@IdRes viewId: Int): T {
        return (findView<View>(viewId)
            ?: throw IllegalStateException("No view found with id $viewId")) as T
    }

    fun <T : View?> findView(@IdRes viewId: Int): T? {
        var view = views[viewId]
        // Only found views are cached, so an id that is not found is searched again on every call.
        if (view == null) {
            view = itemView.findViewById(viewId)
            if (view != null) {
                views.put(viewId, view)
            }
        }
        return view as? T
    }
}
