package support

import com.velvatra.android.h5container.preload.data.PreloadData

/**
 * Told when an offline package is ready to serve its pages, or cannot be had.
 */
interface PreloadCallback {
    fun onSuccess(data: PreloadData)
    fun onFail()
}
