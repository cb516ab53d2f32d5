/*
 * Runs a callback right away when called on the main looper's thread. Otherwise it wraps the
 * callback in CallbackRunnable and posts it to TaskExecutor's shared instance.
 */
package app.image

import android.os.Looper
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import executor.TaskExecutor

object MainThreadRunner {
    @JvmStatic
    fun runOnMainThread(callback: () -> Unit) {
        if (PatchDispatcher.dispatch(arrayOf(callback), null, true, 913, 1).isSupported) {
            return
        }
        AppMethodBeat.i(154202)
        // On a thread with no looper, myLooper returns null, which never equals the main looper,
        // so the callback is posted instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.invoke()
        } else {
            postToBackground(callback)
        }
        AppMethodBeat.o(154202)
    }

    @JvmStatic
    fun postToBackground(callback: () -> Unit) {
        if (PatchDispatcher.dispatch(arrayOf(callback), null, true, 913, 0).isSupported) {
            return
        }
        AppMethodBeat.i(154201)
        TaskExecutor.getInstance().post(CallbackRunnable(callback))
        AppMethodBeat.o(154201)
    }
}
