/*
 * Shows the contributors to one month's income as a paged list under a summary header, and lets
 * the user switch months with a date picker. initView takes the chosen and current month from the
 * device clock and sets up the list, whose pages come from request(). initViewModel then fetches
 * server time, which replaces both months and reloads the list when it falls in a different month.
 * Each successful page records the earliest month the picker can offer, taken from the response's
 * startTime. Picking a month updates the label and header state and reloads from the top.
 */
package com.bx.wallet.ui.income

import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import api.WalletApi
import app.base.ToolbarFragment
import app.base.setOnItemChildClickListener
import app.base.showBxNoMoreFooter
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.core.base.SmartRecycleView
import com.bx.wallet.ui.income.model.GodChooseDayBean
import com.bx.wallet.ui.income.model.GodContributorItem
import com.bx.wallet.ui.income.model.GodMonthIncome
import com.elralix.net.bean.ResponseResult
import com.velvatra.lux.utils.bindView
import com.velvatra.lux.utils.getString as getResString
import income.ContributorItemBinder
import income.DatePickerDialog
import contribution.GodIncomeHeaderHolder
import income.GodIncomeViewModel
import io.reactivex.Flowable
import java.util.Calendar
import app.net.livedata.observeResult
import meta.DateUtils
import app.meta.StringUtils
import res.Ids
import res.Layouts
import res.Strings
import track.Tracker
import util.BannerNotifyModel
import app.util2.LoadingTransformer
import common.TimeUtils
import app.base.enableLeftBack

class GodMonthIncomeFragment : ToolbarFragment() {

    private var currentYear: String? = null //当前真是的年
    private var currentMonth: String? = null //当前实际的月
    /**
     * request() asks for chooseYear and chooseMonth. startYear and startMonth stay null until a
     * page loads, and showDatePicker returns early while any of the six values is empty.
     */
    private var chooseYear: String? = null
    private var chooseMonth: String? = null
    private var startYear: String? = null
    private var startMonth: String? = null
    /**
     * Device-clock calendar captured in initView. initViewModel compares it with server time to
     * decide whether an extra refresh is needed.
     */
    private var calendar: Calendar? = null
    override fun getLayoutId(): Int = Layouts.godMonthIncomeFragment

    private val viewModel : GodIncomeViewModel by lazy { ViewModelProvider(this).get(GodIncomeViewModel::class.java) }
    private val smartRecycleView: SmartRecycleView by bindView(Ids.smartRecycleView)
    private val calenderView: ImageButton by bindView(Ids.calenderView)
    private val tvMonth: TextView by bindView(Ids.tvMonth)
    /**
     * Created lazily on the list view. Its header view is added once in initRecyclerView, and the
     * load callbacks below switch its loading flag.
     */
    private val headerHolder: GodIncomeHeaderHolder by lazy { GodIncomeHeaderHolder(smartRecycleView) }

    private fun initRecyclerView() {
        smartRecycleView
            .enableRefresh(true)
            .enableLoadMore(true)
            .configRecyclerView { setHasFixedSize(true) }
            .registerBinder(
                GodContributorItem::class.java,
                ContributorItemBinder(smartRecycleView.adapter)
            )
            .bindRequest(this, ::request)
            .onSuccess {
                it?.let { income ->
                    updateMonthRange(income)

                    //不足一页（20 条）时视为已到末页
                    val isEnd = income.end == true || (income.contributors != null && income.contributors!!.size < 20)
                    // With end false, 20 contributors keeps paging and 19 stops. A null list
                    // leaves the decision to end alone. The response anchor is handed to the list,
                    // and request() reads the list's anchor for the next page.
                    smartRecycleView.setPageData(income.contributors, isEnd, income.anchor)

                    val contributors = income.contributors
                    if (!contributors.isNullOrEmpty() || smartRecycleView.pageNum <= 1) {
                        // The header is bound by a month's first page and by later pages with
                        // contributors, so an empty month shows its own header values.
                        headerHolder.bindIncome(income)
                    }
                }
            }
            .onListLoaded { list, hasMore ->
                headerHolder.loading = false
                smartRecycleView.setListData(hasMore, list, true)
            }
            .onFailure {
                // Failure and error both return the header to its loading state and redraw the
                // whole adapter so the header view shows it.
                headerHolder.loading = true
                smartRecycleView.adapter.notifyDataSetChanged()
            }
            .onError {
                headerHolder.loading = true
                smartRecycleView.adapter.notifyDataSetChanged()
            }
            .addHeader(headerHolder.createHeader())
            .showBxNoMoreFooter(getResString(Strings.noMoreContributors))
            .setOnItemChildClickListener { view, _, data ->
                if (data !is GodContributorItem || TextUtils.isEmpty(data.uid)) return@setOnItemChildClickListener
                // Non-contributor items and items without a uid were already dropped above. An
                // avatar tap opens the user detail route with the contributor's fields and logs
                // the uid. Other child views do nothing.
                when (view?.id) {
                    Ids.ivAvatar -> {
                        (ARouter.getInstance().build("/user/detail").withString("uid", data.uid)
                            .withString("pageFrom", GodMonthIncomeActivity::class.java.simpleName)
                            .withString("avatar", data.avatar)
                            .withString("businessSource", "PageId-475E6833")
                            .withString("nickname", data.nickname))
                            .navigation()
                        val trackParams: MutableMap<String, String?> = HashMap()
                        trackParams["uid"] = data.uid
                        Tracker.trackEventWithParams("page_GodContributionList","event_clickUserHeadInGodContribution","ElementId-FD2H92GC",trackParams)
                    }
                    else -> {
                    }
                }
            }
    }

    companion object {
        @JvmStatic
        fun newInstance(pageFrom: String?): GodMonthIncomeFragment {
            val fragment = GodMonthIncomeFragment()
            val bundle = Bundle()
            // The page source is stored in the arguments under "page_from".
            bundle.putSerializable("page_from", pageFrom)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun needToolBar() = true

    override fun initToolbar() {
        super.initToolbar()
        luxToolbar?.apply {
            enableLeftBack(this@GodMonthIncomeFragment)
            setTitle(Strings.godMonthIncomeTitle)
        }
    }


    override fun initView() {
        super.initView()
        calenderView.setOnClickListener { showDatePicker() }
        // Chosen and current month both start at the device month, with Calendar's zero-based
        // month shifted, so index 0 is kept as "1". They are set before the list is configured
        // because request() reads them.
        calendar = Calendar.getInstance()
        //当前年份，月份 初始时间
        chooseYear = calendar!![Calendar.YEAR].toString()
        chooseMonth = (calendar!![Calendar.MONTH] + 1).toString()
        currentYear = chooseYear
        currentMonth = chooseMonth
        initRecyclerView()
    }

    override fun initViewModel() {
        super.initViewModel()
        // Server time overwrites both current and chosen month. A second refresh happens only if
        // its year or month differs from the device calendar, because the refresh at the end of
        // this method already loads the device month.
        observeResult(viewModel.serverTime(),this,{
            val date = BannerNotifyModel.parseCalendar(it)
            currentYear = date[Calendar.YEAR].toString()
            currentMonth = (date[Calendar.MONTH] + 1).toString()
            chooseYear = currentYear
            chooseMonth = currentMonth
            if (!(calendar!![Calendar.YEAR] == date[Calendar.YEAR] && calendar!![Calendar.MONTH] == date[Calendar.MONTH]))
                smartRecycleView.refresh()
        })
        smartRecycleView.refresh()
    }


    private fun showDatePicker() {
        // Needs the fragment attached and all six month values present. Until the first successful
        // page, startYear and startMonth are null, so taps on the calendar do nothing.
        if (activity == null || !isAdded) return
        if (TextUtils.isEmpty(currentYear) || TextUtils.isEmpty(
                currentMonth
            ) || TextUtils.isEmpty(startYear) || TextUtils.isEmpty(
                startMonth
            ) || TextUtils.isEmpty(
                chooseYear
            ) || TextUtils.isEmpty(
                chooseMonth
            )
        ) return
        val chooseDayBean = GodChooseDayBean()
        chooseDayBean.apply {
            this.currentYear = this@GodMonthIncomeFragment.currentYear
            this.currentMonth = this@GodMonthIncomeFragment.currentMonth
            this.startYear = this@GodMonthIncomeFragment.startYear
            this.startMonth = this@GodMonthIncomeFragment.startMonth
            this.chooseYear = this@GodMonthIncomeFragment.chooseYear
            this.chooseMonth = this@GodMonthIncomeFragment.chooseMonth
        }

        // The dialog gets a snapshot of the range and the current selection. The listener is
        // attached after show().
        val datePickerDialog = DatePickerDialog.newInstance(chooseDayBean)
        datePickerDialog.show(activity!!.supportFragmentManager)
        datePickerDialog.setOnDateSelectedListener(object : DatePickerDialog.OnDateSelectedListener {
            override fun onDateSelected(year: Int, month: Int) {
                chooseYear = year.toString()
                // The picked month is passed through TimeUtils.formatMonth before it is stored and
                // compared with currentMonth.
                chooseMonth = TimeUtils.formatMonth(month)

                val isCurrentMonth = (chooseYear == currentYear) && (chooseMonth == currentMonth)
                // The current month shows the localized current-month text. Any other month shows
                // year and month joined by "-".
                tvMonth.text = if (isCurrentMonth) {
                    getString(Strings.currentMonth)
                } else {
                    StringUtils.concat(chooseYear, "-", chooseMonth)
                }

                headerHolder.setCurrentSelected(isCurrentMonth)
                // The list scrolls to the top and refreshes only if its RecyclerView exists.
                // Otherwise the new month is stored but nothing reloads.
                smartRecycleView.recyclerView?.let {
                    it.scrollToPosition(0)
                    smartRecycleView.refresh()
                }
            }
        })
        Tracker.trackEvent("page_GodContributionList", "event_clickCalendarInGodContribution", "ElementId-ED7AFC2F")
    }

    private fun request(): Flowable<ResponseResult<GodMonthIncome>> {
        // The month key joins chooseYear and chooseMonth with "-". The page sent is pageNum + 1,
        // so pageNum 0 requests page 1. A blank anchor is sent as "0".
        var year = StringUtils.concat(chooseYear, "-", chooseMonth)
        var anchor = smartRecycleView.anchor
        anchor = if (anchor.isNullOrBlank()){
            "0"
        }else {
            smartRecycleView.anchor
        }
        val request = WalletApi.getGodIncomeList(year, smartRecycleView.pageNum + 1, anchor)
        // The loading indicator is bound to the hosting activity, so this call expects the
        // fragment to be attached.
        return request.compose(LoadingTransformer.showLoading(activity!!))
    }

    private fun updateMonthRange(godMonthIncome: GodMonthIncome) {
        if (TextUtils.equals(chooseYear, currentYear) && TextUtils.equals(chooseMonth, currentMonth)){
        }else {
        }
        // startTime becomes the earliest month the picker offers, with Calendar's zero-based month
        // shifted to one-based like the other month fields.
        startYear = DateUtils.toCalendar(godMonthIncome.startTime)[Calendar.YEAR].toString()
        startMonth = (DateUtils.toCalendar(godMonthIncome.startTime)[Calendar.MONTH] + 1).toString()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
