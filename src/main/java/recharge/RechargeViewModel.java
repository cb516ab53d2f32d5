/*
 * Drives a recharge screen by fetching wallet data through RechargeApi and publishing each result
 * into MutableLiveData fields that screens observe. Every query builds a Flowable, subscribes a
 * ResultSubscriber whose callbacks write the LiveData, and hands that subscriber to register. The
 * selected RechargeListItem is read by the price, amount, product id and SkuDetails getters, and
 * each falls back to a default value when nothing is selected. There are two payment paths. Google
 * Play recharge info and purchases go to an injected BillingViewModel, so setBillingViewModel must
 * be called first. Other channels go through startRechargeOrder, which creates an order and then
 * either reports a BALANCE result directly or hands a PayRequestModel to PayManager, whose
 * lifecycle callbacks set payStatus.
 */
package recharge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.android.billingclient.api.SkuDetails;
import com.bx.basewallet.model.OrderPayChannelConfig;
import com.bx.basewallet.model.PayChannelConfigRequest;
import com.bx.basewallet.model.PayChannelRequest;
import com.bx.basewallet.model.RechargeAccountInfo;
import com.bx.basewallet.model.RechargeBanner;
import com.bx.basewallet.model.RechargeCheckRequest;
import com.bx.basewallet.model.RechargeCheckResult;
import com.bx.basewallet.model.RechargeInfo;
import com.bx.basewallet.model.RechargeListItem;
import com.bx.basewallet.model.RechargePostSuccessRequest;
import com.bx.basewallet.model.RechargeReminder;
import com.bx.basewallet.model.RechargeReminders;
import com.bx.basewallet.model.RechargeRequest;
import com.bx.basewallet.model.RechargeResponse;
import com.bx.basewallet.model.RechargeSLA;
import com.bx.basewallet.model.RechargeType;
import com.bx.basewallet.model.UserNickAndAvatarResponse;
import com.bx.basewallet.model.WalletPayChannel;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.net.bean.ResponseResult;
import com.elralix.net.lift.ResultSubscriber;
import com.elralix.pay.entity.PayRequestModel;

import app.callback.LifecycleListener;

import app.lux2.LuxToast;

import androidx.lifecycle.MutableLiveData;

import app.meta.ChatConvertUtil;
import util.PriceFormatter;

import api.RechargeApi;

import app.vm.DisposableViewModel;

import pay.PayManager;

import resource2.QqWalletConfig;
import resource2.StringRes2;

import track.Tracker;

import ui.dialog.DialogTransformers;

import logging.Logger2;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.Flowable;

import io.reactivex.disposables.Disposable;

import billing.BillingViewModel;

public class RechargeViewModel extends DisposableViewModel {

    /**
     * Set by each startRechargeOrder outcome: the response's return money on success, or "" when
     * that response is null, on failure or on error. It is read back through getReturnMoney.
     */
    private String returnMoney = "";

    /**
     * Copied into every RechargeRequest that startRechargeOrder builds, so it must be assigned
     * before that call to reach the server; it stays "" until then.
     */
    public String scene = "";

    private MutableLiveData<List<RechargeBanner>> rechargeBanners = new MutableLiveData<>();

    private MutableLiveData<RechargeInfo> rechargeInfo = new MutableLiveData<>();

    private MutableLiveData<OrderPayChannelConfig> payChannelConfig = new MutableLiveData<>();

    private MutableLiveData<List<RechargeReminder>> rechargeReminders = new MutableLiveData<>();

    private MutableLiveData<RechargeAccountInfo> rechargeAccountInfo = new MutableLiveData<>();

    /**
     * Holds "0", "1" or "2". It is written by the BALANCE branch and the failure paths of
     * startRechargeOrder, and by the PayManager lifecycle callbacks in launchPayment.
     */
    private MutableLiveData<String> payStatus = new MutableLiveData<>();

    /**
     * Written only when startRechargeOrder succeeds; getOrderId reads it, so a failed attempt
     * leaves the previous order in place.
     */
    private MutableLiveData<RechargeResponse> rechargeResponse = new MutableLiveData<>();

    private MutableLiveData<RechargeSLA> rechargeSla = new MutableLiveData<>();

    /**
     * The selected product. This class only reads it, through getProductPrice, getDisplayPrice,
     * convertAmount, getProductId and getSkuDetails; callers set it through getRechargeListItem.
     */
    private MutableLiveData<RechargeListItem> rechargeListItem = new MutableLiveData<>();

    /**
     * Read by getPayChannel, which yields "" while this holds null.
     */
    private MutableLiveData<WalletPayChannel> walletPayChannel = new MutableLiveData<>();

    private MutableLiveData<UserNickAndAvatarResponse> userNickAndAvatar = new MutableLiveData<>();
    /**
     * Read-only view of userNickAndAvatar for observers; within this class only clearUserInfo
     * writes the backing field.
     */
    public LiveData<UserNickAndAvatarResponse> userNickAndAvatarData = userNickAndAvatar;

    /**
     * Null until setBillingViewModel runs; the Google Play branches of checkRecharge and
     * queryRechargeInfoByChannel log an error instead of purchasing or querying while it is null.
     */
    private BillingViewModel billingViewModel = null;

    public RechargeViewModel(@NonNull Application application) {
        super(application);
        AppMethodBeat.i(107715);
        AppMethodBeat.o(107715);
    }

    public void clearUserInfo() {
        AppMethodBeat.i(107743);
        // LiveData.setValue must run on the main thread; observers receive null.
        userNickAndAvatar.setValue(null);
        AppMethodBeat.o(107743);
    }

    public void checkRecharge(Activity activity) {
        // Validates the selected product with the server before a Google Play purchase, and starts
        // the purchase only when validation passes.
        AppMethodBeat.i(107723);
        // Without a selected item both getters return "" (for example, item null and default null
        // gives ""), so the method exits before any request. Every early exit calls
        // AppMethodBeat.o with the number passed to i, as each return path in this class's
        // instrumented methods does.
        if (TextUtils.isEmpty(getProductId()) || TextUtils.isEmpty(getProductPrice(null))) {
            AppMethodBeat.o(107723);
            return;
        }

        // The request carries the selected price and product id; the loading transformer shows a
        // dialog on the given activity while the call runs.
        Flowable<ResponseResult<RechargeCheckResult>> observable = RechargeApi
                .checkRecharge(new RechargeCheckRequest(getProductPrice(null),
                        getProductId()))
                        .compose(DialogTransformers.loadingTransformerCancelable(activity, false));
        ResultSubscriber subscriber = new ResultSubscriber<RechargeCheckResult>() {


            @Override
            public void onSuccesses(@Nullable RechargeCheckResult rechargeCheckResult) {
                AppMethodBeat.i(107687);
                super.onSuccesses(rechargeCheckResult);
                // A null result ends the flow quietly, with no toast and no purchase.
                if (rechargeCheckResult == null) {
                    AppMethodBeat.o(107687);
                    return;
                }

                // Failed validation shows the server's tips text and stops; no purchase is
                // started.
                if (!rechargeCheckResult.getPassValidation()) {
                    LuxToast.showText(rechargeCheckResult.getTips());
                    AppMethodBeat.o(107687);
                    return;
                }

                // A purchase needs both the billing view model and SkuDetails on the selected
                // item. If SkuDetails is null nothing happens, with no log. The recharge number
                // returned by the check is passed along with the purchase.
                if (getBillingViewModel() != null) {
                    if (getSkuDetails() != null) {
                        getBillingViewModel().startGooglePay(activity, getSkuDetails(), rechargeCheckResult.getRechargeNo());
                    }
                } else {
                    Logger2.error("GoogleBillingViewModel = null ！！！");
                }
                AppMethodBeat.o(107687);
            }

            @Override
            public void onFailure(@Nullable String resultCode, @Nullable String errMsg) {
                AppMethodBeat.i(107688);
                super.onFailure(resultCode, errMsg);
                // Failures show a toast only when the server sent a non-empty message.
                if (!TextUtils.isEmpty(errMsg)) {
                    LuxToast.showText(errMsg);
                }
                AppMethodBeat.o(107688);
            }
        };

        // Subscribing and then registering the same subscriber object as a Disposable is the
        // pattern every query in this class repeats.
        observable.subscribeWith(subscriber);
        register((Disposable) subscriber);
        AppMethodBeat.o(107723);
    }

    /**
     * payWayCode must be non-null because toString is called on it.
     */
    public void queryAccountInfo(String payWayCode) {
        AppMethodBeat.i(107718);
        Flowable<ResponseResult<RechargeAccountInfo>> observable = RechargeApi
                .queryAccountInfo(new PayChannelRequest(payWayCode.toString()));
        ResultSubscriber subscriber = new ResultSubscriber<RechargeAccountInfo>() {


            @Override
            public void onSuccesses(@Nullable RechargeAccountInfo rechargeAccountInfo) {
                AppMethodBeat.i(107663);
                super.onSuccesses(rechargeAccountInfo);
                // The account info is published as received, including null.
                getAccountInfoData().setValue(rechargeAccountInfo);
                AppMethodBeat.o(107663);

            }

            @Override
            public void onFailure(@Nullable String resultCode, @Nullable String errMsg) {
                AppMethodBeat.i(107664);
                super.onFailure(resultCode, errMsg);
                // Failure and error both publish null, so observers replace any account info left
                // from an earlier channel.
                getAccountInfoData().setValue(null);
                AppMethodBeat.o(107664);
            }

            @Override
            public void onError(Throwable e) {
                AppMethodBeat.i(107665);
                super.onError(e);
                getAccountInfoData().setValue(null);
                AppMethodBeat.o(107665);
            }
        };

        observable.subscribeWith(subscriber);
        register((Disposable) subscriber);
        AppMethodBeat.o(107718);
    }

    /**
     * Only success is handled, so a failed or erroring request leaves the previously published
     * banner list unchanged.
     */
    public void queryBanners(String payWayCode) {
        AppMethodBeat.i(107719);
        Flowable<ResponseResult<List<RechargeBanner>>> observable = RechargeApi
                .queryBanners(new PayChannelRequest(payWayCode));
        ResultSubscriber subscriber = new ResultSubscriber<List<RechargeBanner>>() {

            @Override
            public void onSuccesses(@Nullable List<RechargeBanner> rechargeBanners) {
                AppMethodBeat.i(107672);
                super.onSuccesses(rechargeBanners);
                getBannersData().setValue(rechargeBanners);
                AppMethodBeat.o(107672);

            }
        };
        observable.subscribeWith(subscriber);
        register((Disposable) subscriber);
        AppMethodBeat.o(107719);
    }

    private MutableLiveData<List<RechargeBanner>> getBannersData() {
        return rechargeBanners;
    }

    /**
     * Returns the selected item's price when an item exists, even if that price is empty.
     * Otherwise it returns defaultValue when it is non-empty, and "" in the remaining cases.
     * Example: no item and default "6" gives "6"; no item and default null gives "".
     */
    public String getProductPrice(@Nullable String defaultValue) {
        AppMethodBeat.i(107733);
        String productPrice = "";
        RechargeListItem item = rechargeListItem.getValue();
        if (item != null) {
            productPrice = item.getPrice();
        } else if (!TextUtils.isEmpty(defaultValue)) {
            productPrice = defaultValue;
        }
        AppMethodBeat.o(107733);
        return productPrice;
    }

    /**
     * The two branches use different format strings: showPriceFormat with the item's show price,
     * or priceFormat with the raw default. Neither applies when the item is null and the default
     * is empty, and the result is then "".
     */
    public String getDisplayPrice(@Nullable String defaultValue) {
        AppMethodBeat.i(107731);
        String price = "";
        RechargeListItem item = rechargeListItem.getValue();
        if (item != null) {
            price = PriceFormatter.format(StringRes2.showPriceFormat, item.getShowPrice());
        } else if (!TextUtils.isEmpty(defaultValue)) {
            price = PriceFormatter.format(StringRes2.priceFormat, defaultValue);
        }
        AppMethodBeat.o(107731);
        return price;
    }

    /**
     * With a selected item, its amount is returned unchanged. Without one, a non-empty default is
     * multiplied by the rate from the loaded RechargeInfo, but only when that rate parses above
     * zero. Example: default "10" and rate "2" give 20.0, whose string is passed through
     * formatFloat. A rate of "0" or a null rechargeInfo returns "10" as given.
     */
    public String convertAmount(@Nullable String defaultValue) {
        AppMethodBeat.i(107734);
        String amount = "";
        RechargeListItem item = rechargeListItem.getValue();
        if (item != null) {
            amount = item.getAmount();
        } else {
            if (!TextUtils.isEmpty(defaultValue)) {
                amount = defaultValue;
                RechargeInfo rechargeInfoValue = rechargeInfo.getValue();
                if (rechargeInfoValue != null) {
                    String rateStr = rechargeInfoValue.getRate();

                    // toFloat runs on rateStr twice: once for the guard and once for the product.
                    if (ChatConvertUtil.toFloat(rateStr) > 0f) {
                        amount = String.valueOf(ChatConvertUtil.formatFloat(String.valueOf(ChatConvertUtil.toFloat(rateStr) * ChatConvertUtil.toFloat(amount))));
                    }
                }
            }
        }
        AppMethodBeat.o(107734);
        return amount;
    }

    /**
     * Returns "" while no wallet channel has been chosen.
     */
    public String getPayChannel() {
        AppMethodBeat.i(107735);
        String payChannel = "";
        WalletPayChannel walletPayChannel1 = walletPayChannel.getValue();
        if (walletPayChannel1 != null) {
            payChannel = walletPayChannel1.getPayChannel();
        }
        AppMethodBeat.o(107735);
        return payChannel;
    }

    public MutableLiveData<OrderPayChannelConfig> getPayChannelConfig() {
        return payChannelConfig;
    }

    public void queryReminders(String payWayCode) {
        AppMethodBeat.i(107725);
        // payWayCode must be non-null because toString is called on it.
        Flowable<ResponseResult<RechargeReminders>> observable = RechargeApi
                .queryReminders(new PayChannelRequest(payWayCode.toString()));
        ResultSubscriber subscriber = new ResultSubscriber<RechargeReminders>() {

            @Override
            public void onSuccesses(@Nullable RechargeReminders rechargeReminders) {
                AppMethodBeat.i(107696);
                super.onSuccesses(rechargeReminders);
                // The response wrapper is unwrapped to its list; a null wrapper publishes null.
                getRemindersData().setValue(rechargeReminders != null ? rechargeReminders.getList() : null);
                AppMethodBeat.o(107696);

            }

            @Override
            public void onFailure(@Nullable String resultCode, @Nullable String errMsg) {
                AppMethodBeat.i(107697);
                super.onFailure(resultCode, errMsg);
                // Failure and error publish null, clearing reminders left from an earlier query.
                getRemindersData().setValue(null);
                AppMethodBeat.o(107697);
            }

            @Override
            public void onError(Throwable e) {
                AppMethodBeat.i(107698);
                super.onError(e);
                getRemindersData().setValue(null);
                AppMethodBeat.o(107698);
            }
        };
        observable.subscribeWith(subscriber);
        register((Disposable) subscriber);
        AppMethodBeat.o(107725);
    }

    private MutableLiveData<List<RechargeReminder>> getRemindersData() {
        return rechargeReminders;
    }

    public MutableLiveData<String> getPayStatus() {
        return payStatus;
    }

    private MutableLiveData<RechargeAccountInfo> getAccountInfoData() {
        return rechargeAccountInfo;
    }

    /**
     * 查询支付渠道配置
     */
    public void queryPayChannelConfig(Context context, String payWayCode, String productPrice, @Nullable String productCode, boolean isShowLoadingDialog) {
        AppMethodBeat.i(107724);
        // The check reads the current rechargeInfo value. While that value is null, or is not a
        // Google Play channel, the config request goes out.
        if (isGooglePlayChannel()) {
            Logger2.error("Google Play 无需请求支付渠道");
            AppMethodBeat.o(107724);
            return;
        }
        // productCode may be null; it is passed through to the request as is.
        Flowable<ResponseResult<OrderPayChannelConfig>> observable = RechargeApi.queryPayChannelConfig(new PayChannelConfigRequest(payWayCode, productPrice, productCode));

        // The loading dialog is attached only on request, so this query can also run silently.
        if (isShowLoadingDialog) {
            observable = observable.compose(DialogTransformers.loadingTransformerCancelable(context, false));
        }

        ResultSubscriber subscriber = new ResultSubscriber<OrderPayChannelConfig>() {


            @Override
            public void onSuccesses(@Nullable OrderPayChannelConfig config) {
                AppMethodBeat.i(107691);
                super.onSuccesses(config);
                // The config is published as received; failure and error below publish null
                // instead.
                getPayChannelConfigData().setValue(config);
                AppMethodBeat.o(107691);
            }

            @Override
            public void onFailure(@Nullable String resultCode, @Nullable String errMsg) {
                AppMethodBeat.i(107692);
                super.onFailure(resultCode, errMsg);
                getPayChannelConfigData().setValue(null);
                AppMethodBeat.o(107692);
            }

            @Override
            public void onError(Throwable e) {
                AppMethodBeat.i(107694);
                super.onError(e);
                getPayChannelConfigData().setValue(null);
                AppMethodBeat.o(107694);
            }
        };
        observable.subscribeWith(subscriber);
        register((Disposable) subscriber);
        AppMethodBeat.o(107724);
    }

    private MutableLiveData<OrderPayChannelConfig> getPayChannelConfigData() {
        return payChannelConfig;
    }

    /**
     * Returns "" while no item is selected; checkRecharge relies on this to skip the server check.
     */
    public String getProductId() {
        AppMethodBeat.i(107736);
        String id = "";
        RechargeListItem rechargeItem = rechargeListItem.getValue();
        if (rechargeItem != null) {
            id = rechargeItem.getProductId();
        }
        AppMethodBeat.o(107736);
        return id;
    }

    public MutableLiveData<RechargeAccountInfo> getAccountInfo() {
        return rechargeAccountInfo;
    }

    public MutableLiveData<List<RechargeBanner>> getRechargeBanners() {
        return rechargeBanners;
    }

    public MutableLiveData<WalletPayChannel> getWalletPayChannel() {
        return walletPayChannel;
    }

    public void queryRechargeInfo(String payWayCode) {
        AppMethodBeat.i(107720);
        // Same query with no product id.
        queryRechargeInfoByChannel(payWayCode, null);
        AppMethodBeat.o(107720);
    }

    /**
     * 查询充值信息接口
     */
    public void queryRechargeInfoByChannel(String payWayCode, String productId) {
        // Loads recharge info for a channel and optional product, then routes Google Play results
        // to the billing view model and all other results to rechargeInfo.
        AppMethodBeat.i(107721);
        Flowable<ResponseResult<RechargeInfo>> observable = RechargeApi
                .queryRechargeInfo(new PayChannelRequest(payWayCode, productId));
        ResultSubscriber subscriber = new ResultSubscriber<RechargeInfo>() {


            @Override
            public void onSuccesses(@Nullable RechargeInfo rechargeInfo) {
                AppMethodBeat.i(107676);
                super.onSuccesses(rechargeInfo);

                // Google Play info goes to the billing view model, which then queries products,
                // and rechargeInfo is not updated in this branch. If no billing view model is set,
                // null is published instead so observers still get an answer.
                if (rechargeInfo != null && rechargeInfo.isGooglePlayChannel()) {
                    //使用 Google Play 充值时交给 BillingViewModel 查询商品
                    if (getBillingViewModel() != null) {
                        getBillingViewModel().setRechargeInfo(rechargeInfo);
                        getBillingViewModel().queryProducts();
                    } else {
                        Logger2.error("GoogleBillingViewModel = null ！！！");
                        getRechargeInfoData().setValue(null);
                    }
                    AppMethodBeat.o(107676);
                    return;
                }

                getRechargeInfoData().setValue(rechargeInfo);
                AppMethodBeat.o(107676);
            }

            @Override
            public void onFailure(@Nullable String resultCode, @Nullable String errMsg) {
                AppMethodBeat.i(107677);
                super.onFailure(resultCode, errMsg);
                // Null is published before any toast. The toast is skipped for an empty message or
                // for result code "9011".
                getRechargeInfoData().setValue(null);
                if (!TextUtils.isEmpty(errMsg) && !"9011".equals(resultCode)) {
                    LuxToast.showText(errMsg);
                }
                AppMethodBeat.o(107677);
            }

            @Override
            public void onError(Throwable e) {
                AppMethodBeat.i(107678);
                super.onError(e);
                // Errors publish null but show no toast, unlike onFailure.
                getRechargeInfoData().setValue(null);
                AppMethodBeat.o(107678);
            }
        };

        observable.subscribeWith(subscriber);
        register((Disposable) subscriber);
        AppMethodBeat.o(107721);
    }

    private void setReturnMoney(String returnMoney) {
        this.returnMoney = returnMoney;
    }

    public MutableLiveData<RechargeInfo> getRechargeInfo() {
        return rechargeInfo;
    }

    public MutableLiveData<RechargeListItem> getRechargeListItem() {
        return rechargeListItem;
    }

    /**
     * Assigned by startRechargeOrder before its network call, so it holds the latest attempt even
     * when that attempt fails; getPostSuccessRequest reads it.
     */
    private RechargeRequest lastRechargeRequest = null;

    /**
     * Before any order attempt this returns a default-constructed request. Afterwards it copies
     * the channel, product id, pay amount, other-pay flag and recharged show number from the last
     * request, with "" as the first argument.
     */
    public RechargePostSuccessRequest getPostSuccessRequest() {
        AppMethodBeat.i(107727);
        if (lastRechargeRequest == null) {
            RechargePostSuccessRequest request = new RechargePostSuccessRequest();
            AppMethodBeat.o(107727);
            return request;
        }
        RechargePostSuccessRequest request = new RechargePostSuccessRequest("", lastRechargeRequest.getPayChannel(), lastRechargeRequest.getProductId(),
                lastRechargeRequest.getPayAmount(), lastRechargeRequest.isOtherPay(), lastRechargeRequest.getRechargedShowNo());

        AppMethodBeat.o(107727);
        return request;
    }

    public MutableLiveData<List<RechargeReminder>> getRechargeReminders() {
        return rechargeReminders;
    }

    /**
     * 开始充值
     */

    public void startRecharge(Activity activity, String payWayCode, String currency,
                              @Nullable String productId,
                              @Nullable String productPrice, String elementId, String businessType) {
        AppMethodBeat.i(107726);
        // A plain recharge for oneself: other-pay false and an empty payee id.
        startRechargeOrder(activity, payWayCode, currency, productId, productPrice, elementId, businessType, false, "");
        AppMethodBeat.o(107726);
    }

    public void startRechargeOrder(Activity activity, String payWayCode, String currency,
                                   @Nullable String productId,
                                   @Nullable String productPrice,
                                   String elementId, String businessType,
                                   boolean isOtherPay, String payToId) {
        // Runs these steps in order: the QQ install check, a start tracking event, building and
        // remembering the request, then the server call. Its callbacks either settle a BALANCE
        // payment or launch an external one.
        AppMethodBeat.i(107729);
        // With QQ chosen and the QQ app missing, a SheetDialog is shown when the activity is a
        // FragmentActivity. The method then returns without tracking or creating an order; other
        // activities get nothing shown.
        if (TextUtils.equals(payWayCode, "QQ") && !PayManager.getInstance().checkAppInstalled(activity, QqWalletConfig.qqAppId)) {
            if (activity instanceof FragmentActivity) {
                SheetDialog.newInstance().show(((FragmentActivity) activity).getSupportFragmentManager());
            }
            AppMethodBeat.o(107729);
            return;
        }
        // Tracking scene "0" marks the click before any request; later calls use "1" for an
        // external payment being launched and "2" for a settled or failed result.
        trackRechargeClick(currency, "0", "", "", payWayCode, productPrice, elementId, businessType);
        // currency must be non-null because toString is called on it.
        RechargeRequest request = new RechargeRequest(payWayCode, currency.toString(),
                productId, productPrice);
        // The other-pay flag goes to the server as the string "OTHER_PAY" or "NOT_OTHER_PAY". The
        // payee id is attached only for other-pay orders.
        request.setOtherPay(isOtherPay ? "OTHER_PAY" : "NOT_OTHER_PAY");
        request.setScene(scene);
        if (isOtherPay) {
            request.setRechargedShowNo(payToId);
        }
        // Stored before the request is sent, so getPostSuccessRequest reflects this attempt
        // whatever its outcome.
        lastRechargeRequest = request;
        Flowable<ResponseResult<RechargeResponse>> observable = RechargeApi
                .startRecharge(request);
        observable = observable.compose(DialogTransformers.loadingTransformerCancelable(activity, false));
        ResultSubscriber subscriber = new ResultSubscriber<RechargeResponse>() {


            // This subscriber overrides onSuccess, while the other subscribers in this class
            // override onSuccesses.
            @Override
            public void onSuccess(RechargeResponse rechargeResponse) {
                AppMethodBeat.i(107701);
                super.onSuccess(rechargeResponse);
                // The response is published before the channel branch, so getOrderId already sees
                // the new order when payStatus observers fire.
                getResponseData().setValue(rechargeResponse);
                setReturnMoney(rechargeResponse != null ? rechargeResponse.getReturnMoney() : "");
                // BALANCE needs no external payment app. The status is "0" only when the response
                // state equals COMPLETE, and "1" otherwise, including for a null response.
                if (TextUtils.equals(payWayCode, "BALANCE")) {
                    trackRechargeClick(currency, "2", "", "", payWayCode, productPrice, elementId, businessType);
                    if (rechargeResponse != null && TextUtils.equals(rechargeResponse.getState(), RechargeResponse.PayStatus.COMPLETE.toString())) {
                        getPayStatusData().setValue("0");
                    } else {
                        getPayStatusData().setValue("1");
                    }
                } else {
                    trackRechargeClick(currency, "1", "", "", payWayCode, productPrice, elementId, businessType);
                    // launchPayment calls methods on rechargeResponse, so this branch needs a
                    // non-null response.
                    launchPayment(activity, currency, payWayCode, productPrice, rechargeResponse, elementId, businessType);
                }
                AppMethodBeat.o(107701);
            }

            @Override
            public void onFailure(@Nullable String resultCode, @Nullable String errMsg) {
                AppMethodBeat.i(107702);
                super.onFailure(resultCode, errMsg);
                // Failure clears returnMoney and sets status "1". The toast follows the same
                // "9011" and empty-message rule as queryRechargeInfoByChannel, and the error
                // message is tracked as the fail reason.
                setReturnMoney("");
                getPayStatusData().setValue("1");
                if (!TextUtils.isEmpty(errMsg) && !"9011".equals(resultCode)) {
                    LuxToast.showText(errMsg);
                }
                trackRechargeClick(currency, "2", "", errMsg, payWayCode, productPrice, elementId, businessType);
                AppMethodBeat.o(107702);
            }


            @Override
            public void onError(Throwable e) {
                AppMethodBeat.i(107703);
                super.onError(e);
                // Errors behave like failures but show no toast; the throwable's message, which
                // may be null, is tracked as the fail reason.
                setReturnMoney("");
                getPayStatusData().setValue("1");
                trackRechargeClick(currency, "2", "", e.getMessage(), payWayCode, productPrice, elementId, businessType);
                AppMethodBeat.o(107703);
            }
        };

        observable.subscribeWith(subscriber);
        register((Disposable) subscriber);
        AppMethodBeat.o(107729);
    }

    private MutableLiveData<String> getPayStatusData() {
        return payStatus;
    }

    private MutableLiveData<RechargeResponse> getResponseData() {
        return rechargeResponse;
    }

    private MutableLiveData<RechargeInfo> getRechargeInfoData() {
        return rechargeInfo;
    }

    /***查询充值 SLA 信息
     *
     ***/
    public void queryRechargeSla(RechargeType payWayCode) {
        AppMethodBeat.i(107722);
        // The RechargeType's toString value is the channel code sent to the server.
        Flowable<ResponseResult<RechargeSLA>> observable = RechargeApi
                .queryRechargeSla(new PayChannelRequest(payWayCode.toString()));
        ResultSubscriber subscriber = new ResultSubscriber<RechargeSLA>() {

            @Override
            public void onSuccesses(@Nullable RechargeSLA rechargeSLA) {
                AppMethodBeat.i(107681);
                super.onSuccesses(rechargeSLA);
                // The SLA is published as received; failure and error publish null.
                getSlaData().setValue(rechargeSLA);

                AppMethodBeat.o(107681);
            }

            @Override
            public void onFailure(@Nullable String resultCode, @Nullable String errMsg) {
                AppMethodBeat.i(107682);
                super.onFailure(resultCode, errMsg);
                getSlaData().setValue(null);

                AppMethodBeat.o(107682);
            }

            @Override
            public void onError(Throwable e) {
                AppMethodBeat.i(107684);
                super.onError(e);
                getSlaData().setValue(null);
                AppMethodBeat.o(107684);
            }
        };
        observable.subscribeWith(subscriber);
        register((Disposable) subscriber);
        AppMethodBeat.o(107722);
    }

    private MutableLiveData<RechargeSLA> getSlaData() {
        return rechargeSla;
    }

    /** The order of the last recharge started; "" before one was made. */
    public String getOrderId() {
        // Falls back to "" when there is no response or the response has no order id.
        RechargeResponse response = rechargeResponse.getValue();
        return response != null && response.getOrderId() != null ? response.getOrderId() : "";
    }

    public MutableLiveData<RechargeSLA> getRechargeSla() {
        return rechargeSla;
    }

    public String getReturnMoney() {
        return returnMoney;
    }

    @Nullable
    public SkuDetails getSkuDetails() {
        AppMethodBeat.i(107738);
        RechargeListItem listItem = rechargeListItem.getValue();
        if (listItem != null) {
            SkuDetails skuDetails = listItem.getSkuDetails();
            AppMethodBeat.o(107738);
            return skuDetails;
        }
        AppMethodBeat.o(107738);
        return null;
    }

    /**
     * Returns false until rechargeInfo holds a value, so callers that query before recharge info
     * loads are treated as non-Google Play.
     */
    public boolean isGooglePlayChannel() {
        AppMethodBeat.i(107737);
        RechargeInfo info = rechargeInfo.getValue();
        if (info != null) {
            boolean googlePlayChannel = info.isGooglePlayChannel();
            AppMethodBeat.o(107737);
            return googlePlayChannel;
        }
        AppMethodBeat.o(107737);
        return false;
    }

    private void launchPayment(Activity activity, String currency, String payWayCode,
                               String productPrice, RechargeResponse rechargeResponse, String elementId, String businessType) {
        AppMethodBeat.i(107730);
        PayRequestModel payRequest = rechargeResponse.convert2PayRequestModel(payWayCode);
        // For QQ, the wallet callback scheme is set on the response's prepay object before
        // PayManager.pay runs; the step is skipped when there is no prepay object.
        if (TextUtils.equals(payWayCode, "QQ") && rechargeResponse.getQqPayPrepay() != null) {
            rechargeResponse.getQqPayPrepay().callbackScheme = QqWalletConfig.qqWalletScheme;
        }


        // Each lifecycle callback maps to one status string: onStart to "0", onStop to "1" and
        // onPause to "2". That same string is written to payStatus and sent to trackPayResult.
        PayManager.getInstance().pay(activity, payRequest, new LifecycleListener() {
            @Override
            public void onStart() {
                AppMethodBeat.i(107705);
                getPayStatusData().setValue("0");
                trackPayResult(currency, payWayCode, "0", "", productPrice, elementId, businessType);
                AppMethodBeat.o(107705);
            }

            @Override
            public void onStop() {
                AppMethodBeat.i(107706);
                getPayStatusData().setValue("1");
                trackPayResult(currency, payWayCode, "1", "", productPrice, elementId, businessType);
                AppMethodBeat.o(107706);
            }

            @Override
            public void onPause() {
                AppMethodBeat.i(107708);
                getPayStatusData().setValue("2");
                trackPayResult(currency, payWayCode, "2", "", productPrice, elementId, businessType);
                AppMethodBeat.o(107708);
            }
        });
        AppMethodBeat.o(107730);
    }

    public void trackPayResult(String currency, String payWayCode, String payStatus, String payFailReason, String price, String elementId, String businessType) {
        AppMethodBeat.i(107740);
        boolean paySuccess = "0".equals(payStatus);
        // Tracking is opt-in: an empty elementId or businessType skips the event entirely.
        if (TextUtils.isEmpty(elementId) || TextUtils.isEmpty(businessType)) {
            AppMethodBeat.o(107740);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // The event uses the key "rechargefail_reason", which differs from the "payfail_reason"
        // key in trackRechargeClick.
        map.put("pay_channel", payWayCode);
        currency = normalizeCurrency(currency);
        map.put("currency", currency);
        map.put("business_type", businessType);
        map.put("pay_money", price);
        map.put("pay_status", payStatus);
        map.put("rechargefail_reason", payFailReason);
        Tracker.track(elementId, "ElementId-C354BFC8", map);

        AppMethodBeat.o(107740);
    }

    public void trackRechargeClick(String payChannel1, String payScene, String payMsgCode, String payFailReason, String payChannel, String price, String elementId, String businessType) {
        AppMethodBeat.i(107739);
        // Same opt-in rule as trackPayResult: with an empty elementId or businessType no click
        // event is sent.
        if (TextUtils.isEmpty(elementId) || TextUtils.isEmpty(businessType)) {
            AppMethodBeat.o(107739);
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        // pay_scene carries "0" at the click, "1" when an external payment is launched, and "2"
        // for a BALANCE result, a failure or an error. The first parameter is what callers pass as
        // the currency, and it is stored under "currency" after normalizeCurrency.
        map.put("pay_scene", payScene);
        map.put("pay_msgcode", payMsgCode);
        map.put("payfail_reason", payFailReason);
        map.put("pay_channel", payChannel);
        payChannel1 = normalizeCurrency(payChannel1);
        map.put("currency", payChannel1);
        // The key is spelled "bussiness_type" here, unlike "business_type" in trackPayResult.
        map.put("bussiness_type", businessType);
        map.put("pay_money", price);
        Tracker.track(elementId, "event_clickRechargeMoney", map);
        AppMethodBeat.o(107739);
    }

    /**
     * Must be called before queryRechargeInfoByChannel or checkRecharge for the Google Play
     * branches to do anything besides log an error.
     */
    public void setBillingViewModel(@NotNull BillingViewModel billingViewModel) {
        this.billingViewModel = billingViewModel;
    }

    private BillingViewModel getBillingViewModel() {
        return billingViewModel;
    }

    @Override
    public void onCleared() {
        AppMethodBeat.i(107716);
        super.onCleared();
        // PayManager is a shared instance, so releasing it here affects every user of that
        // instance once this ViewModel is cleared.
        PayManager.getInstance().release();

        AppMethodBeat.o(107716);
    }


    // 目前不做转换，原样返回
    private String normalizeCurrency(String currency) {
        return currency;
    }
}
