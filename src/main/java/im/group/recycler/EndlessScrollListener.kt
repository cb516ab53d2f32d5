/*
 * Asks a subclass to load earlier or later pages when a user-driven scroll nears either end of a
 * LinearLayoutManager list. Each onScrolled call runs checkLoadMore. That check is gated by the
 * scroll state recorded in onScrollStateChanged and by the subclass's isLoading and isRefreshing.
 */
package im.group.recycler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 虚拟列表加载更多监听器
 *
 */
abstract class EndlessScrollListener(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {
    private var isScrolling = false
    private var headEnabled = true
    private var tailEnabled = false
    private val headTheshold = 4
    private val tailTheshold = 4

    fun setHeadEnabled(enabled: Boolean) {
        headEnabled = enabled
    }

    fun setTailEnabled(enabled: Boolean) {
        tailEnabled = enabled
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Only drags and flings count, so onScrolled calls that arrive while the state is idle
        // trigger no load.
        isScrolling = newState == RecyclerView.SCROLL_STATE_DRAGGING
                || newState == RecyclerView.SCROLL_STATE_SETTLING
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        checkLoadMore(recyclerView)
    }

    fun checkLoadMore(recyclerView: RecyclerView) {
        if (!headEnabled && !tailEnabled) {
            return
        }
        // onScrolled fires many times per gesture, so isLoading and isRefreshing are what keep it
        // from starting a second load while one is running.
        if (!isScrolling || isLoading() || isRefreshing()) {
            return
        }
        val childCount = layoutManager.childCount
        val itemCount = layoutManager.itemCount
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        // Positions 0 to 3 trigger loadPrevious, while -1 (no visible item) does not. The head
        // check wins, so tail loading is skipped on that call.
        if (headEnabled && firstVisibleItem in 0 until headTheshold) {
            loadPrevious()
            return
        }
        // Example: first 20, 10 children and 34 items gives 20 + 10 + 4 = 34 >= 34, so loadNext
        // runs.
        if (tailEnabled && (firstVisibleItem + childCount + tailTheshold >= itemCount && firstVisibleItem >= 0)) {
            loadNext()
        }
    }

    abstract fun loadNext()

    abstract fun loadPrevious()

    abstract fun isRefreshing(): Boolean

    abstract fun isLoading(): Boolean
}
