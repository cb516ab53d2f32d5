/*
 * Bottom-anchored recharge dialog that shows a grid of products, a list of pay channels with a
 * footer toggle, reminders and an agreement link, and starts payment for the chosen pair. onCreate
 * reads the arguments, creates two cross-linked view models and registers for EventBus. bindViews
 * wires the views, observes LiveData and asks for recharge info and reminders. Each recharge-info
 * result selects a default product and asks for that product's channel config, which
 * refreshChannels turns into a selected channel. The selected indices mirror the isSelected flags
 * in adapter data and the view model's LiveData. Pay-status, dismiss and confirm LiveData, the
 * confirm dialog and successful EventBus pay events all end in finishRecharge.
 */
package recharge;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.RechargeApi;

import billing.BillingViewModel;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.basewallet.model.OrderPayChannelConfig;
import com.bx.basewallet.model.RechargeInfo;
import com.bx.basewallet.model.RechargeListItem;
import com.bx.basewallet.model.RechargeReminder;
import com.bx.basewallet.model.RechargeType;
import com.bx.basewallet.model.WalletPayChannel;
import com.bx.basewallet.recharge.PayChannelFootView;
import com.bx.jrich.JRichTextView;
import com.bx.jrich.model.ButterflyContentInfo;
import com.bx.jrich.model.ButterflyStyleInfo;
import com.bx.jrich.model.ButterflyTextInfo;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.google.gson.Gson;
import com.bx.bxui.common.BXDialog;
import com.elralix.net.lift.ResultSubscriber;
import com.velvatra.adapter.BaseQuickAdapter;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.lux.utils.LuxResourcesKt;
import com.velvatra.tracker.annotation.PageId;

import decoration.GridItemDecoration;

import dialog2.BaseDialogFragment;

import pay.PayEvent;

import qqpay.QQPayEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

import app.lux2.LuxToast;

import app.text2.DensityUtils;
import app.text2.StatusBarUtil;

import wallet.R;

import wxpay.WxPayEvent;

/**
 * 充值弹框
 */
@Route(path = "/basewallet/rechargehalf")
@PageId(name = "PageId-EC3GD645")
public class RechargeHalfDialog extends BaseDialogFragment {

    //提示文案
    public TextView hintView;

    /**
     * Set to true by finishRecharge before it reports the order and dismisses.
     */
    public boolean submitted = false;

    /**
     * Created in onCreate with this fragment as owner and linked both ways with payViewModel, so
     * either one can reach the other.
     */
    public RechargeViewModel viewModel;
    public BillingViewModel payViewModel;

    //充值类型、充值场景
    public String rechargeType = "";
    /**
     * Taken from the "scene" argument, so it becomes null when arguments exist without that key;
     * pay() copies it into viewModel.scene just before startRecharge.
     */
    public String scene = "";

    //支付配置
    public List<WalletPayChannel> visibleChannels = new ArrayList<>();
    /**
     * Filled together by applyPayChannelConfig: allChannels keeps every channel in server order,
     * and visibleChannels keeps only those with isHide() false. For channels [A, B hidden, C], all
     * is [A, B, C] and visible is [A, C].
     */
    public List<WalletPayChannel> allChannels = new ArrayList<>();

    //库存
    public RechargeListAdapter productAdapter;
    /**
     * Kept as a field so applyRechargeInfo can hide it for the Google Play channel.
     */
    public RecyclerView channelRecycler;

    //支付通道
    public PayChannelAdapter channelAdapter;
    //底部
    public PayChannelFootView footView;

    //充值提醒adapter
    public PayNoticeAdapter reminderAdapter;

    //充值按钮
    public TextView payButton;

    //当前选择的库存、支付通道Index
    public int selectedProductIndex = -1;
    /**
     * Both indices are positions in the matching adapter's current data, with -1 meaning nothing
     * is selected; the click handlers use them to clear the old selection.
     */
    public int selectedChannelIndex = -1;

    public JRichTextView richTextView;
    public static final String TAG = RechargeHalfDialog.class.getSimpleName();


    /**
     * Writes the type and source into the caller's bundle, or into a new one when it is null, and
     * sets that bundle as the fragment arguments.
     */
    @Deprecated
    public static RechargeHalfDialog newInstance(RechargeType rechargeType, String source, Bundle params) {
        AppMethodBeat.i(107771);
        RechargeHalfDialog dialog = new RechargeHalfDialog();
        if (params == null) {
            params = new Bundle();
        }
        params.putSerializable("rechargeType", rechargeType);
        params.putSerializable("rechargeSource", source);
        dialog.setArguments(params);
        AppMethodBeat.o(107771);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.wallet_layout_dialog_recharge_half;
    }

    @Override
    public void initView() {
        // As in most methods here, a supported dispatch result ends the call before any other
        // work, and each AppMethodBeat.i call has an AppMethodBeat.o with the same number on every
        // return path.
        if (PatchDispatcher.dispatch(new Object[0], this, false, 2626, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(107774);
        // All view setup is done in bindViews on the root view that the base class inflates from
        // getLayoutId.
        bindViews(rootView);
        AppMethodBeat.o(107774);

    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        if (PatchDispatcher.dispatch(new Object[]{savedInstanceState}, this, false, 2626, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(107776);
        super.onCreate(savedInstanceState);
        final Bundle bundle = getArguments();
        if (bundle != null) {
            // When there are no arguments, scene and rechargeType keep their empty-string
            // defaults.
            scene = bundle.getString("scene");
            // newInstance puts the RechargeType itself; its code is the currency the calls send.
            Object type = bundle.getSerializable("rechargeType");
            // A missing "rechargeType" argument leaves the field null, and requestPayInfo later
            // passes it through ensureNotNull unchanged.
            rechargeType = type != null ? type.toString() : null;
        }
        // Both view models are scoped to this fragment, so they live as long as the dialog and not
        // the host activity.
        viewModel = new ViewModelProvider(this).get(RechargeViewModel.class);
        payViewModel = new ViewModelProvider(this).get(BillingViewModel.class);
        payViewModel.setRechargeViewModel(viewModel);
        viewModel.setBillingViewModel(payViewModel);
        // Paired with the unregister in onDestroy, so the @Subscribe methods receive events on the
        // main thread only while the fragment exists.
        EventBus.getDefault().register(this);
        AppMethodBeat.o(107776);
    }

    @Override
    public void onDestroy() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 2626, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(107778);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        AppMethodBeat.o(107778);
    }

    @Override
    public int gravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onStart() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 2626, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(107773);
        super.onStart();
        // Runs on every start, so the height is set again whenever the dialog comes back.
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow == null) {
            AppMethodBeat.o(107773);
            return;
        }
        //不使用窗口动画
        dialogWindow.setWindowAnimations(0);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        int screenHeight = DensityUtils.getScreenHeight();
        int statusHeight = StatusBarUtil.getStatusBarHeight(getContext());
        // The window fills the screen below the status bar; for example, a 2400 px screen with an
        // 80 px status bar gives a 2320 px tall window.
        params.height = screenHeight - statusHeight;
        // Changes to the attributes object take effect only once they are passed back to the
        // window.
        dialogWindow.setAttributes(params);
        AppMethodBeat.o(107773);
    }

    /**
     * 绑定View
     */
    public final void bindViews(View rootView) {
        // Binds the views and adapters, registers the LiveData observers and then starts the first
        // queries, so every handler it names must already work on an empty screen.
        if (PatchDispatcher.dispatch(new Object[]{rootView}, this, false, 2626, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(107782);
        rootView.findViewById(R.id.tv_close).setOnClickListener(this::onCloseClick);
        RecyclerView recyclerView = rootView.findViewById(R.id.recharge_recycler);
        payButton = rootView.findViewById(R.id.recharge_pay_button);
        hintView = rootView.findViewById(R.id.recharge_channel_hint);
        channelRecycler = rootView.findViewById(R.id.recharge_channel_recycler);

        richTextView = rootView.findViewById(R.id.rich_text_view);
        RecyclerView reminderRecycler = rootView.findViewById(R.id.recharge_notice_recycler);
        payButton.setOnClickListener(this::onPayClick);

        // The button stays disabled until applyPayChannelConfig gets an enabled config, or until
        // refreshPayButton finds the Google Play channel.
        payButton.setEnabled(false);

        //recycler
        recyclerView.setHasFixedSize(true);
        // Three columns with 6 dp transparent gaps; the grid lives inside the dialog's scrolling
        // layout, so its own nested scrolling is turned off.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        int gap = DensityUtils.dp2px(6f);
        GridItemDecoration.Builder builder = GridItemDecoration.builder();
        builder.setColor(Color.TRANSPARENT);
        builder.setSpace(gap);
        recyclerView.addItemDecoration(builder.build());
        recyclerView.setAdapter(productAdapter = new RechargeListAdapter());
        productAdapter.setOnItemClickListener(this::onProductClick);

        //channelrecycler
        channelRecycler.setHasFixedSize(true);
        channelRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        channelRecycler.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(5f)));

        channelAdapter = new PayChannelAdapter();
        channelRecycler.setAdapter(channelAdapter);
        channelAdapter.setOnItemClickListener(this::onChannelClick);

        //底部相关
        footView = new PayChannelFootView(getContext());
        // The footer is added to the channel adapter so it sits below the channel rows, and its
        // clicks switch between visible and all channels.
        footView.setClickListener(this::onChannelTabChanged);
        channelAdapter.setFooterView(footView);

        //提醒
        reminderRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        reminderRecycler.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(5f)));
        reminderRecycler.setAdapter(reminderAdapter = new PayNoticeAdapter());

        //监听livedata
        observeViewModel();
        //第一次进来，先查询充值库存，库存成功后查询 payChannel
        viewModel.queryRechargeInfo(rechargeType);
        //查询提醒
        viewModel.queryReminders(rechargeType);

        // The queries run after observeViewModel, so their results reach the handlers registered
        // there.
        AppMethodBeat.o(107782);
    }


    /**
     * Builds a two-part rich text, a gray 12 sp prefix and the agreement title in the third color,
     * linking to the agreement URL without underline. It serializes the result to JSON with Gson
     * for the view and routes taps to openRoute. Returning false removes the idle handler that
     * runs it, so it runs once per applyRechargeInfo.
     */
    private boolean setupAgreementText(RechargeInfo rechargeInfo) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{rechargeInfo}, this, false, 2626, 23);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(107820);
        ButterflyStyleInfo hui = new ButterflyStyleInfo();
        ArrayList<ButterflyContentInfo> list = new ArrayList<>();

        ButterflyTextInfo info0 = new ButterflyTextInfo();
        info0.text = getString(R.string.recharge_agreement_prefix);
        info0.textsize = 12;
        info0.textcolor = "#999999";

        ButterflyTextInfo info = new ButterflyTextInfo();
        info.text = rechargeInfo.getSlaResponse().getTitle();
        info.textcolor = LuxResourcesKt.getColorString(R.color.third_color);
        info.textsize = 12;
        info.linkaction = rechargeInfo.getSlaResponse().getUrl();
        info.underline = false;

        list.add(info0);
        list.add(info);


        hui.richtextlist = list;

        richTextView.setRichText(new Gson().toJson(hui));
        richTextView.setOnTextClickListener(RechargeHalfDialog::openRoute);
        AppMethodBeat.o(107820);
        return false;
    }

    /**
     * 监听livedata
     */
    public final void observeViewModel() {
        // Every observer uses this fragment as lifecycle owner, so updates arrive only while it is
        // started and stop when it is destroyed.
        if (PatchDispatcher.dispatch(new Object[0], this, false, 2626, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(107786);
        payViewModel.getShowConfirmDialog().observe(this, this::onConfirmDialogChanged);
        payViewModel.getDismissDialog().observe(this, this::onDismissChanged);

        viewModel.getRechargeInfo().observe(this, this::onRechargeInfoChanged);
        viewModel.getPayChannelConfig().observe(this, this::onPayChannelConfigChanged);
        viewModel.getRechargeReminders().observe(this, this::onRemindersChanged);
        viewModel.getPayStatus().observe(this, this::onPayStatusChanged);
        AppMethodBeat.o(107786);
    }

    /**
     * 显示确认对话框
     */
    public final void showConfirmDialog() {
        // Only a positive button is set; choosing it calls onConfirmExit, which finishes the
        // recharge and closes this dialog.
        if (PatchDispatcher.dispatch(new Object[0], this, false, 2626, 8).isSupported) {
            return;
        }
        AppMethodBeat.i(107788);
        BXDialog.Builder builder = new BXDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.recharge_confirm_message));
        builder.setPositiveButton(getString(R.string.recharge_confirm_ok), this::onConfirmExit);
        builder.create().show();
        AppMethodBeat.o(107788);
    }

    /**
     * 应用充值提醒
     */
    public final void applyReminders(List<RechargeReminder> rechargeReminders) {
        // Replaces the reminder list with whatever the view model delivered; null never reaches
        // here because onRemindersChanged filters it.
        if (PatchDispatcher.dispatch(new Object[]{rechargeReminders}, this, false, 2626, 9).isSupported) {
            return;
        }
        AppMethodBeat.i(107790);
        reminderAdapter.setNewData(rechargeReminders);
        AppMethodBeat.o(107790);
    }

    /**
     * 应用PayChannel
     *
     */
    public final void applyPayChannelConfig(OrderPayChannelConfig payChannelConfig) {
        // A null or empty channel list keeps the previous lists, and the refresh and button steps
        // below still run against them.
        if (PatchDispatcher.dispatch(new Object[]{payChannelConfig}, this, false, 2626, 10).isSupported) {
            return;
        }
        AppMethodBeat.i(107792);
        if (payChannelConfig.getChannels() != null && !payChannelConfig.getChannels().isEmpty()) {
            visibleChannels.clear();
            allChannels.clear();
            for (WalletPayChannel channel : payChannelConfig.getChannels()) {
                allChannels.add(channel);
                if (!channel.isHide()) {
                    visibleChannels.add(channel);
                }
            }
        }

        // The tab index comes from the footer and the current list sizes, so a config with no
        // hidden channels shows the plain list (-1).
        refreshChannels(getCurrentTabIndex());

        refreshPayButton();

        if (payChannelConfig.getEnable()) {
            payButton.setEnabled(true);
        } else {
            payButton.setEnabled(false);
            // This runs after refreshPayButton so the server message replaces the price text;
            // reversing the order would show the price on a disabled button.
            payButton.setText(payChannelConfig.getMsg());
        }
        AppMethodBeat.o(107792);
    }

    /**
     * 应用充值清单
     */
    public final void applyRechargeInfo(RechargeInfo rechargeInfo) {
        // Selects a default product, asks for its channels, fills the grid and sets up the
        // agreement text. An empty product list only refreshes the grid and leaves
        // selectedProductIndex and the channel request untouched.
        if (PatchDispatcher.dispatch(new Object[]{rechargeInfo}, this, false, 2626, 18).isSupported) {
            return;
        }
        AppMethodBeat.i(107806);
        //先清空
        viewModel.getRechargeListItem().setValue(null);
        // The first item with defaultSelected == 1 is chosen. For flags [0, 0, 1] position is 2,
        // and for [0, 0, 0] none match, position stays 0 and item 0 is marked selected below.
        if (rechargeInfo.getProductResponseList().size() > 0) {
            int position = 0;
            for (int i = 0; i < rechargeInfo.getProductResponseList().size(); i++) {
                if (rechargeInfo.getProductResponseList().get(i).getDefaultSelected() == 1) {
                    position = i;
                    rechargeInfo.getProductResponseList().get(i).setSelected(true);
                    break;
                }
            }

            if (position == 0) {
                rechargeInfo.getProductResponseList().get(0).setSelected(true);
            }

            // The index is taken from the new list before the adapter receives it, so it matches
            // the data setNewData installs just after.
            selectedProductIndex = position;
            viewModel.getRechargeListItem().setValue(rechargeInfo.getProductResponseList().get(selectedProductIndex));

            // firstRequest is true only on this path; product clicks pass false.
            requestPayInfo(rechargeInfo.getProductResponseList().get(selectedProductIndex), true);
            //刷新按钮文案
            refreshPayButton();
        }
        //同时刷新库存
        productAdapter.setNewData(rechargeInfo.getProductResponseList());
        // The rich text is built when the main queue is next idle, so the grid and channel updates
        // are handled first.
        if (!TextUtils.isEmpty(rechargeInfo.getSlaResponse().getTitle())) {
            richTextView.setVisibility(View.VISIBLE);
            Looper.myQueue().addIdleHandler(() -> setupAgreementText(rechargeInfo));
        } else {
            richTextView.setVisibility(View.GONE);
        }
        //谷歌渠道不显示充值方式等
        if (rechargeInfo.isGooglePlayChannel()) {
            // Only hidden here; a non-Google-Play result does not make these views visible again.
            hintView.setVisibility(View.GONE);
            channelRecycler.setVisibility(View.GONE);
        }

        AppMethodBeat.o(107806);
    }

    /**
     * 请求当前库存支付信息
     */
    public final void requestPayInfo(RechargeListItem info, boolean firstRequest) {
        // Asks the view model for the channel config that fits the product's price for the current
        // recharge type, with an empty fourth argument.
        if (PatchDispatcher.dispatch(new Object[]{info, firstRequest}, this, false, 2626, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(107783);
        //请求当前库存的支付渠道
        viewModel.queryPayChannelConfig(getContext(), ensureNotNull(rechargeType), info.getPrice(), "", firstRequest);
        AppMethodBeat.o(107783);
    }

    /**
     * Returns its argument unchanged; the annotation does not check the value at run time.
     */
    public final String ensureNotNull(@NonNull String s) {
        return s;
    }

    /**
     * 当前支付通道展示状态
     */
    public final int getCurrentTabIndex() {
        // Returns -1 when either channel list is empty or no channel is hidden, so no toggle is
        // needed. Otherwise it returns the footer state, or 0 when the footer is still -1. For
        // example, with 3 channels, 2 visible and footer state -1, the result is 0; with footer
        // state 1, it is 1.
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 2626, 11);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(107794);
        if (visibleChannels.isEmpty() || allChannels.isEmpty() || visibleChannels.size() == allChannels.size()) {
            AppMethodBeat.o(107794);
            return -1;
        } else {
            int position = footView.getCurrentState();
            //首次，还未展开
            if (position == -1) {
                if (visibleChannels.size() >= allChannels.size()) {
                    AppMethodBeat.o(107794);
                    return position;
                }
                AppMethodBeat.o(107794);
                return 0;
            }
            if (visibleChannels.size() == allChannels.size()) {
                AppMethodBeat.o(107794);
                return -1;
            }
            AppMethodBeat.o(107794);
            return position;
        }
    }

    /**
     * 刷新支付通道
     *
     */
    public final void refreshChannels(int tabIndex) {
        // Tab 1 shows allChannels; tab 0 and any other value, including -1, show visibleChannels.
        // It then reselects one channel and updates the footer and the adapter.
        if (PatchDispatcher.dispatch(new Object[]{tabIndex}, this, false, 2626, 12).isSupported) {
            return;
        }
        AppMethodBeat.i(107798);
        List<WalletPayChannel> channels;
        if (tabIndex == 0) {
            channels = visibleChannels;
        } else if (tabIndex == 1) {
            channels = allChannels;
        } else {
            channels = visibleChannels;
        }
        WalletPayChannel previousChannel = viewModel.getWalletPayChannel().getValue();
        WalletPayChannel defaultChannel = null;

        for (WalletPayChannel channel : channels) {
            channel.setSelected(false);
            // When a channel has the same pay-channel code as the previous selection,
            // previousChannel is swapped for this list's instance so the contains check below
            // matches it.
            if (previousChannel != null && channel.getPayChannel().equals(previousChannel.getPayChannel())) {
                previousChannel = channel;
            }
            // The fallback is the first channel in list order that is not hidden and is enabled;
            // it stays null when none qualify.
            if (defaultChannel == null && !channel.isHide() && channel.getEnable()) {
                defaultChannel = channel;
            }
        }

        selectedChannelIndex = -1;
        // Selection is cleared before it is chosen again, so when no channel qualifies, the index
        // stays -1 and the LiveData stays null.
        viewModel.getWalletPayChannel().setValue(null);
        WalletPayChannel selectedChannel = null;
        // The previous choice wins when it is in the shown list. If a hidden channel was chosen
        // and tab 0 is shown, the first enabled visible channel is chosen instead.
        if (previousChannel != null && channels.contains(previousChannel)) {
            selectedChannel = previousChannel;
        } else if (defaultChannel != null) {
            selectedChannel = defaultChannel;
        }

        if (selectedChannel != null) {
            selectedChannel.setSelected(true);
            selectedChannelIndex = channels.indexOf(selectedChannel);
            viewModel.getWalletPayChannel().setValue(selectedChannel);
        }

        //更新底部状态
        footView.setState(tabIndex);

        channelAdapter.setNewData(channels);
        AppMethodBeat.o(107798);

    }

    /**
     * 刷新按钮文案
     */
    public final void refreshPayButton() {
        // Only the Google Play case enables the button here; otherwise the enabled state is left
        // to applyPayChannelConfig.
        if (PatchDispatcher.dispatch(new Object[0], this, false, 2626, 17).isSupported) {
            return;
        }
        AppMethodBeat.i(107803);
        if (viewModel.isGooglePlayChannel()) {
            payButton.setEnabled(true);
        }
        payButton.setText(getButtonText());
        AppMethodBeat.o(107803);
    }

    /**
     * 按钮文案
     */
    public final String getButtonText() {
        // The text is the view model's display price, queried with a null argument.
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 2626, 14);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(107800);
        String buttonText = viewModel.getDisplayPrice(null);
        AppMethodBeat.o(107800);
        return buttonText;
    }

    /**
     * 支付页源
     */
    public final String getPageSource() {
        // Returns the view model's product id, which pay() passes in the page-source position of
        // startRecharge.
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 2626, 13);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(107799);
        String pageSource = viewModel.getProductId();
        AppMethodBeat.o(107799);
        return pageSource;
    }

    /**
     * 支付方式
     */

    public final String getPayType() {
        // Empty or null while no pay channel is known, which makes pay() do nothing outside the
        // Google Play path.
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 2626, 16);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(107802);
        String payChannel = viewModel.getPayChannel();
        AppMethodBeat.o(107802);
        return payChannel;
    }

    /**
     * 支付金额
     */

    public final String getPayAmount() {
        // Empty or null while no product price is known, which also makes pay() do nothing outside
        // the Google Play path.
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 2626, 15);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(107801);
        String amount = viewModel.getProductPrice(null);
        AppMethodBeat.o(107801);
        return amount;
    }

    /**
     * For the Google Play channel, checkRecharge runs when the fragment is attached. Otherwise it
     * needs both an amount and a pay type and starts the recharge with the "page_ImmediatePay" and
     * "RECHARGE" labels.
     */
    public final void pay() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 2626, 19).isSupported) {
            return;
        }
        AppMethodBeat.i(107809);
        if (viewModel.isGooglePlayChannel()) {
            if (getActivity() != null) {
                viewModel.checkRecharge(getActivity());
            }
        } else if (TextUtils.isEmpty(getPayAmount()) || TextUtils.isEmpty(getPayType())) {
            //未选择,不处理
        } else {
            //设置充值场景
            viewModel.scene = scene;
            // Amount and pay type are read from the view model again here, after the empty check
            // above.
            viewModel.startRecharge(getActivity(), getPayType(), rechargeType, getPageSource(), getPayAmount(),
                    "page_ImmediatePay", "RECHARGE");
        }
        AppMethodBeat.o(107809);
    }

    /**
     * 结束充值并关闭弹框
     */
    public final void finishRecharge() {
        // Every completion path ends here: pay status "0", the dismiss LiveData, the confirm
        // dialog and successful pay events. Without a context only the flag is set, with no toast,
        // report or dismiss.
        if (PatchDispatcher.dispatch(new Object[0], this, false, 2626, 22).isSupported) {
            return;
        }
        AppMethodBeat.i(107819);
        submitted = true;
        if (getContext() != null) {
            LuxToast.showText(getContext().getString(R.string.recharge_finish_tip));
            //上传服务端
            RechargeApi.reportRecharge(viewModel.getOrderId())
                    .subscribe(new ResultSubscriber<Boolean>() {
                        // Only failures are handled in this subscriber; other results are left to
                        // ResultSubscriber.
                        @Override
                        public void onFailure(@Nullable String errCode, @Nullable final String errMsg) {
                            if (PatchDispatcher.dispatch(new Object[]{errCode, errMsg}, this, false, 2625, 0).isSupported) {
                                return;
                            }
                            AppMethodBeat.i(107749);
                            super.onFailure(errCode, errMsg);
                            // Only error code "8001" with a non-empty message shows that message,
                            // 2000 ms later on the main looper, when this dialog has already been
                            // dismissed.
                            if ("8001".equals(errCode) && !TextUtils.isEmpty(errMsg)) {
                                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                    if (PatchDispatcher.dispatch(new Object[]{errMsg}, null, true, 2625, 1).isSupported) {
                                        return;
                                    }
                                    AppMethodBeat.i(107750);
                                    LuxToast.showText(errMsg);
                                    AppMethodBeat.o(107750);
                                }, 2000);
                            }
                            AppMethodBeat.o(107749);
                        }
                    });
            // Dismissal follows the subscribe call, so the report request is already started when
            // the dialog closes.
            dismissAllowingStateLoss();
        }
        AppMethodBeat.o(107819);
    }

    //------------------------------------------- 点击事件 -------------------------------------------//

    /**
     * 关闭
     */
    private void onCloseClick(View view) {
        // Closing this way only dismisses; it does not set submitted or report the order.
        if (PatchDispatcher.dispatch(new Object[]{view}, this, false, 2626, 36).isSupported) {
            return;
        }
        AppMethodBeat.i(107844);
        dismissAllowingStateLoss();
        AppMethodBeat.o(107844);
    }

    /**
     * 支付
     */
    private void onPayClick(View view) {
        if (PatchDispatcher.dispatch(new Object[]{view}, this, false, 2626, 35).isSupported) {
            return;
        }
        AppMethodBeat.i(107843);
        pay();
        AppMethodBeat.o(107843);
    }

    /**
     * 库存项目
     */
    private void onProductClick(BaseQuickAdapter adapter, View view, int position) {
        // Moves the selection to the tapped product, updates the selected-item LiveData and button
        // text, and then asks for that product's channels.
        if (PatchDispatcher.dispatch(new Object[]{adapter, view, position}, this, false, 2626, 34).isSupported) {
            return;
        }
        AppMethodBeat.i(107842);
        //减少无用刷新
        if (selectedProductIndex != -1 && selectedProductIndex < productAdapter.getData().size()) {
            // The bound check skips a stale index that no longer fits after new data shrank the
            // list.
            productAdapter.getData().get(selectedProductIndex).setSelected(false);
            productAdapter.notifyItemChanged(selectedProductIndex);
        }

        RechargeListItem item = productAdapter.getData().get(position);
        item.setSelected(true);
        productAdapter.notifyItemChanged(position);
        selectedProductIndex = position;

        //刷新文本
        viewModel.getRechargeListItem().setValue(item);
        // The button text is refreshed from the newly set item before the channel request, whose
        // config result later sets the enabled state.
        refreshPayButton();
        requestPayInfo(item, false);
        AppMethodBeat.o(107842);

    }

    /**
     * 支付通道点击
     */
    private void onChannelClick(BaseQuickAdapter adapter, View view, int position) {
        // Moves the selection to the tapped channel and publishes it; unlike refreshChannels, it
        // does not check isHide or getEnable for the tapped row.
        if (PatchDispatcher.dispatch(new Object[]{adapter, view, position}, this, false, 2626, 33).isSupported) {
            return;
        }
        AppMethodBeat.i(107840);
        //减少无用刷新
        if (selectedChannelIndex != -1 && selectedChannelIndex < channelAdapter.getData().size()) {
            channelAdapter.getData().get(selectedChannelIndex).setSelected(false);
            channelAdapter.notifyItemChanged(selectedChannelIndex);
        }

        WalletPayChannel channel = channelAdapter.getData().get(position);
        channel.setSelected(true);
        channelAdapter.notifyItemChanged(position);
        selectedChannelIndex = position;
        viewModel.getWalletPayChannel().setValue(channel);
        AppMethodBeat.o(107840);
    }

    /**
     * 底部点击
     */
    private void onChannelTabChanged(int state) {
        // The footer's reported state maps to the opposite tab: state 1 shows visible channels
        // (tab 0) and state 0 shows all (tab 1). refreshChannels then sets the footer to that tab,
        // and other states are ignored.
        if (PatchDispatcher.dispatch(new Object[]{state}, this, false, 2626, 32).isSupported) {
            return;
        }
        AppMethodBeat.i(107839);
        if (state == 1) {
            refreshChannels(0);
        } else if (state == 0) {
            refreshChannels(1);
        }
        AppMethodBeat.o(107839);
    }

    /**
     * 确定退出
     */
    private void onConfirmExit(DialogInterface dialog, int which) {
        // The dialog's positive button leads straight to finishRecharge.
        if (PatchDispatcher.dispatch(new Object[]{dialog, which}, this, false, 2626, 25).isSupported) {
            return;
        }
        AppMethodBeat.i(107826);
        finishRecharge();
        AppMethodBeat.o(107826);
    }

    /**
     * 支付结果
     */
    private void onPayStatusChanged(String status) {
        // Only status "0" finishes; TextUtils.equals also accepts a null status without throwing.
        if (PatchDispatcher.dispatch(new Object[]{status}, this, false, 2626, 26).isSupported) {
            return;
        }
        AppMethodBeat.i(107829);
        if (TextUtils.equals(status, "0")) {
            finishRecharge();
        }
        AppMethodBeat.o(107829);
    }

    /**
     * 充值清单
     */
    private void onRechargeInfoChanged(RechargeInfo rechargeInfo) {
        // Null values are dropped because applyRechargeInfo dereferences its argument at once.
        if (PatchDispatcher.dispatch(new Object[]{rechargeInfo}, this, false, 2626, 29).isSupported) {
            return;
        }
        AppMethodBeat.i(107834);
        if (rechargeInfo != null) {
            applyRechargeInfo(rechargeInfo);
        }
        AppMethodBeat.o(107834);
    }

    /**
     * Null values are dropped because applyPayChannelConfig reads the channels at once.
     */
    private void onPayChannelConfigChanged(OrderPayChannelConfig payChannelConfig) {
        if (PatchDispatcher.dispatch(new Object[]{payChannelConfig}, this, false, 2626, 28).isSupported) {
            return;
        }
        AppMethodBeat.i(107832);
        if (payChannelConfig != null) {
            applyPayChannelConfig(payChannelConfig);
        }
        AppMethodBeat.o(107832);
    }

    /**
     * 充值提醒
     */
    private void onRemindersChanged(List rechargeReminders) {
        // The raw list is passed on unchecked, so its elements are taken as RechargeReminder.
        if (PatchDispatcher.dispatch(new Object[]{rechargeReminders}, this, false, 2626, 27).isSupported) {
            return;
        }
        AppMethodBeat.i(107830);
        if (rechargeReminders != null) {
            applyReminders(rechargeReminders);
        }
        AppMethodBeat.o(107830);
    }

    /**
     * 退出对话框
     */
    private void onDismissChanged(Boolean dismiss) {
        if (PatchDispatcher.dispatch(new Object[]{dismiss}, this, false, 2626, 30).isSupported) {
            return;
        }
        AppMethodBeat.i(107836);
        // The null check comes first because unboxing a null Boolean would throw.
        if (dismiss != null && dismiss) {
            finishRecharge();
        }
        AppMethodBeat.o(107836);
    }

    /**
     * 显示确认退出
     */
    private void onConfirmDialogChanged(Boolean confirm) {
        if (PatchDispatcher.dispatch(new Object[]{confirm}, this, false, 2626, 31).isSupported) {
            return;
        }
        AppMethodBeat.i(107837);
        // A null or false value does nothing; only true opens the confirm dialog.
        if (confirm != null && confirm) {
            showConfirmDialog();
        }
        AppMethodBeat.o(107837);
    }

    //无需处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
    }

    //处理qqpay事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQQWalletPayEvent(QQPayEvent event) {
        // Logs the event at error level, then tracks "0" for success after finishing, "2" for
        // cancel and "1" for failure; an event matching none of the three is not tracked.
        if (PatchDispatcher.dispatch(new Object[]{event}, this, false, 2626, 21).isSupported) {
            return;
        }
        AppMethodBeat.i(107815);
        Log.e(TAG, event.toString());
        if (event.isSuccess()) {
            finishRecharge();
            viewModel.trackPayResult(rechargeType, getPayType(), "0", "", getPayAmount(),
                    "page_ImmediatePay", "RECHARGE");
        } else if (event.isCancel()) {
            viewModel.trackPayResult(rechargeType, getPayType(), "2", "", getPayAmount(),
                    "page_ImmediatePay", "RECHARGE");
        } else if (event.isFailure()) {
            viewModel.trackPayResult(rechargeType, getPayType(), "1", "", getPayAmount(),
                    "page_ImmediatePay", "RECHARGE");
        }
        AppMethodBeat.o(107815);
    }

    /**
     * 处理微信
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxPayEvent(WxPayEvent event) {
        // Error code 0 finishes and tracks "0", -2 tracks "2", and any other code tracks "1"; for
        // example, -1 tracks "1".
        if (PatchDispatcher.dispatch(new Object[]{event}, this, false, 2626, 20).isSupported) {
            return;
        }
        AppMethodBeat.i(107813);
        if (event.getErrCode() == 0) {
            finishRecharge();
            viewModel.trackPayResult(rechargeType, getPayType(), "0", "", getPayAmount(),
                    "page_ImmediatePay", "RECHARGE");
        } else if (event.getErrCode() == -2) {
            viewModel.trackPayResult(rechargeType, getPayType(), "2", "", getPayAmount(),
                    "page_ImmediatePay", "RECHARGE");
        } else {
            viewModel.trackPayResult(rechargeType, getPayType(), "1", "", getPayAmount(),
                    "page_ImmediatePay", "RECHARGE");
        }
        AppMethodBeat.o(107813);
    }

    /**
     * Dims what lies behind the dialog to 60 percent.
     */
    @Override
    public float dimAmount() {
        return 0.6f;
    }

    @Override
    public boolean isFullWidth() {
        return true;
    }

    /**
     * 跳转
     *
     */
    public static void openRoute(String source, String route) {
        // Navigates with ARouter to the route when it is non-empty; the source argument has no
        // effect here.
        if (PatchDispatcher.dispatch(new Object[]{source, route}, null, true, 2626, 24).isSupported) {
            return;
        }
        AppMethodBeat.i(107824);
        if (!TextUtils.isEmpty(route)) {
            ARouter.getInstance().build(route).navigation();
        }
        AppMethodBeat.o(107824);
    }
}
