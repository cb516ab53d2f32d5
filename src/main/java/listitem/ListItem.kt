/*
 * Pairs an optional data value with the view type number returned by getItemType.
 */
package listitem

import entity.MultiItemEntity

open class ListItem<T>(var data: T?, var type: Int) : MultiItemEntity {

    override fun getItemType(): Int {
        return type
    }

}
