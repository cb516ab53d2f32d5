/* Stand-in for the NetEase NIM (Yunxin) IM SDK: the SDK's entry point; every service is the one
 * NimCore engine, which talks to the backend stand-in. */
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;

public final class NIMClient {
    private static volatile SDKOptions options;

    private NIMClient() {
    }

    public static void config(Context context, LoginInfo info, SDKOptions sdkOptions) {
        options = sdkOptions;
        if (info != null) {
            NimCore.INSTANCE.login(info);
        }
    }

    public static void initSDK() {
        if (options == null) {
            options = new SDKOptions();
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        if (clazz.isInstance(NimCore.INSTANCE)) {
            return (T) NimCore.INSTANCE;
        }
        if (clazz.isInstance(NimChatRoom.INSTANCE)) {
            return (T) NimChatRoom.INSTANCE;
        }
        throw new IllegalArgumentException("no NIM service " + clazz.getName());
    }

    public static StatusCode getStatus() {
        return NimCore.status();
    }
}
