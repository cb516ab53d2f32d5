/* Stand-in for the Qiyu (NetEase customer service) SDK's IM core, which is the NIM SDK bundled under
 * other names: it logs the account in and hands out its services through the NIM stand-in. */
package core;

import android.content.Context;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;

import app.session2.SessionOptions;

public final class SdkCore {
    private SdkCore() {
    }

    public static void login(Context context, LoginInfo loginInfo, SessionOptions options, boolean force) {
        NIMClient.config(context, loginInfo, null);
    }

    public static Object getService(Class<?> serviceClass) {
        // The customer-service message services are the Qiyu SDK's own; the rest are NIM's.
        if (serviceClass.isInstance(QiyuMessages.INSTANCE)) {
            return QiyuMessages.INSTANCE;
        }
        return NIMClient.getService(serviceClass);
    }
}
