/*
 * Abstract tab that reacts when it is selected or deselected.
 */
package tab2

abstract class TabItem {

	constructor(itemInfo:TabItemInfo) {
	}

	abstract fun onSelected()

	abstract fun onDeselected()
}
