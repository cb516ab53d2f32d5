package listener;

/**
 * Hears how a file download ends: the saved file's path, or the failure; progress in percent.
 */
public interface DownloadListener {
    void success(String path);

    void failed(Exception e);

    default void progress(int percent) {
    }
}
