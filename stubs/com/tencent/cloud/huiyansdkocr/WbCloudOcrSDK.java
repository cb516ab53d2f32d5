package com.tencent.cloud.huiyansdkocr;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.cloud.huiyansdkocr.net.EXIDCardResult;

import java.io.Serializable;

/*
 * Stand-in for the ID card OCR SDK. Login checks that the session's input (order, app id,
 * version, user, nonce, sign) is complete; the scan screen needs the device's camera and the
 * vendor's service, which are not here, so every scan ends as the user leaving it without a card
 * read (code "200101"), and there is no result to return.
 */
public class WbCloudOcrSDK {

    public enum WBOCRTYPEMODE {
        WBOCRSDKTypeNormal, WBOCRSDKTypeFrontSide, WBOCRSDKTypeBackSide
    }

    public interface OcrLoginListener {
        void onLoginSuccess();

        void onLoginFailed(String errorCode, String errorMsg);
    }

    public interface IDCardScanResultListener {
        void onFinish(String resultCode, String resultMsg);
    }

    public static class InputData implements Serializable {
        public final String orderNo;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String userId;
        public final String nonce;
        public final String sign;

        public InputData(String orderNo, String openApiAppId, String openApiAppVersion, String userId, String nonce, String sign) {
            this.orderNo = orderNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.userId = userId;
            this.nonce = nonce;
            this.sign = sign;
        }
    }

    private static final WbCloudOcrSDK INSTANCE = new WbCloudOcrSDK();
    private final Handler main = new Handler(Looper.getMainLooper());
    private EXIDCardResult result;

    public static WbCloudOcrSDK getInstance() {
        return INSTANCE;
    }

    public void init(Context context, Bundle config, OcrLoginListener listener) {
        Object input = config == null ? null : config.getSerializable("inputData");
        final InputData data = input instanceof InputData ? (InputData) input : null;
        main.post(() -> {
            if (data == null || TextUtils.isEmpty(data.orderNo) || TextUtils.isEmpty(data.openApiAppId)
                    || TextUtils.isEmpty(data.userId) || TextUtils.isEmpty(data.nonce) || TextUtils.isEmpty(data.sign)) {
                listener.onLoginFailed("100101", "input data incomplete");
            } else {
                listener.onLoginSuccess();
            }
        });
    }

    public void startActivityForOcr(Context context, IDCardScanResultListener listener, WBOCRTYPEMODE mode) {
        result = null;
        main.post(() -> listener.onFinish("200101", "user left the scan without a card read"));
    }

    public EXIDCardResult getResultReturn() {
        return result;
    }
}
