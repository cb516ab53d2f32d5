/*
 * Sends a payment request to one of three app SDKs, chosen by its payChannel string, and reports
 * every early failure through the listener's onStop, which is skipped when the listener is null.
 * For WeChat and QQ this class only sends the request, so a refused send is the only outcome it
 * ever sees. Alipay's payV2 blocks, so it runs on a worker thread, and its status is posted back
 * through the main-thread handler before any listener or PayStatusManager call. One shared
 * instance serves all callers, and release passes cleanup on to PayStatusManager.
 */
package pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.elralix.pay.entity.PayRequestModel;
import com.elralix.pay.entity.QQWalletPayItem;
import com.elralix.pay.entity.WxPackage;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.tencent.mobileqq.openpay.data.pay.PayApi;

import java.util.Map;

import app.callback.LifecycleListener;
import app.pay2.PayStatusManager;

/**
 * Pays an order through its channel's app (WeChat, Alipay, QQ wallet) and tells the caller how it
 * ended: onStart paid, onPause cancelled, onStop failed. An app's word alone never counts as paid:
 * when a channel says it paid, the order's status is asked of the server (PayStatusManager), and
 * only the server's "paid" calls onStart.
 */
public class PayManager {

    /**
     * Created eagerly; the class keeps no per-payment fields, so payments running at the same time
     * share only the main handler.
     */
    private static final PayManager INSTANCE = new PayManager();

    /**
     * Bound to the main looper so Alipay outcomes reach the listener and PayStatusManager on the
     * UI thread, whatever thread payV2 returned on.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public static PayManager getInstance() {
        return INSTANCE;
    }

    /** Whether the QQ app that QQ wallet payments need is installed. */
    public boolean isAppInstalled(Context context, String appId) {
        IOpenApi api = OpenApiFactory.getInstance(context, appId);
        return api.isMobileQQInstalled();
    }

    /**
     * Gives the same answer as isAppInstalled, through the same check.
     */
    public boolean checkAppInstalled(Context context, String appId) {
        return isAppInstalled(context, appId);
    }

    public void pay(Context context, PayRequestModel request, LifecycleListener listener) {
        // A null request or an empty channel fails at once, before any SDK is touched.
        if (request == null || TextUtils.isEmpty(request.payChannel)) {
            failed(listener);
            return;
        }
        // Channel names are matched case-sensitively, so a lowercase "wechat" falls to default and
        // fails.
        switch (request.payChannel) {
            // WEIXIN and WECHAT both go to WeChat, which uses the weixinPrepay package.
            case "WEIXIN":
            case "WECHAT":
                payByWeChat(context, request.weixinPrepay, listener);
                break;
            case "ALIPAY":
                payByAlipay(context, request, listener);
                break;
            case "QQ":
                payByQQ(context, request.qqWalletPayItem, listener);
                break;
            default:
                failed(listener);
                break;
        }
    }

    /** WeChat answers through its callback page; here only the sending can fail. */
    private void payByWeChat(Context context, WxPackage prepay, LifecycleListener listener) {
        if (prepay == null) {
            failed(listener);
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, prepay.appid);
        PayReq req = new PayReq();
        req.appId = prepay.appid;
        req.partnerId = prepay.partnerid;
        req.prepayId = prepay.prepayid;
        req.nonceStr = prepay.noncestr;
        req.timeStamp = prepay.timestamp;
        req.packageValue = prepay.packageValue;
        req.sign = prepay.sign;
        // When WeChat is missing, sendReq is never called; a true sendReq only means the request
        // was handed over, so nothing reports success here.
        if (!api.isWXAppInstalled() || !api.sendReq(req)) {
            failed(listener);
        }
    }

    private void payByAlipay(Context context, PayRequestModel request, LifecycleListener listener) {
        // PayTask needs an Activity, so a plain Context fails early, as does an empty prepay
        // string.
        if (!(context instanceof Activity) || TextUtils.isEmpty(request.alipayPrepay)) {
            failed(listener);
            return;
        }
        PayTask task = new PayTask((Activity) context);
        // payV2 blocks until the Alipay flow ends, so it runs on its own thread named "alipay",
        // never on the caller's thread.
        new Thread(() -> {
            Map<String, String> result = task.payV2(request.alipayPrepay, true);
            // A null result map gives a null status, which matches none of the codes below and so
            // ends in failed.
            String status = result == null ? null : result.get("resultStatus");
            main.post(() -> {
                // Neither 9000 nor 8000 calls onStart directly: both start polling the server, and
                // the poll decides the outcome; 6001 calls onPause, and any other status calls
                // onStop.
                if ("9000".equals(status) || "8000".equals(status)) {
                    PayStatusManager.startPolling((Activity) context, request, listener);
                } else if ("6001".equals(status)) {
                    if (listener != null) listener.onPause();
                } else {
                    failed(listener);
                }
            });
        }, "alipay").start();
    }

    /** QQ answers through its callback page; here only the sending can fail. */
    private void payByQQ(Context context, QQWalletPayItem item, LifecycleListener listener) {
        if (item == null) {
            failed(listener);
            return;
        }
        IOpenApi api = OpenApiFactory.getInstance(context, item.appId);
        PayApi payApi = new PayApi();
        payApi.appId = item.appId;
        // The serial number is the current clock in milliseconds as text, so a clock of 1234567 ms
        // gives "1234567".
        payApi.serialNumber = String.valueOf(System.currentTimeMillis());
        payApi.callbackScheme = item.callbackScheme;
        payApi.tokenId = item.tokenId;
        payApi.pubAcc = item.pubAcc;
        payApi.nonce = item.nonce;
        payApi.timeStamp = item.timeStamp;
        payApi.bargainorId = item.bargainorId;
        payApi.sig = item.sig;
        payApi.sigType = item.sigType;
        // Only a refused execApi fails; a true return leaves the outcome to QQ's callback page.
        if (!api.execApi(payApi)) {
            failed(listener);
        }
    }

    /**
     * Every failure path ends here, and a null listener is allowed everywhere.
     */
    private static void failed(LifecycleListener listener) {
        if (listener != null) {
            listener.onStop();
        }
    }

    /**
     * Holds nothing of its own to free; all cleanup is left to PayStatusManager.
     */
    public void release() {
        PayStatusManager.release();
    }
}
