/*
 * Shows a paged list of race rooms for one category, whose id arrives through the arguments set by
 * newInstance. initView builds the state layout, the list and a PageHelper; the PageHelper
 * callback and onResume call loadData, which asks the view model for the page after the current
 * anchor. The view model's LiveData then fill the list through PageHelper and update anchor and
 * end. isFirst marks the next request as a fresh start from no anchor, while end stops load-more
 * once a result reports the last page. initObserver must run before loadData, since it creates
 * mViewModel.
 */
package com.zalvozo.songroom.module.more

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bx.deal.business.adapter.PageHelper
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.R
import com.zalvozo.songroom.databinding.EntsMoreRoomFragmentLayoutBinding
import com.zalvozo.songroom.model.RacePageResult
import com.zalvozo.songroom.module.home.adapter.EntSongRoomHomeAdapter
import com.zalvozo.songroom.module.more.stateview.EntSongRoomEmptyState
import com.zalvozo.songroom.module.more.viewmodel.EntSongRoomMoreViewModel
import com.zalvozo.songroom.util.RxSchedulers
import ui.base.fragment.BaseFragment
import ui.state.LoadingStateView
import luxstate.NetErrorState
import listitem.ListItem
import state.StateEventListener

class EntMoreRoomFragment : BaseFragment() {
    /**
     * The lambda supplies the fragment's root view for the binding, so the binding is only
     * reachable while that view exists.
     */
    private val mViewBinding: EntsMoreRoomFragmentLayoutBinding? by viewbinding.ViewBindingDelegate(
        EntsMoreRoomFragmentLayoutBinding::class.java
    ) {
        AppMethodBeat.i(66433)
        val instanceView: View? = null
        val view = instanceView ?: this@EntMoreRoomFragment.view
        AppMethodBeat.o(66433)
        view
    }

    private var mViewModel: EntSongRoomMoreViewModel? = null

    private var mPageHelper: PageHelper? = null
    /**
     * Paging cursor copied from the latest RacePageResult and passed back to pkRaceList; null asks
     * for the first page.
     */
    private var anchor: String? = null
    /**
     * Once true, the PageHelper callback ignores load-more requests; only a fresh load clears it.
     */
    private var end = false
    private var mAdapter: EntSongRoomHomeAdapter? = null
    private val layoutId: Int = R.layout.ents_more_room_fragment_layout

    private var catId: String = ""
    /**
     * True means the next loadData resets anchor and end and shows the loading state before
     * requesting.
     */
    private var isFirst: Boolean = true

    companion object {
        /**
         * The "catId" key must match the one initView reads back.
         */
        fun newInstance(catId: String): EntMoreRoomFragment {
            AppMethodBeat.i(66440)
            val args = Bundle()
            args.putString("catId", catId)
            val fragment = EntMoreRoomFragment()
            fragment.arguments = args
            AppMethodBeat.o(66440)
            return fragment
        }
    }

    private fun initObserver() {
        AppMethodBeat.i(66513)
        // The view model is scoped to this fragment, and its LiveData are observed with the
        // fragment as owner.
        mViewModel = ViewModelProvider(this).get(EntSongRoomMoreViewModel::class.java)
        mViewModel?.listData?.observe(this, object : Observer<List<ListItem<*>>?> {
            override fun onChanged(data: List<ListItem<*>>?) {
                AppMethodBeat.i(66448)
                mPageHelper?.setData(data, mAdapter)
                AppMethodBeat.o(66448)
            }
        })


        mViewModel?.racePageResult?.observe(this,
            object : Observer<RacePageResult?> {
                override fun onChanged(t: RacePageResult?) {
                    AppMethodBeat.i(66454)
                    // Overwritten on every result, so a null result also clears the anchor and the
                    // next request starts from the first page.
                    anchor = t?.anchor
                    // On the last page, scrolling stops, load-more is disabled and an end marker
                    // row is appended after the data.
                    if (t?.end == true) {
                        end = true
                        mViewBinding?.mrv?.stopScroll()
                        mViewBinding?.smartRefreshLayout?.setEnableLoadMore(false)
                        // append an end-of-list item
                        mAdapter?.addData(ListItem(Any(), -101))
                    }
                    AppMethodBeat.o(66454)
                }
            })
        AppMethodBeat.o(66513)

    }

    private fun loadData() {
        AppMethodBeat.i(66515)
        // A fresh load drops the cursor and end flag, so a refresh after the last page starts
        // again from the first page.
        if (isFirst) {
            anchor = null
            isFirst = false
            end = false
            showLoadingState()
        }
        mViewModel?.pkRaceList(anchor, catId, object : RxSchedulers.StateLayoutCallback {
            override fun onError() {
                AppMethodBeat.i(66479)
                mPageHelper?.finishLoading()
                AppMethodBeat.o(66479)
            }

            override fun onLoading() {
                AppMethodBeat.i(66478)
                mPageHelper?.init()
                AppMethodBeat.o(66478)
            }

            // On success, PageHelper gets the latest list value so it can switch to a state view
            // if that list is empty.
            override fun onNormal() {
                AppMethodBeat.i(66476)
                val data = mViewModel?.listData?.value
                mPageHelper?.showCoreStateIfEmpty(data)
                AppMethodBeat.o(66476)
            }
        })
        AppMethodBeat.o(66515)
    }

    private fun showEmptyState() {
        AppMethodBeat.i(66517)
        mViewBinding?.innerStateLayout?.showState("LuxEmptyState");
        AppMethodBeat.o(66517)
    }

    private fun showLoadingState() {
        AppMethodBeat.i(66520)
        mViewBinding?.innerStateLayout?.showState("LuxLoadingState")
        AppMethodBeat.o(66520)
    }

    override fun getLayoutId(): Int = layoutId

    override fun initView() {
        AppMethodBeat.i(66507)
        super.initView()
        // A missing key gives the default "", but with no arguments at all the null result of the
        // safe call becomes the text "null".
        catId = arguments?.getString("catId", "").toString()

        initObserver()

        mViewBinding?.innerStateLayout?.run {
            addState(EntSongRoomEmptyState())
            addState(LoadingStateView())
            addState(NetErrorState())
            setStateEventListener(object : StateEventListener {
                override fun onEventListener(s: String?, it: View?) {
                    AppMethodBeat.i(66458)
                    // Only the net-error click is handled; it retries as a fresh load with the
                    // cursor reset.
                    if ("BxNetErrorState_CLICK" == s) {
                        mPageHelper?.showLoadingState()
                        isFirst = true
                        loadData()
                    }
                    AppMethodBeat.o(66458)
                }

            })
        }

        mViewBinding?.mrv?.run {
            setHasFixedSize(true)
            layoutManager =
                LinearLayoutManager(context)
            mAdapter =
                EntSongRoomHomeAdapter(null)
            adapter = mAdapter
        }

        // Created after mAdapter, because the list observer hands mAdapter to this helper.
        mPageHelper = PageHelper()
        mPageHelper?.setLoadingState("LuxLoadingState")
        mPageHelper?.bindLayouts(
            mViewBinding?.smartRefreshLayout,
            mViewBinding?.mrv, mViewBinding?.innerStateLayout,
            this
        ) {
            AppMethodBeat.i(66466)
            // The flag passed in becomes isFirst: true starts over, false continues from anchor.
            // For example, after the end, load-more (false) returns here, while pull-to-refresh
            // (true) still reloads.
            if (end && !it) {
                // Closes the trace pair before the early return so i and o calls stay matched.
                AppMethodBeat.o(66466)
                return@bindLayouts
            }
            isFirst = it
            loadData()
            AppMethodBeat.o(66466)
        }
        AppMethodBeat.o(66507)
    }

    override fun onResume() {
        AppMethodBeat.i(66510)
        super.onResume()
        // Loads only until the first request has started, so coming back to the page does not
        // reload it.
        if (isFirst)
            loadData()
        AppMethodBeat.o(66510)
    }

    override fun needToolBar(): Boolean {
        return false
    }

    override fun onDestroyView() {
        AppMethodBeat.i(66540)
        super.onDestroyView()

        AppMethodBeat.o(66540)
    }
}
