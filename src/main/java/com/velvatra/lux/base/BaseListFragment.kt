/*
 * Base fragment for a paged list screen whose RecyclerView, SmartRefreshLayout and StateLayout
 * come from one shared layout. Subclasses fetch in loadData and report back through setDataList,
 * which stops the spinners, picks the empty or normal state, calls renderData and advances the
 * page. refresh resets the page, anchor, first-page and end flags before loading. loadMore and
 * LoadMoreScrollListener fetch the next page only while the end is not reached and no load is
 * running. The pageEnd, loadingMore and firstPage fields carry this state between calls, and the
 * views are looked up through the current view, so setup in initView needs the view to exist.
 */
package com.velvatra.lux.base

import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.velvatra.android.statemanager.StateLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import ui.base.fragment.BaseFragment
import res.R
import state.StateEventListener
import state.StateProperty

/**
 * 通用的列表页面
 */
abstract class BaseListFragment<T> : BaseFragment() {
    /**
     * Count of pages delivered so far: refresh sets it to 0, and each non-empty setDataList adds 1
     * when load more is enabled.
     */
    private var page: Int = 0

    /**
     * Set when the last page is known or a result comes back empty; it blocks loadMore and the
     * scroll listener until refresh clears it.
     */
    private var pageEnd: Boolean = false

    /**
     * Guards against overlapping next-page requests: set before loadData by loadMore and the
     * scroll listener, and cleared in finishLoading.
     */
    var loadingMore: Boolean = false

    /**
     * Each lookup reads the current view, so a view made anew is found again; with no view it is
     * null.
     */
    private val stateLayoutLazy
        get() = view?.findViewById<StateLayout>(R.id.status_container)
    private val recyclerViewLazy
        get() = view?.findViewById<RecyclerView>(R.id.rv_layout)
    private val smartRefreshLazy
        get() = view?.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)

    /**
     * layout id
     */
    @LayoutRes
    override fun getLayoutId(): Int = R.layout.base_list_fragment

    /**
     * 加载数据，请求完成后调用 setDataList
     */
    abstract fun loadData()

    /**
     * 渲染数据，isFirstPage 表示是否为第一页数据
     */
    abstract fun renderData(dataList: List<T>, isFirstPage: Boolean)

    /**
     * 处理空数据逻辑
     */
    open fun handleEmptyData(isFirstPage: Boolean) {
        if (isFirstPage) {
            showEmpty()
        }
        // Turning load more off after an empty result stops the refresh layout from asking for
        // further pages.
        if (isLoadMoreEnabled()) {
            getSmartRefreshLayout()?.setEnableLoadMore(false)
        }
    }

    /**
     * 设置当前数据列表
     */
    @JvmOverloads
    open fun setDataList(dataList: List<T>?, pageEnd: Boolean = !isLoadMoreEnabled(), anchor: String? = "") {
        // Runs before the empty check, so loadingMore is cleared and both refresh and load-more
        // animations end for every result.
        finishLoading()
        // An empty result leaves page, anchor and firstPage unchanged, so an empty first page keeps
        // isFirstPage() true; it ends the list, as handleEmptyData ends load more.
        if (dataList.isNullOrEmpty()) {
            this.pageEnd = true
            handleEmptyData(isFirstPage())
            return
        } else {
            showNormal()
        }

        // The default pageEnd is the inverse of isLoadMoreEnabled(), so without load more every
        // result counts as the last page.
        this.pageEnd = pageEnd
        // For example, with load more enabled, pageEnd false keeps load more on and pageEnd true
        // turns it off.
        getSmartRefreshLayout()?.setEnableLoadMore(isLoadMoreEnabled() && !pageEnd)
        // isFirstPage() is read before setFirstPage(false), so the first result after refresh
        // renders with true and later ones with false.
        renderData(dataList, isFirstPage())
        setFirstPage(false)
        if (isLoadMoreEnabled()) {
            // For example, refresh leaves page at 0, the first non-empty result makes it 1 and the
            // next makes it 2; the anchor is stored alongside.
            setPage(getPage() + 1)
            setAnchor(anchor)
        }
    }

    /**
     * 获取当前页数
     */
    open fun getPage(): Int {
        return page
    }

    open fun setPage(value: Int) {
        page = value
    }


    /**
     * 设置分页 anchor，默认不处理，由子类实现
     */
    open fun setAnchor(value: String?) {
    }

    /**
     * 获取 RecyclerView
     */
    fun getRecyclerView() = recyclerViewLazy

    /**
     * 获得下拉刷新组件
     */
    fun getSmartRefreshLayout() = smartRefreshLazy

    /**
     * 获得状态机
     */
    fun getStateLayout() = stateLayoutLazy

    /**
     * 刷新
     */
    open fun refresh() {
        // Paging state is reset before loadData, so the subclass sees page 0, an empty anchor and
        // the first-page flag when it builds its request.
        setFirstPage(true)
        setPage(0)
        setAnchor("")
        pageEnd = false
        loadData()
    }

    /**
     * loadMore
     */
    open fun loadMore() {
        if (pageEnd || loadingMore) {
            return
        }
        // The flag is raised before loadData, so a second call made before setDataList arrives
        // returns early.
        loadingMore = true
        loadData()
    }

    /**
     * 是否启用刷新
     */
    open fun isRefreshEnabled() = false

    /**
     * 是否启用加载更多
     */
    open fun isLoadMoreEnabled() = false

    /**
     * 加载完成
     */
    @CallSuper
    open fun finishLoading() {
        loadingMore = false
        if (isRefreshEnabled()) {
            getSmartRefreshLayout()?.finishRefresh()
        }
        if (isLoadMoreEnabled()) {
            getSmartRefreshLayout()?.finishLoadMore()
        }
    }

    /**
     * 是否为第一页
     */
    open fun isFirstPage(): Boolean {
        return firstPage
    }

    private var firstPage = true

    open fun setFirstPage(value: Boolean) {
        firstPage = value
    }

    /**
     * 获取最后一个展示的 item，加载更多功能需要
     */
    open fun getLastVisiblePosition(recyclerView: RecyclerView): Int {
        val layoutManger = recyclerView.layoutManager
        if (null != layoutManger) {
            return findLastVisibleItemPosition(layoutManger)
        }
        // Without a layout manager no child can be examined.
        return RecyclerView.NO_POSITION
    }

    /**
     * 获取最后一条 item 的位置，给加载更多功能提供属性
     */
    fun findLastVisibleItemPosition(layoutManager: RecyclerView.LayoutManager): Int {
        val bottom = layoutManager.height - layoutManager.paddingBottom
        var endChild: View? = null
        // Walks the attached children from the highest index down, skipping null children or
        // children without params, and stops at the first that passes the edge test against
        // bottom, the height minus bottom padding.
        for (index in layoutManager.childCount - 1 downTo 0) {
            val viewChild = layoutManager.getChildAt(index)
            if (viewChild == null) {
                continue
            }
            val params = viewChild.layoutParams as RecyclerView.LayoutParams?
            if (params == null) {
                continue
            }
            if (layoutManager.getDecoratedTop(viewChild) - params.topMargin < bottom ||
                    layoutManager.getDecoratedBottom(viewChild) + params.bottomMargin >= bottom) {
                endChild = viewChild
                break
            }
        }
        return if (endChild == null) {
            RecyclerView.NO_POSITION
        } else {
            layoutManager.getPosition(endChild)
        }
    }

    /**
     * Preloads the next page when scrolling brings the last visible item within preloadCount items
     * of the adapter's end.
     */
    class LoadMoreScrollListener(
            private val preloadCount: Int,
            private val fragment: BaseListFragment<*>
    ) : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (!fragment.isLoadMoreEnabled() || fragment.pageEnd || recyclerView.adapter == null) {
                return
            }
            val lastPosition = fragment.getLastVisiblePosition(recyclerView)
            // For example, with preloadCount 3 and 20 items, loading starts once lastPosition
            // reaches 17.
            if (lastPosition < recyclerView.adapter!!.itemCount - preloadCount) {
                return
            }
            if (!fragment.loadingMore) {
                fragment.loadingMore = true
                fragment.loadData()
            }
        }
    }

    /**
     * 距离列表末尾多少条时提前加载更多，大于 1 时生效
     */
    open fun getPreloadCount() = 1

    /**
     * initView，同时初始化 smartRefresh，recyclerView 和 StateContainer 的回调
     */
    @CallSuper
    override fun initView() {
        super.initView()
        getSmartRefreshLayout()?.let {
            initSmartRefresh(it)
        }
        getRecyclerView()?.let {
            initRecyclerView(it)
            if (isLoadMoreEnabled()) {
                val preload = getPreloadCount()
                // Only a count above 1 adds the listener; with the default of 1, next pages come
                // only from the refresh layout's load-more callback.
                if (preload > 1) {
                    it.addOnScrollListener(LoadMoreScrollListener(preload, this))
                }
            }
        }
        initStateListener()
    }

    /**
     * 初始化 recyclerview
     */
    open fun initRecyclerView(recyclerView: RecyclerView) {
    }

    /**
     * 初始化 smartRefresh
     */
    @CallSuper
    open fun initSmartRefresh(smartRefresh: SmartRefreshLayout) {
        // Over-scroll dragging follows the refresh setting, so a list without refresh does not
        // bounce.
        smartRefresh.setEnableRefresh(isRefreshEnabled())
        smartRefresh.setEnableOverScrollDrag(isRefreshEnabled())
        if (isRefreshEnabled()) {
            smartRefresh.setOnRefreshListener { refresh() }
        }
        if (isLoadMoreEnabled()) {
            smartRefresh.setOnLoadMoreListener { loadMore() }
        }
        smartRefresh.setEnableLoadMore(isLoadMoreEnabled())
        // Auto load more is tied to the same flag, so the refresh layout can call loadMore without
        // a manual pull.
        smartRefresh.setEnableAutoLoadMore(isLoadMoreEnabled())
    }

    /**
     * 添加状态机监听
     */
    @CallSuper
    open fun initStateListener() {
        getStateLayout()?.setStateEventListener(object : StateEventListener {
            override fun onEventListener(stateName: String, view: View) {
                onStateEvent(stateName, view)
            }

        })
        // Also stores the layout in stateContainer, so inherited code reaches the same
        // StateLayout.
        stateContainer = getStateLayout()
    }

    /**
     * 状态机监听
     */
    open fun onStateEvent(stateName: String, view: View) {

    }

    override fun showStatus(status: String) {
        // With no view or no StateLayout, the request is dropped.
        getStateLayout()?.showState(status)
    }

    override fun showStatus(status: StateProperty) {
        getStateLayout()?.showStateProperty(status)
    }

}
