// Stand-in for the GeYan (Getui) carrier one-key login SDK's broadcast receiver, which is not served.
// GYManager.init broadcasts its outcome ("gy_event" = "init" with "gy_result", or "error" with
// "gy_code"/"gy_msg") to the app's "com.getui.gy.action.<GETUI_APPID>" action.
package com.g.gysdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class GyMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("init".equals(intent.getStringExtra("gy_event"))) {
            onInit(context, intent.getBooleanExtra("gy_result", false));
        } else {
            onError(context, new GYResponse(false, intent.getIntExtra("gy_code", -1), intent.getStringExtra("gy_msg"), null));
        }
    }

    public void onInit(Context context, boolean result) {
    }

    public void onError(Context context, GYResponse response) {
    }
}
