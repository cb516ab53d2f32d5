/* Stand-in for the Qiyu (NetEase customer service) SDK's file size formatting. */
package com.qiyukf.basesdk.c.a;

import java.util.Locale;

public final class b {
    private b() {
    }

    /** 512 gives "512B", 2048 "2.0KB", 3 MB "3.0MB". */
    public static String a(long size) {
        if (size < 1024) return size + "B";
        if (size < 1024 * 1024) return String.format(Locale.US, "%.1fKB", size / 1024.0);
        if (size < 1024L * 1024 * 1024) return String.format(Locale.US, "%.1fMB", size / 1024.0 / 1024);
        return String.format(Locale.US, "%.1fGB", size / 1024.0 / 1024 / 1024);
    }
}
