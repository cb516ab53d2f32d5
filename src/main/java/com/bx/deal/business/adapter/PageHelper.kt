/*
 * Drives a paged list by wiring pull-to-refresh, load-more and near-end scrolling to the caller's
 * loadData(isRefresh) callback. The caller later reports the outcome through setData on success,
 * or finishLoading on failure. setData uses pageIndex to choose between an empty state, an
 * end-of-list item, a full replace (direct or diffed) and an append. bindLayouts must run first,
 * because until then every view is null and the other methods' safe calls do nothing.
 */
package com.bx.deal.business.adapter

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.android.statemanager.StateLayout
import com.velvatra.avenger.base.PatchDispatcher
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.recyclerview.widget.DiffUtil
import lifecycle.lifecycleScope
import app.adapter3.BaseViewHolder
import app.adapter3.MultiItemDelegateAdapter
import listitem.ListItem
import listitem.ListItemDiffCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshLayoutApi
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as RefreshLoadMoreListener
import app.text2.orDefault

/**
 * Paging state for one list. pageIndex 0 means the first page. loading is set before each loadData
 * call and cleared in setData, or once a first-page diff has been applied, which blocks overlapping
 * requests.
 */
class PageHelper(
) {
    //页数
    private var pageIndex = 0

    //是否正在加载
    private var loading = false

    //是否有数据
    private var hasData = false

    /**
     * Shows named states such as loadingState, "LuxEmptyState", "LuxNetErrorState" and
     * "CoreState". setData and finishLoading read its current state to choose between them.
     */
    private var stateLayout: StateLayout? = null

    //是否使用 diff 更新
    private var useDiff = false

    //加载状态
    private var loadingState = "LuxLoadingState"

    private var fragment:Fragment? = null

    private var refreshLayout: SmartRefreshLayout? = null
    private var recyclerView: RecyclerView? = null


    fun init() {}

    //设置加载状态
    fun setLoadingState(state:String){
        // As in every method here, a supported dispatch replaces the whole body, including the
        // state changes.
        if (PatchDispatcher.dispatch(arrayOf<Any?>(state), this, false, 7202, 0).isSupported) {
            return
        }
        AppMethodBeat.i(70948)
        loadingState = state
        AppMethodBeat.o(70948)
    }

    fun bindLayouts(
        smartRefreshLayout: SmartRefreshLayout?,
        recyclerView: RecyclerView?,
        stateLayout: StateLayout?,
        fragment: Fragment?,
        openDiff: Boolean = false,
        loadData: (Boolean) -> Unit
    ) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(smartRefreshLayout, recyclerView, stateLayout, fragment, openDiff, loadData), this, false, 7202, 1).isSupported) {
            return
        }
        AppMethodBeat.i(70951)
        useDiff = openDiff
        this.refreshLayout = smartRefreshLayout
        this.stateLayout = stateLayout
        this.recyclerView = recyclerView

        if (useDiff) {
            // Setting all four animator durations to 0 makes changes from asyncDiff appear at
            // once, without animation.
            this.recyclerView?.itemAnimator?.changeDuration = 0
            this.recyclerView?.itemAnimator?.addDuration = 0
            this.recyclerView?.itemAnimator?.moveDuration = 0
            this.recyclerView?.itemAnimator?.removeDuration = 0
        }

        this.fragment = fragment

        this.refreshLayout?.setOnRefreshLoadMoreListener(object : RefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayoutApi) {
                if (PatchDispatcher.dispatch(arrayOf<Any?>(refreshLayout), this, false, 7200, 0).isSupported) {
                    return
                }
                AppMethodBeat.i(70913)
                // pageIndex is reset only after loadData returns, so the reset relies on setData
                // being called later rather than from inside loadData.
                if (!loading) {
                    loading = true
                    loadData.invoke(true)
                    pageIndex = 0
                }
                AppMethodBeat.o(70913)

            }
            override fun onLoadMore(refreshLayout: RefreshLayoutApi) {
                if (PatchDispatcher.dispatch(arrayOf<Any?>(refreshLayout), this, false, 7200, 1).isSupported) {
                    return
                }
                AppMethodBeat.i(70914)
                if (!loading) {
                    loading = true
                    // The page number is advanced before loading starts. If that page comes back
                    // empty, setData steps it back.
                    pageIndex += 1
                    loadData.invoke(false)
                }
                AppMethodBeat.o(70914)
            }
        })
        this.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (PatchDispatcher.dispatch(arrayOf<Any?>(recyclerView, dx, dy), this, false, 7201, 0).isSupported) {
                    return
                }
                AppMethodBeat.i(70929)

                super.onScrolled(recyclerView, dx, dy)
                try {
                    // If the layout manager is not a LinearLayoutManager, the position falls back
                    // to 0. An adapter that is null makes the !! throw, and the catch below
                    // swallows that.
                    val lastPosition = (this@PageHelper.recyclerView?.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition().orDefault(0)
                    // With 20 items, a load starts once the last visible position reaches 16. It
                    // only starts after the previous page had data and when no load is running.
                    if (lastPosition >= recyclerView.adapter!!.itemCount - 4 &&
                        !loading &&
                        hasData
                    ) {
                        loading = true
                        pageIndex += 1
                        loadData.invoke(false)
                    }
                } catch (e: Exception) {

                }
                AppMethodBeat.o(70929)
            }
        })
        AppMethodBeat.o(70951)
    }

    fun setData(data: List<ListItem<*>>?, adapter: MultiItemDelegateAdapter<ListItem<*>, BaseViewHolder>?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(data, adapter), this, false, 7202, 2).isSupported) {
            return
        }
        AppMethodBeat.i(70957)

        // Both indicators are finished, whatever action started the load.
        refreshLayout?.finishLoadMore()
        refreshLayout?.finishRefresh()
        loading = false
        hasData = false
        if (data == null || data.isEmpty()) {
            refreshLayout?.setEnableLoadMore(false)
            // An empty later page undoes the pageIndex increment and appends a ListItem(Any(),
            // -101). Load-more stays disabled until a page with data arrives.
            if (pageIndex != 0) {
                pageIndex -= 1
                adapter?.addData(ListItem(Any(), -101))
            } else {
                if (adapter?.getData().isNullOrEmpty()) {
                    // An empty first page shows the empty state only when the adapter holds
                    // nothing and a network error is not already on screen.
                    if(stateLayout?.getState() != "LuxNetErrorState"){
                        stateLayout?.showState("LuxEmptyState")
                    }
                }
            }
        } else {
            hasData = true
            refreshLayout?.setEnableLoadMore(true)

            // Page 0 replaces the adapter's contents, either directly or through a background
            // diff, while later pages are appended.
            if (pageIndex == 0) {
                if (useDiff) {
                    asyncDiff(adapter, data)
                } else {
                    adapter?.setNewData(data)
                }
            } else {
                adapter?.addData(data)
            }
        }
        AppMethodBeat.o(70957)
    }

    //显示加载状态
    fun showLoadingState(){
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 7202, 7).isSupported) {
            return
        }
        AppMethodBeat.i(70970)
        stateLayout?.showState(loadingState)
        AppMethodBeat.o(70970)
    }

    //结束加载
    fun finishLoading(){
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 7202, 6).isSupported) {
            return
        }
        AppMethodBeat.i(70969)

        //判断是否需要显示无网络的状态
        if(pageIndex == 0){
            val adapter = recyclerView?.adapter as? MultiItemDelegateAdapter<ListItem<*>, BaseViewHolder>
            if(adapter?.getData().isNullOrEmpty()){
                stateLayout?.showState("LuxNetErrorState")
            }
        }
        refreshLayout?.setEnableLoadMore(false)
        // The false argument finishes the refresh as unsuccessful.
        refreshLayout?.finishRefresh(false)
        AppMethodBeat.o(70969)
    }

    //如果数据不为空,则切换为 CoreState
    fun showCoreStateIfEmpty(data: List<ListItem<*>>?){
        if (PatchDispatcher.dispatch(arrayOf<Any?>(data), this, false, 7202, 4).isSupported) {
            return
        }
        AppMethodBeat.i(70964)

        // The state switches to CoreState only for first-page results that contain items.
        if(pageIndex == 0){
            if(!data.isNullOrEmpty()){
                stateLayout?.showState("CoreState")
            }
        }
        AppMethodBeat.o(70964)
    }

    //刷新状态和数据
    fun refresh(loadData: (Boolean) -> Unit){
        if (PatchDispatcher.dispatch(arrayOf<Any?>(loadData), this, false, 7202, 5).isSupported) {
            return
        }
        AppMethodBeat.i(70968)

        if (!loading) {
            // Unlike onRefresh, this shows the loading state first. The same loading guard still
            // ignores the call while a load is running.
            showLoadingState()
            loading = true
            loadData.invoke(true)
            pageIndex = 0
        }
        AppMethodBeat.o(70968)
    }

    fun asyncDiff(adapter: MultiItemDelegateAdapter<ListItem<*>, BaseViewHolder>?, newData: List<ListItem<*>>){
        if (PatchDispatcher.dispatch(arrayOf<Any?>(adapter, newData), this, false, 7202, 3).isSupported) {
            return
        }
        AppMethodBeat.i(70961)

        // With no bound fragment, or no lifecycle scope, this block is skipped and newData is
        // never applied to the adapter.
        fragment?.lifecycleScope()?.let {
            // Further loads wait until the diffed list has been applied.
            loading = true
            // The snapshot is taken before launching, so the background diff never reads the
            // adapter's live list.
            val oldData = adapter?.getData()?.toMutableList()
            it.launch {
                try {
                    // The diff against a copy of the adapter's current data runs on the background
                    // dispatcher. The result is then handed to the adapter together with newData.
                    val result = withContext(Dispatchers.Default) {
                        // The false argument turns off move detection in DiffUtil.
                        DiffUtil.calculateDiff(ListItemDiffCallback(newData).apply {
                            setOldList(oldData)
                        }, false)
                    }

                    // This runs back in the lifecycle scope's context after withContext returns.
                    adapter?.setNewDiffData(result, newData)
                } finally {
                    // The finally block clears loading even when the diff throws or the coroutine
                    // is cancelled, so paging is not left blocked.
                    loading = false
                }
            }
        }
        AppMethodBeat.o(70961)
    }
}
