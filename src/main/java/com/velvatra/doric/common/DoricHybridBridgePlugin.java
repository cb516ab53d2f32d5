/*
 * Checks that a page call carries a string event name, passes it with its data to the shared
 * EventBus, and then resolves the page's promise with true.
 */
package com.velvatra.doric.common;

import com.github.midatix.jscore.JSObject;
import com.github.midatix.jscore.JSValue;
import com.github.midatix.jscore.JavaValue;

import app.bridge.EventBus;
import pub.doric.DoricContext;
import pub.doric.extension.bridge.DoricMethod;
import pub.doric.extension.bridge.DoricPlugin;
import pub.doric.extension.bridge.DoricPromise;
import pub.doric.plugin.DoricJavaPlugin;

/**
 * Hands an event from a page to the app's bridge listeners: hybridBridge.dispatch({event, data}).
 */
@DoricPlugin(name = "hybridBridge")
public class DoricHybridBridgePlugin extends DoricJavaPlugin {

    public DoricHybridBridgePlugin(DoricContext doricContext) {
        super(doricContext);
    }

    @DoricMethod
    public void dispatch(JSObject args, DoricPromise promise) {
        JSValue event = args.getProperty("event");
        if (!event.isString()) {
            promise.reject(new JavaValue("event missing"));
            return;
        }
        JSValue data = args.getProperty("data");
        // A string data value is passed as it is, and any other value goes as its toJSON text. The
        // promise resolves once dispatchEvent returns, and it carries no result from the
        // listeners.
        EventBus.INSTANCE.dispatchEvent(event.asString().value(), data.isString() ? data.asString().value() : data.toJSON());
        promise.resolve(new JavaValue(true));
    }
}
