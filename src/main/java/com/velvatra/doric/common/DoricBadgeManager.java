/*
 * Exposes one bridge method that reads "num" from the page's arguments and passes it as an int to
 * BadgeManager. A value that is not a number rejects with "num missing" and leaves the badge
 * untouched.
 */
package com.velvatra.doric.common;

import com.github.midatix.jscore.JSObject;
import com.github.midatix.jscore.JSValue;
import com.github.midatix.jscore.JavaValue;

import app.badge2.BadgeManager;
import pub.doric.DoricContext;
import pub.doric.extension.bridge.DoricMethod;
import pub.doric.extension.bridge.DoricPlugin;
import pub.doric.extension.bridge.DoricPromise;
import pub.doric.plugin.DoricJavaPlugin;

/**
 * Sets the app icon's badge count from a page: badgeManager.setBadgeNum({num}).
 */
@DoricPlugin(name = "badgeManager")
public class DoricBadgeManager extends DoricJavaPlugin {

    public DoricBadgeManager(DoricContext doricContext) {
        super(doricContext);
    }

    @DoricMethod
    public void setBadgeNum(JSObject args, DoricPromise promise) {
        JSValue num = args.getProperty("num");
        if (!num.isNumber()) {
            promise.reject(new JavaValue("num missing"));
            return;
        }
        // The badge is set before the promise resolves, so true reaches the page only after this
        // call has returned.
        BadgeManager.setBadgeNum(num.asNumber().toInt());
        promise.resolve(new JavaValue(true));
    }
}
