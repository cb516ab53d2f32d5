package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Stand-in for the QQ open SDK (com.tencent.tauth.Tencent). A share hands its parameters to the
 * QQ app (package com.tencent.mobileqq) with an ACTION_SEND intent for a result; without a valid
 * app id, or without the QQ app on the device, the listener gets an error at once. The QQ app's
 * answer comes back through onActivityResultData: RESULT_OK completes, anything else cancels.
 */
public class Tencent {
    public static final int REQUEST_QQ_SHARE = 10103;
    public static final int REQUEST_QZONE_SHARE = 10104;
    static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private final String appId;
    private final String authority;

    private Tencent(String appId, String authority) {
        this.appId = appId;
        this.authority = authority;
    }

    public static Tencent createInstance(String appId, Context context, String authority) {
        return new Tencent(appId, authority);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(activity, params, listener, REQUEST_QQ_SHARE, "qq");
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(activity, params, listener, REQUEST_QZONE_SHARE, "qzone");
    }

    private void share(Activity activity, Bundle params, IUiListener listener, int requestCode, String target) {
        if (TextUtils.isEmpty(appId) || !TextUtils.isDigitsOnly(appId) || "0".equals(appId)) {
            listener.onError(new UiError(-5, "appid invalid", appId));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(QQ_PACKAGE).setType("text/plain");
        intent.putExtras(params);
        intent.putExtra("appid", appId);
        intent.putExtra("share_target", target);
        intent.putExtra("file_provider", authority);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            listener.onError(new UiError(-6, "QQ is not installed", null));
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_QQ_SHARE && requestCode != REQUEST_QZONE_SHARE) {
            return false;
        }
        if (listener == null) {
            return true;
        }
        if (resultCode == Activity.RESULT_OK) {
            JSONObject response = new JSONObject();
            try {
                response.put("ret", 0);
            } catch (Exception ignored) {
            }
            listener.onComplete(response);
        } else {
            listener.onCancel();
        }
        return true;
    }
}
