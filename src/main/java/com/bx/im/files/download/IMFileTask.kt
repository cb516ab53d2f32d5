/*
 * Describes one download as a ResTask whose URL, cache directory and file name come from the
 * constructor, and reports its outcome to a listener that IMDownloadManager wraps. The manager
 * calls prepare before handing the task to the executor. It reads canRetry after each error, and
 * it calls resetStatus when requeuing a task and resetRetries when promoting one.
 */
package com.bx.im.files.download

import android.os.SystemClock
import app.image.IMFileDownloadListener
import app.image.LoadStatus
import res.ResTask
import java.io.File

/**
 * 下载任务
 *
 */
class IMFileTask(taskUrl: String, taskFileName: String, taskCacheDir: String) : ResTask() {
    var listener: IMFileDownloadListener? = null
    var isPrior: Boolean = false
    private var startTime: Long = 0L
    private var retryTimes: Int = 0
    /**
     * The default is zero, so a task fails for good on its first error unless setMaxRetries raises
     * this value.
     */
    private var maxRetries: Int = 0
    private val downloadStatus by lazy { LoadStatus() }
    private val taskFileName = taskFileName
    val taskUrl = taskUrl
    private val taskCacheDir = taskCacheDir


    override fun getCacheDir(): String {
        return taskCacheDir
    }

    override fun getFileName(): String {
        // An empty name falls back to the ResTask default.
        return if (taskFileName.isNotEmpty()) taskFileName else super.getFileName()
    }

    override fun getUrl(): String {
        return taskUrl
    }

    override fun onLoadError(e: Exception?) {
        super.onLoadError(e)
        // The count rises before the listener runs, so its canRetry check already includes this
        // failure. With maxRetries 2, the first error retries (1 < 2) and the second is final (2 <
        // 2 is false).
        retryTimes++
        listener?.onTaskFailed(this)
    }

    override fun onLoadSuccess(filePath: String?) {
        super.onLoadSuccess(filePath)
        listener?.onTaskCompleted(this, filePath)
    }

    fun resetRetries() {
        retryTimes = 0
    }

    override fun run() {
        // Only the first run sets startTime, so retries keep the original value.
        if (startTime == 0L) {
            startTime = SystemClock.elapsedRealtime()
        }
        downloadStatus.start()
        super.run()
    }

    /**
     * Important!!! Task with the same url are considered the same
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (IMFileTask::class.java != other?.javaClass) {
            return false
        }
        // LinkedList.remove in the manager relies on this, so any task object with the same URL
        // removes the queued entry.
        return taskUrl == (other as IMFileTask).taskUrl
    }

    override fun hashCode(): Int {
        return taskUrl.hashCode()
    }

    override fun toString(): String =
        "IMResTask(uri=$taskFileName, filePath=${getFilePath()}, prior=$isPrior, retryTimes=$retryTimes, status=${downloadStatus.state})"

    fun getFilePath(): String {
        // For cache dir "/c" and file name "a.jpg", this gives "/c/a.jpg".
        return cacheDir + File.separator + fileName
    }

    fun prepare() {
        downloadStatus.start()
    }

    // True once prepare() has started the task; IMDownloadManager skips such tasks and drops
    // finished ones from its queue.
    fun isCompleted(): Boolean = downloadStatus.isBusy

    fun resetStatus() {
        downloadStatus.stop()
    }

    fun canRetry(): Boolean {
        return retryTimes < maxRetries
    }

    fun setMaxRetries(retries: Int) {
        // A negative value is clamped to 0, which turns retries off.
        maxRetries = if (retries < 0) 0 else retries
    }
}
