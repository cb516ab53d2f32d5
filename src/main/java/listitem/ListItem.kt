package listitem

import xv.c

open class ListItem<T>(var data: T?, var type: Int) : c {

    /**
     * Type is mutable, so reassigning it changes what this reports.
     */
    override fun getItemType(): Int {
        return type
    }

}
