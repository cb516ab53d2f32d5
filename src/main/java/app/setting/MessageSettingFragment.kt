/*
 * Shows a settings list for one page key and keeps each row's value in sync with the server and
 * with local `MessageSettings`. `initView` loads the page menu for `pageKey` and, on success,
 * copies each row's value into local settings through `saveSwitchSetting`. It binds four row
 * types: 1 group header, 2 switch, 4 one-choice-in-group with arrow text, and 3 navigation. User
 * changes go through `onCheckedChanged` or the row click to `toggleSetting`, which calls
 * `viewModel.updateSetting`. On success it updates the list data and local settings; on failure it
 * may roll the switch back. `rowPositions` is filled during binding and read later by the location
 * sync in `toggleSetting` and by `onResume`.
 */
package app.setting

import adapter.LayoutItem
import aboutme.api.UserSettingsRepository
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.meta.BundleUtils
import app.net.livedata.observeResult
import app.res.ColorRes2
import app.res.DimenRes2
import app.res.DrawableRes2
import app.res.IdRes2
import app.res.LayoutRes2
import app.res.StringRes2
import app.settings.MessageSettings
import ui.base.fragment.BaseFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.core.base.SmartRecycleView
import com.bx.core.base.list.adapter.BXBaseAdapter
import com.bx.core.base.list.adapter.BaseHolder
import com.bx.soraka.trace.core.AppMethodBeat
import com.mt.aboutme.net.response.SettingInfo
import androidx.appcompat.app.AlertDialog as MtDialog
import com.velvatra.lux.utils.LuxShapeBuilder
import com.velvatra.lux.utils.getColor
import com.velvatra.lux.utils.getDimensionPixelSize
import com.velvatra.lux.utils.getString
import com.velvatra.lux.widget.cell.LuxBaseCell
import login.LoginHelper
import ui.state.EmptyStateView
import app.text2.dp2px
import app.text2.dp2pxFloat
import app.text2.setTopMargin
import app.text2.setVisibleWithCallback

/**
 * Implements the cell listener so that toggles from type 2 rows reach `onCheckedChanged`;
 * `layoutId` defaults to the settings layout and is what `getLayoutId` returns.
 */
class MessageSettingFragment(private val layoutId: Int = LayoutRes2.settingFragment) : BaseFragment(), LuxBaseCell.OnCheckedChangeListener {

    /**
     * 按 key 记录条目在列表中的位置
     */
    private val rowPositions = HashMap<String, Int>()


    /**
     * `newInstance` puts `id` into the arguments under "pageKey", and `onCreate` reads it back
     * into `pageKey`; a null `id` is put into the bundle as is.
     */
    companion object Factory {
        fun newInstance(id: String?): MessageSettingFragment {
            AppMethodBeat.i(155596)
            val bundle = Bundle()
            val mesSetFragment = MessageSettingFragment()
            bundle.putString("pageKey", id)
            mesSetFragment.arguments = bundle
            AppMethodBeat.o(155596)
            return mesSetFragment
        }
    }

    /**
     * Empty until `onCreate`; the list's request lambda passes it to `getPageMenu`, so it must be
     * set before that request runs.
     */
    private var pageKey: String = ""

    /**
     * Fragment-scoped ViewModel, created the first time `toggleSetting` gets past its key check
     * while an activity is attached.
     */
    private val viewModel by lazy {
        AppMethodBeat.i(155670)
        val viewModel = ViewModelProvider(this).get(SettingViewModel::class.java)
        AppMethodBeat.o(155670)
        viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppMethodBeat.i(155681)
        super.onCreate(savedInstanceState)
        pageKey = BundleUtils.getString(arguments, "pageKey", "")
        AppMethodBeat.o(155681)
    }

    /**
     * 静默回滚 switch 状态，不触发监听
     */
    private fun setSwitchCheckedSilently(cellView: LuxBaseCell, checked: Boolean) {
        // `checked` is the value the user switched to, so setting `!checked` restores the previous
        // state; the listener is removed first so this rollback does not re-enter
        // `onCheckedChanged` and send a second update.
        AppMethodBeat.i(155695)
        cellView.setOnCheckedChangeListener(null)
        cellView.setSwitchChecked(!checked)
        cellView.setOnCheckedChangeListener(this)
        AppMethodBeat.o(155695)
    }

    /**
     * 根据下一条目调整分割线显示
     */
    private fun updateDividerVisibility(holder: BaseHolder, item: SettingInfo, adapter: BXBaseAdapter, pos: Int, bxSwitch: LuxBaseCell?) {
        // Decides the row's divider, subtitle divider and cell line by comparing the row with the
        // next adapter entry.
        AppMethodBeat.i(155686)
        val divider = holder.getView<View>(IdRes2.divider)
        val subtitleDivider = holder.getView<View>(IdRes2.subTitleDivider)
        // Default that only holds when the next row is not a group header; the branch below may
        // still hide it.
        subtitleDivider?.visibility = if (item.hasSubTitle) View.VISIBLE else View.GONE

        // With null data the list counts as empty, so every row takes the last-row branch and
        // loses its cell line.
        val origin = adapter.data ?: emptyList<Any?>()
        if (origin.size > pos + 1) {
            // Assumes every adapter entry is a `SettingInfo`.
            val nextItem = origin[pos + 1] as SettingInfo
            val alignGroup = TextUtils.equals(item.groupName, nextItem.groupName)
            // Example: a row in group "A" with no subtitle, followed by a row in group "B", shows
            // the divider; if the next row is also in "A", the divider is hidden.
            divider?.visibility = if (!item.hasSubTitle && !alignGroup) View.VISIBLE else View.GONE

            // A group header below draws its own separation, so both dividers are hidden whatever
            // was decided above.
            if (nextItem.isGroupType) {
                subtitleDivider?.visibility = View.GONE
                divider?.visibility = View.GONE
            }
            // The cell's own bottom line is dropped when the next row has another view type or
            // group, for example a switch row followed by a navigation row.
            if (nextItem.viewType != item.viewType || !alignGroup) {
                bxSwitch?.setLineVisible(false)
            }
        } else {
            // The last row never shows a cell line.
            bxSwitch?.setLineVisible(false)
        }
        AppMethodBeat.o(155686)
    }


    private fun applyMargin(view: View, marginDistance: Int) {
        AppMethodBeat.i(155687)
        view.setTopMargin(marginDistance)
        // Reassigning the same params makes the view lay out again with the new top margin.
        view.layoutParams = view.layoutParams
        AppMethodBeat.o(155687)
    }


    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
        AppMethodBeat.i(155683)
        super.initView()
        // Refresh and load-more are disabled, so the page loads once through `autoRefresh` at the
        // end of the chain.
        view!!.findViewById<SmartRecycleView>(IdRes2.settingList).enableRefresh(false).enableLoadMore(false)
                .request(this, { UserSettingsRepository.getPageMenu(pageKey)}).onEmpty {
                    // Shown when the page menu comes back empty.
                    view!!.findViewById<SmartRecycleView>(IdRes2.settingList).showEmpty(
                            EmptyStateView.EmptyStateData("暂无设置", DrawableRes2.emptySetting))
                }.onSuccess { data: List<SettingInfo>, isRefresh ->

                    data.asSequence().filter { it.getType() == 1 || it.getType() == 2 || it.getType() == 3 || it.getType() == 4 }.toMutableList().forEach { setting ->
                        if ("chatSetting_msgCancel" == setting.id) {
                        }
                        // Every row of types 1–4 passes through here, but only keys listed in
                        // `saveSwitchSetting` change local settings; other keys fall through the
                        // `when` untouched.
                        saveSwitchSetting(setting.key, setting.value == 1)
                    }
                    // `isRefresh` tells the list whether to replace or append.
                    view!!.findViewById<SmartRecycleView>(IdRes2.settingList).setListData(isRefresh, data)
                }.addItemType(1, LayoutItem(LayoutRes2.settingGroupItem) { h, item, pos ->
                    h.getView<TextView>(IdRes2.groupTitle)?.text = item.title
                }).addItemType(2, LayoutItem(LayoutRes2.settingItem) { h, item, pos ->
                    applyMargin(h.itemView, if (pos == 0) 8.dp2px() else 0)
                    // Switch row: the listener is cleared first so that setting a recycled
                    // holder's checked state does not fire `onCheckedChanged` for the new item.
                    val bxSwitch = h.getView<LuxBaseCell>(IdRes2.settingCell)
                    bxSwitch?.run {
                        setSwitchVisible(true)
                        setOnCheckedChangeListener(null)
                        // Only a status of exactly 0 disables the row and dims the title to 0.4;
                        // null or any other status leaves it enabled.
                        if (item.status != null && item.status == 0) {
                            setEnabled(false)
                            setSwitchEnabled(false)
                            setTitleAlpha(0.4f)
                        } else {
                            setEnabled(true)
                            setSwitchEnabled(true)
                            setTitleAlpha(1f)
                        }
                        setSwitchChecked(item.value == 1)
                        title = item.title
                        // `onCheckedChanged` reads the bound item back from this tag; rows without
                        // it are ignored there.
                        tag = item
                        // Stored so that turning on "location" can find the visible "nearTimeline"
                        // switch.
                        if (item.key == "nearTimeline") rowPositions["nearTimeline"] = pos
                        setOnCheckedChangeListener(this@MessageSettingFragment)
                        setLineVisible(item.hasGroup && !item.hasSubTitle)
                    }
                    val subTitle = h.getView<TextView>(IdRes2.subTitle)
                    if (item.hasSubTitle) {
                        subTitle?.visibility = View.VISIBLE
                        subTitle?.text = item.subTitle
                    } else {
                        subTitle?.visibility = View.GONE
                    }
                    // The adapter is looked up again here because the binding lambda has no direct
                    // reference to it.
                    updateDividerVisibility(h, item, view!!.findViewById<SmartRecycleView>(IdRes2.settingList).adapter, pos, bxSwitch)
                }).addItemType(4, LayoutItem(LayoutRes2.settingItem) { h, item, pos ->
                    applyMargin(h.itemView, if (pos == 0) 8.dp2px() else 0)
                    // One-choice row: there is no switch, and the selected row (value 1) shows the
                    // arrow text instead.
                    val bxSwitch = h.getView<LuxBaseCell>(IdRes2.settingCell)
                    bxSwitch?.run {
                        setSwitchVisible(false)
                        if (item.status != null && item.status == 0) {
                            setEnabled(false)
                            setTitleAlpha(0.4f)
                        } else {
                            setEnabled(true)
                            setTitleAlpha(1f)
                        }
                        setArrowText(StringRes2.arrowText.getString())
                        setArrowSize(DimenRes2.arrowTextSize.getDimensionPixelSize())
                        setArrowColor(ColorRes2.arrowColor.getColor())
                        setArrowVisible(item.value == 1)
                        title = item.title
                        // Only an unselected row sends a request, always with value true;
                        // `canRevert` is false because there is no switch to roll back, and type 4
                        // makes `updateGroupValues` clear the other rows in the group.
                        setOnClickListener {
                            if (item.value != 1)
                                toggleSetting(this, item.groupKey, item.key!!, true, false, 4)
                        }
                        setLineVisible(item.hasGroup && !item.hasSubTitle)
                    }
                    val subTitle = h.getView<TextView>(IdRes2.subTitle)
                    if (item.hasSubTitle) {
                        subTitle?.visibility = View.VISIBLE
                        subTitle?.text = item.subTitle
                    } else {
                        subTitle?.visibility = View.GONE
                    }
                    updateDividerVisibility(h, item, view!!.findViewById<SmartRecycleView>(IdRes2.settingList).adapter, pos, bxSwitch)
                }).addItemType(3, LayoutItem(LayoutRes2.settingItem) { h, item, pos ->
                    applyMargin(h.itemView, if (pos == 0) 8.dp2px() else 0)
                    // Navigation row: it shows an arrow and opens `schema` on click.
                    val bxSwitch = h.getView<LuxBaseCell>(IdRes2.settingCell)
                    bxSwitch?.run {
                        setArrowVisible(true)
                        title = item.title
                        setLineVisible(true)
                        // The cell's subtitle shows `rightText` only when that text is not blank;
                        // for the "chatSetting_msgCancel" row it is styled as a small rounded tag.
                        subTitle.setVisibleWithCallback(!item.rightText.isNullOrBlank()) { subTitle ->
                            subTitle.text = item.rightText
                            if ("chatSetting_msgCancel" == item.id) {
                                subTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp2pxFloat(9))
                                subTitle.setTextColor(ColorRes2.tagTextColor.getColor())
                                subTitle.setPadding(4.dp2px(), 1.dp2px(), 4.dp2px(), 1.dp2px())
                                subTitle.setBackground(
                                        LuxShapeBuilder().solid(ColorRes2.tagBackground.getColor())
                                                .corner(radius = dp2pxFloat(15)).build())
                            }
                        }
                        // Rows with an empty schema do nothing on click.
                        setOnClickListener {
                            if (!TextUtils.isEmpty(item.schema))
                                ARouter.getInstance().build(item.schema).navigation()
                        }
                    }
                    val subTitle = h.getView<TextView>(IdRes2.subTitle)
                    if (item.hasSubTitle) {
                        // 记录 receiveMsgRange 的位置，满足条件时隐藏子标题
                        if (item.key == "receiveMsgRange") {
                            // Stored so that `onResume` can rebind this row and check the
                            // restricted state again.
                            rowPositions["receiveMsgRange"] = pos
                            // When restricted, the subtitle is hidden and the lambda returns
                            // early, which also skips `updateDividerVisibility` for this row.
                            if (LoginHelper.isRestricted()) {
                                subTitle?.visibility = View.GONE
                                return@LayoutItem
                            }
                        }
                        subTitle?.visibility = View.VISIBLE
                        subTitle?.text = item.subTitle
                    } else {
                        subTitle?.visibility = View.GONE
                    }
                    updateDividerVisibility(h, item, view!!.findViewById<SmartRecycleView>(IdRes2.settingList).adapter, pos, bxSwitch)
                }).autoRefresh(true)
        AppMethodBeat.o(155683)
    }

    /**
     * 保存设置变更
     */
    private fun saveSwitchSetting(key: String?, result: Boolean) {
        AppMethodBeat.i(155694)
        // Maps a server key to a local message setting; a null or unknown key does nothing.
        when (key) {
            "privateMessage" -> {
                MessageSettings.setRemindPrivateMessage(if (result) 1 else 0)
            }

            "vibrator" -> {
                MessageSettings.setNewMsgShakeEnabled(result)
            }

            "sound" -> {
                MessageSettings.setNewMsgSoundEnabled(result)
            }

            "chatRead" -> {
                // Inverted: a switch that is on stores `false` for displaying chat read.
                MessageSettings.setDisplayChatRead(!result)
            }

            "bixinBanner" -> {
                MessageSettings.setRemindBanner(result)
            }

            "messageFree" -> {
                MessageSettings.setRemindMessageFree(if (result) 1 else 0)
            }

            "detailMessageContent" -> {
                MessageSettings.setMessageDetailEnabled(result)
            }
        }
        AppMethodBeat.o(155694)
    }

    /**
     * 切换时保存变更值
     */
    private fun toggleSetting(cell: LuxBaseCell, groupKey: String?, key: String?, value: Boolean, canRevert: Boolean, type: Int) {
        AppMethodBeat.i(155688)
        // A null or empty key returns before any request or location sync.
        if (key.isNullOrEmpty()) return AppMethodBeat.o(155688)
        // Without an attached activity no request is sent, but the location sync below still runs.
        activity?.let {
            val result = viewModel.updateSetting(it, key, value)
            observeResult(result, this@MessageSettingFragment, {
                // 分组内的 switch，如果某个点关闭会将联动其它switch
                updateGroupValues(groupKey, key, value, type)
                // Local settings change only after the server accepts the update.
                saveSwitchSetting(key, value)
            }, {
                // Switch paths pass `canRevert` true, so a failed update restores the previous
                // checked state silently.
                if (canRevert) {
                    setSwitchCheckedSilently(cell, value)
                }
            })
        }
        // 打开 地址位置 的时候 同步打开 附近足迹
        if (key == "location" && value) {
            val nearTimelinePos = rowPositions["nearTimeline"]
            if (nearTimelinePos != null) {
                val recycleView = view!!.findViewById<SmartRecycleView>(IdRes2.settingList).recyclerView
                // `findViewByPosition` gives null for a row that is not laid out, so an off-screen
                // "nearTimeline" row is left unchanged.
                val viewHolder = if (recycleView != null && recycleView.layoutManager != null) recycleView.layoutManager?.findViewByPosition(nearTimelinePos) else null
                val nearTimeline = viewHolder?.findViewById<LuxBaseCell>(IdRes2.settingCell)
                nearTimeline?.setSwitchChecked(true)
            }
        }
        AppMethodBeat.o(155688)
    }

    /**
     * 更新列表数据
     */
    private fun updateGroupValues(groupKey: String?, key: String?, value: Boolean, type: Int) {
        AppMethodBeat.i(155691)
        // Only types 2 and 4 change list data; any other type returns here.
        if (key.isNullOrEmpty()) return AppMethodBeat.o(155691)
        if (type != 2 && type != 4) {
            AppMethodBeat.o(155691)
            return
        }
        // If the adapter data is not a list, nothing is updated.
        val origin = view!!.findViewById<SmartRecycleView>(IdRes2.settingList).adapter.data as? List<SettingInfo>
        origin?.let {

            // Type 2 sets the value on every row that has the same key.
            if (type == 2) {
                it.forEach { setting ->
                    if (setting.key == key) {
                        setting.value = if (value) 1 else 0
                    }
                }
            } else if (type == 4) {
                // Type 4 keeps one selection per group. Example: group G has a (1) and b (0);
                // selecting b sets a to 0 and b to 1.
                it.forEach { setting ->
                    if (groupKey == setting.groupKey && setting.getType() == 4) {
                        if (setting.key == key) {
                            setting.value = 1
                        } else {
                            setting.value = 0
                        }
                    }
                }
            }
            // Only type 4 redraws the list, so the arrow text moves to the new selection; a switch
            // already shows its new state.
            if (type == 4) {
                view!!.findViewById<SmartRecycleView>(IdRes2.settingList).adapter.replaceData(it, true)
            }
        }
        AppMethodBeat.o(155691)
    }

    override fun onCheckedChanged(cell: LuxBaseCell?, checked: Boolean) {
        AppMethodBeat.i(155696)
        // Only type 2 rows set this tag, so other cells and rows without a key are ignored.
        val item = cell?.tag as? SettingInfo
        item?.let {
            if (TextUtils.isEmpty(it.key)) return@let

            // Turning a switch off when the row has a tip message asks for confirmation first:
            // cancel rolls the switch back, and confirm sends the update. Turning a switch on, or
            // a row with no tip, goes straight to `toggleSetting`.
            if (!TextUtils.isEmpty(it.tipMessage) && !checked) {
                val dialog = MtDialog.Builder(requireActivity()).setMessage(item.tipMessage)
                dialog.setNegativeButton("取消") { _, _ ->
                    setSwitchCheckedSilently(cell!!, checked)
                }
                dialog.setPositiveButton("确定") { _, _ ->
                    toggleSetting(cell!!, item.groupKey, item.key, checked, true, 2)
                }
                dialog.show()
            } else {
                toggleSetting(cell!!, item.groupKey, item.key, checked, true, 2)
            }
        }
        AppMethodBeat.o(155696)
    }


    override fun onDestroy() {
        AppMethodBeat.i(155697)
        super.onDestroy()
        AppMethodBeat.o(155697)
    }

    /**
     * Tells the base fragment not to add a toolbar.
     */
    override fun needToolBar(): Boolean {
        return false
    }

    override fun onResume() {
        AppMethodBeat.i(155684)
        super.onResume()
        // Rebinds the recorded "receiveMsgRange" row, so its subtitle follows any change in
        // `LoginHelper.isRestricted()` made while the page was paused.
        if (rowPositions["receiveMsgRange"] != null) {
            view!!.findViewById<SmartRecycleView>(IdRes2.settingList).adapter.notifyItemChanged(rowPositions["receiveMsgRange"]!!)
        }
        AppMethodBeat.o(155684)
    }

    override fun onDestroyView() {
        AppMethodBeat.i(155714)
        super.onDestroyView()
        AppMethodBeat.o(155714)
    }
}
