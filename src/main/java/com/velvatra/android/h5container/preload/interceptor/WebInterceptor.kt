/*
 * Lets WebView loading be answered by a WebResourceResponse chosen for a URL string or a full
 * request; either method may return null.
 */
package com.velvatra.android.h5container.preload.interceptor

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

interface WebInterceptor {
	fun interceptUrl(url: String?): WebResourceResponse?

	fun interceptRequest(request: WebResourceRequest?): WebResourceResponse?
}
