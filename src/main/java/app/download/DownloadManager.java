/*
 * Downloads files over HTTP one at a time from a shared queue, writes each response body to the
 * task's file path and reports progress, success or failure to registered listeners. addTask and
 * movePendingToQueue append tasks and call startNext, which claims the single download slot, takes
 * the head of tasks and starts an asynchronous OkHttp call. When syncCallback is false the
 * callback reports straight from the OkHttp thread; otherwise it posts messages 2, 3 or 4 to a
 * main-looper handler that calls the same notify methods. notifyFailed and notifySucceeded remove
 * the finished task, free the slot and call startNext again, which keeps the queue moving.
 */
package app.download;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

import logging.Logger2;

public class DownloadManager {
    public final OkHttpClient httpClient;
    /**
     * Acts as the single download slot: only startNext sets it to 1 under the lock, while the
     * notify methods write it without the lock; volatile makes those writes visible across the
     * OkHttp and main threads.
     */
    public volatile int downloading = 0;//是否正在下载中？1:正在下载.0:下载完毕

    // 下载列表
    public CopyOnWriteArrayList<DownloadTask> tasks;
    /**
     * Keyed by URL; the shown methods only read and remove entries, and both users treat null as
     * empty.
     */
    public ConcurrentHashMap<String, DownloadTask> pendingTasks;

    // 监听器集合
    public CopyOnWriteArrayList<DownloadListener2> listeners = new CopyOnWriteArrayList<>();

    /**
     * Called on an OkHttp thread when the task's syncCallback is false, and on the main thread
     * through handler when it is true.
     */
    public interface DownloadListener2 {
        void onProgress(DownloadTask task, int progress);

        void onSucceeded(DownloadTask task);

        void onFailed(DownloadTask task);
    }

    /**
     * The instance is created when this holder class is first initialized; the public constructor
     * still allows separate managers with their own client and queue.
     */
    public static class InstanceHolder {
        public static DownloadManager instance = new DownloadManager();

        public static DownloadManager getInstance() {
            return instance;
        }
    }
    public DownloadManager() {
        httpClient = new OkHttpClient();
    }

    public static DownloadManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The contains check stops one listener being called twice per event; copy-on-write means each
     * notify loop iterates a snapshot, unaffected by concurrent add or remove.
     */
    public void addListener(DownloadListener2 listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(DownloadListener2 listener) {
        listeners.remove(listener);
    }

    /**
     * Rejects null tasks and empty URLs, drops any task whose URL is already queued or in flight,
     * and clears a pending entry with that URL so it is not queued a second time later.
     */
    public void addTask(DownloadTask task) {
        if (task == null || TextUtils.isEmpty(task.url)) {
            return;
        }
        if (tasks == null) {
            tasks = new CopyOnWriteArrayList<>();
        }
        // 检查是否已经存在，避免重复
        for (DownloadTask exist : tasks) {
            if (task.url.equals(exist.url) ) {
                return;
            }
        }
        //pendingTasks待下载任务
        if (pendingTasks != null) {
            pendingTasks.remove(task.url);
        }

        //重新添加任务
        tasks.add(task);
        // Returns at once if a download is running; the new task waits until a finish calls
        // startNext.
        this.startNext();
    }

    /**
     * equals and hashCode use url only, so tasks.remove removes the first queued entry with that
     * URL even if it is a different object.
     */
    public static class DownloadTask {
        public String url;
        public String filePath;
        public String taskId;
        public String tag;
        public int retryCount;
        public Object payload;
        public int status;
        public boolean syncCallback = false;//同步回调

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            DownloadTask that = (DownloadTask) o;
            return Objects.equals(url, that.url);
        }

        @Override
        public int hashCode() {
            return url != null ? url.hashCode() : super.hashCode();
        }

        @Override
        public String toString() {
            return "DownloadTask{" +
                    "url='" + url + '\'' +
                    ", filePath='" + filePath + '\'' +
                    ", taskId='" + taskId + '\'' +
                    ", status=" + status +
                    ", syncCallback=" + syncCallback +
                    '}';
        }
    }

    /**
     * The check of downloading and the set to 1 share one synchronized block, so of two racing
     * callers only one goes on to start a download.
     */
    public final void startNext() {
        synchronized (this) {
            if (tasks == null || tasks.isEmpty()) { // 没有待执行下载任务
                downloading = 0;
                return;
            }
            if (downloading == 1) { // 正在下载中
                return;
            }
            downloading = 1;
        }
        // 取第一个下载任务
        DownloadTask task = tasks.get(0);
        if (task == null || !isValidUrl(task.url)) {
            this.removeTask(task);
            if (task != null) {
                Logger2.error("IMDownloader", "无效的下载链接:" + task.url);
                if (task.syncCallback) {
                    // 发消息
                    handler.sendMessage(handler.obtainMessage(3, task));
                } else {
                    this.notifyFailed(task);
                }
            }

            return;
        }


        Request request = new Request.Builder().url(task.url).build();

        Call call = httpClient.newCall(request);
        // The callback runs on OkHttp's dispatcher thread, so listeners without syncCallback are
        // called off the main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger2.error("IMDownloader", "Download Url Error:" + task.url + " , msg:" + e.getMessage());
                if (task.syncCallback) {
                    // 发消息
                    handler.sendMessage(handler.obtainMessage(3, task));
                } else {
                    notifyFailed(task);
                }

            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) {
                // 将文件写入本地
                if (!response.isSuccessful() || response.body() == null) {
                    // Closing the unsuccessful response releases its connection before failure is
                    // reported.
                    response.close();
                    if (task.syncCallback) {
                        // 发消息
                        handler.sendMessage(handler.obtainMessage(3, task));
                    } else {
                        notifyFailed(task);
                    }

                    return;
                }


                // 文件的输入输出流
                InputStream is = null;
                FileOutputStream fos = null;

                // 读写的缓存
                int maxBufLen = 1024 << 4;
                byte[] buf = new byte[maxBufLen];

                try {
                    is = response.body().byteStream();
                    // 文件总长度
                    long length = response.body().contentLength();
                    File file = new File(task.filePath);
                    // A file whose size matches the reported length is kept; any other existing
                    // file is deleted, so a partial file left by an earlier failure gets
                    // rewritten.
                    if (file.exists() && file.isFile()) {
                        if (file.length() != length) {
                            file.delete();
                        }
                    }

                    // When the file already has the expected size the body is not read and success
                    // is reported directly; if filePath names a directory, FileOutputStream throws
                    // and the catch reports failure.
                    if (!file.exists() || !file.isFile() || file.length() != length) {
                        fos = new FileOutputStream(file);
                        // 已经读完的长度
                        long has_length = 0;
                        int read_len;
                        // 循环读写文件
                        while ((read_len = is.read(buf)) != -1) {
                            fos.write(buf, 0, read_len);
                            has_length += read_len;
                            // contentLength is -1 when the server gives no length, so no progress
                            // is sent, but the data is still written.
                            if (length <= 0) {
                                continue;
                            }
                            // Computed in float, left to right: 8192 bytes of 32768 gives 1.0f *
                            // 8192 / 32768 * 100 = 25.
                            int progress = (int) (1.0f * has_length / length * 100);

                            if (task.syncCallback) {
                                // 发消息
                                handler.sendMessage(handler.obtainMessage(4, progress, progress, task));
                            } else {
                                notifyProgress(task, progress);
                            }
                        }
                        fos.flush();
                    }

                } catch (Exception e) {
                    Logger2.error("IMDownloader", "Download File Error:" + task.url + " , msg:" + e.getMessage());
                    if (task.syncCallback) {
                        // 发消息
                        handler.sendMessage(handler.obtainMessage(3, task));
                    } else {
                        notifyFailed(task);
                    }

                    return;
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (Exception ignored) {
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (Exception ignored) {
                        }
                    }

                }

                // Also reached when an existing file of matching size was kept without
                // downloading.
                if (task.syncCallback) {
                    // 发消息
                    handler.sendMessage(handler.obtainMessage(2, task));
                } else {
                    notifySucceeded(task);
                }
            }
        });
    }

    /**
     * Moves retryable pending tasks into the queue; nothing in this class increments retryCount.
     */
    public final void movePendingToQueue() {
        if (pendingTasks == null || pendingTasks.isEmpty()) {
            return;
        }
        if (tasks == null) {
            tasks = new CopyOnWriteArrayList<>();
        }
        for (ConcurrentHashMap.Entry<String, DownloadTask> e : pendingTasks.entrySet()) {
            DownloadTask task = e.getValue();
            //小于3次才可以再次下载
            if (task == null || task.retryCount >= 3) {
                continue;
            }
            //检查是否已经添加过tasks，若已添加过则无需再添加pendingTask中的
            boolean isExist = false;
            for (DownloadTask exist : tasks) {
                if (TextUtils.equals(task.url, exist.url)) {
                    isExist = true;
                    break;
                }
            }
            // Removing while iterating is allowed for ConcurrentHashMap; a task is dropped from
            // pending even when its URL is already queued.
            pendingTasks.remove(task.url);
            if (isExist) {
                continue;
            }
            tasks.add(task);
        }
        // 继续下载
        this.startNext();
    }

    /**
     * Listeners run before the task is removed, so an addTask with the same URL made inside
     * onFailed is rejected as a duplicate.
     */
    public final void notifyFailed(DownloadTask task) {
        if (task == null) {
            // Even a null report frees the queue.
            downloading = 0;
            return;
        }

        Logger2.error("IMDownloader", "下载失败：" + task.toString());

        for (DownloadListener2 listener : listeners) {
            listener.onFailed(task);
        }
        // 移除下载任务
        if (tasks != null) {
            tasks.remove(task);
        }
        downloading = 0;
        // 继续下载
        this.startNext();
    }

    /**
     * Mirrors notifyFailed: listeners first, then removal, freeing the slot and starting the next
     * task.
     */
    public final void notifySucceeded(DownloadTask task) {
        if (task == null) {
            downloading = 0;
            return;
        }

        Logger2.info("IMDownloader", "下载成功：" + task.toString());

        for (DownloadListener2 listener : listeners) {
            listener.onSucceeded(task);
        }
        // 移除下载任务
        if (tasks != null) {
            tasks.remove(task);
        }
        downloading = 0;
        // 继续下载
        this.startNext();
    }

    /**
     * Bound to the main looper; what 2 is success, 3 failure, 4 progress with arg1 as percent, and
     * 5 moves pending tasks into the queue; other codes are ignored.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2: {//成功
                    notifySucceeded((DownloadTask) msg.obj);
                }
                break;
                case 3: {//失败
                    notifyFailed((DownloadTask) msg.obj);
                }
                break;
                case 4: {//进度更新
                    notifyProgress((DownloadTask) msg.obj, msg.arg1);
                }
                break;
                case 5: {//将pendingTasks的任务放入到Tasks中
                    movePendingToQueue();
                }
                break;
            }
        }
    };

    public final void notifyProgress(DownloadTask task, int progress) {
        // Marks the slot busy on every progress report, even for a null task.
        downloading = 1;
        if (task == null) {
            return;
        }

        for (DownloadListener2 listener : listeners) {
            listener.onProgress(task, progress);
        }
    }

    public final boolean isValidUrl(String url) {
        return url != null && (url.startsWith("https://") || url.startsWith("http://"));
    }

    /**
     * Removes by URL equality, first match only, and does not touch downloading.
     */
    public final void removeTask(DownloadTask task) {
        if (task == null || null == tasks || tasks.isEmpty()) {
            return;
        }
        tasks.remove(task);
    }

}
