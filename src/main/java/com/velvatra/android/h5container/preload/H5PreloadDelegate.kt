package com.velvatra.android.h5container.preload

import com.velvatra.android.h5container.preload.data.PreloadData
import com.velvatra.android.h5container.web.YppWebViewClient
import com.velvatra.android.h5container.widget.H5WebView
import h5.bridge.H5BridgeContext
import support.PreloadCallback

/**
 * Loads a page that asked for an offline package (localload): from the package once it is ready,
 * else from the network.
 */
class H5PreloadDelegate(
    private val webView: H5WebView,
    private val webViewClient: YppWebViewClient,
    private val bridge: H5BridgeContext,
    private val localLoad: String,
    private val url: String
) : PreloadCallback {

    override fun onSuccess(data: PreloadData) {
        webViewClient.setPreloadData(data)
        webView.loadUrl(url)
    }

    override fun onFail() {
        webView.loadUrl(url)
    }
}
