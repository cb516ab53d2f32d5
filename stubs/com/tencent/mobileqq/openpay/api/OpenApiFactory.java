package com.tencent.mobileqq.openpay.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.mobileqq.openpay.data.base.BaseApi;
import com.tencent.mobileqq.openpay.data.pay.PayResponse;

/*
 * Stand-in for the QQ wallet open SDK. It asks the package manager whether the QQ app is there;
 * a request is sent only to an installed QQ (so none is here: no payment is ever made), and an
 * answer is read from the callback intent the way the SDK reads it.
 */
public final class OpenApiFactory {

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private OpenApiFactory() {
    }

    public static IOpenApi getInstance(Context context, String appId) {
        final Context app = context.getApplicationContext();
        return new IOpenApi() {
            @Override
            public boolean isMobileQQInstalled() {
                try {
                    app.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean isMobileQQSupportApi(String apiName) {
                return isMobileQQInstalled();
            }

            @Override
            public boolean execApi(BaseApi api) {
                if (api == null || !api.checkParams() || !isMobileQQInstalled()) {
                    return false;
                }
                Intent intent = app.getPackageManager().getLaunchIntentForPackage(QQ_PACKAGE);
                if (intent == null) {
                    return false;
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                app.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IOpenApiListener listener) {
                Bundle extras = intent == null ? null : intent.getExtras();
                if (extras == null || listener == null || !extras.containsKey("_mqqpay_baseresp_retcode")) {
                    return false;
                }
                PayResponse response = new PayResponse();
                response.fromBundle(extras);
                listener.onOpenResponse(response);
                return true;
            }
        };
    }
}
