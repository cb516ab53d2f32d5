package com.bx.core.base.list.adapter

import android.util.SparseArray
import android.view.ViewGroup
import com.mt.mtui.widget.BxNoMoreDataView
import adapter.BaseListAdapter
import adapter.ChildClickListener
import adapter.ItemDelegate
import adapter.ItemFilter
import adapter.LayoutItem
import adapter.OnItemClickListener
import adapter.Typed

/**
 * List adapter over any items: each row kind is an ItemDelegate registered under a type, and an
 * item's type is its Typed.getType() (0 for items that are not Typed). Taps on a row go to the
 * item click listener, long presses to the item filter, and taps on the views a delegate marked
 * with BaseHolder.addChildClickView to the child click listener.
 */
open class BXBaseAdapter() : BaseListAdapter<Any, BaseHolder>() {

    private val delegates = SparseArray<ItemDelegate<Any?, BaseHolder>>()
    /** View types of the item classes registered by class (registerItemType). */
    private val classTypes = LinkedHashMap<Class<*>, Int>()
    private var itemClickListener: OnItemClickListener? = null
    private var childClickListener: ChildClickListener? = null
    private var itemFilter: ItemFilter? = null

    /** Shows the "no more data" row after the items (the list pages set it at the end of a list). */
    private var footerVisible = false

    /**
     * One row kind: the layout, bound by binder with the holder as receiver.
     */
    constructor(layoutId: Int, binder: BaseHolder.(Any?, Int) -> Unit) : this() {
        register(0, LayoutItem<Any?>(layoutId) { holder, data, position -> holder.binder(data, position) })
    }

    @Suppress("UNCHECKED_CAST")
    fun register(type: Int, delegate: ItemDelegate<*, BaseHolder>): BXBaseAdapter {
        delegates.put(type, delegate as ItemDelegate<Any?, BaseHolder>)
        return this
    }

    /** Registers the delegate for the items of this class (each class gets its own view type). */
    fun registerItemType(itemClass: Class<*>, delegate: ItemDelegate<*, BaseHolder>): BXBaseAdapter {
        val type = classTypes.getOrPut(itemClass) { CLASS_TYPE_BASE + classTypes.size }
        return register(type, delegate)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }

    fun setChildClickListener(listener: ChildClickListener?) {
        childClickListener = listener
    }

    fun setItemFilter(filter: ItemFilter?) {
        itemFilter = filter
    }

    /** Removes the first item equal to item. */
    fun remove(item: Any) {
        removeItem(item)
    }

    fun replaceData(list: List<Any>?, notifyAll: Boolean) {
        setData(list, notifyAll)
    }

    fun setFooterVisible(visible: Boolean) {
        if (footerVisible == visible) return
        footerVisible = visible
        val itemsCount = super.getItemCount()
        if (visible) notifyItemInserted(itemsCount) else notifyItemRemoved(itemsCount)
    }

    override fun getItemCount(): Int = super.getItemCount() + if (footerVisible) 1 else 0

    override fun getItemViewType(position: Int): Int {
        if (footerVisible && position == super.getItemCount()) return FOOTER_TYPE
        val item = getItem(position)
        if (item is Typed) return item.getType()
        return item?.let { classTypes[it.javaClass] } ?: 0
    }

    private fun delegate(type: Int): ItemDelegate<Any?, BaseHolder> =
        delegates.get(type) ?: delegates.get(0) ?: delegates.valueAt(0)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder =
        if (viewType == FOOTER_TYPE) BaseHolder(BxNoMoreDataView(parent.context))
        else delegate(viewType).createViewHolder(parent)

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        if (getItemViewType(position) == FOOTER_TYPE) return
        val item = getItem(position) ?: return
        delegate(getItemViewType(position)).bind(holder, item, position)
        holder.itemView.setOnClickListener {
            val at = holder.bindingAdapterPosition
            getItem(at)?.let { data -> itemClickListener?.onItemClick(holder, data) }
        }
        holder.itemView.setOnLongClickListener {
            val data = getItem(holder.bindingAdapterPosition)
            val filter = itemFilter
            data != null && filter != null && filter.accept(holder, data)
        }
        holder.getChildClickViews()?.forEach { view ->
            view.setOnClickListener {
                getItem(holder.bindingAdapterPosition)?.let { data -> childClickListener?.onClick(view, holder, data) }
            }
        }
    }

    /** A change notified with a payload goes to the delegate's bindWithPayloads instead of a full bind. */
    override fun onBindViewHolder(holder: BaseHolder, position: Int, payloads: MutableList<Any>) {
        val item = if (payloads.isEmpty() || getItemViewType(position) == FOOTER_TYPE) null else getItem(position)
        if (item == null) {
            onBindViewHolder(holder, position)
            return
        }
        delegate(getItemViewType(position)).bindWithPayloads(holder, item, position, payloads)
    }

    companion object {
        private const val FOOTER_TYPE = Int.MIN_VALUE + 1
        private const val CLASS_TYPE_BASE = 0x10000
    }
}
