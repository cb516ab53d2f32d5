/*
 * Forwards a page's report to ExceptionReporter, tagged with the page's source, and resolves with
 * true.
 */
package com.velvatra.doric.common;

import com.github.midatix.jscore.JSObject;
import com.github.midatix.jscore.JSValue;
import com.github.midatix.jscore.JavaValue;

import pub.doric.DoricContext;
import pub.doric.extension.bridge.DoricMethod;
import pub.doric.extension.bridge.DoricPlugin;
import pub.doric.extension.bridge.DoricPromise;
import pub.doric.plugin.DoricJavaPlugin;
import report.ExceptionReporter;

/**
 * A page's monitor report: soraka.report({event, reason, content}), filed under the page's source.
 */
@DoricPlugin(name = "soraka")
public class DoricSorakaPlugin extends DoricJavaPlugin {

    public DoricSorakaPlugin(DoricContext doricContext) {
        super(doricContext);
    }

    @DoricMethod
    public void report(JSObject args, DoricPromise promise) {
        ExceptionReporter.INSTANCE.report(getDoricContext().getSource(), text(args.getProperty("event")),
                text(args.getProperty("reason")), text(args.getProperty("content")));
        promise.resolve(new JavaValue(true));
    }

    private static String text(JSValue value) {
        // A string passes through and null stays null. Any other value, e.g. {code: 3}, is sent as
        // its JSON text {"code":3}.
        return value.isString() ? value.asString().value() : value.isNull() ? null : value.toJSON();
    }
}
