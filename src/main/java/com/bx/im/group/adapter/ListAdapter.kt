/*
 * Backs a RecyclerView with a mutable list of items. View types and view holders come from a
 * delegate that the subclass supplies once through createDelegate, while binding goes to the
 * subclass's bindItem or bindItemWithPayloads. Positions past the end of the list either throw or
 * are skipped, depending on strictMode, and getItem returns null for them in either case.
 */
package com.bx.im.group.adapter

import android.view.ViewGroup
import androidx.annotation.IntRange
import androidx.recyclerview.widget.RecyclerView
import im.group.recycler.DelegatingAdapter

abstract class ListAdapter<T : Any, H : RecyclerView.ViewHolder> : RecyclerView.Adapter<H>() {


    /**
     * Assigning or changing this list does not notify the adapter; getItemCount reads its size on
     * every call.
     */
    var items: MutableList<T> = mutableListOf()

    /**
     * Built on first access rather than during construction, so createDelegate runs only when a
     * view type or holder is first needed.
     */
    @Suppress("LeakingThis")
    val delegate by lazy {
        createDelegate()
    }

    // When set, a position outside the item list throws instead of being ignored.
    var strictMode = true

    fun getItem(@IntRange(from = 0) position: Int): T? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size

    /**
     * Only positions past the end are checked; with 5 items and strictMode off, position 5 gets
     * view type -2.
     */
    override fun getItemViewType(position: Int): Int =
        if (position > items.size - 1) {
            if (strictMode)
                throw Exception("MsgAdapter getItemViewType error , position:$position , size:${items.size}")
            else
                -2
        } else {
            delegate.getItemViewType(items[position])
        }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): H {
        return delegate.createViewHolder(parent, viewType)
    }

    /**
     * With strictMode off, a missing item is skipped and the holder keeps whatever it showed
     * before.
     */
    override fun onBindViewHolder(holder: H, position: Int) {
        val item = items.getOrNull(position)
        if (item != null)
            bindItem(holder, item, position)
        else
            if (strictMode)
                throw Exception("MsgAdapter onBindViewHolder error , position:$position , size:${items.size}")

    }

    /**
     * An empty payload list means a full rebind, so it goes through the two-argument overload;
     * otherwise only the payload hook runs.
     */
    override fun onBindViewHolder(holder: H, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        val item = items.getOrNull(position)
        if (item != null)
            bindItemWithPayloads(holder, item, position, payloads)
        else
            if (strictMode)
                throw Exception("MsgAdapter onBindViewHolder error , position:$position , size:${items.size}")
    }

    abstract fun createDelegate(): DelegatingAdapter<T, H>

    abstract fun bindItem(holder: H, data: T, position: Int)

    /**
     * Does nothing by default, so payload-only updates leave the row unchanged unless a subclass
     * overrides this.
     */
    open fun bindItemWithPayloads(holder: H, data: T, position: Int, payloads: MutableList<Any>) {
    }

    companion object
}
