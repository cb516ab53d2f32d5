/*
 * Turns a url from a page into an ARouter navigation started from the Doric context's Android
 * context, then resolves with true.
 */
package com.velvatra.doric.common;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.midatix.jscore.JSObject;
import com.github.midatix.jscore.JSValue;
import com.github.midatix.jscore.JavaValue;

import pub.doric.DoricContext;
import pub.doric.extension.bridge.DoricMethod;
import pub.doric.extension.bridge.DoricPlugin;
import pub.doric.extension.bridge.DoricPromise;
import pub.doric.plugin.DoricJavaPlugin;
import pub.doric.utils.ThreadMode;

/**
 * Opens an app link (route path or scheme url) from a page: router.open({url}).
 */
@DoricPlugin(name = "router")
public class DoricRouterPlugin extends DoricJavaPlugin {

    public DoricRouterPlugin(DoricContext doricContext) {
        super(doricContext);
    }

    @DoricMethod(thread = ThreadMode.UI)
    public void open(JSObject args, DoricPromise promise) {
        JSValue url = args.getProperty("url");
        // Non-string and empty urls are rejected before ARouter is touched.
        if (!url.isString() || TextUtils.isEmpty(url.asString().value())) {
            promise.reject(new JavaValue("url missing"));
            return;
        }
        String link = url.asString().value();
        // A leading slash marks a route path such as "/user/profile", which is built directly.
        // Anything else is parsed as a Uri first.
        if (link.startsWith("/")) {
            ARouter.getInstance().build(link).navigation(getDoricContext().getContext());
        } else {
            ARouter.getInstance().build(Uri.parse(link)).navigation(getDoricContext().getContext());
        }
        // Resolves as soon as navigation is requested. It does not report whether any route
        // matched.
        promise.resolve(new JavaValue(true));
    }
}
