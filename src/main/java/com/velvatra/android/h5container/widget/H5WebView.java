package com.velvatra.android.h5container.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import h5.bridge.WebViewBridge;

/**
 * The container's web view: scripts and DOM storage on, plus the page flags the fragment sets
 * from the page's arguments.
 */
public class H5WebView extends WebView {

    /**
     * Started and stopped with the page when set.
     */
    public PageHandler pageHandler;
    public boolean scaleEnabled;
    public boolean pageCompleteEnabled;
    public boolean loadingArgsEnabled;
    public String skeletonType;
    public boolean nativePage;

    public WebViewBridge h5BridgeContext;

    public H5WebView(Context context) {
        super(context);
        init();
    }

    public H5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    public void setH5BridgeContext(WebViewBridge bridge) {
        this.h5BridgeContext = bridge;
    }

    public void reloadPage() {
        reload();
    }

    public interface PageHandler {
        void start();

        void stop();
    }
}
