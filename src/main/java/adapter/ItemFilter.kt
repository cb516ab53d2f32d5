/*
 * A predicate over a holder and its data, answering whether the item is accepted.
 */
package adapter

import com.bx.core.base.list.adapter.BaseHolder

interface ItemFilter {
    fun accept(holder: BaseHolder, data: Any): Boolean
}
