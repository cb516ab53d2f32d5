/*
 * Holds a payId read from an arguments Bundle and an orderId set by the caller, and uses them to
 * request pay details and pay status through PayApi. Call loadArguments before fetchPayMessage,
 * and both loadArguments and setOrderId before loadPayResult: an empty id stops the request with a
 * toast. On success the data is published, while failure or error publishes null, so observers
 * must treat null as failure. A successful result carrying a balance also updates UserManager.
 */
package app.pay;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bx.h5.openapi.net.PayMessageMo;
import com.bx.h5.openapi.net.PayResultMo;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.net.bean.ResponseResult;
import com.elralix.net.lift.ResultSubscriber;
import com.velvatra.avenger.base.PatchDispatcher;

import app.lux2.LuxToast;
import app.user2.UserManager;
import app.vm.DisposableViewModel;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import payapi.PayApi;

import transformer.ContextTransformer;

import io.reactivex.Flowable;

import io.reactivex.disposables.Disposable;

/**
 * Loads pay message and pay result and publishes each through its own MutableLiveData. Each request's
 * subscriber is handed to the DisposableViewModel base through register.
 */
public class PayViewModel extends DisposableViewModel {

    /**
     * Set only by loadArguments; stays null when no Bundle was given, and Bundle.getString gives
     * null when the key is absent.
     */
    public String payId;
    public String orderId;
    public MutableLiveData<PayMessageMo> payMessageData;
    public MutableLiveData<PayResultMo> payResultData;

    public PayViewModel(@NonNull Application application) {
        super(application);
        AppMethodBeat.i(145847);
        payMessageData = new MutableLiveData<>();
        payResultData = new MutableLiveData<>();
        AppMethodBeat.o(145847);
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public String getPayId() {
        return payId;
    }

    public MutableLiveData<PayMessageMo> getPayMessageLiveData() {
        return payMessageData;
    }

    public MutableLiveData<PayResultMo> getPayResultLiveData() {
        return payResultData;
    }

    /**
     * A null Bundle leaves any earlier payId in place rather than clearing it.
     */
    public void loadArguments(Bundle arguments) {
        if (PatchDispatcher.dispatch(new Object[]{arguments}, this, false, 2002, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(145849);
        if (arguments != null) {
            payId = arguments.getString("payId");
        }
        AppMethodBeat.o(145849);
    }

    /**
     * Reads the stored fields without checking them; queryPayResult does the validation.
     */
    public void loadPayResult() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 2002, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(145851);
        queryPayResult(payId, orderId);
        AppMethodBeat.o(145851);
    }

    // 获取支付信息
    public void fetchPayMessage(Context context) {
        if (PatchDispatcher.dispatch(new Object[]{context}, this, false, 2002, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(145850);
        // TextUtils.isEmpty treats null and an empty string alike; AppMethodBeat.o is called
        // before this early return so the i/o pair still matches.
        if (TextUtils.isEmpty(payId)) {
            LuxToast.showText("支付信息获取失败");
            AppMethodBeat.o(145850);
            return;
        }
        Flowable observable2 = PayApi.requestPayMessage(payId)
                .compose(ContextTransformer.bind(context));
        ResultSubscriber observer = new ResultSubscriber<PayMessageMo>() {
            @Override
            public void onSuccess(PayMessageMo data) {
                if (PatchDispatcher.dispatch(new Object[]{data}, this, false, 2000, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(145823);
                payMessageData.setValue(data);
                AppMethodBeat.o(145823);
            }

            @Override
            public void onError(@NotNull Throwable e) {
                if (PatchDispatcher.dispatch(new Object[]{e}, this, false, 2000, 2).isSupported) {
                    return;
                }
                AppMethodBeat.i(145828);
                // The base ResultSubscriber handling runs first, then null is published so
                // observers can tell the request failed.
                super.onError(e);
                payMessageData.setValue(null);
                AppMethodBeat.o(145828);
            }

            @Override
            public void onFailure(@Nullable String code, @Nullable String msg) {
                if (PatchDispatcher.dispatch(new Object[]{code, msg}, this, false, 2000, 1).isSupported) {
                    return;
                }
                AppMethodBeat.i(145824);
                super.onFailure(code, msg);
                payMessageData.setValue(null);
                AppMethodBeat.o(145824);
            }
        };
        observable2.subscribeWith(observer);
        // The cast works because ResultSubscriber is used here as a Disposable; subscribeWith must
        // run before register so the live subscription is what gets handed over.
        register((Disposable) observer);
        AppMethodBeat.o(145850);
    }

    public void queryPayResult(String payId, String orderId) {
        if (PatchDispatcher.dispatch(new Object[]{payId, orderId}, this, false, 2002, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(145852);
        // Both ids are required: for example payId "p1" with orderId null shows the toast and
        // sends no request.
        if (TextUtils.isEmpty(payId) || TextUtils.isEmpty(orderId)) {
            LuxToast.showText("支付信息获取失败");
            AppMethodBeat.o(145852);
            return;
        }
        Flowable<ResponseResult<PayResultMo>> wrapper = PayApi.requestPayResult(payId, orderId);
        ResultSubscriber observer = new ResultSubscriber<PayResultMo>() {
            @Override
            public void onSuccess(PayResultMo data) {
                if (PatchDispatcher.dispatch(new Object[]{data}, this, false, 2001, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(145838);
                // The result is published before the balance check, so observers get it even when
                // userBalance is empty.
                payResultData.setValue(data);
                // The balance string from the server is passed on as is; null data or an empty
                // balance leaves UserManager unchanged.
                if (data != null && !TextUtils.isEmpty(data.userBalance)) {
                    UserManager.getInstance().updateBalance(data.userBalance);
                }
                AppMethodBeat.o(145838);
            }

            @Override
            public void onError(@NotNull Throwable e) {
                if (PatchDispatcher.dispatch(new Object[]{e}, this, false, 2001, 2).isSupported) {
                    return;
                }
                AppMethodBeat.i(145841);
                super.onError(e);
                payResultData.setValue(null);
                AppMethodBeat.o(145841);
            }

            @Override
            public void onFailure(@Nullable String code, @Nullable String msg) {
                if (PatchDispatcher.dispatch(new Object[]{code, msg}, this, false, 2001, 1).isSupported) {
                    return;
                }
                AppMethodBeat.i(145840);
                super.onFailure(code, msg);
                // Failure and error both publish null, the same value a null success would
                // publish, so observers cannot tell these three apart.
                payResultData.setValue(null);
                AppMethodBeat.o(145840);
            }
        };
        wrapper.subscribeWith(observer);
        register((Disposable) observer);
        AppMethodBeat.o(145852);

    }
}
