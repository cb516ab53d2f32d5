/*
 * Shows a paged list of backpack detail records for one page type read from the fragment
 * arguments. initExtra stores the type. initView then sets up the SmartRecycleView with empty,
 * error and loading states, a row binder and a footer binder. It binds requestPageData as the page
 * source and starts the first load. Each request sends the stored type along with the list's
 * current anchor, so the arguments must be read before the view is set up. The type also picks the
 * empty hint and the quantity format shown in every row.
 */
package com.bx.im.gift.backpack

import android.os.Bundle
import android.widget.TextView
import app.im.LayoutResIds
import app.im.StringIds
import app.im.ViewIds
import adapter.LayoutItem
import com.bx.core.base.SmartRecycleView
import com.bx.im.repository.model.BackpackDetailItem
import com.bx.im.repository.model.BackpackDetailRequest
import com.bx.soraka.trace.core.AppMethodBeat
import com.mt.repository.model.PageModel
import com.elralix.net.bean.ResponseResult
import com.elralix.ui.widget.yppmageview.YppImageView
import com.velvatra.avenger.base.PatchDispatcher
import im.api.ImApiRepository
import stateview.EmptyStateView
import stateview.ErrorStateView
import stateview.LoadingStateView
import ui.base.fragment.BaseFragment
import io.reactivex.Flowable

class BackPackDetailsFragment : BaseFragment() {
    /**
     * Holds the value read under the "type" argument and stays 0 until initExtra runs.
     * Bundle.getInt also returns 0 when the key is absent, so a missing argument takes the same
     * path as any type other than 2.
     */
    private var pageType: Int? = 0

    companion object {
    }

    override fun initExtra(bundle: Bundle) {
        // When the dispatch reports isSupported, the method returns at once and none of its own
        // body runs. The same guard opens most methods and lambdas in this code; where the method
        // has a value, the dispatch result is returned instead.
        if (PatchDispatcher.dispatch(arrayOf<Any?>(bundle), this, false, 943, 0).isSupported) {
            return
        }
        AppMethodBeat.i(154994)
        super.initExtra(bundle)
        pageType = bundle.getInt("type")
        AppMethodBeat.o(154994)
    }

    override fun getLayoutId(): Int {
        return LayoutResIds.fragmentBackpackDetails
    }

    override fun onDestroyView() {
        AppMethodBeat.i(155008)
        super.onDestroyView()
        AppMethodBeat.o(155008)
    }

    override fun needToolBar(): Boolean {
        return false
    }

    /**
     * Called through bindRequest. It builds a request from the stored type and the list's anchor
     * as read at the time of the call, and returns the repository's Flowable without subscribing
     * to it.
     */
    fun requestPageData(): Flowable<ResponseResult<PageModel<BackpackDetailItem>>> {
        val dispatch = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 943, 2)
        if (dispatch.isSupported) {
            return dispatch.result as Flowable<ResponseResult<PageModel<BackpackDetailItem>>>
        }
        AppMethodBeat.i(155000)
        val type = this.pageType ?: 1
        // requireView throws IllegalStateException when the fragment has no view, so this must
        // only run while the view exists.
        val obj = requireView().findViewById<SmartRecycleView>(ViewIds.smartRecycleView).anchor
        val fetchBackpackDetails = ImApiRepository.fetchBackpackDetails(BackpackDetailRequest(type, obj))
        AppMethodBeat.o(155000)
        return fetchBackpackDetails
    }

    override fun initView() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 943, 1).isSupported) {
            return
        }
        AppMethodBeat.i(154998)
        super.initView()
        // view is null before the view is created and after it is destroyed, and in that case
        // nothing is configured.
        val find = view?.findViewById<SmartRecycleView>(ViewIds.smartRecycleView)
        if (find != null) {
            val title: String
            val str: String
            // Type 2 lists spent gifts, every other type lists received ones
            if (this.pageType == null || this.pageType != 2) {
                title = com.velvatra.lux.utils.getString(StringIds.detailEmptyHint)
                str = "%s  x%s"
            } else {
                title = com.velvatra.lux.utils.getString(StringIds.usedDetailEmptyHint)
                str = "%s  -%s"
            }
            find.stateView?.addState(EmptyStateView(title))
            find.stateView?.addState(ErrorStateView())
            find.stateView?.addState(LoadingStateView())
            // Pull-to-refresh is off, so after the first loadData call only load-more can fetch
            // further pages.
            find.setRefreshEnabled(false)
            find.setLoadMoreEnabled(true)
            // The row binder runs with the row as receiver, so getView looks up views inside that
            // row. Example: num 1200 with giftName Rose gives "Rose  x999+", or "Rose  -999+" for
            // type 2. A null num is shown as 0.
            find.registerItem(BackpackDetailItem::class.java, LayoutItem(LayoutResIds.itemBackpackDetail) { backpackDetailItem, position ->
                if (PatchDispatcher.dispatch(arrayOf<Any?>(this, backpackDetailItem, position), this@BackPackDetailsFragment, false, 941, 0).isSupported) {
                    return@LayoutItem
                }
                AppMethodBeat.i(154974)
                (getView(ViewIds.giftImage) as YppImageView?)?.load(backpackDetailItem.giftImg)
                val valueOf = if ((backpackDetailItem.num ?: 0) > 999) "999+" else (backpackDetailItem.num ?: 0).toString()
                val titleText = getView(ViewIds.giftNameText) as TextView?
                if (titleText != null) {
                    titleText.text = String.format(str, backpackDetailItem.giftName, valueOf)
                }
                val remarkText = getView(ViewIds.remarkText) as TextView?
                if (remarkText != null) {
                    remarkText.text = backpackDetailItem.remark
                }
                val dateText = getView(ViewIds.timeText) as TextView?
                if (dateText != null) {
                    dateText.text = backpackDetailItem.time
                }
                AppMethodBeat.o(154974)
            })
            // The footer binder fills the footer's hint text with the footerHint string each time
            // it runs.
            find.setFooter(LayoutResIds.footerBackpackDetail) {
                if (PatchDispatcher.dispatch(arrayOf<Any?>(this), this@BackPackDetailsFragment, false, 940, 0).isSupported) {
                    return@setFooter
                }
                AppMethodBeat.i(154960)
                val hintText = getView(ViewIds.footerHintText) as TextView?
                if (hintText != null) {
                    hintText.setText(this@BackPackDetailsFragment.getString(StringIds.footerHint))
                }
                AppMethodBeat.o(154960)
            }
            // The page source is bound here, before loadData(true) starts the first load.
            find.bindRequest(this, this::requestPageData)
            find.loadData(true)
        }
        AppMethodBeat.o(154998)
    }
}
