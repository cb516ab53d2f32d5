package livedata

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * A LiveData whose post delivers every value: set at once on the main thread, otherwise handed to
 * the main thread one by one (postValue would keep only the last of several quick posts).
 */
class ValueLiveData<T> : MutableLiveData<T>() {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun post(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value)
        } else {
            mainHandler.post { setValue(value) }
        }
    }
}
