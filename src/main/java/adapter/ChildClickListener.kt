/*
 * Callback for a click on a view inside a list item, given its holder and bound data.
 */
package adapter

import android.view.View
import com.bx.core.base.list.adapter.BaseHolder

fun interface ChildClickListener {
    fun onClick(view: View?, holder: BaseHolder, data: Any)
}
