/*
 * Hooks the WebView's title callback and writes into the title bar reached through the bridge
 * context's H5 context.
 */
package com.velvatra.android.h5container.web;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.velvatra.android.h5container.widget.H5TitleBar;

import h5.bridge.H5BridgeContext;

/**
 * Shows the page's own title in the title bar when the page was opened without one.
 */
public class YppWebChromeClient extends WebChromeClient {

    public H5BridgeContext h5Page;

    public YppWebChromeClient(H5BridgeContext h5Page) {
        this.h5Page = h5Page;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Skips pages with no H5 context, and titles that are empty or start with http, such as a
        // page address.
        if (h5Page.getH5Context() == null || TextUtils.isEmpty(title) || title.startsWith("http")) {
            return;
        }
        H5TitleBar titleBar = h5Page.getH5Context().getTitleBar();
        // A title already set on the toolbar is kept.
        if (titleBar != null && TextUtils.isEmpty(titleBar.getToolbar().getTitle())) {
            titleBar.setTitle(title);
        }
    }
}
