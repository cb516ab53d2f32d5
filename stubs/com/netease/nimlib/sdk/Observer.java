/* Stand-in for the NetEase NIM (Yunxin) IM SDK: only the members the app calls. */
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
