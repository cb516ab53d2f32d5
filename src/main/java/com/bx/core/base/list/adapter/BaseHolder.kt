/*
 * A ViewHolder base that caches child views by id and collects child views registered for clicks.
 * getView checks the cache before findViewById and stores only views it finds, so a missing id is
 * searched again on every call. The click sets stay null until a view is first added.
 */
package com.bx.core.base.list.adapter

import android.util.SparseArray
import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

open class BaseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Lazy, so a holder that never calls getView never allocates the array.
     */
    private val views = lazy { SparseArray<View>() }
    private var childClickViews: HashSet<View>? = null
    private var childLongClickViews: HashSet<View>? = null

    fun getViews(): SparseArray<View> {
        return views.value
    }

    fun <T : View?> getView(@IdRes id: Int): T? {
        // -1 is View.NO_ID, so no lookup is attempted.
        if (id == -1) {
            return null
        }
        var view = getViews()[id]
        if (view == null) {
            view = itemView.findViewById(id)
            if (view == null) {
                return null
            } else {
                getViews().put(id, view)
            }
        }
        // The cast is unchecked, so asking for the wrong view type fails at the caller's use of
        // the result.
        return view as T?
    }

    open fun addChildClickView(view: View?) {
        if (view != null) {
            if (childClickViews == null) {
                childClickViews = HashSet()
            }
            childClickViews!!.add(view)
        }
    }

    fun addChildClickViewId(@IdRes id: Int) {
        addChildClickView(getView(id))
    }

    open fun onRecycled() {}

    fun getChildClickViews(): HashSet<View>? {
        return childClickViews
    }

    fun getChildLongClickViews(): HashSet<View>? {
        return childLongClickViews
    }
}
