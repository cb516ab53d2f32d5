package com.bx.core.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * Hands a file download to the system download manager; the file lands in the public Downloads
 * folder under the given name and the download shows in the notification bar.
 */
public class AppDownloadManager {

    private final Context context;

    public AppDownloadManager(Context context) {
        this.context = context;
    }

    /**
     * Queues the download and gives its id.
     */
    public long download(String url, String fileName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        return manager.enqueue(request);
    }
}
