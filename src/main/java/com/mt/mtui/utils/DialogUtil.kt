package com.mt.mtui.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

/** Views that dialogs show as their content. */
object DialogUtil {

    /** A web page (an explanation the server links to) sized by params, for a dialog's body. */
    @JvmStatic
    fun createWebContentView(url: String, context: Context, params: ViewGroup.LayoutParams): View {
        val webView = WebView(context)
        webView.webViewClient = WebViewClient()
        webView.layoutParams = params
        webView.loadUrl(url)
        return webView
    }
}
