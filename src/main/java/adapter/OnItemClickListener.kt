/*
 * Callback for a click on a whole list item, given its holder and data.
 */
package adapter

import com.bx.core.base.list.adapter.BaseHolder

fun interface OnItemClickListener {
    fun onItemClick(holder: BaseHolder, data: Any)
}
