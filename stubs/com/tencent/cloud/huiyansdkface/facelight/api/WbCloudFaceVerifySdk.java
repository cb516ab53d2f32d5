package com.tencent.cloud.huiyansdkface.facelight.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import java.io.Serializable;

/**
 * Stand-in for Tencent Cloud's face verification SDK (WBCloud face). There is no camera: initSdk
 * logs in when the bundle carries input data with the order, user, sign and face id the server
 * issued (else onLoginFailed with the SDK's parameter error), and startWbFaceVerifySdk then reports
 * the capture of that order as done, so the app asks its server for the order's outcome. Like the
 * SDK, which shows its own screens, it answers later on the main thread, never within the call.
 */
public class WbCloudFaceVerifySdk {

    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();

    private InputData loggedIn;

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    public static class InputData implements Serializable {
        public final String faceId;
        public final String agreementNo;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String openApiNonce;
        public final String openApiUserId;
        public final String openApiSign;
        public final FaceVerifyStatus.Mode verifyMode;
        public final String keyLicence;

        public InputData(String faceId, String agreementNo, String openApiAppId, String openApiAppVersion,
                         String openApiNonce, String openApiUserId, String openApiSign,
                         FaceVerifyStatus.Mode verifyMode, String keyLicence) {
            this.faceId = faceId;
            this.agreementNo = agreementNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }
    }

    public void initSdk(Context context, Bundle bundle, WbCloudFaceVerifyLoginListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> login(bundle, listener));
    }

    private void login(Bundle bundle, WbCloudFaceVerifyLoginListener listener) {
        Object data = bundle == null ? null : bundle.getSerializable("inputData");
        if (!(data instanceof InputData)) {
            listener.onLoginFailed(new WbFaceError(WbFaceError.WBFaceErrorDomainParams, "11000", "inputData missing", ""));
            return;
        }
        InputData input = (InputData) data;
        if (TextUtils.isEmpty(input.faceId) || TextUtils.isEmpty(input.agreementNo)
                || TextUtils.isEmpty(input.openApiSign) || TextUtils.isEmpty(input.openApiNonce)) {
            listener.onLoginFailed(new WbFaceError(WbFaceError.WBFaceErrorDomainParams, "11001", "parameter missing", ""));
            return;
        }
        loggedIn = input;
        listener.onLoginSuccess();
    }

    public void startWbFaceVerifySdk(Context context, WbCloudFaceVerifyResultListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> finish(listener));
    }

    private void finish(WbCloudFaceVerifyResultListener listener) {
        InputData input = loggedIn;
        loggedIn = null;
        if (input == null) {
            listener.onFinish(new WbFaceVerifyResult(false, new WbFaceError(WbFaceError.WBFaceErrorDomainParams, "11002", "not logged in", "")));
            return;
        }
        listener.onFinish(new WbFaceVerifyResult(true, null));
    }
}
