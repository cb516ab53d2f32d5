package com.alipay.sdk.app;

import android.app.Activity;

/*
 * Stand-in for the Alipay SDK's authorisation task. There is no Alipay app to authorise with
 * here, so every authorisation ends as the user cancelling it (status 6001), in the SDK's result
 * text format.
 */
public class AuthTask {
    private final Activity activity;

    public AuthTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Blocks like the SDK's call (run it off the main thread); answers the result text.
     */
    public String auth(String authInfo, boolean showLoading) {
        if (activity == null || authInfo == null || authInfo.isEmpty()) {
            return "resultStatus={4000};memo={invalid request};result={}";
        }
        return "resultStatus={6001};memo={user cancelled};result={}";
    }
}
