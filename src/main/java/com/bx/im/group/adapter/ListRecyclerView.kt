/*
 * A RecyclerView that keeps its own list of scroll listeners. Each constructor registers one
 * ScrollForwarder with the base class. addOnScrollListener and removeOnScrollListener only edit
 * the private list, and the forwarder replays every scroll event to the listeners in that list.
 * The forwarder also records in scrollByUser whether the list is being dragged or is settling.
 */
package com.bx.im.group.adapter

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class ListRecyclerView : RecyclerView {

    /**
     * Filled by the overridden add and remove methods; the forwarder walks it in registration
     * order.
     */
    internal val scrollListeners = mutableListOf<OnScrollListener>()

    internal var scrollByUser = false

    constructor(context: Context) : super(context) {
        // Calls super so the forwarder is registered with RecyclerView itself instead of being
        // added to scrollListeners.
        super.addOnScrollListener(ScrollForwarder(this))
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        super.addOnScrollListener(ScrollForwarder(this))
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        super.addOnScrollListener(ScrollForwarder(this))
    }

    /**
     * Adding a listener that is already present does nothing, so each listener receives each event
     * once.
     */
    override fun addOnScrollListener(listener: OnScrollListener) {
        if (!scrollListeners.contains(listener))
            scrollListeners.add(listener)
    }

    override fun removeOnScrollListener(listener: OnScrollListener) {
        scrollListeners.remove(listener)
    }


    // Tracks user-driven scrolling and forwards scroll events to the registered listeners.
    class ScrollForwarder(val owner: ListRecyclerView) : OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // True while the list is dragging or settling and false once it is idle; this is set
            // before the listeners run, so they see the new value.
            owner.scrollByUser = (newState == SCROLL_STATE_DRAGGING) || (newState == SCROLL_STATE_SETTLING)
            if (owner.scrollListeners.isNotEmpty()) {
                owner.scrollListeners.forEach { it.onScrollStateChanged(recyclerView, newState) }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (owner.scrollListeners.isNotEmpty()) {
                owner.scrollListeners.forEach { it.onScrolled(recyclerView, dx, dy) }
            }
        }
    }

}
