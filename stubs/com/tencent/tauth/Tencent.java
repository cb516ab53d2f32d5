// Stand-in for the QQ Connect (Tencent open SDK) entry point, which is not served. Authorisation
// goes through the QQ app; when it is not installed (always so here) the listener gets the SDK's
// "not installed" error, and a result handed back by an activity is passed on as the SDK does.
// A share hands its parameters to the QQ app with an ACTION_SEND intent for a result; without a
// valid app id, or without the QQ app, the listener gets an error at once.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    public static final int REQUEST_LOGIN = 11101;
    public static final int REQUEST_QQ_SHARE = 10103;
    public static final int REQUEST_QZONE_SHARE = 10104;
    static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final int ERROR_NOT_INSTALLED = -6;
    /** The not-installed error's detail, a text for the user (the app's listener shows it). */
    private static final String NOT_INSTALLED_DETAIL = "检测到您手机未安装QQ";

    private final String appId;
    private final Context context;
    private String authority;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context.getApplicationContext();
    }

    public static Tencent createInstance(String appId, Context context) {
        return context == null ? null : new Tencent(appId, context);
    }

    public static Tencent createInstance(String appId, Context context, String authority) {
        Tencent tencent = createInstance(appId, context);
        if (tencent != null) {
            tencent.authority = authority;
        }
        return tencent;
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
            listener.onError(new UiError(ERROR_NOT_INSTALLED, "QQ is not installed", NOT_INSTALLED_DETAIL));
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public String getAppId() {
        return appId;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        if (!installed(activity.getPackageManager(), "com.tencent.mobileqq") && !installed(activity.getPackageManager(), "com.tencent.qqlite")) {
            listener.onError(new UiError(ERROR_NOT_INSTALLED, "QQ is not installed", NOT_INSTALLED_DETAIL));
            return ERROR_NOT_INSTALLED;
        }
        Intent intent = new Intent("com.tencent.mobileqq.AUTH").putExtra("appId", appId).putExtra("scope", scope);
        activity.startActivityForResult(intent, REQUEST_LOGIN);
        return 0;
    }

    /** Hands the QQ app's answer (extras "key_response" as JSON, or "key_error_code") to the listener. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode == REQUEST_QQ_SHARE || requestCode == REQUEST_QZONE_SHARE) {
            if (listener != null) {
                if (resultCode == Activity.RESULT_OK) {
                    listener.onComplete(new JSONObject());
                } else {
                    listener.onCancel();
                }
            }
            return true;
        }
        if (requestCode != REQUEST_LOGIN || listener == null) {
            return false;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            listener.onCancel();
            return true;
        }
        String response = data.getStringExtra("key_response");
        if (response == null) {
            listener.onError(new UiError(data.getIntExtra("key_error_code", -1), data.getStringExtra("key_error_msg"), null));
            return true;
        }
        try {
            listener.onComplete(new JSONObject(response));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "bad response", response));
        }
        return true;
    }

    private static boolean installed(PackageManager manager, String pkg) {
        try {
            manager.getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
