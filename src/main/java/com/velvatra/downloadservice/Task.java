/*
 * A download job run on a worker thread. run downloads getUrl() into getSaveDir() and records the
 * path, then posts onDownloadSuccess or onDownloadError, plus the listener call, to the main
 * looper. complete lets a task finish with a path that another task downloaded. compareTo orders
 * tasks by priority, then requestId. The status moves from "pending" to "downloading" to "done" or
 * "failed", though setStatus can write any value.
 */
package com.velvatra.downloadservice;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import download.cache.DownloadManager;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A file download: fetches getUrl() into getSaveDir() on a DownloadManager thread and reports the
 * saved path (or the error) on the main thread. Tasks of the same url share one download; higher
 * priority runs first, then submission order.
 */
public abstract class Task implements Runnable, Comparable<Task> {

    public enum TaskPriority {
        LOW, NORMAL, HIGH
    }

    /** Told when a download ends, so tasks waiting on the same url can finish too. */
    public interface Listener {
        void onComplete(Task task);

        void onFailed(Task task);
    }

    /**
     * Callbacks are posted here, so onDownloadSuccess, onDownloadError and the listener run on the
     * main thread, while download runs on whichever thread calls run.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * These fields are volatile because run writes them on the worker thread while other threads
     * read them.
     */
    private volatile Listener listener;
    private volatile String status = "pending";
    private volatile String path;
    /**
     * Used only to break priority ties in compareTo; lower ids sort first.
     */
    private int requestId;

    public abstract String getUrl();

    public abstract String getSaveDir();

    public TaskPriority getPriority() {
        return TaskPriority.NORMAL;
    }

    /** Tasks with the same key share one download. */
    public String getCacheKey() {
        return getUrl();
    }

    public String getPath() {
        return path;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    /**
     * The base versions only record the status, so an override that skips super leaves it
     * unchanged.
     */
    public void onDownloadSuccess(String path) {
        status = "done";
    }

    public void onDownloadError(Exception e) {
        status = "failed";
    }

    /** Another task downloaded the same url to path. */
    public void complete(String path) {
        // The path is set before onDownloadSuccess so an override can read getPath(). Unlike run,
        // this never calls the listener.
        this.path = path;
        onDownloadSuccess(path);
    }

    @Override
    public void run() {
        // Any Exception from download, including runtime ones such as a malformed url, ends in
        // onDownloadError; an Error still propagates.
        status = "downloading";
        try {
            File file = download();
            path = file.getAbsolutePath();
            MAIN.post(() -> {
                onDownloadSuccess(path);
                Listener current = listener;
                if (current != null) {
                    current.onComplete(this);
                }
            });
        } catch (Exception e) {
            MAIN.post(() -> {
                onDownloadError(e);
                Listener current = listener;
                if (current != null) {
                    current.onFailed(this);
                }
            });
        }
    }

    private File download() throws IOException {
        File dir = new File(getSaveDir());
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String url = getUrl();
        // The file name is the url's hash in hex plus its last path segment, stripped to
        // [A-Za-z0-9._-]. For example, "…/x.png?v=1" keeps "x.pngv1", and the hash prefix tells
        // apart urls with the same last segment.
        String name = Integer.toHexString(url.hashCode()) + "_" + url.substring(url.lastIndexOf('/') + 1).replaceAll("[^A-Za-z0-9._-]", "");
        File target = new File(dir, name);
        Request request = new Request.Builder().url(url).build();
        try (Response response = DownloadManager.getInstance().getHttpClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("download failed: HTTP " + response.code());
            }
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                // Copies in 8 KiB chunks until read returns -1 at the end of the body.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
        }
        return target;
    }

    @Override
    public int compareTo(Task other) {
        // A higher ordinal sorts first. HIGH against LOW gives 0 - 2 = -2, so HIGH comes before
        // LOW; equal priorities fall back to submission order by requestId.
        int byPriority = other.getPriority().ordinal() - getPriority().ordinal();
        return byPriority != 0 ? byPriority : requestId - other.requestId;
    }
}
