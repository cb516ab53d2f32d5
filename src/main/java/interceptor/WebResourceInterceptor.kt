package interceptor

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.velvatra.android.h5container.preload.data.PreloadData
import com.velvatra.android.h5container.preload.interceptor.PreloadInterceptor

/**
 * Serves a page's requests from its unpacked offline package when it has one (one interceptor per
 * package); null lets the web view fetch them.
 */
class WebResourceInterceptor {
    private val interceptors = HashMap<PreloadData, PreloadInterceptor>()

    fun interceptRequest(preloadData: PreloadData?, request: WebResourceRequest?): WebResourceResponse? =
        preloadData?.let { interceptorOf(it).interceptRequest(request) }

    fun interceptUrlRequest(preloadData: PreloadData?, url: String?): WebResourceResponse? =
        preloadData?.let { interceptorOf(it).interceptUrl(url) }

    @Synchronized
    private fun interceptorOf(data: PreloadData): PreloadInterceptor =
        interceptors.getOrPut(data) { PreloadInterceptor(data) }

    companion object {
        private val INSTANCE = WebResourceInterceptor()

        fun getInstance(): WebResourceInterceptor = INSTANCE
    }
}
