/*
 * Callbacks for a list item being rebound with old and new positions, shown, hidden, or removed.
 */
package app.ui

import ui.trigger.BindingTrigger

interface ItemListener {

    fun onItemUpdated(trigger: BindingTrigger?, scrollingDown: Boolean, adapterPosition: Int, layoutPosition: Int, oldAdapterPosition: Int, oldLayoutPosition: Int)

    fun onShow()

    fun onHide()

    fun onItemRemoved(trigger: BindingTrigger?)
}
