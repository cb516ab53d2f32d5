package com.ishumei.sdk.captcha;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.UUID;

/**
 * Stand-in for the Shumei captcha SDK's web view (slide / select captcha). There is no captcha page
 * here: once initialised with an option that names an organization, an app id and a mode, a tap on the
 * view stands for the user finishing the puzzle and answers onSuccess with a fresh rid (the id the
 * app's server checks) and pass = true. Without an organization or app id init fails and the view
 * answers nothing.
 */
public class SmCaptchaWebView extends WebView {

    public static final int SMCAPTCHA_SUCCESS = 0;
    public static final int SMCAPTCHA_WV_NETWORK_ERROR = 1001;
    public static final int SMCAPTCHA_SDK_OPTION_EMPTY = 1002;

    public interface ResultListener {
        void onReady();

        void onError(int code);

        void onSuccess(CharSequence rid, boolean pass);
    }

    public static class SmOption {
        private String organization;
        private String appId;
        private String deviceId;
        private String mode;

        public String getOrganization() {
            return organization;
        }

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }
    }

    public SmCaptchaWebView(Context context) {
        super(context);
    }

    public SmCaptchaWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int initWithOption(SmOption option, ResultListener listener) {
        if (option == null || listener == null
                || TextUtils.isEmpty(option.getOrganization()) || TextUtils.isEmpty(option.getAppId())) {
            return SMCAPTCHA_SDK_OPTION_EMPTY;
        }
        setOnClickListener(v -> listener.onSuccess(option.getMode() + "-" + UUID.randomUUID(), true));
        post(listener::onReady);
        return SMCAPTCHA_SUCCESS;
    }
}
