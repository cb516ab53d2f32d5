/*
 * Download lifecycle callbacks keyed by URL; ResourceNotifier turns each into main-thread task
 * notifications.
 */
package net.download;

public interface DownloadEvents {
    void notifyDone(String url);

    void notifyError(String url, String errorMsg);

    void notifyProgress(String url, long length);

    void notifyStart(String url);

    void notifyAdded(String url, long length);
}
