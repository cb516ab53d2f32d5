/*
 * Returns the given view if it is set, otherwise the captured holder's item view, so the result is
 * never null.
 */
package com.velvatra.util.base.properties.binding

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ViewHolderViewOrItem(private val target: RecyclerView.ViewHolder, private val view:View?): (RecyclerView.ViewHolder?) -> View {
    override fun invoke(source: RecyclerView.ViewHolder?): View {
        return view ?: target.itemView
    }

}
