package com.tencent.mobileqq.openpay.api;

import android.content.Intent;

import com.tencent.mobileqq.openpay.data.base.BaseApi;

/* Stand-in for the QQ wallet open SDK: talks to the QQ app. */
public interface IOpenApi {
    boolean isMobileQQInstalled();

    boolean isMobileQQSupportApi(String apiName);

    /** Sends the request to the QQ app; false when it cannot be sent. */
    boolean execApi(BaseApi api);

    /** Reads the QQ app's answer from the intent it called back with; false when there is none. */
    boolean handleIntent(Intent intent, IOpenApiListener listener);
}
