package pub.doric.extension.bridge;

import com.github.midatix.jscore.JavaValue;

import pub.doric.DoricContext;

/*
 * Stand-in for the dynamic-page engine (doric), which is not served: bundles run in Rhino
 * (org.mozilla:rhino) with a small doric JS library (DoricJSLib), native plugins are called
 * through @DoricPlugin/@DoricMethod, and the render tree a panel builds becomes Android views
 * through the registered view nodes.
 */
public class DoricPromise {
    private final DoricContext doricContext;
    private final String callbackId;

    public DoricPromise(DoricContext doricContext, String callbackId) {
        this.doricContext = doricContext;
        this.callbackId = callbackId;
    }

    public void resolve(JavaValue... values) {
        doricContext.settle(callbackId, true, values);
    }

    public void reject(JavaValue... values) {
        doricContext.settle(callbackId, false, values);
    }
}
