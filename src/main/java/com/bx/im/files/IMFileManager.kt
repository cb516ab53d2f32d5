/*
 * Keeps one cached FileBean per URL, named by the URL's MD5 (or a name guessed from the URL) plus
 * its extension, and runs downloads through IMDownloadManager. Both public download entry points
 * look up the bean first: already-downloaded files are reported at once, URLs that can't be
 * resolved get onError, and the rest become IMFileTask submissions. The listeners map, keyed by
 * URL, links each submission to its later success or failure callback. Each listener is removed
 * once it has been notified, so it hears about a given URL only once.
 */
package com.bx.im.files

import android.webkit.URLUtil
import app.download.DownloadCallback
import com.bx.im.files.download.IMDownloadManager
import com.bx.im.files.download.IMFileTask
import app.meta.Md5Util
import filemodel.DownloadConfig
import filemodel.FileBean
import app.image.IMFileDownloadListener
import app.image.MainThreadRunner
import app.im.session2.FilePathUtils
import app.im.session2.ZipUtils
import logging.Logger2
import java.util.concurrent.ConcurrentHashMap

class IMFileManager {
    
    companion object
    
    /**
     * 文件信息缓存
     */
    private val fileBeans = ConcurrentHashMap<String, FileBean>()
    
    /**
     * 文件下载监听器
     */
    private val listeners = ConcurrentHashMap<String, DownloadCallback>()
    
    /**
     * 获取文件下载器
     */
    private val downloadManager by lazy { IMDownloadManager() }
    
    /**
     * 获取指定url文件的本地保存绝对路径，没有则返回 null
     */
    fun getFilePath(url: String?): String? {
        // A null or empty url returns null without creating or caching a bean.
        if (url.isNullOrEmpty()) return null
        val existBean = getFileBean(url)
        return existBean?.filePath
    }
    
    /**
     * 下载文件
     */
    fun download(url: String, listener: DownloadCallback) {
        downloadWithConfig(DownloadConfig(url), listener)
    }
    
    /**
     * 下载文件
     *
     * @param config 下载配置
     * @param listener 下载监听器
     */
    fun downloadWithConfig(config: DownloadConfig, listener: DownloadCallback) {
        // A null bean here means the name or extension could not be resolved.
        val fileBean = getFileBean(config.url)
        if (fileBean != null) {
            // survivalTime is overwritten on every call, including for files already downloaded.
            fileBean.survivalTime = config.survivalTime
            if (fileBean.isDownloaded) {
                listener.onFile(fileBean.url, fileBean.filePath)
            } else {
                addDownload(fileBean, listener, config.isPrior, config.maxRetryCount)
            }
        } else {
            listener.onError(config.url)
        }
    }
    
    /**
     * 下载多个文件
     *
     * @param urlList 下载列表
     * @param listener 下载监听器
     */
    fun downloadAll(urlList: List<String>, listener: DownloadCallback) {
        val downloadList = arrayListOf<IMFileTask>()
        // Empty entries are skipped with no callback at all.
        for (url in urlList) {
            if (url.isNullOrEmpty()) {
                continue
            }
            val fileBean = getFileBean(url)
            if (fileBean != null) {
                if (fileBean.isDownloaded) {
                    listener.onFile(fileBean.url, fileBean.filePath)
                    continue
                }
                // Batch downloads always get FOREVER, whatever survivalTime the bean had before.
                fileBean.survivalTime = SurvivalTime.FOREVER
                // For a URL that is already queued, no task is added and the stored listener is
                // left in place, so this listener gets no result for it.
                if (!downloadManager.hasTask(fileBean.url)) {
                    downloadList.add(createTask(fileBean, prior = false, maxRetryCount = 3))
                    // The same listener is stored under every submitted URL, so it receives one
                    // callback per file.
                    listeners[fileBean.url] = listener
                }
            } else {
                listener.onError(url)
            }
        }
        downloadManager.submitAll(downloadList)
    }
    
    /**
     * 移除下载文件
     */
    fun removeFile(url: String) {
        // Only the file on disk is deleted; the cached FileBean stays in fileBeans.
        val filePath = getFilePath(url)
        if (filePath != null && filePath.isNotEmpty()) {
            IMFileCleaner.deleteFile(filePath)
        }
    }
    
    /**
     * 对下载 url 进行封装，同时缓存起来
     *
     * @param url 下载链接
     * @return 封装好的下载 url
     */
    private fun getFileBean(url: String): FileBean? {
        var fileBean = fileBeans[url]
        if (fileBean == null) {
            fileBean = createFileBean(url)
            // Failed resolutions are not cached, so they are tried again on each lookup.
            if (fileBean != null) {
                fileBeans[url] = fileBean
            }
        }
        return fileBean
    }
    
    /**
     * 创建封装 url
     */
    private fun createFileBean(url: String): FileBean? {
        val md5Name = resolveFileName(url)
        val extension = FilePathUtils.getExtension(url)
        // Both parts are required; for example, a URL with no extension is rejected even when its
        // MD5 is available.
        if (md5Name.isNullOrEmpty() || extension.isNullOrEmpty()) {
            Logger2.log("文件校验异常：url=$url ---> fileName=$md5Name,extension=$extension")
            return null
        }
        return FileBean(url, md5Name, extension)
    }
    
    /**
     * 添加文件下载任务
     *
     * @param fileBean   文件下载bean
     * @param listener   用于回调监听下载结果
     * @param prior      下载优先级
     * @param maxRetryCount  下载失败，重试次数
     */
    private fun addDownload(fileBean: FileBean, listener: DownloadCallback, prior: Boolean, maxRetryCount: Int) {
        // 已在下载列表中
        if (downloadManager.hasTask(fileBean.url)) {
            // The listener passed to this call is not stored; the one registered by the first
            // submission receives the result.
            if (prior) {
                downloadManager.promoteTask(fileBean.url)
            }
            return
        }

        // The listener is stored before submit so that a fast completion callback can still find
        // it.
        listeners[fileBean.url] = listener
        downloadManager.submit(createTask(fileBean, prior, maxRetryCount))
    }
    
    /**
     * 创建文件下载任务
     */
    private fun createTask(fileBean: FileBean, prior: Boolean = false, maxRetryCount: Int = 3): IMFileTask {
        val task = IMFileTask(fileBean.url, fileBean.fileName, fileBean.cacheDir)
        task.isPrior = prior; task.setMaxRetries(maxRetryCount)
        task.listener = object : IMFileDownloadListener {
            override fun onTaskFailed(task: IMFileTask) {
                // Both callbacks use taskUrl, which is the key shared by fileBeans and listeners.
                handleDownloadFailure(task.taskUrl)
            }
    
            override fun onTaskCompleted(task: IMFileTask, filePath: String?) {
                handleDownloadSuccess(task.taskUrl)
            }
        }
        return task
    }
    
    /**
     * 根据 url 获取文件名，优先使用 md5 值，否则从 url 中推断
     *
     * @param url 文件下载url
     * @return 文件名
     */
    private fun resolveFileName(url: String?): String? {
        if (url.isNullOrEmpty()) {
            return null
        }
        // The MD5 of the full URL is preferred; guessFileName is used only when the hash comes
        // back empty.
        val md5Name = Md5Util.md5(url)
        if (!md5Name.isNullOrEmpty()) {
            return md5Name
        }
        // With null content disposition and MIME type, the name is derived from the URL alone.
        return URLUtil.guessFileName(url, null, null)
    }
    
    // region 处理下载结果
    
    /**
     * FileTask下载成功的回调
     *
     * @param taskUrl 下载任务的 url
     */
    private fun handleDownloadSuccess(taskUrl: String) {
        val fileBean = fileBeans[taskUrl]
        // Only beans that are still cached are handled; otherwise the stored listener is neither
        // called nor removed.
        if (fileBean != null && fileBean.url == taskUrl) {
            if (fileBean.needsUnzip()) {
                // The listener is read and removed inside the runner, so it is looked up only
                // after unzip returns.
                val runner: () -> Unit = {
                    ZipUtils.unzip(fileBean.zipPath, fileBean.resultPath)
                    // 解压结束，获取回调监听
                    val listener = listeners[fileBean.url]
                    listener?.onFile(fileBean.url, fileBean.resultPath)
                    listeners.remove(fileBean.url)
                }
                // Called on the download thread, where runOnMainThread posts to a background
                // thread: unzip and notification run together there, so the listener fires only
                // after extraction.
                MainThreadRunner.runOnMainThread(runner)
            } else {
                // 获得监听
                val listener = listeners[fileBean.url]
                // 将FileBean的file路径传递到回调处理事件
                listener?.onFile(fileBean.url, fileBean.resultPath)
                // Removing the entry after notifying means a later download of this URL must
                // register a new listener.
                listeners.remove(fileBean.url)
            }
            // 存储已下载文件信息
            IMFileCleaner.insertFileInfo(fileBean)
        }
    }
    
    /**
     * FileTask下载失败的回调
     *
     * @param taskUrl 下载任务的 url
     */
    private fun handleDownloadFailure(taskUrl: String) {
        // 获得监听
        val listener = listeners[taskUrl]
        // The FileBean stays cached, so a later download call for this URL looks it up again
        // rather than rebuilding it.
        listener?.onError(taskUrl)
        listeners.remove(taskUrl)
    }
    
    // endregion
}
