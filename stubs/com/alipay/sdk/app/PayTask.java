package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/*
 * Stand-in for the Alipay SDK's payment task. There is no Alipay app to pay with here, so every
 * payment ends unpaid: the user cancelled it (status 6001), in the SDK's result map format.
 */
public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Blocks like the SDK's call (run it off the main thread); answers resultStatus, memo, result. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (activity == null || orderInfo == null || orderInfo.isEmpty()) {
            result.put("resultStatus", "4000");
            result.put("memo", "invalid request");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "user cancelled");
        }
        result.put("result", "");
        return result;
    }
}
