/*
 * Turns an image URL or Uri into a local File by running a request through the image loader and
 * waiting on the result. Both calls block the calling thread until the load finishes, so they must
 * run off the main thread. A failed load surfaces as ExecutionException and an interrupted wait as
 * InterruptedException.
 */
package app.im.session2

import android.net.Uri
import androidx.annotation.WorkerThread
import app.image2.RequestManagers
import com.velvatra.environment.EnvironmentService
import java.io.File
import java.util.concurrent.ExecutionException

/**
 * 图片文件获取
 * 功能描述：
 * - 获取图片文件的工具类
 *
 * @constructor 新建一个ImageFileFetcher
 */
object ImageFileFetcher {

    /**
     * 从链接地址里面获取文件
     * @param url String
     * @return File
     */
    @WorkerThread
    @Throws(InterruptedException::class, ExecutionException::class)
    fun fetchFileFromUrl(url: String): File {
        // Int.MIN_VALUE 表示原始尺寸
        return RequestManagers.with(EnvironmentService.getInstance().context).asFile()
                .load(url).submit(Int.MIN_VALUE, Int.MIN_VALUE)
                .get()
    }

    /**
     * 从本地地址中获取文件
     * @param uri Uri
     * @return File
     */
    @WorkerThread
    @Throws(InterruptedException::class, ExecutionException::class)
    fun fetchFileFromUri(uri: Uri): File {
        return RequestManagers.with(EnvironmentService.getInstance().context).asFile().load(uri)
                .submit(Int.MIN_VALUE, Int.MIN_VALUE)
                .get()
    }
}
