// Stand-in for the copyrighted-music SDK (com.tencent.txcopyrightedmedia): the licence download's listener.
package com.tencent.txcopyrightedmedia.impl.utils;

import java.io.File;

public interface DownloadCallback {
    void onSuccess(File file, String lastModified);
    void onFailure();
}
