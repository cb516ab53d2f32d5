// Stand-in for the copyrighted-music SDK (com.tencent.txcopyrightedmedia): the licence download. The licence server cannot be had:
// this stand-in of it always refuses, so every download ends in onFailure and no licence file is written.
package com.tencent.txcopyrightedmedia.impl.utils;

import android.content.Context;

public class DownloadTask implements Runnable {
    private final String url;
    private final DownloadCallback callback;

    public DownloadTask(Context context, String url, String directory, String fileName, DownloadCallback callback, String lastModified) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) callback.onFailure();
    }
}
