/*
 * Shows a payment sheet for an order and returns its outcome to the caller as a boolean "status"
 * extra, always with RESULT_OK. onCreate loads the intent extras into PayViewModel and closes at
 * once if there is no pay id. It then sets up the channel list, wires up the LiveData observers
 * and requests the pay message and the recharge SLA. The pay message fills in the product text and
 * the pay button, then triggers the channel-config query. The config preselects a channel, and
 * tapping a row changes it; both paths store the channel string as the view model's order id.
 * Pressing pay calls loadPayResult, and the result either closes at once for "BALANCE" or starts
 * PayManager.pay. EventBus events for WeChat and QQ results, Back and the close button also close
 * the sheet through finishWithStatus.
 */
package com.bx.h5.openapi.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import res.LayoutIds;
import res.StringIds;
import res.ViewIds;

import pay.PayManager;

import app.callback.NoOpLifecycleListener;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import app.lux2.LuxToast;
import app.pay.PayLinkHandler;
import app.pay.PayViewModel;
import app.pay.WalletPayChannelAdapter;

import qqpay.QQPayEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.basewallet.model.OrderPayChannelConfig;
import com.bx.basewallet.model.RechargeSLA;
import com.bx.basewallet.model.RechargeType;
import com.bx.basewallet.model.WalletPayChannel;
import com.bx.h5.openapi.net.PayMessageMo;
import com.bx.h5.openapi.net.PayResultMo;
import com.bx.jrich.JRichTextView;
import com.bx.jrich.model.ButterflyContentInfo;
import com.bx.jrich.model.ButterflyStyleInfo;
import com.bx.jrich.model.ButterflyTextInfo;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.google.gson.Gson;
import com.elralix.pay.entity.PayRequestModel;
import com.elralix.ui.base.BaseAppCompatActivity;
import com.elralix.ui.recycleview.BaseQuickAdapter;
import com.velvatra.avenger.base.PatchDispatcher;

import wxpay.WxPayEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import recharge.RechargeViewModel;
import recharge.SheetDialog;

import resource2.QqWalletConfig;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/pay/webGame")
public class H5PayActivity extends BaseAppCompatActivity {

    public PayViewModel payViewModel;
    public RechargeViewModel rechargeViewModel;
    public ImageView closeButton;
    public RecyclerView recyclerView;
    public TextView productDetailView;
    public TextView payButton;
    public JRichTextView richTextView;

    public WalletPayChannelAdapter channelAdapter;

    /**
     * The adapter position of the selected channel, or -1 when none is selected.
     * applyPayChannelConfig and onChannelSelected both update it.
     */
    public int selectedChannelIndex = -1;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxPayEvent(WxPayEvent wxPayEvent) {
        if (PatchDispatcher.dispatch(new Object[]{wxPayEvent}, this, false, 1999, 11).isSupported) {
            return;
        }
        AppMethodBeat.i(145794);
        // Events that arrive while the activity is already finishing are ignored, so the result is
        // not set a second time.
        if (wxPayEvent == null || isFinishing()) {
            AppMethodBeat.o(145794);
        } else {
            // An error code of 0 counts as success; any other code counts as failure.
            finishWithStatus(wxPayEvent.getErrCode() == 0);
            AppMethodBeat.o(145794);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQQWalletPayResultEvent(QQPayEvent qqPayEvent) {
        if (PatchDispatcher.dispatch(new Object[]{qqPayEvent}, this, false, 1999, 10).isSupported) {
            return;
        }
        AppMethodBeat.i(145793);
        if (qqPayEvent == null || isFinishing()) {
            AppMethodBeat.o(145793);
        } else {
            // Here only code 1 counts as success.
            finishWithStatus(qqPayEvent.code == 1);
            AppMethodBeat.o(145793);
        }
    }

    /**
     * The result code is always RESULT_OK; the caller must read the "status" extra to learn
     * whether the payment succeeded.
     */
    public final void finishWithStatus(boolean z) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(z)}, this, false, 1999, 12).isSupported) {
            return;
        }
        AppMethodBeat.i(145795);
        Intent intent = new Intent();
        intent.putExtra("status", z);
        setResult(Activity.RESULT_OK, intent);
        finish();
        AppMethodBeat.o(145795);
    }

    private void onChannelSelected(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (PatchDispatcher.dispatch(new Object[]{baseQuickAdapter, view, new Integer(i)}, this, false, 1999, 19).isSupported) {
            return;
        }
        AppMethodBeat.i(145809);
        // The old row is cleared only when the stored index is still within the current data,
        // which setNewData may have replaced with a shorter list.
        if (this.selectedChannelIndex != -1 && this.selectedChannelIndex < this.channelAdapter.getData().size()) {
            this.channelAdapter.getData().get(this.selectedChannelIndex).setSelected(false);
            this.channelAdapter.notifyItemChanged(this.selectedChannelIndex);
        }
        WalletPayChannel walletPayChannel = this.channelAdapter.getData().get(i);
        walletPayChannel.setSelected(true);
        // The order id is set to the channel string, which handlePayResult and startPay later
        // compare against "BALANCE" and "QQ". For example, tapping row 2 after row 0 clears row 0,
        // selects row 2 and stores 2.
        this.payViewModel.setOrderId(walletPayChannel.getPayChannel());
        this.channelAdapter.notifyItemChanged(i);
        this.selectedChannelIndex = i;
        AppMethodBeat.o(145809);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activityH5Pay;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if (PatchDispatcher.dispatch(new Object[]{bundle}, this, false, 1999, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(145775);
        super.onCreate(bundle);
        // Registration comes before the pay id check, so a sheet that closes early still
        // registers; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        this.payViewModel = new ViewModelProvider(this).get(PayViewModel.class);
        this.rechargeViewModel = new ViewModelProvider(this).get(RechargeViewModel.class);
        this.payViewModel.loadArguments(getIntent().getExtras());
        // Without a pay id nothing can be loaded, so the activity closes without setting a result.
        if (TextUtils.isEmpty(this.payViewModel.getPayId())) {
            finish();
            AppMethodBeat.o(145775);
            return;
        }
        // This relies on the views bound in initView. A change duration of 0 redraws selection
        // changes without the default crossfade.
        this.recyclerView.getItemAnimator().setChangeDuration(0L);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.channelAdapter = new WalletPayChannelAdapter();
        this.recyclerView.setAdapter(this.channelAdapter);
        this.channelAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            onChannelSelected(baseQuickAdapter, view, i);
        });
        // The observers are attached before the two requests below start, so their results are
        // delivered to them.
        initObserver();
        this.payViewModel.fetchPayMessage(this);
        this.rechargeViewModel.queryRechargeSla(RechargeType.GAME);
        AppMethodBeat.o(145775);
    }

    @Override
    public void onDestroy() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 1999, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(145778);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        PayManager.getInstance().release();
        AppMethodBeat.o(145778);
    }

    @Override
    public void onPause() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 1999, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(145777);
        super.onPause();
        overridePendingTransition(0, 0);
        AppMethodBeat.o(145777);
    }

    @Override
    public void onBackPressed() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 1999, 14).isSupported) {
            return;
        }
        AppMethodBeat.i(145798);
        finishWithStatus(false);
        AppMethodBeat.o(145798);
    }

    public final void initObserver() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 1999, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(145779);
        // Each Observer's onChanged casts the value and forwards it to its typed onDataChanged;
        // null values are ignored or hide the view.
        this.payViewModel.getPayMessageLiveData().observe(this, new Observer() {
            public void onDataChanged(@Nullable PayMessageMo payMessageMo) {
                if (PatchDispatcher.dispatch(new Object[]{payMessageMo}, this, false, 1994, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(145721);
                if (payMessageMo != null) {
                    H5PayActivity.this.showProductDetail(payMessageMo);
                    // The channel config is requested only after the pay message arrives, because
                    // it needs the amount. For example, payAmount 6.0 is sent as "6.0", together
                    // with the pay id.
                    H5PayActivity.this.rechargeViewModel.queryPayChannelConfig(H5PayActivity.this, RechargeType.GAME.toString(), String.valueOf(payMessageMo.payAmount), H5PayActivity.this.payViewModel.getPayId(), true);
                }
                AppMethodBeat.o(145721);
            }

            @Override
            public void onChanged(@Nullable Object obj) {
                AppMethodBeat.i(145723);
                onDataChanged((PayMessageMo) obj);
                AppMethodBeat.o(145723);
            }
        });
        this.payViewModel.getPayResultLiveData().observe(this, new Observer() {
            public void onDataChanged(@Nullable PayResultMo payResultMo) {
                if (PatchDispatcher.dispatch(new Object[]{payResultMo}, this, false, 1995, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(145727);
                if (payResultMo != null) {
                    H5PayActivity.this.handlePayResult(payResultMo);
                }
                AppMethodBeat.o(145727);
            }

            @Override
            public void onChanged(@Nullable Object obj) {
                AppMethodBeat.i(145728);
                onDataChanged((PayResultMo) obj);
                AppMethodBeat.o(145728);
            }
        });
        this.rechargeViewModel.getPayChannelConfig().observe(this, new Observer() {
            public void onDataChanged(@Nullable OrderPayChannelConfig orderPayChannelConfig) {
                if (PatchDispatcher.dispatch(new Object[]{orderPayChannelConfig}, this, false, 1996, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(145730);
                if (orderPayChannelConfig != null) {
                    H5PayActivity.this.applyPayChannelConfig(orderPayChannelConfig);
                }
                AppMethodBeat.o(145730);
            }

            @Override
            public void onChanged(@Nullable Object obj) {
                AppMethodBeat.i(145731);
                onDataChanged((OrderPayChannelConfig) obj);
                AppMethodBeat.o(145731);
            }
        });
        this.rechargeViewModel.getRechargeSla().observe(this, new Observer() {
            public void onDataChanged(@Nullable RechargeSLA rechargeSLA) {
                if (PatchDispatcher.dispatch(new Object[]{rechargeSLA}, this, false, 1997, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(145733);
                // The SLA line is shown only when a title exists; otherwise the rich text view is
                // removed from the layout.
                if (rechargeSLA == null || TextUtils.isEmpty(rechargeSLA.getTitle())) {
                    H5PayActivity.this.richTextView.setVisibility(View.GONE);
                } else {
                    H5PayActivity.this.richTextView.setVisibility(View.VISIBLE);
                    H5PayActivity.this.showRechargeSla(rechargeSLA);
                }
                AppMethodBeat.o(145733);
            }

            @Override
            public void onChanged(@Nullable Object obj) {
                AppMethodBeat.i(145734);
                onDataChanged((RechargeSLA) obj);
                AppMethodBeat.o(145734);
            }
        });
        AppMethodBeat.o(145779);
    }

    @Override
    public void initView() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 1999, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(145776);
        super.initView();
        this.closeButton = (ImageView) findViewById(ViewIds.closeButton);
        this.recyclerView = (RecyclerView) findViewById(ViewIds.channelList);
        this.productDetailView = (TextView) findViewById(ViewIds.productDetail);
        this.richTextView = (JRichTextView) findViewById(ViewIds.slaText);
        this.payButton = (TextView) findViewById(ViewIds.payButton);
        // The close button counts as a cancel, like Back.
        this.closeButton.setOnClickListener(view -> {
            onCloseClick(view);
        });
        this.payButton.setOnClickListener(view2 -> {
            onPayClick(view2);
        });
        AppMethodBeat.o(145776);
    }

    public void showProductDetail(PayMessageMo payMessageMo) {
        if (PatchDispatcher.dispatch(new Object[]{payMessageMo}, this, false, 1999, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(145780);
        if (!TextUtils.isEmpty(payMessageMo.productDetail)) {
            this.productDetailView.setText(payMessageMo.productDetail);
            this.productDetailView.setVisibility(View.VISIBLE);
        } else {
            this.productDetailView.setVisibility(View.GONE);
        }
        // An amount of 0.0 shows a fixed "0.01" label. Any other amount is formatted with %s, so
        // 6.0 becomes "支付6.0币".
        if (payMessageMo.payAmount != 0.0d) {
            this.payButton.setText(String.format("支付%s币", Double.valueOf(payMessageMo.payAmount)));
        } else {
            this.payButton.setText("支付0.01币");
        }
        this.payButton.setVisibility(View.VISIBLE);
        AppMethodBeat.o(145780);
    }

    private void onPayClick(View view) {
        if (PatchDispatcher.dispatch(new Object[]{view}, this, false, 1999, 17).isSupported) {
            return;
        }
        AppMethodBeat.i(145806);
        // Pressing pay only asks for a pay result; handlePayResult continues once the observer
        // receives it.
        this.payViewModel.loadPayResult();
        AppMethodBeat.o(145806);
    }

    private void onCloseClick(View view) {
        if (PatchDispatcher.dispatch(new Object[]{view}, this, false, 1999, 18).isSupported) {
            return;
        }
        AppMethodBeat.i(145807);
        finishWithStatus(false);
        AppMethodBeat.o(145807);
    }

    public void handlePayResult(PayResultMo payResultMo) {
        if (PatchDispatcher.dispatch(new Object[]{payResultMo}, this, false, 1999, 8).isSupported) {
            return;
        }
        AppMethodBeat.i(145786);
        String orderId = this.payViewModel.getOrderId();
        // With no channel chosen, or no result, a toast is shown and the sheet stays open so the
        // user can pick a channel.
        if (TextUtils.isEmpty(orderId) || payResultMo == null) {
            LuxToast.showText("没有选择支付方式");
            AppMethodBeat.o(145786);
            return;
        }
        // A balance payment needs no third-party app: it succeeds only when the state is exactly
        // "PAID", and the sheet then closes.
        if (TextUtils.equals(orderId, "BALANCE")) {
            String str = payResultMo.state;
            showPayResultAndFinish(TextUtils.equals(str, "PAID"), true);
        } else {
            startPay(payResultMo, orderId);
        }
        AppMethodBeat.o(145786);
    }

    public final void startPay(PayResultMo payResultMo, String str) {
        if (PatchDispatcher.dispatch(new Object[]{payResultMo, str}, this, false, 1999, 9).isSupported) {
            return;
        }
        AppMethodBeat.i(145790);
        // When the QQ app is missing, a sheet dialog is shown instead and no payment starts.
        if (TextUtils.equals("QQ", str) && !PayManager.getInstance().isAppInstalled(this, QqWalletConfig.qqAppId)) {
            SheetDialog.newInstance().show(getSupportFragmentManager());
            AppMethodBeat.o(145790);
            return;
        }
        if (payResultMo.qqPayPrepay != null) {
            // The QQ prepay item gets the app's callback scheme before the request is built.
            payResultMo.qqPayPrepay.callbackScheme = QqWalletConfig.qqWalletScheme;
        }
        // The request carries every prepay object from the result, and setPayChannel passes the
        // selected channel.
        PayRequestModel build = new PayRequestModel.Builder().setAlipayPrepay(payResultMo.alipayPrepay).setWeixinPrepay(payResultMo.weixinPrepay).setUnionPrepay(payResultMo.unionPayPrepay).setOrderNo(payResultMo.orderNo).setQQWalletPayItem(payResultMo.qqPayPrepay).setPayChannel(str).setPayId(this.payViewModel.getPayId()).setOrder(true).build();
        PayManager.getInstance().pay(this, build, new NoOpLifecycleListener() {
            @Override
            public void onStart() {
                if (PatchDispatcher.dispatch(new Object[0], this, false, 1998, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(145738);
                H5PayActivity.this.showPayResultAndFinish(true, true);
                AppMethodBeat.o(145738);
            }

            @Override
            public void onPause() {
                if (PatchDispatcher.dispatch(new Object[0], this, false, 1998, 1).isSupported) {
                    return;
                }
                AppMethodBeat.i(145739);
                H5PayActivity.this.showPayResultAndFinish(false, true);
                AppMethodBeat.o(145739);
            }

            @Override
            public void onStop() {
                if (PatchDispatcher.dispatch(new Object[0], this, false, 1998, 2).isSupported) {
                    return;
                }
                AppMethodBeat.i(145742);
                H5PayActivity.this.showPayResultAndFinish(false, true);
                AppMethodBeat.o(145742);
            }
        });
        AppMethodBeat.o(145790);
    }

    public final void showPayResultAndFinish(boolean z, boolean z2) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(z), new Boolean(z2)}, this, false, 1999, 13).isSupported) {
            return;
        }
        AppMethodBeat.i(145796);
        // z2 only controls the toast; every call in this file passes true, so a success or failure
        // toast always comes before closing.
        if (z2) {
            LuxToast.showText(z ? "支付成功" : "支付失败");
        }
        finishWithStatus(z);
        AppMethodBeat.o(145796);
    }

    public final void applyPayChannelConfig(OrderPayChannelConfig orderPayChannelConfig) {
        if (PatchDispatcher.dispatch(new Object[]{orderPayChannelConfig}, this, false, 1999, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(145781);
        // The pay button's enabled state follows the config's enable flag.
        this.payButton.setEnabled(orderPayChannelConfig.getEnable());
        if (orderPayChannelConfig.getEnable()) {
            if (orderPayChannelConfig.getChannels().size() > 0) {
                int i = 0;
                // Selects the first enabled channel. For example, [disabled, enabled, enabled]
                // selects index 1. If no channel is enabled, the order id and the index keep their
                // previous values.
                while (true) {
                    if (i >= orderPayChannelConfig.getChannels().size()) {
                        break;
                    }
                    WalletPayChannel walletPayChannel = orderPayChannelConfig.getChannels().get(i);
                    if (walletPayChannel.getEnable()) {
                        walletPayChannel.setSelected(true);
                        this.payViewModel.setOrderId(walletPayChannel.getPayChannel());
                        this.selectedChannelIndex = i;
                        break;
                    }
                    i++;
                }
            }
            // The selection is set on the items before the list is handed to the adapter, so the
            // rows are drawn already selected.
            this.channelAdapter.setNewData(orderPayChannelConfig.getChannels());
        } else {
            // When paying is disabled, the button shows the config message and the channel list is
            // left as it was.
            this.payButton.setText(orderPayChannelConfig.getMsg());
        }
        AppMethodBeat.o(145781);
    }

    public final void showRechargeSla(RechargeSLA rechargeSLA) {
        if (PatchDispatcher.dispatch(new Object[]{rechargeSLA}, this, false, 1999, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(145783);
        // Builds two text segments, a grey prefix and a blue link to the SLA url, and passes them
        // to JRichTextView as Gson-serialised JSON.
        ButterflyStyleInfo butterflyStyleInfo = new ButterflyStyleInfo();
        ArrayList<ButterflyContentInfo> arrayList = new ArrayList<>();
        ButterflyTextInfo butterflyTextInfo = new ButterflyTextInfo();
        butterflyTextInfo.text = getString(StringIds.slaPrefix);
        butterflyTextInfo.textsize = 12.0d;
        butterflyTextInfo.textcolor = "#999999";
        ButterflyTextInfo butterflyTextInfo2 = new ButterflyTextInfo();
        butterflyTextInfo2.text = rechargeSLA.getTitle();
        butterflyTextInfo2.textcolor = "#1D9AFF";
        butterflyTextInfo2.textsize = 12.0d;
        butterflyTextInfo2.linkaction = rechargeSLA.getUrl();
        butterflyTextInfo2.underline = false;
        arrayList.add(butterflyTextInfo);
        arrayList.add(butterflyTextInfo2);
        butterflyStyleInfo.richtextlist = arrayList;
        this.richTextView.setRichText(new Gson().toJson(butterflyStyleInfo));
        // Clicks on the link go to PayLinkHandler.instance.
        this.richTextView.setOnTextClickListener(PayLinkHandler.instance);
        AppMethodBeat.o(145783);
    }

    public static void openRoute(String str, String str2) {
        if (PatchDispatcher.dispatch(new Object[]{str, str2}, null, true, 1999, 16).isSupported) {
            return;
        }
        AppMethodBeat.i(145802);
        // Navigates to route str2 through ARouter; a null or empty route does nothing.
        if (!TextUtils.isEmpty(str2)) {
            ARouter.getInstance().build(str2).navigation();
        }
        AppMethodBeat.o(145802);
    }

    @Override
    public boolean needFullScreen() {
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(z)}, this, false, 1999, 20).isSupported) {
            return;
        }
        super.onWindowFocusChanged(z);
        // Reports the focus change to AppMethodBeat after super has handled it.
        AppMethodBeat.at(this, z);
    }
}
