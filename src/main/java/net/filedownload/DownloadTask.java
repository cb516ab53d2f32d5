/*
 * Downloads one URL into a file in a given directory on whatever thread runs it, and reports the
 * outcome to a DownloadListener. run() checks the three inputs, fetches the URL with a blocking
 * OkHttp call, streams the body into an underscore-prefixed temp file, then renames that file onto
 * the final name. Every listener callback is wrapped in a private on... method and posted to
 * AppExecutors.executor instead of being called inline. Setting cancelled from another thread
 * stops the copy loop, deletes the temp file and sends no callback.
 */
package net.filedownload;

import logging.Logger2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import doric.download.FileUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import listener.DownloadListener;

import executor.AppExecutors;

public class DownloadTask implements Runnable {
    /**
     * Each task builds its own client with default settings; run() uses it synchronously.
     */
    public final OkHttpClient client = new OkHttpClient.Builder().build();

    public String url;
    public String dirPath;
    public String fileName;
    public DownloadListener listener;
    /**
     * Volatile so that a write from another thread is seen by the copy loop, which checks it
     * before every read; true makes run() delete the partial temp file and return silently.
     */
    public volatile Boolean cancelled = false;

    /**
     * Fields are stored only if all four values are present; an empty string or a null listener
     * returns early with every field still null, so run() stops at the url check and, with no
     * listener, reports nothing.
     */
    public DownloadTask(@NonNull String url, @NonNull String dirPath, @NonNull String fileName, @NonNull DownloadListener listener) {
        AppMethodBeat.i(1116);
        if (TextUtils.isEmpty(url)) {
            AppMethodBeat.o(1116);
            return;
        }
        if (TextUtils.isEmpty(dirPath)) {
            AppMethodBeat.o(1116);
            return;
        }
        if (TextUtils.isEmpty(fileName)) {
            AppMethodBeat.o(1116);
            return;
        }
        if (listener == null) {
            AppMethodBeat.o(1116);
            return;
        }
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
        this.listener = listener;
        AppMethodBeat.o(1116);
    }

    /**
     * When the dispatcher reports the call as supported, this method and each on... method below
     * return without touching the listener. The url, dir, name and bad-response cases all send the
     * same generic exception, so a listener cannot tell them apart by message.
     */
    private void onUrlMissing() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 5658, 10);
        if (patchResult.isSupported) {
            return;
        }
        AppMethodBeat.i(1131);
        listener.failed(new Exception("network exception"));
        AppMethodBeat.o(1131);
    }

    private void onDirMissing() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 5658, 9);
        if (patchResult.isSupported) {
            return;
        }
        AppMethodBeat.i(1130);
        listener.failed(new Exception("network exception"));
        AppMethodBeat.o(1130);
    }

    private void onFileNameMissing() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 5658, 8);
        if (patchResult.isSupported) {
            return;
        }
        AppMethodBeat.i(1129);
        listener.failed(new Exception("network exception"));
        AppMethodBeat.o(1129);
    }

    private void onResponseInvalid() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 5658, 7);
        if (patchResult.isSupported) {
            return;
        }
        AppMethodBeat.i(1128);
        listener.failed(new Exception("network exception"));
        AppMethodBeat.o(1128);
    }

    private void onProgress(int i) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{new Integer(i)}, this, false, 5658, 6);
        if (patchResult.isSupported) {
            return;
        }
        AppMethodBeat.i(1127);
        listener.progress(i);
        AppMethodBeat.o(1127);
    }

    /**
     * Sends 100 whatever percentage was last computed, so a download of unknown length still ends
     * at 100.
     */
    private void onProgressComplete() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 5658, 5);
        if (patchResult.isSupported) {
            return;
        }
        AppMethodBeat.i(1126);
        listener.progress(100);
        AppMethodBeat.o(1126);
    }

    /**
     * Reports the path of the renamed destination file, not the temp file.
     */
    private void onFileReady(File file) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{file}, this, false, 5658, 4);
        if (patchResult.isSupported) {
            return;
        }
        AppMethodBeat.i(1124);
        listener.success(file.getPath());
        AppMethodBeat.o(1124);
    }

    private void onRenameFailed() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 5658, 3);
        if (patchResult.isSupported) {
            return;
        }
        AppMethodBeat.i(1123);
        listener.failed(new Exception("tempFile rename failed!"));
        AppMethodBeat.o(1123);
    }

    /**
     * Passes the caught exception through unchanged, unlike the generic failures above.
     */
    private void onWriteFailed(Exception e) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{e}, this, false, 5658, 2);
        if (patchResult.isSupported) {
            return;
        }
        AppMethodBeat.i(1121);
        listener.failed(e);
        AppMethodBeat.o(1121);
    }

    @Override
    public void run() {
        // A supported dispatch result skips the whole download, including the enter and exit
        // markers.
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 5658, 1);
        if (patchResult.isSupported) {
            return;
        }
        AppMethodBeat.i(1120);
        // These checks repeat the constructor's because a rejected construction leaves the fields
        // null; the listener null checks cover the same case.
        if (TextUtils.isEmpty(this.url)) {
            if (listener != null) {
                AppExecutors.executor.execute(this::onUrlMissing);
            }
            AppMethodBeat.o(1120);
            return;
        }
        if (TextUtils.isEmpty(dirPath)) {
            if (listener != null) {
                AppExecutors.executor.execute(this::onDirMissing);
            }
            AppMethodBeat.o(1120);
            return;
        }
        if (TextUtils.isEmpty(fileName)) {
            if (listener != null) {
                AppExecutors.executor.execute(this::onFileNameMissing);
            }
            AppMethodBeat.o(1120);
            return;
        }
        // For fileName "a.zip" the bytes go to "_a.zip" in the same directory and reach "a.zip"
        // only by the rename below, so a partial download never sits under the final name.
        File destFile = new File(dirPath, fileName);
        File tempFile = new File(dirPath, "_" + fileName);

        InputStream is = null;
        FileOutputStream os = null;
        try {
            FileUtils2.clearFile(tempFile);

            Logger2.info("BriralioDownloader","BaseDownloadTask——开始请求，url = "+url+", fileName = "+fileName);

            Request request = new Request.Builder().url(url).build();
            // Blocks the current thread; an IOException here lands in the catch block, which also
            // deletes the temp file.
            Response response = client.newCall(request).execute();
            ResponseBody body = response.body();

            // Any status other than 200, including other 2xx codes, counts as a failure; the
            // return still runs the finally block, which closes the still-null streams and emits
            // the exit marker.
            if (body == null || response.code() != HttpURLConnection.HTTP_OK) {
                if (listener != null) {
                    AppExecutors.executor.execute(this::onResponseInvalid);
                }
                Util.closeQuietly(body);
                return;
            }
            Logger2.info("BriralioDownloader","BaseDownloadTask——请求成功，开始写文件，tempFilePath = "+tempFile.getAbsolutePath());

            is = body.byteStream();
            os = new FileOutputStream(tempFile);

            byte[] bytes = new byte[8 * 1024];
            int len;
            int bytesRead = 0;
            int lastProgress = 0;
            int progress = 0;

            // OkHttp gives -1 here when the server sends no length.
            long contentLength = body.contentLength();


            // read the response body and write it to the temp file
            while (!cancelled && (len = is.read(bytes)) > 0) {
                bytesRead += len;
                os.write(bytes, 0, len);
                // With contentLength 200000 and 8192 bytes read, 8192 / 200000 * 100 = 4.096
                // truncates to 4; with no known length progress stays 0, equal to lastProgress, so
                // no per-chunk report is posted.
                progress = contentLength > 0 ? (int) (((float) bytesRead / contentLength) * 100) : 0;
                // only report when the percentage changed
                if (listener != null) {
                    // Posting only when the whole percentage changes queues roughly one task per
                    // percent, however many chunks arrive.
                    if (lastProgress != progress) {
                        Logger2.info("BriralioDownloader", "download file pb is " + progress);
                        // The lambda needs an effectively final copy because progress keeps
                        // changing in the loop.
                        int currentProgress = progress;
                        AppExecutors.executor.execute(() -> {
                            onProgress(currentProgress);
                        });
                        lastProgress = progress;
                    }
                }
            }

            // Cancellation returns without any listener callback; the streams are still closed in
            // finally.
            if (cancelled) {
                FileUtils2.deleteFile(tempFile);
                return;
            }

            // report completion once the loop ends
            if (listener != null) {
                Logger2.info("BriralioDownloader", "download file pb is " + progress);
                AppExecutors.executor.execute(() -> {
                    onProgressComplete();
                });
            }

            // The completion report was posted before this flush and the rename, so a listener can
            // see 100 and then a rename or write failure.
            os.flush();
            Logger2.info("BriralioDownloader","BaseDownloadTask——临时文件写操作成功，tempFilePath = "+tempFile.getAbsolutePath());
            // renameTo returns false rather than throwing, so a failed rename goes to
            // onRenameFailed instead of the catch block, and the temp file stays in place.
            if (tempFile.renameTo(destFile)) {
                Logger2.info("BriralioDownloader","BaseDownloadTask——文件改名操作成功，destFilePath = "+destFile.getAbsolutePath());
                if (listener != null) {
                    Logger2.info("BriralioDownloader", "download file success callback");
                    AppExecutors.executor.execute(() -> {
                        onFileReady(destFile);
                    });
                }
            } else {
                Logger2.info("BriralioDownloader","BaseDownloadTask——文件改名操作失败，destFilePath = "+destFile.getAbsolutePath());
                if (listener != null) {
                    AppExecutors.executor.execute(this::onRenameFailed);
                }
            }
        } catch (Exception e) {
            // Any exception from the request, read, write or flush deletes the partial temp file
            // and forwards the same exception object to the listener.
            e.printStackTrace();
            Logger2.info("BriralioDownloader","BaseDownloadTask——写文件失败，tempFilePath = "+tempFile.getAbsolutePath());
            Logger2.info("BriralioDownloader", "download file exception");
            FileUtils2.deleteFile(tempFile);
            if (listener != null) {
                AppExecutors.executor.execute(() -> {
                    onWriteFailed(e);
                });
            }
        } finally {
            // Runs on every exit, including the early returns above.
            Util.closeQuietly(is);
            Util.closeQuietly(os);
            AppMethodBeat.o(1120);
        }
    }
}
