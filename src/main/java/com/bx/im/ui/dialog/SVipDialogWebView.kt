/*
 * Builds a padded, scrollable view that hosts a web page for a dialog and decides where each
 * tapped link goes. Links whose URL starts with one of the listed scheme prefixes are sent through
 * ARouter navigation and then trigger the optional callback. Every other link loads inside the
 * same web view. createWebView returns the ScrollView parent, not the web view.
 */
package com.bx.im.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ScrollView
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.core.utils.BXWebViewClient
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.android.h5container.widget.H5WebView
import app.text2.DensityUtils

class SVipDialogWebView {

    /**
     * Runs only after a link has been handed to ARouter; when it is null, that step does nothing.
     */
    var callback: (() -> Unit)? = null

    @SuppressLint("SetJavaScriptEnabled")
    fun createWebView(url: String, context: Context): View {
        AppMethodBeat.i(172486)
        // 20dp in pixels; it is used as the side and bottom padding, half of it as the top
        // padding, and it is also subtracted from the web view height.
        val margin = DensityUtils.dp2px(context, 20f)
        val parent = ScrollView(context).apply {
            setPadding(margin, margin / 2, margin, margin)
        }
        val webView = H5WebView(context).apply {

            webViewClient = object : BXWebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    AppMethodBeat.i(172483)
                    try {
                        if (!TextUtils.isEmpty(url)) {
                            // app scheme links are routed in-app, anything else loads in the web view
                            if (url.startsWith("bixin") || url.startsWith("velvatra") || url.startsWith("yuer") || url.startsWith("xiaoxingqiu")) {
                                ARouter.getInstance().build(url).navigation()
                                callback?.let { it() }
                            } else {
                                view.loadUrl(url)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    AppMethodBeat.o(172483)
                    // Returning true for every URL keeps WebView from navigating by itself, so
                    // links load only through the explicit branches above; an empty URL therefore
                    // goes nowhere.
                    return true
                }
            }
        }
        // The width fills the parent and the height is 311dp minus the margin, e.g. at density 2
        // that is 622 - 40 = 582px.
        parent.addView(webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 311f) - margin))
        webView.loadUrl(url)
        AppMethodBeat.o(172486)
        return parent
    }
}
