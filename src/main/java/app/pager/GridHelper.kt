package app.pager

import androidx.recyclerview.widget.RecyclerView

/**
 * Turns a horizontal grid into pages of row x column cells: when the list stops, it settles on the
 * nearest page.
 */
class GridHelper {

    private var row = 1
    private var column = 1

    fun setRow(row: Int): GridHelper {
        this.row = row
        return this
    }

    fun setColumn(column: Int): GridHelper {
        this.column = column
        return this
    }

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
