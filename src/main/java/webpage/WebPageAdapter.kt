/*
 * Adapts a PageDelegate, imported as ViewPage, to the H5Context base class. The title bar, web
 * view and page view are read from the delegate on each call, and each is null when the delegate
 * is null. evaluateJs runs script in that web view and logs the returned value through one shared
 * callback. Each override except getViewPage first consults PatchDispatcher and returns the
 * patched result when it is supported.
 */
package webpage

import android.view.View
import android.webkit.ValueCallback
import androidx.fragment.app.FragmentActivity
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.android.h5container.widget.H5TitleBar
import com.velvatra.android.h5container.widget.H5WebView
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult
import app.debug.DebugLog
import viewpage.PageDelegate as ViewPage

class WebPageAdapter(activity: FragmentActivity?, viewPage: ViewPage?) :
        H5Context(activity, viewPage) {
    /**
     * Holds the constructor argument; nothing in this class reassigns it.
     */
    private var viewPage: ViewPage? = viewPage

    override fun getTitleBar(): H5TitleBar? {
        val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 4155, 0)
        if (result.isSupported) {
            return result.result as H5TitleBar?
        }
        AppMethodBeat.i(33674)
        val titleBar = viewPage?.getTitleBar()
        AppMethodBeat.o(33674)
        return titleBar
    }

    override fun getViewPage(): ViewPage? {
        return viewPage
    }

    override fun getWebView(): H5WebView? {
        val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 4155, 1)
        if (result.isSupported) {
            return result.result as H5WebView?
        }
        AppMethodBeat.i(33675)
        val webView = viewPage?.getWebView()
        AppMethodBeat.o(33675)
        return webView
    }

    override fun getPageView(): View? {
        val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 4155, 2)
        if (result.isSupported) {
            return result.result as View?
        }
        AppMethodBeat.i(33676)
        val pageView = viewPage?.getPageView()
        AppMethodBeat.o(33676)
        return pageView
    }

    override fun evaluateJs(javaScript: String?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(javaScript), this, false, 4155, 3).isSupported) {
            return
        }
        AppMethodBeat.i(33678)
        // A null script does nothing. A non-null script is also dropped without notice when
        // getWebView returns null.
        javaScript?.let {
            getWebView()?.evaluateJavascript(javaScript, LogValueCallback)
        }
        AppMethodBeat.o(33678)
    }

    /**
     * One stateless instance serves every adapter, so results from all pages go to the same log.
     */
    private object LogValueCallback : ValueCallback<String> {
        init {
            AppMethodBeat.i(33672)
            AppMethodBeat.o(33672)
        }

        override fun onReceiveValue(value: String?) {
            AppMethodBeat.i(33669)
            logResult(value)
            AppMethodBeat.o(33669)
        }

        private fun logResult(value: String?) {
            if (PatchDispatcher.dispatch(arrayOf<Any?>(value), this, false, 4154, 0).isSupported) {
                return
            }
            AppMethodBeat.i(33670)
            // Passes the value, including null, to DebugLog.e.
            DebugLog.e(value)
            AppMethodBeat.o(33670)
        }
    }
}
