/* Stand-in for the Qiyu (NetEase customer service) SDK's storage types (folder names). */
package com.qiyukf.nimlib.k.c;

public final class b {
    public static final String TYPE_TEMP = "temp";

    private b() {
    }
}
