/*
 * Shows IM search results as a list of groups, where each group row holds its own nested list of
 * results with a fresh adapter. The keyword lives in a SearchViewModel scoped to the activity.
 * Each keyword change refreshes the outer list, and the request reads that keyword when it runs. A
 * successful load drops empty groups, copies each group's type onto its results and reports the
 * "user" group to the view model; errors and failures report null instead. Item clicks, avatar
 * clicks, "see more" clicks and exposures are all tracked with the current keyword as "content".
 */
package com.bx.im.search

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ToolbarFragment
import app.imsearch.SearchViewModel
import adapter.ChildClickListener
import adapter.OnItemClickListener
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.core.base.SmartRecycleView
import com.bx.core.base.list.adapter.BXBaseAdapter
import com.bx.core.base.list.adapter.BaseHolder
import com.bx.im.repository.model.IMSearchResult
import com.bx.im.repository.model.IMSearchResultList
import com.bx.im.utils.IMRouterInterceptor
import com.bx.jrich.JRichTextView
import com.elralix.net.bean.ResponseResult
import com.elralix.ui.widget.yppmageview.YppImageView
import com.velvatra.lux.widget.LuxTextView
import im.api.ImApiRepository
import io.reactivex.Flowable as Observable2
import app.im.LayoutResIds
import app.im.ViewIds
import track.ExposureTracker
import track.Tracker

class IMSearchResultFragment : ToolbarFragment() {

    /**
     * Stays null if no activity is attached when createViewModel runs; then keywordLiveData is
     * null too and every keyword read gives null.
     */
    private var viewModel: SearchViewModel? = null
    /**
     * Read at request, click and exposure time rather than copied, so each event carries whatever
     * keyword is current then.
     */
    private var keywordLiveData: MutableLiveData<String>? = null

    // A new adapter is created for every result group
    private fun createResultAdapter(): BXBaseAdapter {
        val resultItemBinder: BaseHolder.(IMSearchResult, Int) -> Unit = { itemData, _ ->
            getView<YppImageView>(ViewIds.ivAvatar)?.run {
                // Registering the avatar as a child click view routes avatar taps to the child
                // click listener below.
                addChildClickView(this)
                load(itemData.avatar)
            }
            getView<JRichTextView>(ViewIds.tvNickname)?.run { setRichText(itemData.nickname) }
            getView<YppImageView>(ViewIds.ivIcon)?.run {
                // VISIBLE is set back explicitly because a recycled holder may still be GONE from
                // an earlier item without an icon.
                if (itemData.iconUrl.isNullOrEmpty()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    load(itemData.iconUrl)
                }

            }
        }
        // The cast assumes every item in a group list is an IMSearchResult; any other type would
        // throw ClassCastException while binding.
        val adapter = BXBaseAdapter(LayoutResIds.item_search_result) { data, position -> resultItemBinder(data as IMSearchResult, position) }
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(holder: BaseHolder, data: Any) {
                // Rows with a null or empty schema neither navigate nor send a click event.
                if (data is IMSearchResult && !TextUtils.isEmpty(data.schema)) {
                    ARouter.getInstance().build(data.schema).navigation()
                    val params = linkedMapOf<String, String?>()
                    params.put("uid", data.uid)
                    // The position is within this group's nested list, not within the whole page;
                    // for example, the first user in the second group reports "0".
                    params.put("position", holder.adapterPosition.toString())
                    params.put("type", data.type)
                    params.put("content", keywordLiveData?.value)
                    params.put("business_type", data.businessType)
                    params.put("scheme_url", data.schema)
                    Tracker.trackEventWithParams("PageId-A2BFA2A9", "ElementId-A32HHB54", params)
                }
            }
        })

        adapter.setChildClickListener(object : ChildClickListener {
            override fun onClick(view: View?, holder: BaseHolder, data: Any) {
                if (data is IMSearchResult && view != null) {
                    if (view.id == ViewIds.ivAvatar) {
                        // Prefers avatarScheme and falls back to schema. If both are empty,
                        // nothing opens, but the click event below is still sent.
                        if (!data.avatarScheme.isNullOrEmpty()) {
                            ARouter.getInstance().build(data.avatarScheme).navigation()
                        } else if (!data.schema.isNullOrEmpty()) {
                            ARouter.getInstance().build(data.schema).navigation()
                        }
                        val params = linkedMapOf<String, String?>()
                        params.put("uid", data.uid)
                        params.put("position", holder.adapterPosition.toString())
                        params.put("type", data.type)
                        params.put("content", keywordLiveData?.value)
                        params.put("business_type", data.businessType)
                        // Records the same scheme the navigation above chose, so an empty
                        // avatarScheme logs schema.
                        params.put("scheme_url", if (data.avatarScheme.isNullOrEmpty()) data.schema else data.avatarScheme)
                        Tracker.trackEventWithParams("PageId-A2BFA2A9", "ElementId-A32HHB54", params)
                    }
                }
            }
        })
        return adapter
    }

    override fun createViewModel() {
        activity?.run {
            // The view model must be assigned before its keyword LiveData is fetched on the next
            // line.
            viewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
        }
        keywordLiveData = viewModel?.getKeywordLiveData()
        // The observer is bound to the fragment's lifecycle, and its callback reaches the list
        // through requireView, so it depends on the view existing when a keyword arrives.
        keywordLiveData?.observe(this, object : Observer<String> {
            override fun onChanged(t: String?) {
                requireView().findViewById<SmartRecycleView>(ViewIds.smartRecycleView).refresh()
            }

        })
    }

    override fun getLayoutId(): Int {
        return LayoutResIds.fragment_search_result
    }

    override fun initView() {
        super.initView()
        // Pull-to-refresh and load-more are both off, so a new search only starts when the keyword
        // observer calls refresh.
        requireView().findViewById<SmartRecycleView>(ViewIds.smartRecycleView).enableRefresh(false).enableLoadMore(false)
                .bindItem(LayoutResIds.item_search_result_group, { itemData: IMSearchResultList, _: Int ->
                    getView<LuxTextView>(ViewIds.tvTitle)?.run {
                        this.text = itemData.title
                    }
                    getView<LinearLayout>(ViewIds.llSeeMore)?.run {
                        // Only an exact true shows "see more"; null or false hides it.
                        this.visibility = if (itemData.hasMore == true) View.VISIBLE else View.GONE
                    }
                    // A new adapter per bind keeps each group's results, clicks and exposure
                    // callbacks tied to that group's own list.
                    val resultAdapter = createResultAdapter()
                    resultAdapter.setData(itemData.list)
                    val recyclerView = getView<RecyclerView>(ViewIds.recyclerView)
                    recyclerView?.layoutManager = LinearLayoutManager(activity)
                    recyclerView?.adapter = resultAdapter
                    // Makes "see more" taps reach the outer child click listener below, which
                    // handles only that view id.
                    addChildClickViewId(ViewIds.llSeeMore)
                    ExposureTracker(recyclerView, object : ExposureTracker.ExposureListener {
                        override fun onExposureSeed(position: Int) {
                            // The position comes from the nested list, so the lookup goes through
                            // this group's adapter; null or non-result items are skipped.
                            val item = resultAdapter.getItem(position)
                            if (item != null && item is IMSearchResult) {
                                val params = linkedMapOf<String, String?>()
                                params.put("uid", item.uid)
                                params.put("position", position.toString())
                                params.put("type", item.type)
                                params.put("content", keywordLiveData?.value)
                                params.put("business_type", item.businessType)
                                Tracker.trackEventWithParams("PageId-A2BFA2A9", "ElementId-3H9EG79A", params)
                            }
                        }

                        override fun onUploadSeed(exposureList: MutableList<Int>?): Boolean {
                            return true
                        }
                    })
                }).setChildClickListener(object : ChildClickListener {
                    override fun onClick(view: View?, holder: BaseHolder, data: Any) {
                        if (data is IMSearchResultList && view != null) {
                            if (view.id == ViewIds.llSeeMore) {
                                // Opens the "more" results for this one group, using its type and
                                // the current keyword.
                                IMRouterInterceptor.openSearchMore(keywordLiveData?.value, data.type)
                                Tracker.trackEvent("PageId-A2BFA2A9", "ElementId-228E5GA7")
                            }
                        }
                    }
                }).setRequest(this, fun(): Observable2<ResponseResult<List<IMSearchResultList>>> {
                    // The keyword is read when the request runs, so a refresh triggered by a
                    // keyword change searches for the new value.
                    return ImApiRepository.searchIm(keywordLiveData?.value, "", 3)
                }).onSuccess(fun(data: List<IMSearchResultList?>?) {
                    // Only groups that contain results are shown
                    requireView().findViewById<SmartRecycleView>(ViewIds.smartRecycleView).items(data?.filter { !it?.list.isNullOrEmpty() })
                    // If several groups have type "user", the last one wins; with none, null is
                    // reported.
                    var userData: MutableList<IMSearchResult>? = null
                    data?.forEach {
                        if (it?.type == "user") {
                            userData = it?.list
                        }
                        // Each result takes the type of its group
                        if (it != null) {
                            it.list?.forEach { result ->
                                result?.type = it.type
                            }
                        }
                    }
                    // Every load path reports once: success passes the user list, while error and
                    // failure below pass null.
                    viewModel?.reportSearchResult(keywordLiveData?.value, userData)
                }).onError {
                    // Error and failure use the list's separate default handlers and then report
                    // no user results.
                    requireView().findViewById<SmartRecycleView>(ViewIds.smartRecycleView).defaultErrorHandler.invoke(it)
                    viewModel?.reportSearchResult(keywordLiveData?.value, null)
                }.onFailure {
                    requireView().findViewById<SmartRecycleView>(ViewIds.smartRecycleView).defaultFailHandler.invoke()
                    viewModel?.reportSearchResult(keywordLiveData?.value, null)
                }
    }

    override fun needStateLayout(): Boolean {
        return true
    }

    override fun needToolBar(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(): IMSearchResultFragment {
            return IMSearchResultFragment()
        }
    }
}
