/*
 * Supplies the diff rules for lists of ListItem. Two items are the same entry when they hold the
 * very same data object. Their contents match only when both hold non-null data that are equal.
 */
package listitem

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import adapter2.ListDiffCallback

class ListItemDiffCallback constructor(newList: List<ListItem<*>>) : ListDiffCallback<ListItem<*>>(newList){

    init {
        AppMethodBeat.i(70874)
        AppMethodBeat.o(70874)
    }

    override fun itemsMatch(oldItem: ListItem<*>, newItem: ListItem<*>): Boolean {
        val patch = PatchDispatcher.dispatch(arrayOf<Any?>(oldItem, newItem), this, false, 7197, 1)
        if (patch.isSupported) {
            return patch.result as Boolean
        }
        AppMethodBeat.i(70869)
        // Identity, not equals, decides sameness. Two items with null data count as the same
        // entry, but one null and one non-null do not.
        if (oldItem.data != null && newItem.data != null) {
            return (oldItem.data === newItem.data).also {
                AppMethodBeat.o(70869)
            }
        }
        return (oldItem.data == null && newItem.data == null).also {
            AppMethodBeat.o(70869)
        }
    }

    override fun contentsMatch(oldItem: ListItem<*>, newItem: ListItem<*>): Boolean {
        val patch = PatchDispatcher.dispatch(arrayOf<Any?>(oldItem, newItem), this, false, 7197, 0)
        if (patch.isSupported) {
            return patch.result as Boolean
        }
        AppMethodBeat.i(70865)
        // When either item's data is null the contents never match, so items with null data are
        // always reported as changed.
        if (oldItem.data != null && newItem.data != null) {
            return (oldItem.data == newItem.data).also {
                AppMethodBeat.o(70865)
            }
        }
        AppMethodBeat.o(70865)
        return false
    }

}
