/*
 * Gives BaseDownloadTask a cache directory, a file name derived from the URL and the URL itself,
 * then passes the finished path to the subclass through onFileReady. Each override asks
 * PatchDispatcher first, and its result replaces the normal body when isSupported.
 */
package ad.splash

import com.velvatra.avenger.base.PatchDispatcher
import download.BaseDownloadTask
import util.MD5Utils
import java.io.File

abstract class DownloadTask(val dir: File, val targetUrl: String) : BaseDownloadTask() {

    override fun getCacheDir(): String {
        val patchRedirect = PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 7154, 0)
        return if (patchRedirect.isSupported) {
            patchRedirect.result as String
        } else dir.path
    }

    override fun getFileName(): String {
        val patchRedirect = PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 7154, 1)
        return if (patchRedirect.isSupported) {
            patchRedirect.result as String
        } else MD5Utils.getMD5(getUrl())
    }

    override fun getUrl() = targetUrl

    override fun onLoadSuccess(path: String?) {
        val patchRedirect = PatchDispatcher.dispatch(arrayOf(path), this, false, 7154, 2)
        if (patchRedirect.isSupported) return
        super.onLoadSuccess(path)
        // Runs after super, handing the subclass the URL it was built with and the path, which may
        // be null.
        onFileReady(targetUrl, path)
    }

    abstract fun onFileReady(targetUrl: String, path: String?)
}
