/*
 * Shows one tab's gifts as a horizontally paged grid of rowCount by columnCount cells with a page
 * indicator, and passes taps to a GiftViewModel shared across the activity. initView sets up the
 * empty state, grid paging and scroll listener, reads the TabInfo from the arguments and observes
 * that tab's gift list. Each emission goes through renderGiftList, which splits the list into
 * pages, sizes the indicator and switches between empty and content states. currentPage is shared
 * by the scroll listener, the saved bundle and rendering, and views come from a cache cleared in
 * onDestroyView.
 */
package com.bx.im.gift.im

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.grid.GridMapper
import app.im.LayoutResIds
import app.im.StringIds
import app.im.ViewIds
import logging.Logger2
import app.pager.GridHelper
import app.pager.PageSplitter
import app.state.EmptyStateAdapter
import adapter.OnItemClickListener
import com.bx.baseim.model.gift.BxGiftInfo
import com.bx.core.base.list.adapter.BaseHolder
import com.bx.im.gift.im.adapter.GiftListViewAdapter
import com.bx.im.repository.model.TabInfo
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.android.statemanager.StateLayout
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.lux.component.indicator.LuxIndicator
import gift.viewmodel.GiftViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Observer
import ui.base.fragment.BaseFragment
import app.text2.DensityUtils
import kotlin.math.max
import kotlin.math.min
import app.text2.setVisible

/**
 * Most overridden methods return early, without running their body, when PatchDispatcher.dispatch
 * reports isSupported. AppMethodBeat.i and AppMethodBeat.o are called in pairs with the same
 * number, including before each early return.
 */
class BxImGiftListFragment : BaseFragment() {

    /**
     * 获取对应的TabInfo
     */
    private var tabInfo: TabInfo? = null

    /**
     * 礼物是否加载成功
     */
    private var dataLoaded = false

    /**
     * 当前页
     */
    private var currentPage = 0

    // 按id缓存已查找到的控件
    private var viewCache: HashMap<Int, View>? = null

    private val layoutId: Int = LayoutResIds.giftListFragment
    private val rowCount: Int = 2 // 页面行数
    private val columnCount: Int = 4 // 页面列数
    /**
     * Number of cells on one page, here 2 * 4 = 8. Both the scroll listener and renderGiftList use
     * it to convert between item positions and page numbers.
     */
    private val pageSize: Int = rowCount * columnCount

    /**
     * Computed once when the fragment is constructed, and passed to the adapter so four cells span
     * the screen width.
     */
    private val itemWidth = DensityUtils.getScreenWidth() / columnCount

    /**
     * 礼物列表的adapter
     */
    private val giftAdapter: GiftListViewAdapter by lazy {
        AppMethodBeat.i(157056)
        var adapter = GiftListViewAdapter(itemWidth)
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(holder: BaseHolder, data: Any) {
                if (PatchDispatcher.dispatch(arrayOf<Any?>(holder, data), this, false, 994, 0).isSupported) {
                    return
                }
                AppMethodBeat.i(157046)
                // Taps are ignored on items that are not BxGiftInfo, are already selected or have
                // an empty giftId; only the rest are selected for the current tabInfo.
                val gift = data as? BxGiftInfo ?: run {
                    AppMethodBeat.o(157046)
                    return
                }
                if (gift.isSelected) {
                    AppMethodBeat.o(157046)
                    return
                }
                // 如果id为空
                if (gift.giftId.isNullOrEmpty()) {
                    AppMethodBeat.o(157046)
                    return
                }
                giftViewModel.selectTabGift(tabInfo, gift)
                AppMethodBeat.o(157046)
            }
        })
        AppMethodBeat.o(157056)
        adapter
    }
    val giftViewModel: GiftViewModel by lazy {
        AppMethodBeat.i(157062)
        // Scoped to the activity, so every fragment of the same activity shares this instance and
        // its selection.
        val viewModel = ViewModelProvider(requireActivity()).get(
            GiftViewModel::class.java
        )
        AppMethodBeat.o(157062)
        viewModel
    }

    companion object

    // 视图未创建时抛出异常
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findCachedView(id: Int): T {
        // Lookups go to this map first, so findViewById runs once per id per view. requireView
        // throws if the view has not been created yet or has been destroyed.
        val cache = viewCache ?: HashMap<Int, View>().also { viewCache = it }
        var view: View? = cache[id]
        if (view == null) {
            view = requireView().findViewById(id)
            cache[id] = view
        }
        return view as T
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
    override fun initView() {
        if (PatchDispatcher.dispatch(arrayOfNulls<Any>(0), this, false, 999, 5).isSupported) {
            return
        }
        AppMethodBeat.i(157121)
        super.initView()
        findCachedView<StateLayout>(ViewIds.giftStateLayout).addState(
            EmptyStateAdapter(
                getString(StringIds.emptyGiftText)
            )
        )

        var helper = GridHelper()
        helper.setRow(rowCount).setColumn(columnCount)
        helper.attachToRecyclerView(findCachedView<RecyclerView>(ViewIds.giftListView))
        var rlv = findCachedView<RecyclerView>(ViewIds.giftListView)
        // A horizontal grid with two spans, so items fill columns and scrolling moves sideways;
        // GridHelper above is given the same row and column counts.
        rlv.layoutManager = GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)
        rlv.setHasFixedSize(true)
        rlv.itemAnimator = null
        rlv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // 停止滑动后同步指示器的页码
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (PatchDispatcher.dispatch(arrayOf<Any?>(recyclerView, newState), this, false, 997, 0).isSupported) {
                    return
                }
                AppMethodBeat.i(157074)
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager
                    var firstVisible = 0
                    // GridLayoutManager extends LinearLayoutManager, so it must be tested first.
                    // Its item position is turned into a page, for example position 9 / 8 = page
                    // 1.
                    if (layoutManager is GridLayoutManager) {
                        firstVisible = layoutManager.findFirstVisibleItemPosition() / pageSize
                    } else if (layoutManager is LinearLayoutManager) {
                        firstVisible = layoutManager.findFirstVisibleItemPosition()
                    }
                    // A position of -1 (nothing visible) or one past the indicator's count leaves
                    // both the indicator and currentPage unchanged.
                    if (firstVisible >= 0 && firstVisible < findCachedView<LuxIndicator>(
                            ViewIds.giftListIndicator
                        ).getCount()
                    ) {
                        findCachedView<LuxIndicator>(ViewIds.giftListIndicator).setCurrentPosition(firstVisible)
                        currentPage = firstVisible
                    }
                }
                AppMethodBeat.o(157074)
            }
        })

        tabInfo = arguments?.getSerializable("TAB_INFO") as? TabInfo

        // A missing tab id is logged but still used as the key for the gift query.
        var curTabId = tabInfo?.tabId ?: ""
        if (curTabId.isNullOrEmpty()) {
            Logger2.e(TAG, "$TAG ,curTabId is Empty")
        }

        giftViewModel.getGiftsLive(curTabId).observe(viewLifecycleOwner, object : Observer<List<BxGiftInfo>> {

            fun onGiftsChanged(list: List<BxGiftInfo>?) {
                if (PatchDispatcher.dispatch(arrayOf<Any?>(list), this, false, 998, 0).isSupported) {
                    return
                }
                AppMethodBeat.i(157082)
                // A null list is shown as empty but does not mark the data as loaded, so onResume
                // can still request the backpack.
                if (list != null) {
                    dataLoaded = true
                }
                renderGiftList(list ?: emptyList())
                AppMethodBeat.o(157082)
            }

            override fun onChanged(arg: List<BxGiftInfo>?) {
                AppMethodBeat.i(157078)
                onGiftsChanged(arg)
                AppMethodBeat.o(157078)
            }
        })
        AppMethodBeat.o(157121)
    }

    private fun renderGiftList(data: List<BxGiftInfo>) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(data), this, false, 999, 4).isSupported) {
            return
        }
        AppMethodBeat.i(157116)
        // Empty input skips the splitter; otherwise PageSplitter.split gets a GridMapper for the
        // column count and a blank BxGiftInfo, and its result is what the adapter shows.
        val pageGiftInfos: List<BxGiftInfo> =
            if (data.isEmpty()) emptyList() else PageSplitter.split(
                GridMapper(columnCount), data, BxGiftInfo()
            )
        // Rounds up to whole pages, for example 10 items gives 10 / 8 = 1 with remainder 2, so 2
        // pages.
        val pageCount =
            if (pageGiftInfos.size % pageSize > 0) pageGiftInfos.size / pageSize + 1 else pageGiftInfos.size / pageSize
        findCachedView<LuxIndicator>(ViewIds.giftListIndicator).setCount(pageCount)
        findCachedView<LuxIndicator>(ViewIds.giftListIndicator).setVisible(pageCount > 1)
        if (pageCount > 1) {
            // Clamps the restored page to the last page, for example currentPage 3 with 2 pages
            // shows position 1. currentPage itself is not changed.
            findCachedView<LuxIndicator>(ViewIds.giftListIndicator).setCurrentPosition(
                min(
                    currentPage,
                    max(pageCount - 1, 0)
                )
            )
        }
        // The adapter is attached on the first render only; later renders just replace its data.
        if (findCachedView<RecyclerView>(ViewIds.giftListView).adapter == null) {
            findCachedView<RecyclerView>(ViewIds.giftListView).adapter = giftAdapter
        }
        giftAdapter.setNewData(pageGiftInfos)
        if (pageGiftInfos.isEmpty()) {
            findCachedView<StateLayout>(ViewIds.giftStateLayout).showState(
                "LuxEmptyState"
            )
        } else {
            findCachedView<StateLayout>(ViewIds.giftStateLayout).showState(
                "CoreState"
            )
        }
        AppMethodBeat.o(157116)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(savedInstanceState), this, false, 999, 2).isSupported) {
            return
        }
        AppMethodBeat.i(157111)
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Reads the page that onSaveInstanceState stored under the same key.
            currentPage = savedInstanceState.getInt("CUR_TAB_INDEX", 0)
        }
        AppMethodBeat.o(157111)
    }

    override fun onResume() {
        if (PatchDispatcher.dispatch(arrayOfNulls<Any>(0), this, false, 999, 6).isSupported) {
            return
        }
        AppMethodBeat.i(157124)
        super.onResume()
        // Only backpack tabs are reloaded here, and only until a non-null list has arrived.
        if (!dataLoaded) {
            if (tabInfo?.isBackpack() == true) {
                giftViewModel.loadBackpack()
            }
        }
        AppMethodBeat.o(157124)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(outState), this, false, 999, 3).isSupported) {
            return
        }
        AppMethodBeat.i(157112)
        super.onSaveInstanceState(outState)
        outState.putInt("CUR_TAB_INDEX", currentPage)
        AppMethodBeat.o(157112)
    }

    override fun needToolBar(): Boolean {
        return false
    }
    override fun needStateLayout(): Boolean {
        return false
    }
    override fun onDestroyView() {
        AppMethodBeat.i(157137)
        super.onDestroyView()
        // Drops references to the old views so a recreated view is looked up again instead of
        // returning stale ones.
        viewCache?.clear()
        AppMethodBeat.o(157137)
    }
}
