package imagesave

import android.os.Handler
import android.os.Looper

/**
 * A save that runs off the main thread; its callback hears the result (or the error) and then the
 * end, on the main thread.
 */
class SaveTask<T>(private val work: () -> T) {

    interface Callback<T> {
        fun onResult(result: T?)
        fun onError(e: Throwable?)
        fun onFinish()
    }

    fun subscribe(callback: Callback<T>) {
        val main = Handler(Looper.getMainLooper())
        Thread {
            try {
                val result = work()
                main.post {
                    callback.onResult(result)
                    callback.onFinish()
                }
            } catch (e: Throwable) {
                main.post {
                    callback.onError(e)
                    callback.onFinish()
                }
            }
        }.start()
    }
}
