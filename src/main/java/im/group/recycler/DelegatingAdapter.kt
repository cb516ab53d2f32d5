/*
 * Adapter contract: map each item to an integer view type, then build a holder for that type.
 */
package im.group.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class DelegatingAdapter<T, H : RecyclerView.ViewHolder> {

    abstract fun createViewHolder(viewGroup: ViewGroup, viewType: Int): H

    abstract fun getItemViewType(data: T): Int
}
