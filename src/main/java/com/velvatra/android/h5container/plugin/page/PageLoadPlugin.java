/*
 * onPrepare registers six action names, and handleEvent matches an event's action against them to
 * drive the view page's loading, core and error views. The override action is handled first
 * because it needs no page. Every other action is dropped when h5Context has no view page.
 */
package com.velvatra.android.h5container.plugin.page;

import android.text.TextUtils;

import com.velvatra.android.h5container.core.H5Event;

import app.bridge.UrlInterceptor;
import app.h5.page.H5Services;
import h5.bridge.H5BridgeContext;
import h5.plugin.AbstractH5Plugin;
import viewpage.PageDelegate;
import webpage.H5PrepareEvent;

/**
 * The page's load states, as the web client reports them: loading while a page starts, the page
 * once it completes, the error view when it fails (or was opened without a url). A link the page
 * opens goes to the app's UrlInterceptor.
 */
public class PageLoadPlugin extends AbstractH5Plugin {

    public static final String ACTION_PAGE_START = "page_start";
    public static final String ACTION_PAGE_COMPLETE = "page_complete";
    public static final String ACTION_NATIVE_PAGE_COMPLETE = "native_page_complete";
    public static final String ACTION_PAGE_ERROR = "page_error";
    public static final String ACTION_TRIGGER_ERROR = "page_triggerError";
    public static final String ACTION_OVERRIDE_URL = "shouldOverrideUrlLoading";

    @Override
    public void onPrepare(H5PrepareEvent event) {
        event.addAction(ACTION_PAGE_START);
        event.addAction(ACTION_PAGE_COMPLETE);
        event.addAction(ACTION_NATIVE_PAGE_COMPLETE);
        event.addAction(ACTION_PAGE_ERROR);
        event.addAction(ACTION_TRIGGER_ERROR);
        event.addAction(ACTION_OVERRIDE_URL);
    }

    @Override
    public void handleEvent(H5BridgeContext context, H5Event event) {
        PageDelegate page = h5Context.getViewPage();
        String action = event.action;
        if (ACTION_OVERRIDE_URL.equals(action)) {
            // A missing params object or url key gives a null url, which is ignored like an empty
            // one. The interceptor is also skipped when H5Services has none.
            String url = event.params == null ? null : event.params.getString("url");
            UrlInterceptor interceptor = H5Services.getUrlInterceptor();
            if (!TextUtils.isEmpty(url) && interceptor != null) {
                interceptor.intercept(h5Context, url);
            }
            return;
        }
        if (page == null) {
            return;
        }
        if (ACTION_PAGE_START.equals(action)) {
            // Hiding the error view first clears an earlier failure, so a later complete passes
            // the check below.
            page.hideErrorView();
            page.showLoading();
        } else if (ACTION_PAGE_COMPLETE.equals(action) || ACTION_NATIVE_PAGE_COMPLETE.equals(action)) {
            // After an error, a complete changes nothing: page_error followed by page_complete
            // still shows the error view.
            if (!page.isErrorViewVisible()) {
                page.hideLoading();
                page.showCoreView();
            }
        } else if (ACTION_PAGE_ERROR.equals(action) || ACTION_TRIGGER_ERROR.equals(action)) {
            // Both error actions hide the loading and core views whether or not a load was
            // started.
            page.hideLoading();
            page.hideCoreView();
            page.showErrorView();
        }
    }
}
