/*
 * Routes results and errors to overridable callbacks. onNext passes each value to onSuccess.
 * onError sorts the throwable into a toast, a special path or silence, then usually calls
 * onFailure. Subclasses fill in the empty onSuccess and onFailure, and can override
 * isShowApiErrorToast to mute chosen codes. The mNeedShowToast flag and the per-instance code list
 * filled by init decide whether a toast appears.
 */
package com.zalvozo.songroom.api;

import app.meta.ContextUtils;

import android.net.ParseException;
import android.text.TextUtils;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.error.StateException;
import com.zalvozo.songroom.util.NonageUtil;
import com.zalvozo.songroom.util.ToastUtil;
import com.google.gson.JsonParseException;
import com.google.gson.internal.LinkedTreeMap;
import com.bx.baseim.net.ApiException;
import com.velvatra.environment.EnvironmentService;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import observer.EffectResultObserver;

public class ApiSubscriber<T> extends EffectResultObserver<T> {

    /**
     * Gates every toast in showToast; when false, errors still reach onFailure but nothing is
     * shown.
     */
    private boolean mNeedShowToast = true;
    /**
     * Codes for which onError skips the toast; filled by init, so every constructor must call it.
     */
    private final List<String> NOTOAST_EXCEPTION = new ArrayList<>();

    /**
     * Returns true for every code here; a subclass can return false to hide the toast for a code
     * that reaches this check, and onFailure still runs.
     */
    public boolean isShowApiErrorToast(String code) {
        return true;
    }

    private void init() {
        AppMethodBeat.i(13638);
        NOTOAST_EXCEPTION.add("8041");
        NOTOAST_EXCEPTION.add("8021");
        NOTOAST_EXCEPTION.add("8055");
        NOTOAST_EXCEPTION.add("8110");
        NOTOAST_EXCEPTION.add("9011");
        NOTOAST_EXCEPTION.add("8042");
        NOTOAST_EXCEPTION.add("8040");
        NOTOAST_EXCEPTION.add("8048");
        NOTOAST_EXCEPTION.add("8099");
        AppMethodBeat.o(13638);
    }

    public ApiSubscriber() {
        AppMethodBeat.i(13633);
        init();
        AppMethodBeat.o(13633);
    }

    public ApiSubscriber(boolean mNeedShowToast) {
        AppMethodBeat.i(13635);
        this.mNeedShowToast = mNeedShowToast;
        init();
        AppMethodBeat.o(13635);
    }

    @Override
    public void onNext(T t) {
        AppMethodBeat.i(13642);
        onSuccess(t);
        AppMethodBeat.o(13642);
    }

    @Override
    public void onStart() {
        AppMethodBeat.i(13641);
        super.onStart();
        AppMethodBeat.o(13641);
    }

    /**
     * Receives null when onError meets code 8000, so implementations must accept a null value.
     */
    public void onSuccess(T t) {
    }

    public void onFailure(Throwable e) {
    }

    @Override
    public void onComplete() {
    }

    private void showToast(String message) {
        AppMethodBeat.i(13653);
        // A null or empty message is dropped, so an exception without a message produces no toast.
        if (mNeedShowToast && !TextUtils.isEmpty(message)) {
            ToastUtil.show(message);
        }
        AppMethodBeat.o(13653);
    }

    @Override
    public void onError(Throwable e) {
        AppMethodBeat.i(13650);
        // 异常处理
        e.printStackTrace();
        // TextUtils.equals tolerates a null code; a null code matches none of the checks below and
        // falls through to isShowApiErrorToast.
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            String code = apiException.getCode();
            if (TextUtils.equals(code, "8000")) { // 当做成功使用
                onSuccess(null);
                AppMethodBeat.o(13650);
                return;
            } else if (TextUtils.equals(code, "8098")) {
                // For 8098 the ext map is forwarded only if Gson built it as a LinkedTreeMap, and
                // the method returns without a toast or an onFailure call.
                Map<String, String> ext = apiException.ext;
                if (ext != null && ext instanceof LinkedTreeMap) {
                    LinkedTreeMap extMap = (LinkedTreeMap) apiException.ext;
                    NonageUtil.setNonageAlert(extMap);
                }
                AppMethodBeat.o(13650);
                return;
            }
            // Listed codes still reach onFailure; anything it throws is caught and printed, so it
            // cannot escape onError.
            if (NOTOAST_EXCEPTION.contains(code)) {
                try {
                    onFailure(e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                AppMethodBeat.o(13650);
                return;
            }

            if (isShowApiErrorToast(code)) {
                showToast(e.getMessage());
            }
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            showToast("数据解析出错啦，请稍后再试");
        } else if (e instanceof UnknownHostException) {
            showToast("服务器连接失败");
        } else if (e instanceof SocketTimeoutException) {
            showToast("网络连接超时,请重试");
        } else if (e instanceof ConnectException) {
            // The message depends on whether util.UsedTimeApi.isNetworkConnected reports a
            // connection for the environment context.
            if (util.UsedTimeApi.isNetworkConnected(EnvironmentService.getInstance().getContext()))
                showToast("服务器连接失败");
            else
                showToast("网络已断开，请检查网络连接");
        } else if (e instanceof StateException) {
            // StateException 不弹出提示
        } else {
            showToast("服务器出错啦，请稍后再试");
        }
        // Every branch that falls through here ends in onFailure, including the silent
        // StateException branch.
        try {
            onFailure(e);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        AppMethodBeat.o(13650);
    }
}
