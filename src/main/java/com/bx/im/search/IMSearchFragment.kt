/*
 * Shows the instant-messaging search landing screen: a block of past search keywords shown as tags
 * and a three-column grid of recommended users, each hidden when its data is empty. A
 * SearchViewModel taken from the host activity loads both lists and pushes them through LiveData;
 * the fragment's observers toggle each view group and rebind the tag layout or the grid adapter.
 * Taps and on-screen exposures are reported through Tracker: a user tap opens the user's scheme
 * through ARouter, and a history tap writes the keyword back into the ViewModel and switches the
 * tab index to 1.
 */
package com.bx.im.search

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ViewHolder
import app.base.ToolbarFragment
import app.im.LayoutResIds
import app.im.ViewIds
import app.imsearch.RecommendUserAdapter
import app.imsearch.SearchViewModel
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import logging.Logger2
import track.ExposureTracker
import track.Tracker
import app.ui.tag.TagAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.im.repository.model.RecommendUser
import com.bx.im.ui.IMSearchTagLayout
import com.bx.soraka.trace.core.AppMethodBeat
import com.mt.mtui.customtaglayout.CustomFlowLayout
import com.mt.mtui.customtaglayout.CustomTagFlowLayout
import com.elralix.ui.recycleview.BaseQuickAdapter
import com.velvatra.avenger.base.PatchDispatcher

class IMSearchFragment : ToolbarFragment() {

    /**
     * Handles taps on the recommended-user grid. Items that are not a RecommendUser, or whose
     * scheme is null or empty, are ignored and send no event.
     */
    private object RecommendUserClickListener : BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<Any, ViewHolder>, view: View?, position: Int) {
            AppMethodBeat.i(171807)
            val item = adapter.getItem(position)
            if (item is RecommendUser) {
                val recommendUser = item
                if (recommendUser.scheme?.isNotEmpty()== true) {
                    try {
                        // A navigation failure is caught and only logged, so the click event below
                        // is still tracked even when the jump fails.
                        ARouter.getInstance().build(item.scheme).navigation()
                    } catch (e: Exception) {
                        Logger2.d( "IMSearchFragment jump error scheme = ${recommendUser.scheme}")
                    }

                    val recommendUserEvent = mutableMapOf<String, String?>(
                        "uid" to recommendUser.uid,
                        "position" to position.toString(),
                        "reason" to recommendUser.recReason
                    )
                    Tracker.trackEvent("PageId-A2BFA2A9", "ElementId-B856DBFC", recommendUserEvent)
                }
            }
            AppMethodBeat.o(171807)
        }
    }

    private val layoutId = LayoutResIds.fragmentImSearch

    /**
     * Backing list handed to the adapter when it is first created; later data arrives through
     * setNewData in bindGuessUsers.
     */
    private val guessUsers = mutableListOf<RecommendUser>()
    private val mGuessUserAdapter by lazy {
        RecommendUserAdapter(guessUsers)
    }

    /**
     * Stays null when initViewModel runs without an attached activity; every use goes through a
     * safe call, so the handlers then do nothing.
     */
    private var viewModel: SearchViewModel? = null

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
        AppMethodBeat.i(171908)
        super.initView()

        requireView().findViewById<TextView>(ViewIds.tvClearHistory).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                AppMethodBeat.i(171804)
                viewModel?.clearHistory()
                AppMethodBeat.o(171804)
            }
        })
        // 推荐用户列表
        requireView().findViewById<RecyclerView>(ViewIds.recyclerView).run {
            // Three columns, so for example seven recommended users fill rows of 3, 3 and 1.
            layoutManager = GridLayoutManager(this@IMSearchFragment.context, 3)
            setHasFixedSize(true)
            ensureItemDecoration(this)
            adapter = mGuessUserAdapter
        }
        mGuessUserAdapter.setOnItemClickListener(RecommendUserClickListener)
        // Reports each grid item that becomes visible, once per call of onExposureSeed.
        ExposureTracker(requireView().findViewById<RecyclerView>(ViewIds.recyclerView), object :
            ExposureTracker.ExposureListener {
            override fun onUploadSeed(exposureList: MutableList<Int>?): Boolean {
                return true
            }

            override fun onExposureSeed(position: Int) {
                AppMethodBeat.i(171811)
                val data: MutableList<RecommendUser> = mGuessUserAdapter.getData()
                // Guards against a position the adapter data no longer holds; with 4 users,
                // position 4 returns without an event.
                if(data.size <= position) {
                    AppMethodBeat.o(171811)
                    return
                }
                val recommendUser = data[position]

                val recommendUserEvent = mutableMapOf<String, String?>(
                    "uid" to recommendUser.uid,
                    "position" to position.toString(),
                    "reason" to recommendUser.recReason
                )
                Tracker.trackEvent("PageId-A2BFA2A9", "ElementId-GG2B2FDD", recommendUserEvent)
                AppMethodBeat.o(171811)
            }

        })
        AppMethodBeat.o(171908)
    }

    override fun initViewModel() {
        AppMethodBeat.i(171911)
        super.initViewModel()
        // Scoping the ViewModel to the activity lets this fragment share search state, such as the
        // tab index and keyword, with other fragments that ask the same activity for it.
        activity?.run { viewModel = ViewModelProvider(this).get(SearchViewModel::class.java) }

        viewModel?.apply {
            // Loads are started before the observers are attached; LiveData still hands each
            // observer its latest value when it starts observing.
            loadSearchHistory() // 初始化查询历史
            loadRecommendUsers() // 加载推荐用户
            // 查询历史
            getHistoryLiveData()?.observe(this@IMSearchFragment, object : Observer<ArrayList<String>> {
                override fun onChanged(hirstorys: ArrayList<String>?) {
                    AppMethodBeat.i(171818)
                    // A null or empty history hides the whole history group instead of showing an
                    // empty tag area.
                    if (hirstorys.isNullOrEmpty()) {
                        val historyGroup = requireView().findViewById<Group>(ViewIds.groupHistory)
                        historyGroup.setVisibility(View.GONE)
                    } else {
                        val historyGroup = requireView().findViewById<Group>(ViewIds.groupHistory)
                        historyGroup.setVisibility(View.VISIBLE)
                        bindHistoryTags(hirstorys)
                    }
                    AppMethodBeat.o(171818)
                }

            })

            // 推荐用户
            getRecommendUsersLiveData()?.observe(this@IMSearchFragment, object : Observer<List<RecommendUser>> {
                override fun onChanged(recommendUsers: List<RecommendUser>?) {
                    AppMethodBeat.i(171830)
                    if (recommendUsers.isNullOrEmpty()) {
                        val lastViewedUserGroup = requireView().findViewById<Group>(ViewIds.groupGuess)
                        lastViewedUserGroup.setVisibility(View.GONE)
                    } else {
                        val lastViewedUserGroup = requireView().findViewById<Group>(ViewIds.groupGuess)
                        lastViewedUserGroup.setVisibility(View.VISIBLE)
                        bindGuessUsers(recommendUsers)
                    }
                    AppMethodBeat.o(171830)
                }

            })

            getTabIndexLiveData()?.observe(this@IMSearchFragment, object :
                Observer<Int> {
                override fun onChanged(tabIndex: Int?) {
                    AppMethodBeat.i(171854)
                    // History tag exposure is only tracked when the tab index becomes 0; a null or
                    // any other index returns at once.
                    if (tabIndex == null || tabIndex != 0) {
                        AppMethodBeat.o(171854)
                        return
                    }

                    // 搜索历史标签曝光埋点
                    val historys = getHistoryLiveData()?.value
                    // If history is already loaded it is tracked right away; otherwise a one-shot
                    // observer waits for the first history value.
                    if (null != historys) {
                        trackHistoryExposure(historys)
                    } else {
                        getHistoryLiveData()?.observe(
                            this@IMSearchFragment,
                            object : Observer<List<String>> {
                                override fun onChanged(hirstorys: List<String>) {
                                    AppMethodBeat.i(171842)
                                    // Removing itself on first delivery keeps later history
                                    // changes from tracking the exposure again.
                                    getHistoryLiveData()?.removeObserver(this)
                                    trackHistoryExposure(hirstorys)
                                    AppMethodBeat.o(171842)
                                }

                            })
                    }
                    AppMethodBeat.o(171854)
                }

            })
        }
        AppMethodBeat.o(171911)
    }


    private fun ensureItemDecoration(recyclerView: RecyclerView): Unit {
        AppMethodBeat.i(171909)
        recyclerView.getItemDecorationCount()
        AppMethodBeat.o(171909)
    }

    private fun trackHistoryExposure(historys: List<String>): Unit {
        AppMethodBeat.i(171914)
        // Posting to the tag layout's queue defers counting until its pending layout work has had
        // a chance to run, so the laid-out tag views exist.
        requireView().findViewById<IMSearchTagLayout>(ViewIds.tagFlowLayout).post(Runnable {
            AppMethodBeat.i(171803)
            // The view can be gone by the time the runnable runs, for example after the view is
            // destroyed; then nothing is tracked.
            val tagView = view?.findViewById<IMSearchTagLayout>(ViewIds.tagFlowLayout)
            if (tagView == null) {
                AppMethodBeat.o(171803)
                return@Runnable
            }

            val viewGroups: MutableCollection<MutableList<View>> =
                requireView().findViewById<IMSearchTagLayout>(ViewIds.tagFlowLayout).getAllViews()
            var views = 0
            // Sums the views across all groups that getAllViews returns, giving the number of tag
            // views counted as on screen.
            for (i in viewGroups)
                views = views + i.size

            for ((i, item) in historys.withIndex()) {
                // Only entries that have a tag view are reported; with 7 history entries and 5 tag
                // views, events go out for positions 0 to 4.
                if (i >= views) continue
                val map2 = hashMapOf<String, String?>("content" to item, "position" to i.toString())
                Tracker.trackEvent("PageId-A2BFA2A9", "ElementId-7HA3ACE7", map2)
            }
            AppMethodBeat.o(171803)
        })
        AppMethodBeat.o(171914)
    }

    private fun bindGuessUsers(users: List<RecommendUser>): Unit {
        AppMethodBeat.i(171912)
        // 推荐用户
        mGuessUserAdapter.setNewData(users)
        AppMethodBeat.o(171912)
    }

    /**
     * Builds one tag view per history keyword for the flow layout; the text of each tag comes from
     * the item passed to createTagView.
     */
    private class SearchTagAdapter(
        private val inflator: LayoutInflater,
        private val tags: List<String>,
        items: List<String>
    ) : TagAdapter<String>(items) {
        @SuppressLint("InflateParams")
        override fun createTagView(parent: CustomFlowLayout?, position: Int, item: String): View {
            AppMethodBeat.i(171875)
            // Inflated with no parent, so the flow layout adds the view itself.
            val view = inflator.inflate(LayoutResIds.itemSearchTag, null)
            val tagTv = view.findViewById<TextView>(ViewIds.textView)
            tagTv.setText(item)
            AppMethodBeat.o(171875)
            return view
        }
    }

    private fun bindHistoryTags(historys: List<String>): Unit {
        AppMethodBeat.i(171913)
        val inflater = LayoutInflater.from(context)

        val tagLayout = requireView().findViewById<IMSearchTagLayout>(ViewIds.tagFlowLayout)
        // The same history list is passed as both constructor lists, and the click listener below
        // indexes into it as well, so tag positions match list indices.
        tagLayout.setAdapter(SearchTagAdapter(inflater, historys, historys))
        tagLayout.setOnTagClickListener(object : CustomTagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, i: Int, layout: CustomFlowLayout?): Boolean {
                AppMethodBeat.i(171885)
                // Position i is the tag index, which equals the history index because the adapter
                // was built from this same list.
                val keyword = historys.get(i)
                // Records the keyword again, then sets the tab index to 1; that value also reaches
                // this fragment's tab observer, which returns early for any index other than 0.
                viewModel?.addHistory(keyword)

                viewModel?.getTabIndexLiveData()?.setValue(1)

                // Sets the suppress-report flag before the keyword is published, so it is already
                // set when observers of the keyword LiveData run.
                viewModel?.setSuppressReport(true)

                viewModel?.getKeywordLiveData()?.setValue(keyword)

                val map = hashMapOf("content" to keyword, "position" to i.toString())
                Tracker.trackEvent("PageId-A2BFA2A9", "ElementId-EC83C897", map)
                AppMethodBeat.o(171885)
                // Returns true after handling the tag click.
                return true
            }
        })
        AppMethodBeat.o(171913)
    }

    /**
     * This fragment draws no toolbar of its own from ToolbarFragment.
     */
    override fun needToolBar(): Boolean {
        return false
    }


    override fun onDestroyView() {
        AppMethodBeat.i(171925)
        super.onDestroyView()
        AppMethodBeat.o(171925)
    }

    companion object {
        @JvmStatic
        fun newInstance(): IMSearchFragment {
            // When the dispatch result reports support, its result is cast and returned, and the
            // plain construction below is skipped.
            val patchResult = PatchDispatcher.dispatch(arrayOfNulls<Any>(0), this, false, 1777, 0)
            if (patchResult.isSupported) {
                return patchResult.result as IMSearchFragment
            }
            AppMethodBeat.i(171789)
            val fragment = IMSearchFragment()
            AppMethodBeat.o(171789)
            return fragment
        }
    }

}
