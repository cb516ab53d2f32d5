/*
 * Callback for a long click on a view inside an item, returning a Boolean result.
 */
package adapter

import android.view.View
import com.bx.core.base.list.adapter.BaseHolder

fun interface ChildLongClickListener {
    fun onLongClick(view: View?, holder: BaseHolder, data: Any):Boolean
}
