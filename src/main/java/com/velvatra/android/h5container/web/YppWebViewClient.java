/*
 * Bridges an Android WebView's page lifecycle, navigation, error and resource-loading callbacks
 * into named H5Event dispatches on an H5BridgeContext. Navigation is never loaded directly: each
 * URL is handed to listeners as a "shouldOverrideUrlLoading" event. The first resource load
 * triggers a one-time "page_inject_bridge" event. When the web view has scaling enabled, finishing
 * a page posts zoom settings and two JavaScript injections to the UI thread. Resource requests go
 * first to a shared interceptor with the attached preload data and fall back to the default
 * WebView behaviour.
 */
package com.velvatra.android.h5container.web;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.JSONObject;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.android.h5container.core.H5Event;
import com.velvatra.android.h5container.preload.data.PreloadData;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import h5.bridge.H5BridgeContext;

import interceptor.WebResourceInterceptor;

import app.util7.H5Logger;

import common.UiThreadHandler;

public class YppWebViewClient extends WebViewClient {
    /**
     * Passed to the interceptor in both shouldInterceptRequest overloads; it stays null until
     * setPreloadData is called and is handed over as is.
     */
    public PreloadData preloadData;
    /**
     * One JSON object reused by shouldOverrideUrlLoading: it is created on the first call and
     * cleared on later calls, so it holds only the current "url" key.
     */
    public JSONObject urlParams;
    /**
     * Set by the first onLoadResource call. Nothing in this class resets it, so
     * "page_inject_bridge" goes out at most once per client instance.
     */
    public boolean bridgeInjected = false;
    public H5BridgeContext h5Page;

    public YppWebViewClient(H5BridgeContext h5Page) {
        this.h5Page = h5Page;
    }

    /**
     * Zoom controls are enabled on the web view held by h5Page, not on the view argument. The
     * viewport and word-break scripts are then run against the argument.
     */
    private void setupWebView(WebView webView) {
        // Every method first asks PatchDispatcher. When the result reports isSupported, the body
        // is skipped; methods with a return value return the dispatcher's result instead.
        if (PatchDispatcher.dispatch(new Object[]{webView}, this, false, 4121, 13).isSupported) {
            return;
        }
        // AppMethodBeat.i and .o are paired with the same number, and every return path after i
        // reaches its matching o.
        AppMethodBeat.i(29463);
        h5Page.getH5Context().getWebView().getSettings().setBuiltInZoomControls(true);
        injectViewport(webView);
        injectAutoBreak(webView);
        AppMethodBeat.o(29463);
    }

    public final void injectAutoBreak(WebView webView) {
        if (PatchDispatcher.dispatch(new Object[]{webView}, this, false, 4121, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(29453);
        // Sets word-break to break-all on the first body element so long unbroken strings wrap;
        // the length check skips the change when the page has no body.
        String js = "var bodys = document.getElementsByTagName('body');" +
                "var body;" +
                "if(bodys.length > 0 ){" +
                "bodys[0].style.wordBreak='break-all'" +
                "};";
        // evaluateJavascript runs asynchronously, so this method returns before the script
        // finishes; the callback only logs the script's result string.
        webView.evaluateJavascript(js, onReceiveValue -> {
            if (PatchDispatcher.dispatch(new Object[]{onReceiveValue}, null, true, 4121, 11).isSupported) {
                return;
            }
            AppMethodBeat.i(29461);
            Log.i("evaluateJavascript", "autoBreak onReceiveValue :"+onReceiveValue);
            AppMethodBeat.o(29461);
        });
        AppMethodBeat.o(29453);
    }

    public final void injectViewport(WebView webView) {
        if (PatchDispatcher.dispatch(new Object[]{webView}, this, false, 4121, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(29452);
        // Rewrites the content of the first viewport meta tag to device width, scale 1.0 to 2.0
        // and user scaling. It then appends a style that unsets text-size-adjust on html, leaving
        // text size to the page.
        String js = "var viewport = document.querySelector(\"meta[name=viewport]\");" +
                "viewport.setAttribute(\n" +
                "\"content\",\n" +
                "\"width=device-width, initial-scale=1.0," +
                "maximum-scale=2.0, minimum-scale=1.0," +
                "user-scalable=yes,shrink-to-fit=no\"\n" +
                ");"
                +"var style = document.createElement('style');"
                +"style.type = 'text/css';"
                +"style.innerHTML = `"
                +"html{"
                +"    -ms-text-size-adjust: unset !important;\n"
                +"    -webkit-text-size-adjust: unset !important;\n"
                +"}"
                +"`;"
                +"document.getElementsByTagName('head')[0].appendChild(style);"
                +"";
        webView.evaluateJavascript(js, onReceiveValue -> {
            if (PatchDispatcher.dispatch(new Object[]{onReceiveValue}, null, true, 4121, 12).isSupported) {
                return;
            }
            AppMethodBeat.i(29462);

            Log.i("evaluateJavascript", "onReceiveValue :"+onReceiveValue);

            AppMethodBeat.o(29462);
        });
        AppMethodBeat.o(29452);
    }

    public void setPreloadData(PreloadData preloadData) {
        this.preloadData = preloadData;
    }

    /**
     * Dispatches "page_start" before calling the framework's handler.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (PatchDispatcher.dispatch(new Object[]{view, url, favicon}, this, false, 4121, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(29450);
        H5Logger.logInfo("YppWebViewClient", "onPageStarted:" + url);
        h5Page.dispatchEvent(new H5Event("page_start"));
        super.onPageStarted(view, url, favicon);
        AppMethodBeat.o(29450);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (PatchDispatcher.dispatch(new Object[]{view, url}, this, false, 4121, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(29451);
        H5Logger.logInfo("YppWebViewClient", "onPageFinished:" + url);
        // The web view's nativePage flag chooses the event name: "native_page_complete" when set,
        // otherwise "page_complete".
        if(h5Page.getH5Context().getWebView().nativePage){
            H5Event event = new H5Event();
            event.action = "native_page_complete";
            h5Page.dispatchEvent(event);
        }else {
            H5Event event = new H5Event();
            event.action = "page_complete";
            h5Page.dispatchEvent(event);
        }
        // Only when scaleEnabled is set: setupWebView is posted to the UI thread, so the scripts
        // run after this callback returns rather than inside it.
        if(h5Page.getH5Context().getWebView().scaleEnabled){
            UiThreadHandler.post(() -> {
                setupWebView(view);
            });
        }
        super.onPageFinished(view, url);
        AppMethodBeat.o(29451);
    }

    /**
     * Adds no handling of its own and returns the framework's default result; the API 26
     * annotation matches when this callback exists.
     */
    @Override
    @RequiresApi(api = 26)
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{view, detail}, this, false, 4121, 0);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        AppMethodBeat.i(29449);
        boolean onRenderProcessGone = super.onRenderProcessGone(view, detail);
        AppMethodBeat.o(29449);
        return onRenderProcessGone;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{view, url}, this, false, 4121, 5);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        AppMethodBeat.i(29454);
        H5Logger.logInfo("YppWebViewClient", "shouldOverrideUrlLoading:" + url);
        if (urlParams == null) {
            urlParams = new JSONObject();
        } else {
            urlParams.clear();
        }
        urlParams.put("url", url);
        H5Event.Builder builder = new H5Event.Builder();
        builder.action("shouldOverrideUrlLoading");
        builder.params(urlParams);
        h5Page.dispatchEvent(builder.build());
        AppMethodBeat.o(29454);
        return true;
    }

    /**
     * Calls super first, then emits the bridge event on the first resource of the client's life,
     * then logs the URL.
     */
    @Override
    public void onLoadResource(WebView view, String url) {
        if (PatchDispatcher.dispatch(new Object[]{view, url}, this, false, 4121, 8).isSupported) {
            return;
        }
        AppMethodBeat.i(29458);
        super.onLoadResource(view, url);
        if (!bridgeInjected) {
            H5Event event = new H5Event();
            event.action = "page_inject_bridge";
            h5Page.dispatchEvent(event);
            bridgeInjected = true;
        }
        H5Logger.logInfo("YppWebViewClient", "onLoadResource:" + url);
        AppMethodBeat.o(29458);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (PatchDispatcher.dispatch(new Object[]{view, new Integer(errorCode), description, failingUrl}, this, false, 4121, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(29456);
        // An .apk URL failing with ERROR_UNKNOWN and net::ERR_FAILED is taken as a handed-off
        // download and reported as page_complete, not as an error. failingUrl and description must
        // be non-null here.
        boolean isDownload = failingUrl.endsWith(".apk")
                && errorCode == WebViewClient.ERROR_UNKNOWN
                && description.equals("net::ERR_FAILED");
        // A download-style failure is reported as a finished page. Any other error halts loading,
        // clears the view and reports "page_error" with the raw errorCode; a host lookup failure,
        // for instance, carries ERROR_HOST_LOOKUP.
        if (isDownload) {
            H5Event event = new H5Event();
            event.action = "page_complete";
            h5Page.dispatchEvent(event);
        } else {
            view.stopLoading();
            view.clearView();
            H5Event event = new H5Event();
            event.action = "page_error";
            event.params = new JSONObject();
            event.params.put("errorCode", errorCode);
            h5Page.dispatchEvent(event);
        }
        AppMethodBeat.o(29456);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (PatchDispatcher.dispatch(new Object[]{view, handler, error}, this, false, 4121, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(29457);
        // The four listed primary errors are only logged; any other code goes to the framework's
        // handler.
        switch (error.getPrimaryError()) {
            case SslError.SSL_EXPIRED:
                Log.i("onReceivedSslError", "SSL_EXPIRED");
                break;
            case SslError.SSL_IDMISMATCH:
                Log.i("onReceivedSslError", "SSL_IDMISMATCH");
                break;
            case SslError.SSL_NOTYETVALID:
                Log.i("onReceivedSslError", "SSL_NOTYETVALID");
                break;
            case SslError.SSL_UNTRUSTED:
                Log.i("onReceivedSslError", "SSL_UNTRUSTED");
                break;
            default:
                super.onReceivedSslError(view, handler, error);
                break;
        }
        // Runs in every path of this body, so a certificate error always cancels the load here and
        // the page never proceeds.
        handler.cancel();
        AppMethodBeat.o(29457);
    }

    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{view, request}, this, false, 4121, 9);
        if (result.isSupported) {
            return (WebResourceResponse) result.result;
        }
        AppMethodBeat.i(29459);
        // The interceptor gets a first chance with preloadData, which may be null. A non-null
        // response is served directly.
        WebResourceResponse response = WebResourceInterceptor.Companion.getInstance().interceptRequest(preloadData, request);
        if (response != null) {
            AppMethodBeat.o(29459);
            return response;
        }
        // No interceptor response: the framework default decides, which by default lets WebView
        // fetch from the network.
        WebResourceResponse webResourceResponse = super.shouldInterceptRequest(view, request);
        AppMethodBeat.o(29459);
        return webResourceResponse;
    }

    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{view, url}, this, false, 4121, 10);
        if (result.isSupported) {
            return (WebResourceResponse) result.result;
        }
        AppMethodBeat.i(29460);
        WebResourceResponse response = WebResourceInterceptor.Companion.getInstance().interceptUrlRequest(preloadData, url);
        if (response != null) {
            AppMethodBeat.o(29460);
            return response;
        }
        WebResourceResponse webResourceResponse = super.shouldInterceptRequest(view, url);
        AppMethodBeat.o(29460);
        return webResourceResponse;
    }
}
