/*
 * Drives a recharge screen that shows the account balance, banners, notices, a grid of preset
 * amounts and a free-form amount field, lets the user pick a payment channel, and then starts or
 * checks an order through the activity-scoped RechargeViewModel. initView wires the views and
 * observers before it fires the first four queries, and the LiveData observers then fill the UI.
 * Picking an amount, by tap or by typing with a debounce, calls queryPayChannelConfig, and its
 * result rebuilds the channel list. Selection is held both as the selected flags on adapter items
 * and as selectedRechargeIndex/selectedChannelIndex plus the ViewModel's rechargeListItem and
 * walletPayChannel, and the handlers update these together. Payment outcomes arrive from
 * BillingViewModel LiveData, activity results and EventBus events, and all of them end in
 * reportPaySuccess, reportPayFailure or reportPayPending.
 */
package app.recharge

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter3.BaseViewHolder
import app.lux2.LuxToast
import app.media4.OnPageChangeListener
import app.meta.BundleUtils
import app.meta.ChatConvertUtil
import app.meta.CollectionUtils
import app.meta.StringFormatUtils
import app.pay2.PayResultParser
import app.text2.DensityUtils
import app.text2.setTypeFace
import resource2.StringRes2
import billing.BillingViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.basewallet.model.ExtAssetInfo
import com.bx.basewallet.model.OrderPayChannelConfig
import com.bx.basewallet.model.RechargeAccountInfo
import com.bx.basewallet.model.RechargeBanner
import com.bx.basewallet.model.RechargeInfo
import com.bx.basewallet.model.RechargeListItem
import com.bx.basewallet.model.RechargeReminder
import com.bx.basewallet.model.UserNickAndAvatarResponse
import com.bx.basewallet.model.WalletPayChannel
import com.bx.basewallet.recharge.PayChannelFootView
import com.bx.jrich.JRichTextView
import com.bx.jrich.model.ButterflyContentInfo
import com.bx.jrich.model.ButterflyStyleInfo
import com.bx.jrich.model.ButterflyTextInfo
import com.google.gson.Gson
import com.bx.bxui.common.BXDialog
import com.mt.mtui.common.IconfontTextView
import com.mt.mtui.utils.DialogUtil
import com.elralix.ui.widget.yppmageview.YppImageView
import com.velvatra.adapter.BaseQuickAdapter
import com.velvatra.lux.component.banner.LuxBanner
import com.velvatra.lux.utils.LuxFonts
import com.velvatra.lux.utils.getColorString
import com.velvatra.lux.widget.button.LuxButton
import com.velvatra.lux.widget.dialog.LuxDialog
import com.velvatra.lux.widget.toolbar.LuxToolbar
import com.velvatra.lux.widget.toolbar.ToolbarItem
import com.velvatra.tracker.annotation.PageId
import decoration.GridItemDecoration
import java.text.NumberFormat
import java.util.HashMap
import logging.Logger2
import keyboard.TextViewUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import qqpay.QQPayEvent
import recharge.PayChannelAdapter
import recharge.PayNoticeAdapter
import recharge.RechargeListAdapter
import recharge.RechargeViewModel
import recharge.SpaceItemDecoration
import res.Colors
import res.Ids
import res.Layouts
import res.Strings
import track.Tracker
import ui.base.fragment.BaseFragment
import wxpay.WxPayEvent
import app.base.enableLeftBack

/**
 * 充值页Fragment
 *
 */
@PageId(name = "PageId-5GG66477")
class RechargeFragment : BaseFragment() {

    /**
     * Obtained from the hosting activity's ViewModelProvider, so it is shared with anything else
     * in that activity. initView initializes it only when the fragment is attached to an activity.
     */
    lateinit var rechargeViewModel: RechargeViewModel
    /**
     * Scoped to this fragment, unlike rechargeViewModel. initView links the two to each other.
     */
    private lateinit var googleBillingViewModel: BillingViewModel
    private lateinit var rechargeAdapter: RechargeListAdapter
    private lateinit var payChannelAdapter: PayChannelAdapter
    private lateinit var reminderAdapter: PayNoticeAdapter
    /**
     * Footer of the pay channel list that switches between the collapsed list (visibleChannels,
     * state 0) and the expanded list (allChannels, state 1). resolveSelectedChannelIndex treats a
     * currentState of -1 as the initial state.
     */
    private lateinit var payChannelFootView: PayChannelFootView

    private var userId: String = ""  // 为谁充值, 自己的userId为空
    /**
     * Read from the "type" argument and passed to every query, order and tracking call. It is also
     * sent as the "currency" field of banner tracking.
     */
    private var rechargeType: String = ""   // 充值类型
    /**
     * Non-empty when the caller fixes the amount. It hides the tVRechargeTa entry, is passed to
     * queryRechargeInfoByChannel, and makes navigateToSuccess finish the activity.
     */
    private var payAmount: String = ""  // 支付金额

    /**
     * Position of the highlighted preset in rechargeAdapter, or -1 when none is selected (custom
     * field focused, or new recharge info just arrived). Callers bounds-check it before use
     * because the adapter data can be replaced.
     */
    private var selectedRechargeIndex: Int = -1
    /**
     * Position of the selected channel within whichever list, collapsed or expanded, the adapter
     * currently shows, or -1. refreshPayChannels recomputes it every time it swaps the list.
     */
    private var selectedChannelIndex: Int = -1
    /**
     * Channels from the latest enabled config whose isHide is false; this is the collapsed list.
     */
    private var visibleChannels: ArrayList<WalletPayChannel> = ArrayList()
    /**
     * Every channel from the latest enabled config, hidden ones included; this is the expanded
     * list. Both lists keep their previous contents when a config arrives with null channels.
     */
    private var allChannels: ArrayList<WalletPayChannel> = ArrayList()

    // ==================== 输入防抖 ====================
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Debounced channel lookup for the custom amount field. afterTextChanged removes any pending
     * copy and posts it again 800 ms later, so typing 1, 10, 100 inside that window sends a single
     * query for 100. onDestroy drops a pending copy.
     */
    private val refreshRunnable = Runnable {
        rechargeViewModel.queryPayChannelConfig(context, readRechargeType(), readCurrentAmount(), "", false)
    }

    override fun getLayoutId(): Int {
        return Layouts.fragment_recharge
    }

    override fun needToolBar(): Boolean {
        return false
    }

    /**
     * Reads the arguments, obtains and cross-links the ViewModels, wires every view, registers the
     * observers and only then starts loading. The setup calls must come before observeViewModels
     * because the observers write to the lateinit adapters and payChannelFootView.
     */
    override fun initView() {
        super.initView()
        // 参数
        arguments?.let {
            rechargeType = it.getString("type", "")
            payAmount = it.getString("payAmount", "")
        }
        // 初始化viewModel
        activity?.let {
            rechargeViewModel = ViewModelProvider(it).get(RechargeViewModel::class.java)
            // The "scene" argument goes straight into the shared ViewModel. It may be null when
            // newInstance was given null.
            rechargeViewModel.scene = BundleUtils.getString(arguments, "scene")
        }
        // Without an activity no ViewModel exists, so the screen backs out instead of touching the
        // uninitialized lateinit property, which would throw.
        if (!this::rechargeViewModel.isInitialized) {
            onBackPressed()
            return
        }
        googleBillingViewModel = ViewModelProvider(this)[BillingViewModel::class.java]
        // Two-way link: each ViewModel receives a reference to the other.
        googleBillingViewModel.setRechargeViewModel(rechargeViewModel)
        rechargeViewModel.setBillingViewModel(googleBillingViewModel)

        setupToolbar()
        requireView().findViewById<TextView>(Ids.tVBalance).setTypeFace(LuxFonts.DIN_ALTERNATE_BOLD)
        setupRechargeList()
        setupPayChannelList()
        setupReminderList()
        setupCustomAmountInput()
        setupPayButton()
        observeViewModels()
        setupTaView()
        // 数据加载
        rechargeViewModel.queryAccountInfo(readRechargeType())
        rechargeViewModel.queryBanners(readRechargeType())
        rechargeViewModel.queryRechargeInfoByChannel(readRechargeType(), payAmount)
        rechargeViewModel.queryReminders(readRechargeType())
    }

    /**
     * Wires the clear control of the recharge-for-another-user panel. When payAmount fixes the
     * amount, the panel's entry point tVRechargeTa is hidden.
     */
    private fun setupTaView() {
        requireView().findViewById<TextView>(Ids.tvRechargeTaClear).setOnClickListener(View.OnClickListener {
            // Only asks the ViewModel to clear. The panel and userId change later, in the
            // userNickAndAvatarData observer.
            rechargeViewModel.clearUserInfo()
        })

        if (!TextUtils.isEmpty(payAmount)) {
            requireView().findViewById<TextView>(Ids.tVRechargeTa).setVisibility(View.GONE)
        }
    }

    /**
     * The right-hand bill item opens rechargeInfo.billAddress through ARouter. Before recharge
     * info loads, or when the address is empty, a tap does nothing.
     */
    private fun setupToolbar() {
        requireView().findViewById<LuxToolbar>(Ids.buxToolbarRecharge).enableLeftBack(this)
        requireView().findViewById<LuxToolbar>(Ids.buxToolbarRecharge).setTitle(Strings.recharge_title)
        requireView().findViewById<LuxToolbar>(Ids.buxToolbarRecharge)
            .addRightItem(ToolbarItem(0, Strings.recharge_bill).setOnClickListener(View.OnClickListener {
                if (!TextUtils.isEmpty(rechargeViewModel.rechargeInfo.value?.billAddress)) {
                    ARouter.getInstance()
                        .build(rechargeViewModel.rechargeInfo.value?.billAddress).navigation()
                }
            }))
    }

    /**
     * Three-column grid of preset amounts with single selection.
     */
    private fun setupRechargeList() {
        rechargeAdapter = RechargeListAdapter()
        requireView().findViewById<RecyclerView>(Ids.rVRechargeMoney)
            .setAdapter(rechargeAdapter)
        requireView().findViewById<RecyclerView>(Ids.rVRechargeMoney)
            .setLayoutManager(GridLayoutManager(getContext(),3))
        // Adds the 6 dp transparent spacing only when the RecyclerView has no decoration yet, so
        // running setup again on the same view does not stack spacing.
        if (requireView().findViewById<RecyclerView>(Ids.rVRechargeMoney).getItemDecorationCount() == 0) {
            val builder = GridItemDecoration.builder()
            builder.setColor(Color.TRANSPARENT)
            builder.setSpace(DensityUtils.dp2px(6f))
            val dividerItemDecoration = builder.build()
            requireView().findViewById<RecyclerView>(Ids.rVRechargeMoney).addItemDecoration(dividerItemDecoration)
        }
        // Single-select flow. It unmarks the previous item if its index still fits the data, marks
        // the tapped item, publishes it to rechargeListItem, then refreshes the button and asks
        // for channels again. Example: with item 2 selected, tapping item 4 clears 2 and leaves
        // selectedRechargeIndex at 4.
        rechargeAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                if (selectedRechargeIndex >= 0 && selectedRechargeIndex < adapter.data.size) {
                    (rechargeAdapter.getData()[selectedRechargeIndex] as RechargeListItem).selected = false
                    rechargeAdapter.notifyItemChanged(selectedRechargeIndex)
                }
                val item: RechargeListItem =
                    rechargeAdapter.getData()[position] as RechargeListItem
                item.selected = true
                rechargeAdapter.notifyItemChanged(position)
                selectedRechargeIndex = position
                rechargeViewModel.rechargeListItem.value = item

                // 请求焦点和收起键盘
                requireView().findViewById<RecyclerView>(Ids.rVRechargeMoney).requestFocus()
                TextViewUtils.hideKeyboard(activity)

                refreshPayButton()

                // Available channels depend on the amount, so every tap queries again. The last
                // argument is false here and in refreshRunnable, and true only from
                // bindRechargeInfo.
                rechargeViewModel.queryPayChannelConfig(
                    context,
                    readRechargeType(),
                    readCurrentAmount(),
                    "",
                    false
                )
            }
        })
    }

    /**
     * Vertical channel list with 5 dp spacing and the collapse/expand footer.
     */
    private fun setupPayChannelList() {
        payChannelAdapter = PayChannelAdapter()
        requireView().findViewById<RecyclerView>(Ids.rVPayWay)
            .setAdapter(payChannelAdapter)
        requireView().findViewById<RecyclerView>(Ids.rVPayWay)
            .setLayoutManager(LinearLayoutManager(getContext()))
        requireView().findViewById<RecyclerView>(Ids.rVPayWay).addItemDecoration(
            SpaceItemDecoration(
                DensityUtils.dp2px(5f)
            )
        )
        payChannelAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                val walletPayChannel: WalletPayChannel =
                    payChannelAdapter.getData()[position] as WalletPayChannel
                // Taps on disabled channels are ignored and leave the current selection as it is.
                if (walletPayChannel.enable) {
                    if (selectedChannelIndex >= 0 && selectedChannelIndex < payChannelAdapter.data.size) {
                        (payChannelAdapter.getData()[selectedChannelIndex] as WalletPayChannel).selected = false
                        payChannelAdapter.notifyItemChanged(selectedChannelIndex)
                    }
                    walletPayChannel.selected = true
                    rechargeViewModel.walletPayChannel.value = walletPayChannel
                    payChannelAdapter.notifyItemChanged(position)
                    selectedChannelIndex = position
                }
            }
        })
        payChannelFootView = PayChannelFootView(requireContext())
        payChannelFootView.setOnClickListener(object : PayChannelFootView.OnStateClickListener {
            // Flips the footer. Expanded (1) collapses to visibleChannels, and collapsed (0)
            // expands to allChannels. Any other state, including -1, leaves the list unchanged.
            override fun onStateClick(state: Int) {
                if (state == 1) {
                    refreshPayChannels(0)
                } else if (state == 0) {
                    refreshPayChannels(1)
                }
            }
        })
        payChannelAdapter.setFooterView(payChannelFootView)
    }

    private fun setupPayButton() {
        requireView().findViewById<LuxButton>(Ids.tVPay)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The amount must parse to a positive integer, otherwise a "select amount"
                    // toast is shown. When isGooglePlayChannel is true, checkRecharge takes over.
                    // Otherwise a channel from fetchBillAddress is required, and its absence shows
                    // a "select channel" toast.
                    if (ChatConvertUtil.parseInt(readCurrentAmount()) > 0) {
                        if (checkSelfRecharge()) {
                            activity?.let {
                                rechargeViewModel.checkRecharge(it)
                            }
                        } else {
                            if (fetchBillAddress() != null) {
                                rechargeViewModel.startRechargeOrder(
                                    activity,
                                    fetchBillAddress(),
                                    readRechargeType(),
                                    readProductId(),
                                    readCurrentAmount(),
                                    "page_RechargeMoney",
                                    "RECHARGE",
                                    hasUserId(),
                                    userId
                                )
                            } else {
                                LuxToast.show(getString(Strings.recharge_select_pay_channel))
                            }
                        }
                    } else {
                        LuxToast.show(getString(Strings.recharge_select_amount))
                    }
                }
            })
        // Sets the initial enabled state and label before any data loads.
        refreshPayButton()
    }

    /**
     * List of recharge reminders with 4 dp spacing. Its visibility is driven by the reminders
     * observer.
     */
    private fun setupReminderList() {
        reminderAdapter = PayNoticeAdapter()
        requireView().findViewById<RecyclerView>(Ids.rVNotice)
            .setAdapter(reminderAdapter)
        requireView().findViewById<RecyclerView>(Ids.rVNotice)
            .addItemDecoration(SpaceItemDecoration(DensityUtils.dp2px(4f)))
        requireView().findViewById<RecyclerView>(Ids.rVNotice)
            .setLayoutManager(LinearLayoutManager(getContext()))
    }

    /**
     * The custom amount field and the preset grid exclude each other through the focus listener,
     * while the text watcher cleans and caps the input and schedules channel queries.
     */
    private fun setupCustomAmountInput() {
        requireView().findViewById<EditText>(Ids.eTCustomRecharge)
            .setOnFocusChangeListener(object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View, hasFocus: Boolean) {
                    // Gaining focus drops the preset selection, so the amount comes only from the
                    // text, and scrolls to the field. Losing focus empties the text, which runs
                    // afterTextChanged again and clears the label.
                    if (hasFocus) {
                        // 如果有聚焦，取消选中的面额
                        if (selectedRechargeIndex >= 0 && selectedRechargeIndex < rechargeAdapter.getData().size) {
                            (rechargeAdapter.getData().get(selectedRechargeIndex) as RechargeListItem).selected = false
                            rechargeAdapter.notifyItemChanged(selectedRechargeIndex)
                        }
                        selectedRechargeIndex = -1
                        rechargeViewModel.rechargeListItem.value = null
                        // 滚动到输入框
                        requireView().findViewById<NestedScrollView>(Ids.nestedScrollView).smoothScrollTo(
                            0,
                            requireView().findViewById<EditText>(Ids.eTCustomRecharge).top
                        )
                    } else {
                        // 如果没有聚焦，清空输入框
                        requireView().findViewById<EditText>(Ids.eTCustomRecharge).setText("")
                    }
                    refreshPayButton()
                }
            })
        requireView().findViewById<EditText>(Ids.eTCustomRecharge).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Normalizes the input on every edit. Because setText runs this watcher again,
                // each correction is handled by a nested call. Leading zeros are stripped one at a
                // time, for example "007" → "07" → "7". Each outer call returns right after its
                // setText, so the innermost call does the refresh.
                override fun afterTextChanged(s: Editable?) {
                    try {
                        if (s != null) {
                            if (s.toString().startsWith("0")) {
                                requireView().findViewById<EditText>(Ids.eTCustomRecharge).setText(
                                    s.subSequence(1, s.length).toString()
                                )
                                // 设置光标到末尾
                                requireView().findViewById<EditText>(Ids.eTCustomRecharge).setSelection(
                                    requireView().findViewById<EditText>(Ids.eTCustomRecharge).text.length
                                )
                                return
                            }
                            // Values above 50000 are replaced with "50000". The nested call
                            // triggered by setText already refreshes and posts the debounce, and
                            // this outer call does it again; removeCallbacks keeps only one query
                            // pending.
                            if (ChatConvertUtil.parseInt(s.toString()) > 50000) {
                                requireView().findViewById<EditText>(Ids.eTCustomRecharge).setText("50000")
                                requireView().findViewById<EditText>(Ids.eTCustomRecharge).setSelection(
                                    requireView().findViewById<EditText>(Ids.eTCustomRecharge).text.length
                                )
                            }
                            // Non-empty text updates the button, fills the custom_recharge_money
                            // label with the text and schedules the channel query. Empty text only
                            // clears the label and sends no query.
                            if (requireView().findViewById<EditText>(Ids.eTCustomRecharge)
                                    .text.length > 0
                            ) {
                                refreshPayButton()
                                requireView().findViewById<TextView>(
                                    Ids.tVCustomRechargeMoney
                                ).text =
                                    StringFormatUtils.getString(
                                        StringRes2.custom_recharge_money,
                                        requireView().findViewById<EditText>(
                                            Ids.eTCustomRecharge
                                        ).text
                                    )

                                // 防抖查询支付渠道
                                mainHandler.removeCallbacks(refreshRunnable)
                                mainHandler.postDelayed(refreshRunnable, 800)
                            } else {
                                requireView().findViewById<TextView>(
                                    Ids.tVCustomRechargeMoney
                                ).text = ""
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Runs for every edit except the leading-zero path, which returned above.
                    refreshPayButton()
                }
            })
    }

    /**
     * Decides whether the pay button calls checkRecharge rather than startRechargeOrder. It is
     * simply the result of isGooglePlayChannel.
     */
    private fun checkSelfRecharge(): Boolean {
        return rechargeViewModel.isGooglePlayChannel()
    }

    /**
     * Amount used for orders, tracking and channel queries. It is the ViewModel's getProductPrice
     * applied to the raw text of the field.
     */
    private fun readCurrentAmount(): String {
        return rechargeViewModel.getProductPrice(
            requireView().findViewById<EditText>(Ids.eTCustomRecharge)
                .getText().toString()
        )
    }

    /**
     * Amount shown on the success page, taken from convertAmount of the field text.
     */
    private fun readInputAmount(): String {
        return rechargeViewModel.convertAmount(
            requireView().findViewById<EditText>(Ids.eTCustomRecharge)
                .getText().toString()
        )
    }

    /**
     * Pay button label from getDisplayPrice. An empty result disables the button in
     * refreshPayButton.
     */
    private fun formatCustomAmount(): String {
        return rechargeViewModel.getDisplayPrice(
            requireView().findViewById<EditText>(Ids.eTCustomRecharge)
                .getText().toString()
        )
    }

    private fun readProductId(): String {
        return rechargeViewModel.productId
    }

    private fun readRechargeType(): String {
        return rechargeType
    }

    /**
     * True when recharging for another user, that is, when userNickAndAvatarData has set userId.
     */
    private fun hasUserId(): Boolean {
        return !TextUtils.isEmpty(userId)
    }

    /**
     * Every observer uses the fragment itself as lifecycle owner. The UI updates go through
     * requireView.
     */
    private fun observeViewModels() {
        googleBillingViewModel.showConfirmDialog
            .observe(this, object : Observer<Boolean?> {
                override fun onChanged(b: Boolean?) {
                    // Only true opens the exit dialog; false and null are ignored.
                    if (b != null && b) {
                        showExitDialog()
                    }
                }
            })
        googleBillingViewModel.paySuccessLiveData.observe(this, object : Observer<Boolean?> {
            override fun onChanged(b: Boolean?) {
                Logger2.e("RechargeFragment", "googleBillingPaySuccess $b:")
                // Null is ignored. True runs the success path (success page plus tracking), and
                // false records a failure.
                if (b != null) {
                    if (b) {
                        reportPaySuccess()
                    } else {
                        reportPayFailure()
                    }
                }
            }
        })
        rechargeViewModel.userNickAndAvatarData
            .observe(this, object : Observer<UserNickAndAvatarResponse?> {
                // A non-null response switches to the other-user panel and stores its uid as
                // userId. Null restores the own-account panel and empties userId. Either way
                // recharge info is reloaded, and its observer resets the amount selection.
                override fun onChanged(nickAndAvatarResponse: UserNickAndAvatarResponse?) {
                    if (nickAndAvatarResponse != null) {
                        toggleTaContainer(true)
                        requireView().findViewById<YppImageView>(Ids.ivRechargeTaAvatar)
                            .load(nickAndAvatarResponse.avatar)
                        requireView().findViewById<TextView>(Ids.tv_recharge_ta_account_nickname)
                            .setText(nickAndAvatarResponse.nickname)
                        userId = nickAndAvatarResponse.uid
                    } else {
                        toggleTaContainer(false)
                        userId = ""
                    }
                    rechargeViewModel.queryRechargeInfoByChannel(readRechargeType(), payAmount)
                }
            })
        rechargeViewModel.getRechargeBanners()
            .observe(this, object : Observer<List<RechargeBanner>?> {
                override fun onChanged(banners: List<RechargeBanner>?) {
                    // A null or empty list hides the whole banner block.
                    if (banners == null || banners.isEmpty()) {
                        requireView().findViewById<ConstraintLayout>(Ids.cLBanner)
                            .setVisibility(View.GONE)
                    } else {
                        requireView().findViewById<ConstraintLayout>(Ids.cLBanner)
                            .setVisibility(View.VISIBLE)
                        requireView().findViewById<LuxBanner>(Ids.luxBannerRecharge)
                            .setOnPageChangeListener(object : OnPageChangeListener() {
                                // Tracks the banner that became visible. The bounds check guards
                                // against positions outside this emission's list.
                                override fun onPageChanged(position: Int) {
                                    if (!CollectionUtils.isEmpty(banners)
                                        && position < banners.size && position >= 0
                                    ) {
                                        val map: MutableMap<String, String?> = HashMap()
                                        map.put("index", position.toString())
                                        map.put("appkitcontent_id", banners.get(position).appkitContentId)
                                        map.put("module_index", "0")
                                        map.put("scheme", banners.get(position).scheme)
                                        map.put("currency", rechargeType)
                                        Tracker.trackClick(
                                            "page_RechargeMoney",
                                            "ElementId-83D569HF",
                                            map
                                        )
                                    }
                                }
                            })
                        // setImages returns the banner instance used for the calls below. Looping
                        // is off and the page delay is 5000 ms.
                        val luxBanner = requireView().findViewById<LuxBanner>(Ids.luxBannerRecharge)
                            .setImages(extractImageUrls(banners))
                        luxBanner.setLoop(false)
                        luxBanner.setDelayTime(5000)
                        luxBanner.setOnBannerClickListener(object : LuxBanner.OnBannerClickListener {
                            // Navigates through ARouter only when the scheme is non-empty, and
                            // tracks the click in either case. The banners list captured from this
                            // emission supplies the data.
                            override fun onBannerClick(position: Int) {
                                val banner = banners.get(position)
                                if (!TextUtils.isEmpty(banner.scheme)) {
                                    ARouter.getInstance().build(banner.scheme).navigation()
                                }

                                val map: MutableMap<String, String?> = HashMap()
                                map.put("index", position.toString())
                                map.put("appkitcontent_id", banner.appkitContentId)
                                map.put("module_index", "0")
                                map.put("scheme", banner.scheme)
                                map.put("currency", rechargeType)
                                Tracker.trackClick(
                                    "page_RechargeMoney",
                                    "ElementId-77983734",
                                    map
                                )
                            }
                        })
                        luxBanner.start(this@RechargeFragment)
                    }
                }
            })
        rechargeViewModel.accountInfo
            .observe(this, object : Observer<RechargeAccountInfo?> {
                // A null value is ignored. Only the first extAssetInfos entry is shown, and a
                // missing noble amount is shown as a formatted "0".
                override fun onChanged(accountInfo: RechargeAccountInfo?) {
                    if (accountInfo != null) {
                        if (!accountInfo.extAssetInfos.isNullOrEmpty()) {
                            val first: ExtAssetInfo? = accountInfo.extAssetInfos?.get(0)

                            requireView().findViewById<TextView>(Ids.tvNobleBalanceTxt)
                                .setText(
                                    (if (first != null) first.nobleDiamondTitle else null)
                                )
                            val diamondAmount: String? =
                                if (first != null) first.nobleDiamondAmount else null
                            requireView().findViewById<TextView>(Ids.tvNobleBalance)
                                .setText(formatNumber(if (diamondAmount != null) diamondAmount else "0")
                                )
                            requireView().findViewById<LinearLayout>(Ids.nobleBalanceViewGroup)
                                .setVisibility(View.VISIBLE)
                            // The tips click is wired only when the first entry has a non-empty
                            // URL and a context is available at bind time.
                            if (!TextUtils.isEmpty((if (first != null) first.nobleDiamondUrl else null))
                                && getContext() != null
                            ) {
                                requireView().findViewById<IconfontTextView>(Ids.iconNobleBalanceTips)
                                    .setOnClickListener(object : View.OnClickListener {
                                        override fun onClick(v: View) {
                                            // Opens a dialog whose custom view is web content 137
                                            // dp tall with a 24 dp top margin, plus a single
                                            // dismiss button.
                                            val layoutParams = LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.MATCH_PARENT,
                                                DensityUtils.dp2px(137f)
                                            )
                                            layoutParams.topMargin = DensityUtils.dp2px(24f)
                                            LuxDialog.Builder()
                                                .setCustomView(
                                                    DialogUtil.createWebContentView(
                                                        (if (first != null) first.nobleDiamondUrl else null)!!,
                                                        getContext()!!,
                                                        layoutParams
                                                    )
                                                )
                                                .setPositiveButton("我知道了", null)
                                                .show(childFragmentManager)
                                        }
                                    })
                            }
                        } else {
                            // With no extra assets, the noble balance group is hidden.
                            requireView().findViewById<LinearLayout>(Ids.nobleBalanceViewGroup)
                                .setVisibility(View.GONE)
                        }
                        // Main balance formatted with grouping, with the asset title shown beside
                        // it.
                        requireView().findViewById<TextView>(Ids.tVBalance)
                            .setText(formatNumber(accountInfo.amount))
                        requireView().findViewById<TextView>(Ids.tVBalanceType)
                            .setText(accountInfo.assetTitle)
                    }
                }
            })
        rechargeViewModel.rechargeInfo
            .observe(this, object : Observer<RechargeInfo?> {
                override fun onChanged(rechargeInfo: RechargeInfo?) {
                    if (rechargeInfo != null) {
                        // Clears the old selection before bindRechargeInfo picks a new default, so
                        // an index from the previous list is never reused.
                        selectedRechargeIndex = -1
                        rechargeViewModel.rechargeListItem.value = null
                        bindRechargeInfo(rechargeInfo)
                    }
                }
            })

        rechargeViewModel.getPayChannelConfig()
            .observe(this, object : Observer<OrderPayChannelConfig?> {
                override fun onChanged(config: OrderPayChannelConfig?) {
                    if (config != null) {
                        // An enabled config hides the notice, shows the pay button, rebuilds both
                        // channel lists and keeps the footer's collapse state.
                        if (config.enable) {
                            requireView().findViewById<TextView>(Ids.tVDisableNotice)
                                .setVisibility(View.GONE)
                            requireView().findViewById<LuxButton>(Ids.tVPay)
                                .setVisibility(View.VISIBLE)

                            if (config.channels != null) {
                                visibleChannels.clear()
                                allChannels.clear()
                                // Sorts the channels: each one goes into allChannels and each
                                // non-hidden one also into visibleChannels. Example: [A,
                                // B(hidden), C] gives all=[A,B,C] and visible=[A,C].
                                for (channel in config.channels!!) {
                                    allChannels.add(channel)
                                    if (!channel.isHide) {
                                        visibleChannels.add(channel)
                                    }
                                }
                            }

                            // Despite the name, the value is a footer state that
                            // refreshPayChannels uses to choose a list.
                            val currentIndex: Int = resolveSelectedChannelIndex()
                            refreshPayChannels(currentIndex)
                        } else {
                            // A disabled config drops the channel selection, shows config.msg and
                            // hides the pay button. The adapter keeps its old list.
                            selectedChannelIndex = -1
                            rechargeViewModel.walletPayChannel.value = null
                            requireView().findViewById<TextView>(Ids.tVDisableNotice)
                                .setVisibility(View.VISIBLE)
                            requireView().findViewById<TextView>(Ids.tVDisableNotice)
                                .setText(config.msg)
                            requireView().findViewById<LuxButton>(Ids.tVPay)
                                .setVisibility(View.GONE)
                        }
                    }
                }
            })

        rechargeViewModel.getRechargeReminders()
            .observe(this, object : Observer<List<RechargeReminder>?> {
                override fun onChanged(reminders: List<RechargeReminder>?) {
                    if (reminders == null || reminders.isEmpty()) {
                        requireView().findViewById<RecyclerView>(Ids.rVNotice)
                            .setVisibility(View.GONE)
                    } else {
                        requireView().findViewById<RecyclerView>(Ids.rVNotice)
                            .setVisibility(View.VISIBLE)
                        reminderAdapter.setNewData(reminders)
                    }
                }
            })
        rechargeViewModel.getPayStatus()
            .observe(this, object : Observer<String?> {
                override fun onChanged(s: String?) {
                    // Only the exact status "0" opens the success page; other values are ignored
                    // here.
                    if (TextUtils.equals(s, "0")) {
                        navigateToSuccess()
                    }
                }
            })
    }

    /**
     * Chooses the footer state after a new config. It returns -1 when either list is empty or no
     * channel is hidden, so refreshPayChannels shows visibleChannels. Otherwise the initial -1
     * becomes 0 (collapsed), and an existing 0 or 1 is kept. Example: with 5 channels of which 2
     * are hidden, the first config gives 0 and shows 3; after the user expands, the next config
     * gives 1 and stays expanded.
     */
    private fun resolveSelectedChannelIndex(): Int {
        if (visibleChannels.isEmpty() || allChannels.isEmpty() || visibleChannels.size == allChannels.size) {
            return -1
        }
        val state: Int = payChannelFootView.currentState
        if (state == -1) {
            // 初始状态：已折叠还是展开由可见渠道数决定
            return if (visibleChannels.size < allChannels.size) 0 else state
        } else if (visibleChannels.size == allChannels.size) {
            return -1
        }
        return state
    }

    /**
     * One URL per banner in the same order, so banner positions index the banners list directly.
     */
    private fun extractImageUrls(banners: List<RechargeBanner>): List<String> {
        val list: MutableList<String> = ArrayList()
        for (banner in banners) {
            list.add(banner.imageUrl)
        }
        return list
    }

    /**
     * Tracking codes in this class are "0" for success, "1" for failure and "2" for cancel. They
     * are sent with the type, channel, amount, page name and "RECHARGE".
     */
    private fun reportPayFailure() {
        rechargeViewModel.trackPayResult(
            readRechargeType(),
            fetchBillAddress(),
            "1",
            "",
            readCurrentAmount(),
            "page_RechargeMoney",
            "RECHARGE"
        )
    }

    /**
     * Opens the success page first, then records the success code.
     */
    private fun reportPaySuccess() {
        navigateToSuccess()
        rechargeViewModel.trackPayResult(
            readRechargeType(),
            fetchBillAddress(),
            "0",
            "",
            readCurrentAmount(),
            "page_RechargeMoney",
            "RECHARGE"
        )
    }

    /**
     * Builds the success-page strings before the field is cleared, because readInputAmount reads
     * that field. Example: input "100" with assetDesc "X" gives "100X", and an empty assetDesc
     * gives "". The return money follows the same rule.
     */
    private fun navigateToSuccess() {
        val accountInfoValue: String = readInputAmount()
        val accountInfo: RechargeAccountInfo? = rechargeViewModel.accountInfo.value
        val desc: String = accountInfo?.assetDesc ?: ""
        val accountInfoValueDesc = if (desc.isEmpty()) "" else accountInfoValue + desc
        val luxBi: String? = rechargeViewModel.getReturnMoney()
        val luxBiDesc: String? = if (!TextUtils.isEmpty(luxBi) && desc.isNotEmpty())
            rechargeViewModel.getReturnMoney() + desc
        else
            ""

        // clearFocus also runs the focus listener's losing-focus branch.
        requireView().findViewById<EditText>(Ids.eTCustomRecharge).clearFocus()
        requireView().findViewById<EditText>(Ids.eTCustomRecharge).setText("")

        // Marks the hosting activity's result as OK for whoever started it.
        activity?.setResult(Activity.RESULT_OK)
        // Posted to the main looper so navigation runs after the current callback finishes.
        // Request code 10001 is matched in onActivityResult to reload data. When payAmount is set,
        // the activity finishes after starting the success page.
        Handler(Looper.getMainLooper()).post(object : Runnable {
            override fun run() {
                ARouter.getInstance().build("/wallet/rechargeSuccess")
                    .withString("rechargeAmount", accountInfoValueDesc)
                    .withString("returnMoney", luxBiDesc)
                    .withBoolean("isSelf", !hasUserId())
                    .withSerializable(
                        "SUCCESS_KEY",
                        rechargeViewModel.getPostSuccessRequest()
                    )
                    .navigation(activity, 10001)
                if (!TextUtils.isEmpty(payAmount)) {
                    if (activity != null) {
                        activity?.finish()
                    }
                }
            }
        })
    }

    /**
     * Shown when showConfirmDialog emits true. Only a positive button is set, and it leaves the
     * screen through onBackPressed.
     */
    private fun showExitDialog() {
        val builder: BXDialog.Builder = BXDialog.Builder(activity)
        builder.setMessage(getString(Strings.recharge_exit_message))
        builder.setPositiveButton(getString(Strings.recharge_exit_confirm),
            DialogInterface.OnClickListener { dialog, which -> onBackPressed() })
        builder.create().show()
    }

    /**
     * Parses the text as a double and formats it with the default locale. Under an English locale,
     * "1234567" becomes "1,234,567" and "12345.678" becomes "12,345.678", since NumberFormat keeps
     * up to three fraction digits by default.
     */
    private fun formatNumber(number: String?): String {
        return NumberFormat.getInstance().format(ChatConvertUtil.parseDouble(number))
    }

    /**
     * Shows allChannels when state is 1 and visibleChannels otherwise, then selects again. The
     * previous channel, matched by payChannel, stays selected if it is in the new list; otherwise
     * the first enabled non-hidden channel is chosen, else none. Example: all=[A,B(hidden),C] with
     * B chosen while expanded; collapsing to [A,C] finds no match, so A is selected at index 0.
     */
    private fun refreshPayChannels(state: Int) {
        // 折叠、展开选择已选
        val list = (if (state == 1)
            allChannels
        else
            visibleChannels)
        val selected = rechargeViewModel.walletPayChannel.value

        var targetChannel: WalletPayChannel? = null
        var firstEnable: WalletPayChannel? = null
        for (channel in list) {
            // Clears every flag in the shown list so exactly one item can be marked below.
            channel.selected = false
            if (channel.payChannel == (selected?.payChannel)) {
                targetChannel = channel
            }
            if (firstEnable == null && !channel.isHide && channel.enable) {
                firstEnable = channel
            }
        }
        // Resets before choosing, so the ViewModel never keeps a channel the new list cannot show.
        selectedChannelIndex = -1
        rechargeViewModel.walletPayChannel.value = null

        if (targetChannel == null || !list.contains(targetChannel)) {
            targetChannel = firstEnable
        }
        if (targetChannel != null) {
            targetChannel.selected = true
            selectedChannelIndex = list.indexOf(targetChannel)
            rechargeViewModel.walletPayChannel.value = targetChannel
        }
        // The footer state is updated together with the data so the toggle matches the shown list.
        payChannelFootView.setState(state)
        payChannelAdapter.setNewData(list)
    }

    /**
     * With a non-empty SLA title, builds two rich-text parts: a grey 12-size prefix from
     * recharge_sla_prefix, then the title linking to the SLA url. These are serialized to JSON
     * with Gson for setRichText. An empty title hides the view.
     */
    private fun bindSlaNotice(info: RechargeInfo) {
        if (!TextUtils.isEmpty(info.slaResponse.title)) {
            requireView().findViewById<JRichTextView>(Ids.jRTVRechargeNotice)
                .setVisibility(View.VISIBLE)

            val richText: ButterflyStyleInfo = ButterflyStyleInfo()
            val contentList: MutableList<ButterflyContentInfo> =
                ArrayList<ButterflyContentInfo>()

            val hintPart: ButterflyTextInfo = ButterflyTextInfo()
            hintPart.text = getString(Strings.recharge_sla_prefix)
            hintPart.textsize = 12.0
            hintPart.textcolor = "#999999"

            val linkPart: ButterflyTextInfo = ButterflyTextInfo()
            linkPart.text = info.slaResponse.title
            linkPart.textsize = 12.0
            linkPart.textcolor = getColorString(Colors.sla_link)
            linkPart.linkaction = info.slaResponse.url
            linkPart.underline = false

            contentList.add(hintPart)
            contentList.add(linkPart)
            richText.richtextlist = contentList

            requireView().findViewById<JRichTextView>(Ids.jRTVRechargeNotice)
                .setRichText(Gson().toJson(richText))
            // Sets a no-op text click listener.
            requireView().findViewById<JRichTextView>(Ids.jRTVRechargeNotice)
                .setOnTextClickListener { _, _ -> }
        } else {
            requireView().findViewById<JRichTextView>(Ids.jRTVRechargeNotice)
                .setVisibility(View.GONE)
        }
    }

    /**
     * Applies new recharge info in order: titles, default preset, margin notice, channel query,
     * adapter data, button label, SLA notice, and finally hiding sections when isGooglePlayChannel
     * is true.
     */
    private fun bindRechargeInfo(info: RechargeInfo) {
        if (TextUtils.isEmpty(info.rechargeTitle)) {
            requireView().findViewById<TextView>(Ids.tVSelectRechargeType)
                .setVisibility(View.GONE)
        } else {
            requireView().findViewById<TextView>(Ids.tVSelectRechargeType)
                .setVisibility(View.VISIBLE)
            requireView().findViewById<TextView>(Ids.tVSelectRechargeType)
                .setText(info.rechargeTitle)
        }

        if (TextUtils.isEmpty(info.rateDesc)) {
            requireView().findViewById<TextView>(Ids.tVConvertRate)
                .setVisibility(View.GONE)
        } else {
            requireView().findViewById<TextView>(Ids.tVConvertRate)
                .setVisibility(View.VISIBLE)
            requireView().findViewById<TextView>(Ids.tVConvertRate)
                .setText(info.rateDesc)
        }

        if (!info.productResponseList.isEmpty()) {
            // The default is the first product with defaultSelected == 1, otherwise index 0.
            // Example: flags [0,0,1,1] select index 2, because the first match wins.
            var selectedItemIndex = 0
            var i = 0
            val size: Int = info.productResponseList.size
            while (i < size) {
                if (info.productResponseList.get(i).defaultSelected == 1) {
                    info.productResponseList.get(i).selected = true
                    selectedItemIndex = i
                    break
                }
                i++
            }

            if (!TextUtils.isEmpty(info.rechargeMarginNotice)) {
                requireView().findViewById<TextView>(
                    Ids.tVDiffAmount
                ).setVisibility(View.VISIBLE)
                val spannableString: SpannableString = SpannableString(info.rechargeMarginNotice)
                // Colors from the first occurrence of marginHighLight to the end of the notice,
                // not just the highlight's own length. Example: notice "need 30 more" with
                // highlight "30" colors "30 more".
                val startIndex: Int = info.rechargeMarginNotice.indexOf(info.marginHighLight)
                if (startIndex >= 0) {
                    spannableString.setSpan(
                        ForegroundColorSpan(Color.parseColor("#1D9AFF")),
                        startIndex,
                        spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                requireView().findViewById<TextView>(
                    Ids.tVDiffAmount
                ).setText(spannableString)
            } else {
                requireView().findViewById<TextView>(
                    Ids.tVDiffAmount
                ).setVisibility(View.GONE)
            }

            // When no product had the default flag, item 0 is marked here. If item 0 was the
            // flagged default, this sets it again.
            if (selectedItemIndex == 0) {
                info.productResponseList.get(0).selected = true
            }
            selectedRechargeIndex = selectedItemIndex
            rechargeViewModel.rechargeListItem.value = info.productResponseList.get(selectedItemIndex)
            // This is the only call that passes true as the last argument. With an empty product
            // list, this whole block is skipped and no channel query is sent.
            rechargeViewModel.queryPayChannelConfig(
                getContext(),
                readRechargeType(),
                readCurrentAmount(),
                "",
                true
            )
        }

        //设置充值list
        rechargeAdapter.setNewData(info.productResponseList)
        refreshPayButton()
        bindSlaNotice(info)

        // google play
        if (rechargeViewModel.isGooglePlayChannel()) {
            requireView().findViewById<TextView>(Ids.tVRechargeTa).setVisibility(View.GONE)
            requireView().findViewById<FrameLayout>(Ids.fLCustomRechargeLayout).setVisibility(View.GONE)
            requireView().findViewById<TextView>(Ids.tvPayChannelTitle).setVisibility(View.GONE)
            requireView().findViewById<RecyclerView>(Ids.rVPayWay).setVisibility(View.GONE)
        }
    }

    /**
     * Called with true when another user's info has arrived: true shows recharge_ta_container and
     * hides ll_recharge_container, and false does the reverse.
     */
    private fun toggleTaContainer(isShowSelf: Boolean) {
        if (!isShowSelf) {
            requireView().findViewById<LinearLayout>(Ids.ll_recharge_container)
                .setVisibility(View.VISIBLE)
            requireView().findViewById<View>(Ids.recharge_ta_container)
                .setVisibility(View.GONE)
        } else {
            requireView().findViewById<LinearLayout>(Ids.ll_recharge_container)
                .setVisibility(View.GONE)
            requireView().findViewById<View>(Ids.recharge_ta_container)
                .setVisibility(View.VISIBLE)
        }
    }

    /**
     * Returns the ViewModel's getPayChannel. Null means no channel is chosen, which blocks
     * startRechargeOrder in the pay button handler.
     */
    private fun fetchBillAddress(): String? {
        return rechargeViewModel.getPayChannel()
    }

    /**
     * A non-empty formatCustomAmount enables the button and uses that text as its label. Otherwise
     * the button is disabled and shows the default pay label.
     */
    private fun refreshPayButton() {
        val amountText: String = formatCustomAmount()
        if (!TextUtils.isEmpty(amountText)) {
            requireView().findViewById<LuxButton>(Ids.tVPay).setEnabled(true)
            requireView().findViewById<LuxButton>(Ids.tVPay).setText(amountText)
        } else {
            requireView().findViewById<LuxButton>(Ids.tVPay).setEnabled(false)
            requireView().findViewById<LuxButton>(Ids.tVPay)
                .setText(getString(Strings.recharge_pay))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When the success page (request 10001) returns RESULT_OK, reloads the balance and the
        // product list.
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            rechargeViewModel.queryAccountInfo(readRechargeType())
            rechargeViewModel.queryRechargeInfoByChannel(readRechargeType(), payAmount)
        }
        // Separately, any returned intent is parsed by PayResultParser. A non-empty result is
        // reported as success, failure or, for a cancel, pending.
        val result = PayResultParser.getPayResult(data)
        if (!TextUtils.isEmpty(result)) {
            if (PayResultParser.isSuccess(result)) {
                reportPaySuccess()
            }
            if (PayResultParser.isFail(result)) {
                reportPayFailure()
            }
            if (PayResultParser.isCancel(result)) {
                reportPayPending()
            }
        }
    }

    /**
     * Records code "2", which every caller uses for a cancelled payment.
     */
    private fun reportPayPending() {
        rechargeViewModel.trackPayResult(
            readRechargeType(),
            fetchBillAddress(),
            "2",
            "",
            readCurrentAmount(),
            "page_RechargeMoney",
            "RECHARGE"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy. EventBus throws if the same subscriber
        // registers twice, so registration belongs to this once-per-instance callback.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending debounced channel query so it cannot run after the fragment is
        // destroyed.
        mainHandler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread. errCode 0 is reported as success, -2 as cancel, and every
     * other value as failure.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWXPayErrorEvent(wxPayCodeEvent: WxPayEvent) {
        val errorCode: Int = wxPayCodeEvent.getErrCode()
        when (errorCode) {
            0 -> {
                // 成功
                reportPaySuccess()
            }

            -2 -> {
                // 取消
                reportPayPending()
            }

            else -> {
                // 失败
                reportPayFailure()
            }
        }
    }

    /**
     * Checks success, then cancel, then fail. An event that matches none of them is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQQWalletPayEvent(qqWalletPayEvent: QQPayEvent) {
        Logger2.e(TAG, qqWalletPayEvent.toString())
        if (qqWalletPayEvent.isSuccess()) {
            // 支付成功
            reportPaySuccess()
        } else if (qqWalletPayEvent.isCancel()) {
            // 取消支付
            reportPayPending()
        } else if (qqWalletPayEvent.isFail()) {
            // 支付失败
            reportPayFailure()
        }
    }

    companion object {
        /**
         * Builds the arguments that initView reads back: "type", "payAmount" and "scene". The
         * latter two may be null.
         */
        fun newInstance(rechargeType: String, payAmount: String?, scene: String?): RechargeFragment {
            val fragment = RechargeFragment()
            val args = Bundle()
            args.putString("type", rechargeType)
            args.putString("payAmount", payAmount)
            args.putString("scene", scene)
            fragment.setArguments(args)
            return fragment
        }
    }
}
