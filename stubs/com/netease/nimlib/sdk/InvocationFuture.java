/* Stand-in for the NetEase NIM (Yunxin) IM SDK: only the members the app calls. */
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
