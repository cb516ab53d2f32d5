/*
 * Holds a RecyclerView adapter's items in one private mutable list and keeps the view in step with
 * each change. A full replacement goes through setData and then setDataInternal. That path either
 * swaps the list and calls notifyDataSetChanged, or, when the old list has items and no full
 * refresh is asked for, hands off to diffSetData. diffSetData runs DiffUtil against the
 * overridable areItemsTheSame3, areContentsTheSame3 and getChangePayload2 hooks. Single edits
 * change the list in place and send the matching fine-grained notify call. Every method first asks
 * PatchDispatcher and returns its result instead of running the body when that call reports itself
 * as supported.
 */
package adapter

import androidx.annotation.MainThread
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import kotlin.jvm.JvmOverloads

/**
 * Subclasses still supply holder creation and binding; this base only owns the list, its lookups
 * and the change notifications.
 */
abstract class BaseListAdapter<DATA, VH : RecyclerView.ViewHolder> :
    RecyclerView.Adapter<VH>() {

    /**
     * Returns the adapter's own list object, so edits made through it change the contents without
     * any notify call. It stays null until the first non-empty set or add.
     */
    open val data: MutableList<DATA>?
        get() {


            return items
        }

    /**
     * Returns null instead of throwing when no list is held or the position is outside 0 until
     * size. For example, position 3 with 3 items gives null.
     */
    open fun getItem(position: Int): DATA? {
        val proxy =
            PatchDispatcher.dispatch(arrayOf(Integer.valueOf(position)), this, false, 3011, 2)
        if (proxy.isSupported) {
            return proxy.result as DATA
        }
        val list = items
        var temp: DATA? = null
        if (list != null) {
            if (position in list.indices) {
                temp = list[position]
            }
        }
        return temp
    }

    /**
     * A list that was never set counts as 0 items, so a new adapter shows nothing.
     */
    override fun getItemCount(): Int {
        val i = 0
        val proxyParams =
            PatchDispatcher.dispatch(emptyArray<Any>(), this, false, 3011, 1)
        if (proxyParams.isSupported) {
            return proxyParams.result as Int
        }
        val items = items
        return if (items == null) {
            i
        } else {
            items.size
        }
    }


    /**
     * Always passes forceClone = true, so the adapter keeps its own copy and later edits to the
     * caller's list cannot reach it unnoticed. A null or empty list is ignored, so this never
     * empties the adapter; clear does that.
     */
    @MainThread
    @JvmOverloads
    open fun setData(list: List<DATA>?, forceNotifyAll: Boolean = false) {
        if (PatchDispatcher.dispatch(
                arrayOf(list, java.lang.Boolean.valueOf(forceNotifyAll)),
                this,
                false,
                3011,
                3
            ).isSupported
        ) {
            return
        }
        setDataInternal(list, forceNotifyAll, forceClone = true)
    }

    /**
     * With forceClone false, an existing MutableList is adopted as is; any other List is copied,
     * because items must stay mutable for the single-item edits.
     */
    private fun setDataInternal(list: List<DATA>?, forceNotifyAll: Boolean, forceClone: Boolean) {
        val vars = arrayOf<Any?>(
            list,
            java.lang.Boolean.valueOf(forceNotifyAll),
            java.lang.Boolean.valueOf(forceClone)
        )
        if (PatchDispatcher.dispatch(
                vars,
                this,
                false,
                3011,
                5
            ).isSupported
        ) {
            return
        }
        // Null or empty input leaves both the current items and the view untouched.
        if (list == null || list.isEmpty()) {
            return
        }
        val items = items
        // With nothing shown yet there is nothing to diff against, and forceNotifyAll skips the
        // diff by request. Both cases replace the list and redraw every row.
        if (items == null || items.isEmpty() || forceNotifyAll) {
            this.items =
                if (forceClone || list !is MutableList<*>) list.toMutableList() else list as MutableList<DATA>
            notifyDataSetChanged()
            return
        }
        // Otherwise compute the minimal set of inserts, removals, moves and changes between the
        // old and new lists.
        diffSetData(list, forceClone = forceClone)
    }

    /**
     * The single backing list behind every read and edit. Each reader treats null as size 0.
     */
    private var items: MutableList<DATA>? = null

    /**
     * DiffUtil asks for this payload when two items are the same but their contents differ. The
     * default null gives a plain change notification with no payload.
     */
    open fun getChangePayload2(old: DATA, o: DATA): Any? {
        return null
    }

    /**
     * Inserts at index in a non-empty list, where index must lie in 0..size or MutableList.add
     * throws. On a null or empty list the index is ignored and the item becomes the only entry. A
     * null item is dropped.
     */
    @MainThread
    fun add(index: Int, item: DATA?) {
        if (PatchDispatcher.dispatch(arrayOf(index, item), this, false, 3011, 11).isSupported) {
            return
        }
        item ?: return
        items.let {
            if (it == null || it.isEmpty()) {
                this.items = mutableListOf(item)
                notifyItemChanged(0)
            } else {
                items?.add(index, item)
                notifyItemInserted(index)
            }
        }

    }

    /**
     * Adds the item at the end, or makes it the only entry when the list is null or empty. A null
     * item is dropped.
     */
    @MainThread

    fun append(item: DATA?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(item), this, false, 3011, 10).isSupported) {
            return
        }
        item ?: return
        items.let {
            if (it == null || it.isEmpty()) {
                items = mutableListOf(item)
                notifyItemChanged(0)
            } else {
                // Size is read before adding, so it equals the new item's position: with 4 items
                // the insert is reported at 4.
                val index = listSize
                items?.add(item)
                notifyItemInserted(index)
            }
        }

    }

    /**
     * Captures the old list as b and the new one as c, lets DiffUtil compare them, then swaps
     * items and dispatches. The swap must come before dispatchUpdatesTo, so the counts
     * RecyclerView reads during dispatch already match the new list.
     */
    private fun diffSetData(list: List<DATA>, forceClone: Boolean) {
        if (PatchDispatcher.dispatch(
                arrayOf<Any?>(
                    list,
                    java.lang.Boolean.valueOf(forceClone)
                ),
                this,
                false,
                3011,
                6
            ).isSupported
        ) {
            return
        }
        val b = items
        val c = list
        // calculateDiff runs synchronously on the calling thread and calls the callback below for
        // each pair it compares.
        val e = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val proxyParams =
                    PatchDispatcher.dispatch(
                        arrayOf(oldItemPosition, newItemPosition),
                        this,
                        false,
                        3010,
                        0
                    )
                if (proxyParams.isSupported) {
                    return (proxyParams.result as Boolean)
                }
                AppMethodBeat.i(32923)
                // b is non-null here because diffSetData is only reached when items held entries;
                // the throw just narrows the type.
                val list = b ?: throw NullPointerException()
                val areItemsTheSame3 =
                    this@BaseListAdapter.areItemsTheSame3(list[oldItemPosition], c[newItemPosition])
                AppMethodBeat.o(32923)
                return areItemsTheSame3

            }

            override fun getOldListSize(): Int {
                val i = 0
                val proxyParams =
                    PatchDispatcher.dispatch(emptyArray<Any>(), this, false, 3010, 1)
                if (proxyParams.isSupported) {
                    return (proxyParams.result as Int)
                }
                AppMethodBeat.i(32924)
                val b = b
                val size:Int
                size = if (b == null) {
                    i
                } else {
                    b.size
                }
                AppMethodBeat.o(32924)
                return size
            }

            override fun getNewListSize(): Int {
                val proxyParams =
                    PatchDispatcher.dispatch(emptyArray<Any>(), this, false, 3010, 2)
                if (proxyParams.isSupported) {
                    return (proxyParams.result as Int)
                }
                AppMethodBeat.i(32925)
                val size = c.size
                AppMethodBeat.o(32925)
                return size

            }


            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val proxyParams =
                    PatchDispatcher.dispatch(
                        arrayOf(oldItemPosition, newItemPosition),
                        this,
                        false,
                        3010,
                        3
                    )
                if (proxyParams.isSupported) {
                    return (proxyParams.result as Boolean)
                }
                AppMethodBeat.i(32928)
                // Same narrowing as in areItemsTheSame; each pair is handed to the overridable
                // content check.
                val list = b ?: throw java.lang.NullPointerException()
                val areContentsTheSame3 =
                    this@BaseListAdapter.areContentsTheSame3(
                        list[oldItemPosition],
                        c[newItemPosition]
                    )
                AppMethodBeat.o(32928)
                return areContentsTheSame3

            }

            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                val proxyParams =
                    PatchDispatcher.dispatch(
                        arrayOf(oldItemPosition, newItemPosition),
                        this,
                        false,
                        3010,
                        4
                    )
                if (proxyParams.isSupported) {
                    return proxyParams.result
                }
                AppMethodBeat.i(32931)
                // Passes the old and new item to the overridable payload hook; its result goes to
                // the later onBindViewHolder call for that row.
                val list = b ?: throw NullPointerException()
                val changePayload2 =
                    this@BaseListAdapter.getChangePayload2(list[oldItemPosition], c[newItemPosition])
                AppMethodBeat.o(32931)
                return changePayload2

            }
        })
        // Same copy rule as setDataInternal: the caller's list is adopted only when forceClone is
        // false and the list is already mutable.
        this.items =
            if (forceClone || list !is MutableList<*>) list.toMutableList() else list as MutableList<DATA>
        // Turns the computed diff into notifyItem* calls on this adapter.
        e.dispatchUpdatesTo(this)
    }


    /**
     * The default identity test uses equals, so two objects equal by value count as the same row.
     */
    open fun areItemsTheSame3(old: DATA, o: DATA): Boolean {
        val proxy =
            PatchDispatcher.dispatch(arrayOf<Any?>(old, o), this, false, 3011, 7)
        return if (proxy.isSupported) {
            proxy.result as Boolean
        } else old == o
    }

    /**
     * The default content test is reference identity. A new object that is equal by value counts
     * as changed and is rebound. An object mutated in place still counts as unchanged.
     */
    open fun areContentsTheSame3(old: DATA, o: DATA): Boolean {
        return old === o
    }

    /**
     * Null or empty input does nothing. An empty adapter takes a copy and redraws everything.
     * Otherwise the range starts at the old size: 5 items plus 3 gives notifyItemRangeInserted(5,
     * 3).
     */
    @MainThread
    fun addAll(list: Collection<DATA>?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(list), this, false, 3011, 8).isSupported) {
            return
        }
        if (list.isNullOrEmpty()) {
            return
        }
        val items = this.items
        if (items == null || items.isEmpty()) {
            this.items = list.toMutableList()
            notifyDataSetChanged()
        } else {
            val index = listSize
            this.items?.addAll(list)
            notifyItemRangeInserted(index, list.size)
        }
    }

    /**
     * Removes only the first entry equal to item, as found by indexOfItem, so duplicates need
     * repeated calls. An item that is not found is ignored.
     */
    @MainThread
    open fun removeItem(item: DATA?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(item), this, false, 3011, 13).isSupported) {
            return
        }
        if (item == null) {
            return
        }
        if (this.items == null || this.items!!.isEmpty()) {
            return
        }
        val indexOfItem: Int = indexOfItem(item)
        if (indexOfItem >= 0) {
            items?.removeAt(indexOfItem)
            notifyItemRemoved(indexOfItem)
        }
    }

    /**
     * Positions outside 0 until listSize, including negatives, are ignored instead of throwing.
     */
    @MainThread
    open fun remove(pos: Int) {
        if (PatchDispatcher.dispatch(arrayOf(Integer.valueOf(pos)), this, false, 3011, 14).isSupported) {
            return
        }
        if (pos in 0 until listSize) {
            this.items?.removeAt(pos)
            notifyItemRemoved(pos)
        }
    }

    /**
     * Empties the held list in place instead of dropping it, so the object returned by data stays
     * the adapter's list. Does nothing when the list is already null or empty.
     */
    @MainThread
    fun clear() {
        if (PatchDispatcher.dispatch(emptyArray<Any>(), this, false, 3011, 18).isSupported) {
            return
        }
        if (items == null || items!!.isEmpty()) {
            return
        }
        items!!.clear()
        notifyDataSetChanged()
    }

    /**
     * Returns the number of items in the data set held by the adapter.
     */
    val dataSize: Int
        get() {
            val i = 0
            val proxy = PatchDispatcher.dispatch(emptyArray<Any>(), this, false, 3011, 0)
            if (proxy.isSupported) {
                return proxy.result as Int
            }
            // Reads through the open data getter, so a subclass overriding data changes this
            // count; listSize reads items directly.
            return data?.size ?: i
        }
    /**
     * The count of the held list, or 0 when there is none. append and addAll use it as their
     * insert position.
     */
    val listSize: Int
        get() {
            val i = 0
            val proxy =
                PatchDispatcher.dispatch(emptyArray<Any>(), this, false, 3011, 19)
            if (proxy.isSupported) {
                return proxy.result as Int
            }
            if (this.items == null) {
                return i
            } else {
                val list = this.items
                return list!!.size
            }


        }

    /**
     * Returns the position of the first element equal to item, or -1 when it is absent or no list
     * is held.
     */
    fun indexOfItem(item: DATA?): Int {
        val proxy =
            PatchDispatcher.dispatch(arrayOf<Any?>(item), this, false, 3011, 20)
        if (proxy.isSupported) {
            return proxy.result as Int
        }

        val list = items
        return if (list != null) {
            list.indexOf(item)
        } else -1
    }

}

/** setData with its default arguments, as the callers name it. */
fun <DATA> BaseListAdapter<DATA, *>.setDataWithDefaults(list: List<DATA>?) = setData(list)
