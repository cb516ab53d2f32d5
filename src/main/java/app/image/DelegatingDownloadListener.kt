/*
 * Forwards both download callbacks to an optional wrapped listener and does nothing when that
 * listener is null. Subclasses can override either callback and call super to pass it on.
 */
package app.image

import com.bx.im.files.download.IMFileTask
import com.velvatra.avenger.base.PatchDispatcher

abstract class DelegatingDownloadListener(private val listener: IMFileDownloadListener?) : IMFileDownloadListener {

    override fun onTaskFailed(task: IMFileTask) {
        if (PatchDispatcher.dispatch(arrayOf(task), this, false, 919, 1).isSupported) {
            return
        }
        listener?.onTaskFailed(task)
    }

    override fun onTaskCompleted(task: IMFileTask, path: String?) {
        if (PatchDispatcher.dispatch(arrayOf(task, path), this, false, 919, 0).isSupported) {
            return
        }
        listener?.onTaskCompleted(task, path)
    }
}
