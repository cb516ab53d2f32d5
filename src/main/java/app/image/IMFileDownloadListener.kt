package app.image

import com.bx.im.files.download.IMFileTask

/**
 * 定制下载回调监听
 */
interface IMFileDownloadListener {

    /**
     * @param task task
     * @param path 文件的地址
     */
    fun onTaskCompleted(task: IMFileTask, path: String?)

    /**
     * @param task task
     */
    fun onTaskFailed(task: IMFileTask)
}
