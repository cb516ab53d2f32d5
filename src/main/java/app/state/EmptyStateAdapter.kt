/*
 * Fills the empty-state view with the given text once that view is created.
 */
package app.state

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import luxstate.EmptyState

/**
 * The list's empty state ("LuxEmptyState") showing the given text.
 */
class EmptyStateAdapter(private val emptyText: String) : EmptyState() {

    override fun onViewCreated(stateView: View) {
        // A state view that is not a ViewGroup is left unchanged.
        val group = stateView as? ViewGroup ?: return
        // Only direct children are checked. Each child that is a TextView gets the same text, and
        // TextViews nested deeper keep their own text.
        for (i in 0 until group.childCount) {
            (group.getChildAt(i) as? TextView)?.text = emptyText
        }
    }
}
