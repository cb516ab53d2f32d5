/*
 * Abstract base for tab items, with hooks for selection and deselection.
 */
package tab.item

abstract class TabItemBase(itemInfo: TabItemInfo) {
    /**
     * tab菜单被选中时调用。
     */
    abstract fun onSelected()

    /**
     * tab菜单取消选中时调用。
     */
    abstract fun onDeselected()

}
