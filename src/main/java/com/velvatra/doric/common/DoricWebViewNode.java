/*
 * Exposes an H5WebView to Doric scripts as the "WebView" plugin node. build creates the view and
 * installs a WebViewClient whose page-finished callback reads the onPageFinished id that blend
 * stores, so the two methods share that field. blend loads a URL or inline HTML when the script
 * sets "url" or "content", records the callback id for "onPageFinished", and passes every other
 * property to ViewNode. Once a page finishes loading and an id has been set, the loaded URL is
 * sent back to the script through callJSResponse.
 */
package com.velvatra.doric.common;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.github.midatix.jscore.JSValue;
import com.velvatra.android.h5container.widget.H5WebView;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import pub.doric.DoricContext;
import pub.doric.extension.bridge.DoricPlugin;
import pub.doric.shader.ViewNode;

/**
 * Doric webViewNode
 */
@DoricPlugin(name = "WebView")
public class DoricWebViewNode extends ViewNode<H5WebView> {
    /**
     * Script callback id written by blend; the empty default means no callback, and the
     * page-finished handler skips the call while it stays empty.
     */
    private String onPageFinishedId = "";

    public DoricWebViewNode(DoricContext context) {
        super(context);
    }

    @Override
    public void blend(H5WebView view, String name, JSValue value) {
        // When the dispatcher reports the call as handled, the body below is skipped; each path
        // through the body pairs AppMethodBeat.i with AppMethodBeat.o under the same number.
        if (PatchDispatcher.dispatch(new Object[]{view, name, value}, this, false, 3575, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(121705);
        switch (name) {
            case "url":
                // A value that is not a string is ignored, so the view keeps whatever it showed
                // before.
                if (value.isString()) {
                    // Loads through mView, the view held by the node, not through the view
                    // argument.
                    mView.loadUrl(value.asString().value());
                }
                break;
            case "content":
                if (value.isString()) {
                    // The string is handed over as the page data, with MIME type text/html and
                    // UTF-8 encoding.
                    mView.loadData(value.asString().value(), "text/html", "UTF-8");
                }
                break;
            case "onPageFinished":
                if (value.isString()) {
                    // A later string replaces the earlier id, so only the last one set is called
                    // back.
                    onPageFinishedId = value.asString().value();
                }
                break;
            default:
                super.blend(view, name, value);
                break;
        }
        AppMethodBeat.o(121705);
    }

    @Override
    public H5WebView build() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 3575, 0);
        if (patchResult.isSupported) {
            return (H5WebView) patchResult.result;
        }
        AppMethodBeat.i(121702);
        H5WebView webView = new H5WebView(getContext());
        // The client reads onPageFinishedId when the event fires, not when build runs, so an id
        // set by blend after build still takes effect.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                if (PatchDispatcher.dispatch(new Object[]{webView, url}, this, false, 3574, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(121696);
                super.onPageFinished(webView, url);
                // A page that finishes while no id is set fires no script call.
                if (!TextUtils.isEmpty(onPageFinishedId)) {
                    callJSResponse(onPageFinishedId, url);
                }
                AppMethodBeat.o(121696);
            }
        });
        AppMethodBeat.o(121702);
        return webView;
    }

}
