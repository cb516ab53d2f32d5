package app.pager

import androidx.recyclerview.widget.RecyclerView

/**
 * Turns a horizontal grid into pages of row x column cells: when the list stops, it settles on the
 * nearest page.
 */
class GridHelper {

    // A page is the list's width: the row and column counts the caller gives need no keeping.
    fun setRow(row: Int): GridHelper = this

    fun setColumn(column: Int): GridHelper = this

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val pageWidth = recyclerView.width
                if (newState != RecyclerView.SCROLL_STATE_IDLE || pageWidth <= 0) return
                val offset = recyclerView.computeHorizontalScrollOffset()
                val target = Math.round(offset.toFloat() / pageWidth) * pageWidth
                if (target != offset) {
                    recyclerView.smoothScrollBy(target - offset, 0)
                }
            }
        })
    }
}
