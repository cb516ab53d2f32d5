/*
 * Copies a page's params object into a Java map and hands it, with the page and element ids, to
 * Tracker.track. It then resolves with true.
 */
package com.velvatra.doric.common;

import com.github.midatix.jscore.JSObject;
import com.github.midatix.jscore.JSValue;
import com.github.midatix.jscore.JavaValue;

import java.util.HashMap;
import java.util.Map;

import pub.doric.DoricContext;
import pub.doric.extension.bridge.DoricMethod;
import pub.doric.extension.bridge.DoricPlugin;
import pub.doric.extension.bridge.DoricPromise;
import pub.doric.plugin.DoricJavaPlugin;
import track.Tracker;

/**
 * A page's tracking event: tracker.track({pageId, elementId, params}).
 */
@DoricPlugin(name = "tracker")
public class DoricTrackerPlugin extends DoricJavaPlugin {

    public DoricTrackerPlugin(DoricContext doricContext) {
        super(doricContext);
    }

    @DoricMethod
    public void track(JSObject args, DoricPromise promise) {
        Map<String, Object> params = new HashMap<>();
        JSValue values = args.getProperty("params");
        // A missing or non-object params value still tracks the event, with an empty map.
        if (values.isObject()) {
            for (String key : values.asObject().propertySet()) {
                // Each property's value() is stored under its own key.
                params.put(key, values.asObject().getProperty(key).value());
            }
        }
        Tracker.track(text(args.getProperty("pageId")), text(args.getProperty("elementId")), params);
        promise.resolve(new JavaValue(true));
    }

    private static String text(JSValue value) {
        // Unlike the report plugin's helper, this turns every non-string into null, so a numeric
        // pageId reaches Tracker as null.
        return value.isString() ? value.asString().value() : null;
    }
}
