/*
 * Looks up the id inside the captured view holder's item view. The source argument is ignored, and
 * an id that is not found yields null.
 */
package com.velvatra.util.base.properties.binding

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ViewHolderViewFinder(private val target: RecyclerView.ViewHolder, private val id:Int): (RecyclerView.ViewHolder?) -> View? {
    override fun invoke(source: RecyclerView.ViewHolder?): View? {
        return target.itemView.findViewById(id)
    }

}
