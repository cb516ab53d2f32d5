/*
 * Shows the group notice list, with buttons to accept or reject each application and a toolbar
 * toggle for the notice setting. initViewModel creates the two view models and observes their
 * results, initToolbar builds the toggle from the stored flag, and initView wires the list loader
 * and the row click handlers. An accept or reject click records the notice and its row, then calls
 * handleApply; the applyResult observer writes the new status back onto that notice and redraws
 * the row. A toggle tap requests the inverse of noticeEnabled, and only a successful settingResult
 * changes that flag and the icon.
 */
package com.bx.im.official

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.setupDefaults
import app.im.LayoutResIds
import app.im.StringIds
import app.im.ViewIds
import app.lux2.LuxToast
import app.remind.RemindViewModel
import adapter.ChildClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.bx.baseim.util.IMSettingsManager
import com.bx.baseim.view.UnreadTextView
import com.bx.core.base.BXBaseActivity
import com.bx.core.base.SmartRecycleView
import com.bx.core.base.list.adapter.BaseHolder
import com.bx.im.repository.model.GroupNotice
import com.bx.im.repository.model.ManageApplyResult
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.IMService
import com.velvatra.imservice.constant.SessionTypeEnum
import com.velvatra.lux.widget.toolbar.LuxToolbar
import com.velvatra.lux.widget.toolbar.ToolbarItem
import group.notice.GroupNoticeAdapter
import im.api.ImApiRepository
import settings.RequestResult
import common.UnreadHelper
import app.base.enableLeftBack

/**
 * Registered with ARouter under this path, so other code can open the screen by its path string.
 */
@Route(path = "/message/groupNotice")
class GroupNoticeActivity constructor(private val layoutRes: Int = LayoutResIds.activityGroupNotice) : BXBaseActivity() {
    /**
     * Assigned in initViewModel, so until then every ?. call on it does nothing; it backs the
     * notice toggle and the unread badge count.
     */
    private var noticeViewModel: RemindViewModel? = null
    private var manageViewModel: GroupManageViewModel? = null
    private var rightNoticeItem: ToolbarItem? = null
    /**
     * Notice last clicked for accept or reject; the applyResult observer updates this one object,
     * so only the most recent click is tracked.
     */
    private var currentNotice: GroupNotice? = null
    /**
     * Adapter position of that notice, -1 until the first click; it is passed to notifyItemChanged
     * when a result comes back.
     */
    private var currentPosition = -1
    /**
     * Starts from the stored setting, is overwritten by each successful setting result, and the
     * toggle always sends its inverse.
     */
    private var noticeEnabled = true

    override fun getLayoutId(): Int {
        return this.layoutRes
    }

    override fun initToolbar() {
        // When the dispatch reports isSupported, the method returns before any of the setup below
        // runs; the same guard opens each method here.
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 1589, 1).isSupported) {
            return
        }
        AppMethodBeat.i(169669)
        // The stored flag picks the starting icon: true shows iconNoticeOn, false shows
        // iconNoticeOff.
        noticeEnabled = IMSettingsManager.isSessionNotSetting("170_170000006")
        val text: Int = if (noticeEnabled) {
            StringIds.iconNoticeOn
        } else {
            StringIds.iconNoticeOff
        }
        // The click changes no state here; the icon and noticeEnabled change only when
        // settingResult reports success.
        rightNoticeItem = ToolbarItem(1, text).setContentDescription(com.velvatra.lux.utils.getString(StringIds.noticeSettingLabel)).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (PatchDispatcher.dispatch(arrayOf<Any?>(v), this, false, 1582, 0).isSupported) {
                    return
                }
                AppMethodBeat.i(169645)
                noticeViewModel?.updateNoticeSetting(!noticeEnabled)
                AppMethodBeat.o(169645)
            }
        })
        // The !! throws if the layout has no toolbar with this id.
        findViewById<LuxToolbar>(ViewIds.luxTitleBar)!!.setTitle(com.velvatra.lux.utils.getString(StringIds.groupNoticeTitle)).addRightItem(rightNoticeItem!!).enableLeftBack(this)
        findViewById<UnreadTextView>(ViewIds.unreadBackView)?.apply {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (PatchDispatcher.dispatch(arrayOf<Any?>(v), this, false, 1581, 0).isSupported) {
                        return
                    }
                    AppMethodBeat.i(169644)
                    onBackPressed()
                    AppMethodBeat.o(169644)
                }
            })
            // Seeds the back view with the current global unread count; badgeCount updates it only
            // after the first page loads.
            this.setUnreadCount(UnreadHelper.getInstance().unreadCount)
        }
        AppMethodBeat.o(169669)
    }

    override fun initView() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 1589, 2).isSupported) {
            return
        }
        AppMethodBeat.i(169670)
        findViewById<SmartRecycleView>(ViewIds.refreshView)!!.apply {
            // Pull to refresh stays off, and load more stays off until the first page arrives.
            this.enableRefresh(false).enableLoadMore(false).bindAdapter(GroupNoticeAdapter()).setChildClickListener(object : ChildClickListener {
                override fun onClick(viewItem: View?, hold: BaseHolder, value: Any) {
                    if (PatchDispatcher.dispatch(arrayOf<Any?>(viewItem, hold, value), this, false, 1583, 0).isSupported) {
                        return
                    }
                    AppMethodBeat.i(169646)
                    // Clicks that carry anything other than a GroupNotice are ignored, but the
                    // trace pair is still closed before returning.
                    if (value !is GroupNotice) {
                        AppMethodBeat.o(169646)
                        return
                    }
                    // Recorded before the request so the result observer knows which row to
                    // redraw.
                    currentPosition = hold.getLayoutPosition()
                    currentNotice = value
                    // Accept sends 0 and reject sends 1; a click on any other child view records
                    // the notice but sends no request.
                    if (viewItem != null && viewItem.id == ViewIds.btnAccept) {
                        manageViewModel?.handleApply(value, 0)
                    } else if (viewItem != null && viewItem.id == ViewIds.btnReject) {
                        manageViewModel?.handleApply(value, 1)
                    }
                    AppMethodBeat.o(169646)
                }
            }).setLoader(this@GroupNoticeActivity, { ImApiRepository.getGroupNotices(this@GroupNoticeActivity.findViewById<SmartRecycleView>(ViewIds.refreshView)!!.anchor) }).onDataLoaded({ model ->
                AppMethodBeat.i(169656)
                // An empty anchor means the first page was loaded
                if (this@GroupNoticeActivity.findViewById<SmartRecycleView>(ViewIds.refreshView)!!.anchor == "") {
                    // Load more is switched on only after the first page has loaded.
                    this@GroupNoticeActivity.findViewById<SmartRecycleView>(ViewIds.refreshView)!!.enableLoadMore(true)
                    // Registered only when the first page loads, and from then on it keeps the
                    // back view's count in step with badgeCount.
                    noticeViewModel?.badgeCount?.observe(this@GroupNoticeActivity, object : Observer<Int> {
                        override fun onChanged(unReadCount: Int) {
                            if (PatchDispatcher.dispatch(arrayOf<Any?>(unReadCount), this, false, 1585, 0).isSupported) {
                                return
                            }
                            AppMethodBeat.i(169651)
                            this@GroupNoticeActivity.findViewById<UnreadTextView>(ViewIds.unreadBackView)!!.setUnreadCount(unReadCount)
                            AppMethodBeat.o(169651)
                        }
                    })
                    // Clears the unread count for this session once the first page is shown.
                    IMService.getInstance().msgService.clearUnreadCount("170_170000006", SessionTypeEnum.P2P)
                }
                // Each loaded page, the first one included, goes to setData.
                this@GroupNoticeActivity.findViewById<SmartRecycleView>(ViewIds.refreshView)!!.setData(model)
                AppMethodBeat.o(169656)
            }).setupDefaults().startLoad(true)
        }
        AppMethodBeat.o(169670)
    }

    override fun initViewModel() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 1589, 0).isSupported) {
            return
        }
        AppMethodBeat.i(169668)
        // ViewModelProvider(this) scopes both view models to this activity, so they survive
        // configuration changes.
        noticeViewModel = ViewModelProvider(this).get(RemindViewModel::class.java)
        // Same session id that the toolbar flag and the unread clear use.
        noticeViewModel?.setSessionId("170_170000006")
        manageViewModel = ViewModelProvider(this).get(GroupManageViewModel::class.java)
        noticeViewModel?.settingResult?.observe(this, object : Observer<RequestResult?> {
            override fun onChanged(result: RequestResult?) {
                if (PatchDispatcher.dispatch(arrayOf<Any?>(result), this, false, 1587, 0).isSupported) {
                    return
                }
                AppMethodBeat.i(169661)
                // A null result counts as a failed request and shows the generic failure toast.
                if (result == null) {
                    LuxToast.show(com.velvatra.lux.utils.getString(StringIds.requestFailed))
                    AppMethodBeat.o(169661)
                    return
                }
                // On error, only the error's message is shown; if it has none, nothing is shown
                // and the toggle state stays as it was.
                if (result.error != null) {
                    val msg = result.error
                    if (msg != null) {
                        msg.message?.also { LuxToast.show(it) }
                    }
                } else {
                    // On success the value is the new state: for example, value false sets
                    // noticeEnabled to false and shows the off toast and icon, so the next tap
                    // sends true.
                    noticeEnabled = result.value
                    LuxToast.show(getString(if (result.value) StringIds.noticeOnToast else StringIds.noticeOffToast))
                    rightNoticeItem?.setTextRes(if (result.value) StringIds.iconNoticeOn else StringIds.iconNoticeOff)
                }
                AppMethodBeat.o(169661)
            }
        })
        manageViewModel?.applyResult?.observe(this, object : Observer<ManageApplyResult?> {
            override fun onChanged(result: ManageApplyResult?) {
                if (PatchDispatcher.dispatch(arrayOf<Any?>(result), this, false, 1588, 0).isSupported) {
                    return
                }
                AppMethodBeat.i(169663)
                // A null result shows the generic failure toast and leaves the notice and its row
                // unchanged.
                if (result == null) {
                    LuxToast.show(com.velvatra.lux.utils.getString(StringIds.requestFailed))
                    AppMethodBeat.o(169663)
                    return
                }
                LuxToast.show(result.text)
                // Writes the new status onto the clicked notice, then redraws row currentPosition
                // with the "freshTag" payload so the holder can rebind it.
                currentNotice?.status = result.status
                findViewById<SmartRecycleView>(ViewIds.refreshView)!!.adapter.notifyItemChanged(currentPosition, "freshTag")
                AppMethodBeat.o(169663)
            }
        })
        AppMethodBeat.o(169668)
    }

    /**
     * Passes the focus change to the base class first, then reports it to AppMethodBeat.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(hasFocus), this, false, 1589, 5).isSupported) {
            return
        }
        super.onWindowFocusChanged(hasFocus)
        AppMethodBeat.at(this, hasFocus)
    }
}
