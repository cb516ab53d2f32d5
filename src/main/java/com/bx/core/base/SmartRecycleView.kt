package com.bx.core.base

import statelayout.BaseState
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.ChildClickListener
import adapter.ItemDelegate
import adapter.ItemFilter
import adapter.LayoutItem
import adapter.OnItemClickListener
import com.bx.core.base.list.adapter.BXBaseAdapter
import com.bx.core.base.list.adapter.BaseHolder
import com.elralix.net.bean.ResponseResult
import com.elralix.net.lift.ResultSubscriber
import com.mt.repository.model.PageModel
import com.velvatra.android.statemanager.StateLayout
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import state.CoreState
import ui.state.EmptyStateView

/**
 * A list that loads itself: a RecyclerView over a BXBaseAdapter, inside a state layout that shows
 * the empty state when the first page has nothing. Pages come from a data source (a request
 * factory called with the list's anchor); a PageModel answer sets or appends its list, keeps its
 * anchor for the next page and stops loading more at its end. A plain list answer goes to the
 * callbacks of request()/setupLoader().
 */
class SmartRecycleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : StateLayout(context, attrs) {

    val recyclerView = RecyclerView(context)
    private val headerAdapter = FooterAdapter().apply { visible = true }
    private val footerAdapter = FooterAdapter()
    var adapter: BXBaseAdapter = BXBaseAdapter()
        private set

    /** Where the next page starts, as the last page answer gave it; "" for the first page. */
    var anchor: String? = ""
        private set

    private var refreshEnabled = true
    private var loadMoreEnabled = true
    private var loadMoreWhenNotFull = false
    private var autoLoadMore = true
    private var end = false
    private var loading = false
    private var refreshing = false
    private var source: (() -> Flowable<*>?)? = null
    private var onResponse: ((ResponseResult<*>?) -> Unit)? = null
    private var onFinish: (() -> Unit)? = null
    private var onLoadError: ((Throwable) -> Unit)? = null
    private var onPageLoaded: ((PageModel<*>) -> Unit)? = null
    private var onEmptySetup: (() -> Unit)? = null
    private var listRequest: ListRequest<*>? = null
    private val disposables = CompositeDisposable()
    private var emptyState: EmptyStateView? = null

    /** Pages loaded since the last refresh (0 before the first page arrives). */
    var pageNum: Int = 0
        private set

    init {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = ConcatAdapter(headerAdapter, adapter, footerAdapter)
        addState(CoreState(recyclerView))
        showState(StateLayout.CORE_STATE)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && nearEnd()) loadMore()
            }
        })
    }

    private fun nearEnd(): Boolean {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return false
        val preload = if (autoLoadMore) preloadOffset else 0
        return manager.findLastVisibleItemPosition() >= adapter.itemCount - 1 - preload
    }

    /** The row kind for items of type (one kind per list). */
    fun <T> register(type: Class<T>, item: LayoutItem<T>): SmartRecycleView {
        adapter.register(0, item)
        return this
    }

    /** The row kind for items of type, given as any item delegate. */
    fun registerBinder(type: Class<*>, item: ItemDelegate<*, BaseHolder>): SmartRecycleView {
        adapter.register(0, item)
        return this
    }

    /** setRequest, whose answers also report failures to the request's onFailure/onError. */
    fun <T> bindRequest(owner: LifecycleOwner, source: () -> Flowable<ResponseResult<T>>?): DataRequest<T> {
        val request = DataRequest<T>()
        setDataSource(owner, source)
        setOnResponse { result ->
            if (result != null && ResultSubscriber.isSuccess(result.code)) {
                @Suppress("UNCHECKED_CAST")
                request.success?.invoke(result.data as T)
            } else {
                request.failure?.invoke()
            }
        }
        dataRequest = request
        return request
    }

    /**
     * Applies a page the caller took from its answer: keeps its anchor for the next page and its
     * end, and hands its rows to the request's onListLoaded (else sets or appends them).
     */
    fun setPageData(list: List<Any>?, isEnd: Boolean, anchor: String?) {
        this.anchor = anchor
        end = isEnd
        val rows = list.orEmpty()
        val listLoaded = dataRequest?.listLoaded
        if (listLoaded != null) listLoaded(rows, !isEnd) else setListData(refreshing, rows)
        pageNum++
    }

    /** Sets (first page) or appends rows; hasMore keeps loading more, showNoMore shows the end footer. */
    fun setListData(hasMore: Boolean, list: List<Any>?, showNoMore: Boolean) {
        end = !hasMore
        setListData(refreshing, list)
        if (!showNoMore) footerAdapter.visible = false
    }

    /** A view shown above the rows. */
    fun addHeader(view: View): SmartRecycleView {
        headerAdapter.views.add(view)
        headerAdapter.notifyDataSetChanged()
        return this
    }

    private var dataRequest: DataRequest<*>? = null

    /**
     * A paged request: source asks for page pageNum; each answer's data goes to the request's
     * onSuccess, which hands the page's rows to addData. build() loads the first page.
     */
    fun <T> setRequest(owner: LifecycleOwner, source: () -> Flowable<ResponseResult<T>>?): DataRequest<T> {
        val request = DataRequest<T>()
        setDataSource(owner, source)
        setOnResponse { result ->
            if (result != null && ResultSubscriber.isSuccess(result.code)) {
                @Suppress("UNCHECKED_CAST")
                request.success?.invoke(result.data as T)
            }
        }
        dataRequest = request
        return request
    }

    /** Adds a page of rows (the first page after a refresh replaces the list); isLast stops loading more. */
    fun addData(list: List<Any>?, isLast: Boolean) {
        end = isLast
        setListData(pageNum == 0, list)
        pageNum++
    }

    /** Loads the first page again. */
    fun refresh() {
        pageNum = 0
        load(true)
    }

    inner class DataRequest<T> {
        internal var success: ((T) -> Unit)? = null
        internal var listLoaded: ((List<Any>, Boolean) -> Unit)? = null
        internal var failure: (() -> Unit)? = null

        /** Gets the rows of each page handed to setPageData, with whether more pages follow. */
        fun onListLoaded(callback: (List<Any>, Boolean) -> Unit): DataRequest<T> {
            listLoaded = callback
            return this
        }

        /** Called when the server answers with a failure code. */
        fun onFailure(callback: () -> Unit): DataRequest<T> {
            failure = callback
            return this
        }

        /** Called when the request fails without an answer. */
        fun onError(callback: (Throwable) -> Unit): DataRequest<T> {
            onLoadError = callback
            return this
        }

        fun addHeader(view: View): SmartRecycleView = this@SmartRecycleView.addHeader(view)

        fun onSuccess(callback: (T) -> Unit): DataRequest<T> {
            success = callback
            return this
        }

        /** Called instead of the default empty state when the first page has nothing. */
        fun onEmpty(callback: () -> Unit): DataRequest<T> {
            setOnEmptyStateSetup(callback)
            return this
        }

        fun build(): SmartRecycleView {
            refresh()
            return this@SmartRecycleView
        }
    }

    fun setOnRecycleSetup(setup: RecyclerView.() -> Unit): SmartRecycleView {
        recyclerView.setup()
        return this
    }

    fun configRecyclerView(setup: RecyclerView.() -> Unit): SmartRecycleView = setOnRecycleSetup(setup)

    fun setPaddingSetter(setup: RecyclerView.() -> Unit): SmartRecycleView = setOnRecycleSetup(setup)

    /** The row kind for the items (of type 0). */
    fun <T> addItem(item: LayoutItem<T>): SmartRecycleView = setAdapter(item)

    fun childClick(listener: ChildClickListener?): SmartRecycleView = setChildClickListener(listener)

    fun requestData(owner: LifecycleOwner, source: () -> Flowable<*>?): SmartRecycleView = setDataSource(owner, source)

    /** A successful answer's data goes to callback (in place of the default list handling). */
    fun <T> onRequestDataSuccess(callback: (T) -> Unit): SmartRecycleView = setOnResponse { result ->
        if (result != null && ResultSubscriber.isSuccess(result.code)) {
            @Suppress("UNCHECKED_CAST")
            callback(result.data as T)
        }
    }

    /** Loads the first page. */
    fun loadContent(): SmartRecycleView = start()

    /** Shows exactly these rows (the list may be the adapter's own data). */
    fun items(list: List<Any?>?) {
        end = true
        setListData(true, ArrayList(list.orEmpty().filterNotNull()))
    }

    /** Sets the adapter on the list again, so every row is created and bound anew. */
    fun dispatchOnAttachedToWindow() {
        recyclerView.adapter = recyclerView.adapter
    }

    fun setRefreshEnabled(enable: Boolean): SmartRecycleView = enableRefresh(enable)

    fun setLoadMoreEnabled(enable: Boolean): SmartRecycleView = enableLoadMore(enable)

    fun enableRefresh(enable: Boolean): SmartRecycleView {
        refreshEnabled = enable
        return this
    }

    fun enableLoadMore(enable: Boolean): SmartRecycleView {
        loadMoreEnabled = enable
        return this
    }

    fun enableLoadMoreWhenContentNotFull(enable: Boolean): SmartRecycleView {
        loadMoreWhenNotFull = enable
        return this
    }

    fun enableAutoLoadMore(enable: Boolean): SmartRecycleView {
        autoLoadMore = enable
        return this
    }

    private var preloadOffset = 5

    /** How many rows before the end the next page starts loading. */
    fun setPreloadOffset(offset: Int): SmartRecycleView {
        preloadOffset = offset
        return this
    }

    /** A layout shown in place of the default empty state when the first page has nothing. */
    fun setEmptyLayout(layoutId: Int): SmartRecycleView {
        addState(object : BaseState<BaseState.Callback>() {
            override fun getLayoutId() = layoutId
            override fun getState() = "EmptyLayout"
            override fun onViewCreated(stateView: View) {}
        })
        return setOnEmptyStateSetup {
            footerAdapter.visible = false
            showState("EmptyLayout")
        }
    }

    /** Called instead of the default empty state when the first page has nothing. */
    fun setOnEmptyStateSetup(setup: () -> Unit): SmartRecycleView {
        onEmptySetup = setup
        return this
    }

    fun setItemClickListener(listener: OnItemClickListener?): SmartRecycleView {
        adapter.setOnItemClickListener(listener)
        return this
    }

    fun setOnItemClickListener(listener: OnItemClickListener?): SmartRecycleView = setItemClickListener(listener)

    fun setChildClickListener(listener: ChildClickListener?): SmartRecycleView {
        adapter.setChildClickListener(listener)
        return this
    }

    /** A long press on a row goes to filter. */
    fun setItemFilter(filter: ItemFilter?): SmartRecycleView {
        adapter.setItemFilter(filter)
        return this
    }

    /** The row kind for the items (of type 0). */
    fun setAdapter(item: ItemDelegate<*, BaseHolder>): SmartRecycleView {
        adapter.register(0, item)
        return this
    }

    fun <T> registerItem(layoutId: Int, binder: (BaseHolder, T, Int) -> Unit): SmartRecycleView {
        adapter.register(0, LayoutItem<T>(layoutId, binder))
        return this
    }

    /** The row kind for the items, bound by binder run on the row's holder. */
    fun <T> bindItem(layoutId: Int, binder: BaseHolder.(T, Int) -> Unit): SmartRecycleView =
        registerItem<T>(layoutId) { holder, item, position -> holder.binder(item, position) }

    fun setupAdapter(adapter: BXBaseAdapter): SmartRecycleView {
        this.adapter = adapter
        recyclerView.adapter = ConcatAdapter(headerAdapter, adapter, footerAdapter)
        return this
    }

    fun addFooterView(view: View): SmartRecycleView {
        footerAdapter.views.add(view)
        footerAdapter.notifyDataSetChanged()
        return this
    }

    /** Every answer goes to callback instead of handleResponse. */
    fun setOnResponse(callback: (ResponseResult<*>?) -> Unit): SmartRecycleView {
        onResponse = callback
        return this
    }

    /** Called after each load ends, answered or failed. */
    fun setOnFinish(callback: () -> Unit): SmartRecycleView {
        onFinish = callback
        return this
    }

    fun setDataSource(owner: LifecycleOwner, source: () -> Flowable<*>?): SmartRecycleView {
        bind(owner)
        this.source = source
        return this
    }

    /** Sets the data source and loads the first page. */
    fun getData(owner: LifecycleOwner, source: () -> Flowable<*>?): SmartRecycleView {
        setDataSource(owner, source)
        start()
        return this
    }

    /** Loads the first page. */
    fun start(): SmartRecycleView {
        load(true)
        return this
    }

    fun bindAdapter(item: ItemDelegate<*, BaseHolder>): SmartRecycleView = setAdapter(item)

    fun setLoader(owner: LifecycleOwner, source: () -> Flowable<*>?): SmartRecycleView = setDataSource(owner, source)

    fun startLoad(refresh: Boolean): SmartRecycleView = start(refresh)

    /** Loads the first page (refresh) or the next one. */
    fun start(refresh: Boolean): SmartRecycleView {
        load(refresh)
        return this
    }

    /** Each page answer goes to callback, which applies it with setData(page). */
    fun onDataLoaded(callback: (PageModel<*>) -> Unit): SmartRecycleView {
        onPageLoaded = callback
        return this
    }

    /** Applies a page: keeps its anchor for the next page, sets or appends its list. */
    fun setData(page: PageModel<*>) {
        anchor = page.anchor
        val list = page.list.orEmpty().filterNotNull()
        end = page.end || list.isEmpty()
        setListData(refreshing, list)
    }

    fun reload() {
        pageNum = 0
        load(true)
    }

    fun <T> request(owner: LifecycleOwner, source: () -> Flowable<ResponseResult<List<T>>>?): ListRequest<T> {
        val request = ListRequest<T>()
        listRequest = request
        setDataSource(owner, source)
        return request
    }

    fun <T> setupLoader(owner: LifecycleOwner, source: () -> Flowable<ResponseResult<List<T>>>?): ListRequest<T> =
        request(owner, source)

    private fun bind(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) disposables.clear()
        })
    }

    private fun loadMore() {
        if (loadMoreEnabled && !end && !loading && source != null) load(false)
    }

    private fun load(refresh: Boolean) {
        if (refresh) {
            anchor = ""
            end = false
        }
        val flowable = source?.invoke() ?: return
        if (refresh) disposables.clear()
        loading = true
        refreshing = refresh
        val subscriber = object : ResultSubscriber<Any?>() {
            override fun onNext(result: ResponseResult<Any?>?) {
                val callback = onResponse
                if (callback != null) callback(result) else handleResponse(result)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                onLoadError?.invoke(e)
                finishLoad()
            }

            override fun onComplete() {
                finishLoad()
            }
        }
        @Suppress("UNCHECKED_CAST")
        (flowable as Flowable<ResponseResult<Any?>>).subscribeWith(subscriber)
        disposables.add(subscriber as Disposable)
    }

    private fun finishLoad() {
        loading = false
        onFinish?.invoke()
    }

    /** Applies an answer: a PageModel page, or a plain list for request()/setupLoader(). */
    fun handleResponse(result: ResponseResult<*>?) {
        if (result == null || !ResultSubscriber.isSuccess(result.code)) {
            return
        }
        val refresh = refreshing
        when (val data = result.data) {
            is PageModel<*> -> {
                val pageCallback = onPageLoaded
                if (pageCallback != null) {
                    pageCallback(data)
                    return
                }
                anchor = data.anchor
                val list = data.list.orEmpty().filterNotNull()
                end = data.end || list.isEmpty()
                setListData(refresh, list)
            }
            else -> {
                end = true
                val list = (data as? List<*>).orEmpty().filterNotNull()
                val request = listRequest
                if (request != null) request.deliver(list, refresh) else setListData(refresh, list)
            }
        }
    }

    /** Sets (refresh) or appends the list; an empty first page shows the empty state. */
    fun setListData(isRefresh: Boolean, list: List<Any>?) {
        val items = list.orEmpty()
        if (isRefresh) {
            adapter.clear()
            adapter.setData(items, true)
            if (items.isEmpty()) {
                showEmptyPage()
                return
            }
        } else {
            adapter.addAll(items)
        }
        showState(StateLayout.CORE_STATE)
        footerAdapter.visible = end && adapter.itemCount > 0
        if (loadMoreWhenNotFull && !end && !recyclerView.canScrollVertically(1)) {
            post { loadMore() }
        }
    }

    fun setData(isRefresh: Boolean, list: List<Any>?) = setListData(isRefresh, list)

    private fun showEmptyPage() {
        val setup = onEmptySetup
        if (setup != null) setup() else showEmpty(EmptyStateView.EmptyStateData())
    }

    fun showEmpty(data: EmptyStateView.EmptyStateData) {
        if (emptyState == null) {
            emptyState = EmptyStateView().also { addState(it) }
        }
        footerAdapter.visible = false
        showStateProperty(data)
    }

    fun onEmptyRefresh(data: EmptyStateView.EmptyStateData) = showEmpty(data)

    /** What a request's own error/failure callbacks fall back to: the empty state on a first page. */
    val defaultErrorHandler: (Throwable) -> Unit = { if (pageNum == 0) showEmptyPage() }
    val defaultFailHandler: () -> Unit = { if (pageNum == 0) showEmptyPage() }

    /** Chained callbacks of a list request; a first load starts with autoRefresh or startLoad. */
    inner class ListRequest<T> {
        private var emptyCallback: (() -> Unit)? = null
        private var successCallback: ((List<T>, Boolean) -> Unit)? = null

        fun onEmpty(callback: () -> Unit): ListRequest<T> {
            emptyCallback = callback
            return this
        }

        fun onSuccess(callback: (List<T>, Boolean) -> Unit): ListRequest<T> {
            successCallback = callback
            return this
        }

        fun onDataLoaded(callback: (List<T>, Boolean) -> Unit): ListRequest<T> = onSuccess(callback)

        fun addItemType(type: Int, item: ItemDelegate<T, BaseHolder>): ListRequest<T> {
            adapter.register(type, item)
            return this
        }

        fun autoRefresh(auto: Boolean): ListRequest<T> {
            if (auto) load(true)
            return this
        }

        fun startLoad(refresh: Boolean): ListRequest<T> {
            load(refresh)
            return this
        }

        @Suppress("UNCHECKED_CAST")
        internal fun deliver(list: List<Any>, refresh: Boolean) {
            if (list.isEmpty() && refresh) {
                val empty = emptyCallback
                if (empty != null) empty() else showEmptyPage()
                return
            }
            val success = successCallback
            if (success != null) success(list as List<T>, refresh) else setListData(refresh, list)
        }
    }

    private class FooterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val views = ArrayList<View>()
        var visible = false
            set(value) {
                if (field != value) {
                    field = value
                    notifyDataSetChanged()
                }
            }

        override fun getItemCount(): Int = if (visible) views.size else 0

        override fun getItemViewType(position: Int): Int = position

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = views[viewType]
            (view.parent as? ViewGroup)?.removeView(view)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
    }
}
