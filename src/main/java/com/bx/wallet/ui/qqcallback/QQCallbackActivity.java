/*
 * Receives the QQ Wallet payment result. On creation or a new intent, the intent goes to the QQ
 * open-pay API with this activity as listener, so the result arrives in onOpenResponse. That
 * method builds a QQPayEvent with a code and message and shows a failure toast when
 * event.isSuccess() is false. It posts the event on the default EventBus and then finishes. A
 * successful payment not made through WeChat also posts a PayEvent first.
 */
package com.bx.wallet.ui.qqcallback;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import qqpay.QQPayEvent;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.IOpenApiListener;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.tencent.mobileqq.openpay.data.base.BaseResponse;
import com.tencent.mobileqq.openpay.data.pay.PayResponse;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.lux.base.BaseActivity;

import pay.PayEvent;

import app.lux2.LuxToast;

import logging.Logger2;

import res.Layouts;
import res.Strings;

import resource2.QqWalletConfig;
import org.greenrobot.eventbus.EventBus;

@SuppressLint("GoogleAppIndexingApiWarning")
public class QQCallbackActivity extends BaseActivity implements IOpenApiListener {

    /**
     * Set in the static initializer to the simple class name and used for every log line in this
     * class.
     */
    public static final String TAG;

    public IOpenApi openApi;

    static {
        AppMethodBeat.i(33564);
        TAG = QQCallbackActivity.class.getSimpleName();
        AppMethodBeat.o(33564);
    }

    @Override
    public int getLayoutId() {
        return Layouts.activity_container;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When the dispatcher reports the call as handled, the whole body is skipped,
        // super.onCreate and openApi setup included.
        if (PatchDispatcher.dispatch(new Object[]{savedInstanceState}, this, false, 2511, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(33559);
        super.onCreate(savedInstanceState);
        Logger2.e(TAG, "QQ支付结果解析页启动......");

        // openApi is created only here, with the configured QQ app id. onNewIntent reuses it.
        openApi = OpenApiFactory.getInstance(this, QqWalletConfig.qqAppId);
        openApi.handleIntent(getIntent(), this);
        AppMethodBeat.o(33559);
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchDispatcher.dispatch(new Object[]{intent}, this, false, 2511, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(33560);
        super.onNewIntent(intent);

        // Stores the new intent so getIntent returns it from now on, before the SDK parses it.
        setIntent(intent);
        openApi.handleIntent(intent, this);
        AppMethodBeat.o(33560);
    }

    @Override
    public void onOpenResponse(BaseResponse response) {
        if (PatchDispatcher.dispatch(new Object[]{response}, this, false, 2511, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(33562);
        Logger2.e(TAG, "QQ支付结果解析页开始解析......");
        // Codes used here: 1 for success, 0 for a failed PayResponse, -4 for a null or
        // non-PayResponse result.
        QQPayEvent event = new QQPayEvent();
        if (response == null) {
            event.code = -4;
            event.message = "QQ支付返回参数为null";
        } else if (response instanceof PayResponse) {
            PayResponse qqpayResponse = (PayResponse) response;
            String responseString = " apiName:" + qqpayResponse.apiName
                    + " serialnumber:" + qqpayResponse.serialNumber
                    + " isSucess:" + qqpayResponse.isSuccess()
                    + " retCode:" + qqpayResponse.retCode
                    + " retMsg:" + qqpayResponse.retMsg;

            Logger2.e(TAG, "QQ Wallet Response:" + responseString);

            // The raw response is attached before the success checks, so subscribers receive it
            // for every PayResponse.
            event.setResponse(qqpayResponse);

            if (qqpayResponse.isSuccess()) {
                // A successful payment made through WeChat skips this block, so event.code keeps
                // QQPayEvent's default and no PayEvent is posted.
                if (!qqpayResponse.isPayByWeChat()) {
                    responseString += " transactionId:" + qqpayResponse.transactionId
                            + " payTime:" + qqpayResponse.payTime
                            + " callbackUrl:" + qqpayResponse.callbackUrl
                            + " totalFee:" + qqpayResponse.totalFee
                            + " spData:" + qqpayResponse.spData;

                    Logger2.e(TAG, "QQ Wallet支付成功！:" + responseString);

                    event.code = 1;

                    PayEvent payEvent = new PayEvent();
                    String orderId = qqpayResponse.transactionId;

                    // The PayEvent is posted ahead of the QQPayEvent below.
                    EventBus.getDefault().post(payEvent);
                }
            } else {
                Logger2.e(TAG, "QQ Wallet支付失败！");
                event.code = 0;
                event.message = qqpayResponse.retMsg;
            }
        } else {
            event.code = -4;
            event.message = "QQ支付返回参数异常";
        }

        Logger2.e(TAG, event.toString());

        // The toast depends only on event.isSuccess(), so it also appears for a null or unexpected
        // response.
        if (!event.isSuccess()) {
            showErrorToast();
        }

        EventBus.getDefault().post(event);

        // The activity finishes after each response it handles, so it stays open only while a
        // result is parsed.
        finish();
        AppMethodBeat.o(33562);
    }


    /**
     * 支付失败提示
     */
    public final void showErrorToast() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 2511, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(33563);
        LuxToast.showText(getString(Strings.pay_failed));
        AppMethodBeat.o(33563);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(hasFocus)}, this, false, 2511, 4).isSupported) {
            return;
        }
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }
}
