/*
 * Hosts a chat gift panel: a tab strip and a view pager of gift pages, balance views, a gift
 * description banner and a one-time exchange tip, all driven by a GiftViewModel shared through the
 * activity. Tab lists arrive through the view model's tabs LiveData, and applyTabList either
 * updates title markers in place or rebuilds the navigator and adapter through setupTabs. Page
 * swipes, title clicks and tab-id requests from the view model all end in selectTab, which reports
 * the tab id back to the view model. The view model's selected tab and gift then set the send
 * button, the currency views and the description. EventBus registration in initView is paired with
 * unregistering in onDestroyView.
 */
package com.bx.im.gift.im

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.base.ToolbarFragment
import app.fragments.FragmentUtils
import app.gift.adapter.BxImGiftPageAdapter
import app.im.R
import app.im.event.ActionEvent
import app.im.session2.disableViews
import app.im.session2.enableViews
import app.im.session2.gone
import app.im.session2.show
import logging.Logger2
import track.Tracker
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.baseim.model.gift.BxGiftInfo
import com.bx.im.repository.model.TabInfo
import com.bx.im.ui.dialog.SVipDialogWebView
import com.bx.im.utils.IMSpUtil
import com.bx.im.view.GiftDescViewNew
import com.velvatra.debugservice.DebugService
import com.velvatra.lux.utils.getColor
import com.velvatra.lux.utils.getDimensionPixelSize
import com.velvatra.lux.widget.LuxViewPager
import com.velvatra.lux.widget.dialog.LuxDialog
import com.elralix.ui.widget.yppmageview.YppImageView
import gift.viewmodel.GiftViewModel
import androidx.lifecycle.ViewModelProvider
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.text2.dp2px
import app.text2.setVisible

class BxImGiftContainerFragment : ToolbarFragment(), View.OnClickListener {

    /**
     * Recipient token from "to_token", empty when missing; passed to loadGift, the description
     * view and both tracking calls.
     */
    private var token: String = ""
    /**
     * Passed to showTips whenever tips are shown; setThemeMode changes it later.
     */
    private var themeMode: Boolean = false

    /**
     * Holds the tab list the pager currently shows, so applyTabList compares against it and
     * selectTab resolves positions through it; null until the first setupTabs.
     */
    private var pagerAdapter: BxImGiftPageAdapter? = null
    /**
     * Kept after setupTabs so updateTitleRedDots can reach the existing title views without
     * rebuilding them.
     */
    private var navigator: CommonNavigator? = null

    private val layoutId = R.layout.bx_im_gift_layout_gift_fragment
    /**
     * True while the exchange tip is still due; loaded from preferences in markExchangeTipsShown
     * and cleared once the tip is shown or dismissed.
     */
    private var exchangeTipsPending = false

    /**
     * Scoped to the activity, so this fragment shares one GiftViewModel instance with anything
     * else in the activity that asks for it; first access needs an attached fragment.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(GiftViewModel::class.java)
    }

    companion object {
        // 礼物兑换tips展示
        const val KEY_IM_GIFT_EXCHANGE_TIPS = "need_show_im_gift_exchange_tips"
    }

    override fun getLayoutId(): Int = layoutId

    override fun needStateLayout() = false
    override fun needToolBar() = false

    override fun initExtra(bundle: Bundle) {
        super.initExtra(bundle)
        bundle.getInt("reward_type")
        bundle.getBoolean("has_lucky_coin")
        // A missing "to_token" becomes an empty string, so token is never null; a missing
        // "theme_mode" gives false.
        token = bundle.getString("to_token") ?: ""
        themeMode = bundle.getBoolean("theme_mode")
    }

    override fun initView() {
        // Registered per view; onDestroyView unregisters, so both calls must stay paired with the
        // view lifecycle.
        EventBus.getDefault().register(this)

        requireView().findViewById<TextView>(R.id.tvSendGift).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.viewCoin).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.viewYuanshi).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.viewLuckyCoin).setOnClickListener(this)
        // Safe call: the listener is attached only if the layout contains this view.
        requireView().findViewById<FrameLayout>(R.id.viewTarlDown)?.setOnClickListener {
            viewModel.reset()
        }

        requireView().findViewById<GiftDescViewNew>(R.id.giftDescView)
            .setNoticeClickListener(object : GiftDescViewNew.OnNoticeClickListener {
                override fun onNoticeClick(view: View, schemeType: Int, scheme: String?) {
                    // Type 1 routes the scheme as a path through ARouter, type 2 opens it in a web
                    // dialog, and any other type opens nothing but is still tracked below.
                    when (schemeType) {
                        1 -> {
                            ARouter.getInstance().build(scheme).navigation()
                        }
                        2 -> {
                            showGiftNoticeDialog(scheme)
                        }
                    }
                    trackSchemeClick(scheme)
                }
            })

        val pager = requireView().findViewById<LuxViewPager>(R.id.giftTabViewPager)
        // Pager callbacks are forwarded to the MagicIndicator by hand; onPageSelected also selects
        // the tab in the view model.
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                requireView().findViewById<MagicIndicator>(R.id.giftTabIndicator)
                    .onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                requireView().findViewById<MagicIndicator>(R.id.giftTabIndicator)
                    .onPageSelected(position)
                selectTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                requireView().findViewById<MagicIndicator>(R.id.giftTabIndicator)
                    .onPageScrollStateChanged(state)
            }
        })
        // Reads the persisted flag once each time the view is set up.
        markExchangeTipsShown()
    }

    override fun initViewModel() {
        // Type 3 fills the lucky count. coinType is 0 until updateTabGiftState changes it, and
        // updateCoinCountView ignores 0, so the second call only takes effect when coinType
        // already holds a currency type.
        updateCoinCountView(3)
        updateCoinCountView(coinType)

        // A null list resets the lucky balance to "0"; a non-null list goes to applyTabList, which
        // ignores an empty one.
        viewModel.getTabs().observe(this) { tabs ->
            if (tabs != null) {
                applyTabList(tabs)
            } else {
                updateLuckyCoinCount("0")
            }
        }

        viewModel.getUserUpdatedLiveData().observe(this) {
            updateCoinCountView(coinType)
        }

        // Reloads gifts for the same token; the result returns through the tabs LiveData above.
        viewModel.getRefreshSignal().observe(this) {
            viewModel.loadGift(token)
        }

        viewModel.getCoinCountLiveData().observe(this) {
            updateLuckyCoinCount(it)
        }

        // The description is updated even for a null pair, which hides the tips; gift state is
        // updated only for a non-null pair.
        viewModel.getSelectedTabGift().observe(this) {
            updateGiftDesc(it)
            if (it != null) {
                updateTabGiftState(it.first, it.second)
            }
        }

        // A requested tab id triggers a jump only when tabs are already present; syncPagerToTab
        // consumes the id.
        viewModel.getSelectedTabIdLive().observe(this) { tabId ->
            if (!tabId.isNullOrEmpty()) {
                val tabs = viewModel.getTabs().getValue()
                if (!tabs.isNullOrEmpty()) {
                    syncPagerToTab(tabs)
                }
            }
        }
    }

    override fun onClick(view: View?) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBackPackSchemeClickEvent(event: ActionEvent) {
        // The action string is parsed as an Int; non-numeric values and numbers other than 0 or 1
        // are ignored. Action 1 clicks the description view when it is visible and otherwise
        // resets the selection.
        when (event.action?.toIntOrNull()) {
            0 -> {
                viewModel.reset()
            }
            1 -> {
                val gdvn = requireView().findViewById<GiftDescViewNew>(R.id.giftDescView)
                if(gdvn.visibility == View.VISIBLE){
                    gdvn.performClick()
                }else{
                    viewModel.reset()
                }
            }
        }
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView while the view still exists, so the listeners, which
        // call requireView, are removed first.
        requireView().findViewById<LuxViewPager>(R.id.giftTabViewPager).clearOnPageChangeListeners()
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Loads only while no tab list has arrived; onHiddenChanged does the same when the panel
        // is shown again.
        requestTabsIfEmpty()
    }

    /**
     * Lists of the same size are compared by position. With old [a,b,c] and new [a,b,c] where b
     * gains a red dot, only the title markers are patched. New [a,c,b] counts as a structure
     * change, and any size change always rebuilds through setupTabs.
     */
    private fun applyTabList(tabs: List<TabInfo>?) {
        if (tabs.isNullOrEmpty()) return
        val old = pagerAdapter?.tabList ?: emptyList()
        if (tabs.size == old.size) {
            var structureChanged = false
            var redDotChanged = false
            tabs.forEachIndexed { i, t ->
                val n = old.getOrNull(i)
                if (t.tabId != n?.tabId) {
                    structureChanged = true
                }
                if (n == null || t.hasRedDot != n.hasRedDot || t.hasDeadlineIcon() != n.hasDeadlineIcon()) {
                    redDotChanged = true
                }
            }

            // With an unchanged structure, a pending target tab id is still honoured without
            // rebuilding.
            if (!structureChanged) syncPagerToTab(tabs)

            if (!structureChanged) {
                if (redDotChanged) {
                    updateTitleRedDots(tabs)
                }
                return
            }
        }
        setupTabs(tabs)
    }

    private fun requestTabsIfEmpty() {
        // Null means no list has arrived; an empty list is not null and does not trigger another
        // load.
        if (viewModel.getTabs().getValue() == null) {
            viewModel.loadGift(token)
        }
    }

    /**
     * Rebuilds everything. The adapter is cleared before the new one is set so the pager drops its
     * old pages. The offscreen limit equals the tab count, so every page is kept alive.
     */
    private fun setupTabs(list: List<TabInfo>) {
        this.navigator = createNavigator(list)
        requireView().findViewById<MagicIndicator>(R.id.giftTabIndicator).setNavigator(navigator)
        navigator!!.notifyDataSetChanged()
        val pager = requireView().findViewById<LuxViewPager>(R.id.giftTabViewPager)
        pager.setAdapter(null)
        pager.setOffscreenPageLimit(list.size)
        pagerAdapter = BxImGiftPageAdapter(childFragmentManager, list)
        pager.setAdapter(pagerAdapter)
        // A pending id at index 0, an unmatched id (-1) and no id all select page 0. For example,
        // with 5 tabs and the pending id at index 3 the target is 3.
        val target = indexOfTab(list).let {
            if (it in 1 until list.size) it else 0
        }
        pager.setCurrentItem(target)
        // The indicator and view model are updated directly, so they stay in step even when the
        // pager reports no page change.
        requireView().findViewById<MagicIndicator>(R.id.giftTabIndicator).onPageSelected(target)
        selectTab(target)
    }

    /**
     * Resolves the position against the adapter's list. A position with no tab throws while the
     * debug panel is open and is only logged otherwise.
     */
    fun selectTab(position: Int) {
        val tab = pagerAdapter?.tabList?.getOrNull(position)
        if (tab != null) {
            viewModel.selectTab(tab.tabId)
        } else if (DebugService.getInstance().isPanelOpen) {
            throw Throwable("tab count error index:$position")
        } else {
            Logger2.error("tab count error index:$position")
        }
    }

    private fun createNavigator(list: List<TabInfo>): CommonNavigator {
        return CommonNavigator(context).apply {
            setAdapter(object : CommonNavigatorAdapter() {
                // Snapshot of the tabs so later changes to the source list don't affect the titles
                val tabs: List<TabInfo> = list.toList()

                override fun getCount(): Int = tabs.size

                override fun getTitleView(context: Context?, index: Int): IPagerTitleView? {
                    val tab = tabs.getOrNull(index) ?: return null
                    return CommonPagerTitleView(context).apply {
                        setContentView(R.layout.bx_im_gift_fragment_gift_title_view)
                        val title = findViewById<RelativeLayout>(R.id.view_title)
                        val tvTitle = findViewById<TextView>(R.id.tv_title)
                        val viewRed = findViewById<View>(R.id.view_red_point)
                        val iconDeadline = findViewById<YppImageView>(R.id.iv_deadline)
                        setTag(R.id.tag_tab_id, tab.tabId)

                        // Only the first and last titles get 6dp of outer padding. A single tab
                        // gets only leading padding because index 0 is checked first.
                        if (title?.layoutParams != null) {
                            val space = dp2px(6)
                            when {
                                index == 0 -> setPadding(space, 0, 0, 0)
                                index == tabs.size - 1 -> setPadding(0, 0, space, 0)
                                else -> setPadding(0, 0, 0, 0)
                            }
                        }
                        // Switches page without animation; the pager's onPageSelected then selects
                        // the tab.
                        title?.setOnClickListener {
                            requireView().findViewById<LuxViewPager>(R.id.giftTabViewPager).setCurrentItem(index, false)
                            trackTabClick(tab)
                        }
                        tvTitle?.text = tab.tabName
                        // A deadline icon takes precedence over the red dot, the same order
                        // updateRedDotUI uses.
                        if (tab.hasDeadlineIcon()) {
                            iconDeadline?.setVisible(true)
                            iconDeadline?.load(tab.deadlineIcon)
                            viewRed?.setVisible(false)
                        } else if (tab.hasRedDot) {
                            iconDeadline?.setVisible(false)
                            viewRed?.setVisible(true)
                        } else {
                            iconDeadline?.setVisible(false)
                            viewRed?.setVisible(false)
                        }

                        // The selected title is bold and uses the selected colour and size
                        // resources; the normal resources restore it on deselect.
                        setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {
                            override fun onSelected(index: Int, totalCount: Int) {
                                tvTitle?.apply {
                                    paint.isFakeBoldText = true
                                    setTextColor(R.color.gift_tab_title_selected.getColor())
                                    setTextSize(TypedValue.COMPLEX_UNIT_PX, R.dimen.gift_tab_title_size_selected.getDimensionPixelSize().toFloat())
                                }
                            }

                            override fun onDeselected(index: Int, totalCount: Int) {
                                tvTitle?.apply {
                                    paint.isFakeBoldText = false
                                    setTextColor(R.color.gift_tab_title_normal.getColor())
                                    setTextSize(TypedValue.COMPLEX_UNIT_PX, R.dimen.gift_tab_title_size_normal.getDimensionPixelSize().toFloat())
                                }
                            }

                            override fun onEnter(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}
                            override fun onLeave(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
                        })
                    }
                }

                // No indicator is drawn under the titles.
                override fun getIndicator(context: Context?): IPagerIndicator? = null
            })
        }
    }

    private fun updateGiftDesc(pair: Pair<TabInfo?, BxGiftInfo?>?) {
        val tab = pair?.first
        val gift = pair?.second
        // Tab tips win over gift tips. The type passed is 5 for a backpack tab, otherwise the
        // gift's type, or 0 when the tips come from a tab with no gift.
        val tips = tab?.tips ?: gift?.tips
        if (tips != null) {
            val giftType = when {
                tab?.isBackpack() == true -> 5
                gift != null -> gift.type
                else -> 0
            }
            requireView().findViewById<GiftDescViewNew>(R.id.giftDescView).showTips(giftType, tips, themeMode, token)
        } else {
            requireView().findViewById<GiftDescViewNew>(R.id.giftDescView).setTipsVisible(false)
        }
    }

    /**
     * Send is enabled only while a gift is selected. Backpack tabs and gifts of type 5 switch to
     * the lucky-coin view with coinType 0. Otherwise currencyType 1, 2 or 3 picks the view and
     * coinType, and any other value leaves both unchanged.
     */
    private fun updateTabGiftState(tab: TabInfo?, gift: BxGiftInfo?) {
        if (tab == null) return
        val sendEnable = gift != null
        requireView().findViewById<TextView>(R.id.tvSendGift).isEnabled = sendEnable
        // Elvis binds tighter than ||, so this reads (backpack tab, defaulting to false) or (gift
        // type 5).
        val isBackpackGift = tab?.isBackpack() ?: false || gift?.type == 5
        if (isBackpackGift) {
            enableViews(requireView().findViewById<LinearLayout>(R.id.viewLuckyCoin))
            disableViews(requireView().findViewById<LinearLayout>(R.id.viewYuanshi),
                requireView().findViewById<RelativeLayout>(R.id.viewCoin))
            coinType = 0
        } else {
            when (gift?.currencyType) {
                1 -> {
                    // tvExchangeTips is passed to disableViews only in this branch.
                    disableViews(requireView().findViewById<LinearLayout>(R.id.viewLuckyCoin),
                        requireView().findViewById<LinearLayout>(R.id.viewYuanshi),
                        requireView().findViewById<TextView>(R.id.tvExchangeTips))
                    enableViews(requireView().findViewById<RelativeLayout>(R.id.viewCoin))
                    coinType = 1
                    updateCoinCountView(coinType)
                }
                2 -> {
                    disableViews(requireView().findViewById<LinearLayout>(R.id.viewLuckyCoin),
                        requireView().findViewById<LinearLayout>(R.id.viewYuanshi))
                    enableViews(requireView().findViewById<RelativeLayout>(R.id.viewCoin))
                    coinType = 2
                    updateCoinCountView(coinType)
                    // Only currency type 2 can reveal the exchange tip.
                    updateExchangeTipsVisibility()
                }
                3 -> {
                    disableViews(requireView().findViewById<RelativeLayout>(R.id.viewCoin),
                        requireView().findViewById<LinearLayout>(R.id.viewLuckyCoin))
                    enableViews(requireView().findViewById<LinearLayout>(R.id.viewYuanshi))
                    coinType = 3
                }
            }
        }
    }

    /**
     * The parameter shadows the field. Types 1 and 2 share one count view with different icons, 3
     * writes the lucky count, and any other value does nothing.
     */
    private fun updateCoinCountView(coinType: Int) {
        when (coinType) {
            1 -> {
                requireView().findViewById<TextView>(R.id.tvBxCoinCount).text =
                    viewModel.getCurrencyCount(coinType)
                requireView().findViewById<YppImageView>(R.id.iv_coin)
                    .setImageResource(R.drawable.bx_im_gift_coin)
            }
            2 -> {
                requireView().findViewById<TextView>(R.id.tvBxCoinCount).text =
                    viewModel.getCurrencyCount(coinType)
                requireView().findViewById<YppImageView>(R.id.iv_coin)
                    .setImageResource(R.drawable.bx_im_gift_coin_charm)
            }
            3 -> requireView().findViewById<TextView>(R.id.tvLuckyCount).text =
                viewModel.getCurrencyCount(coinType)
        }
    }

    private fun updateLuckyCoinCount(luckyBalance: String?) {
        // A null or empty balance is displayed as "0".
        @Suppress("NAME_SHADOWING") val luckyBalance = if (luckyBalance.isNullOrEmpty()) "0" else luckyBalance
        Logger2.info(TAG, "updateLuckyCoinCount luckyBalance: $luckyBalance")
        requireView().findViewById<TextView>(R.id.tvLuckyCount).text = luckyBalance
    }

    /**
     * Each existing title is matched to its tab by the tab id stored in its tag, not by position.
     */
    private fun updateTitleRedDots(list: List<TabInfo>) {
        val container = navigator?.getTitleContainer() ?: return
        for (i in 0 until container.childCount) {
            val child = navigator!!.getPagerTitleView(i)
            if (child is CommonPagerTitleView) {
                child.updateRedDotUI(list)
            }
        }
    }

    /**
     * The tag comes from getTitleView. If no tab in the list has that id, both markers are hidden.
     */
    fun CommonPagerTitleView.updateRedDotUI(tabInfoList: List<TabInfo>) {
        val tabId = getTag(R.id.tag_tab_id) as? String
        val tab = tabInfoList.firstOrNull { it.tabId == tabId }
        val viewRed = findViewById<View>(R.id.view_red_point)
        val iconDeadline = findViewById<YppImageView>(R.id.iv_deadline)
        when {
            tab?.hasDeadlineIcon() == true -> {
                iconDeadline?.setVisible(true)
                iconDeadline?.load(tab.deadlineIcon)
                viewRed?.setVisible(false)
            }

            tab?.hasRedDot == true -> {
                iconDeadline?.setVisible(false)
                viewRed?.setVisible(true)
            }

            else -> {
                iconDeadline?.setVisible(false)
                viewRed?.setVisible(false)
            }
        }
    }

    // Consumes the pending target tab id and returns its index in the list, or -1
    private fun indexOfTab(list: List<TabInfo>): Int {
        val targetTabId = viewModel.getSelectedTabId()
        // The id is cleared before the lookup, so an unmatched id is dropped as well and later
        // calls return -1 until a new id is set.
        viewModel.setSelectedTabId(null)
        if (targetTabId.isNullOrEmpty()) return -1
        return list.indexOfFirst { it.tabId == targetTabId }
    }

    private fun syncPagerToTab(list: List<TabInfo>) {
        val index = indexOfTab(list)
        if (index == -1) return
        val pager = requireView().findViewById<LuxViewPager>(R.id.giftTabViewPager)
        // No jump when the pager already shows that page, which avoids a repeated selectTab.
        if (index == pager.currentItem) return
        pager.setCurrentItem(index)
        requireView().findViewById<MagicIndicator>(R.id.giftTabIndicator).onPageSelected(index)
        selectTab(index)
    }

    /**
     * Returns silently when there is no activity, the activity is finished, or the scheme is
     * empty. The web view callback dismisses the dialog.
     */
    fun showGiftNoticeDialog(scheme: String?) {
        val act = activity ?: return
        if (FragmentUtils.isActivityFinished(act)) return
        if (scheme.isNullOrEmpty()) return
        val obj = SVipDialogWebView()
        val dialog = LuxDialog.Builder()
            .setCustomView(obj.createWebView(scheme, act))
            .build()
        obj.callback = {dialog.dismiss()}
        dialog.show(parentFragmentManager, "LuxDialog")
    }

    fun trackSchemeClick(scheme: String?) {
        // A null scheme is tracked as an empty string.
        val metaData = HashMap<String, String>(4).apply {
            put("token", token)
            put("scheme", scheme ?: "")
        }
        Tracker.click("page_MessageChat", "ElementId-9D88F793", metaData)
    }

    fun trackTabClick(tableInfo: TabInfo) {
        val metaData = HashMap<String, String>(4).apply {
            put("token", token)
            put("tab_name", tableInfo.tabName ?: "")
        }
        Tracker.click("page_MessageChat", "ElementId-2EB4HHCF", metaData)
    }

    /**
     * May be called without a view. Only a visible description view is updated now; a hidden one
     * gets the mode through showTips later.
     */
    fun setThemeMode(mode: Boolean) {
        if (themeMode == mode) return
        this.themeMode = mode
        val gdvn = view?.findViewById<GiftDescViewNew>(R.id.giftDescView)
        if (gdvn?.visibility == View.VISIBLE) {
            gdvn.updateTheme(mode)
        }
    }

    private fun updateExchangeTipsVisibility() {
        val tv = requireView().findViewById<TextView>(R.id.tvExchangeTips)
        // The tip appears at most once: the first time coin type 2 is active while it is still
        // due, after which false is persisted.
        if (coinType == 2 && exchangeTipsPending) {
            tv.show()
            IMSpUtil.putBoolean(KEY_IM_GIFT_EXCHANGE_TIPS, false)
            exchangeTipsPending = false
        } else {
            tv.gone()
        }
    }

    /**
     * Dismissing a visible tip counts as having shown it, so it is persisted as seen.
     */
    private fun hideExchangeTipsIfNeeded(){
        if (coinType != 2) return
        val tv = requireView().findViewById<TextView>(R.id.tvExchangeTips)
        if (tv.visibility == View.VISIBLE) {
            IMSpUtil.putBoolean(KEY_IM_GIFT_EXCHANGE_TIPS, false)
            exchangeTipsPending = false
            tv.gone()
        }
    }

    private fun markExchangeTipsShown() {
        exchangeTipsPending = IMSpUtil.getBoolean(KEY_IM_GIFT_EXCHANGE_TIPS, true)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding clears red dots and dismisses the tip; showing again reloads tabs only if none
        // have arrived.
        if(hidden){
            viewModel.clearRedDots()
            hideExchangeTipsIfNeeded()
        }else{
            requestTabsIfEmpty()
        }
    }

    /**
     * Set to 0 for backpack, or to 1–3 from the gift's currencyType in updateTabGiftState. The
     * exchange tip methods read it.
     */
    private var coinType = 0
}
