/*
 * Bridges a preload request from a page to DoricDownloadManager. A string componentKey is handed
 * to loadComponent, and the page's promise settles later from the download callback rather than
 * inside preload itself. A key that is not a string rejects at once, and no download starts.
 */
package com.velvatra.doric.common;

import com.github.midatix.jscore.JSObject;
import com.github.midatix.jscore.JSValue;
import com.github.midatix.jscore.JavaValue;
import com.velvatra.environment.EnvironmentService;

import doric.DoricDownloadManager;
import pub.doric.DoricContext;
import pub.doric.extension.bridge.DoricMethod;
import pub.doric.extension.bridge.DoricPlugin;
import pub.doric.extension.bridge.DoricPromise;
import pub.doric.plugin.DoricJavaPlugin;

/**
 * Fetches a component (JS bundle) ahead of its page: downloader.preload({componentKey}) answers
 * true once the bundle is held.
 */
@DoricPlugin(name = "downloader")
public class DoricDownloaderPlugin extends DoricJavaPlugin {

    public DoricDownloaderPlugin(DoricContext doricContext) {
        super(doricContext);
    }

    @DoricMethod
    public void preload(JSObject args, DoricPromise promise) {
        JSValue key = args.getProperty("componentKey");
        if (!key.isString()) {
            promise.reject(new JavaValue("componentKey missing"));
            return;
        }
        // The manager is obtained with the context from EnvironmentService, not the page's
        // DoricContext.
        DoricDownloadManager.getInstance(EnvironmentService.getInstance().getContext())
                .loadComponent(key.asString().value(), false, true, new DoricDownloadManager.ComponentDownloadCallback() {
                    @Override
                    public void success(String bundle) {
                        // The loaded bundle text is not passed back to the page, which receives
                        // only true.
                        promise.resolve(new JavaValue(true));
                    }

                    @Override
                    public void failed(Exception exception) {
                        // String.valueOf turns a null exception message into the text "null", so
                        // the rejection always carries a string.
                        promise.reject(new JavaValue(String.valueOf(exception.getMessage())));
                    }
                });
    }
}
