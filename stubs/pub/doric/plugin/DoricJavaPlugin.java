package pub.doric.plugin;

import pub.doric.DoricContext;

/*
 * Stand-in for the dynamic-page engine (doric), which is not served: bundles run in Rhino
 * (org.mozilla:rhino) with a small doric JS library (DoricJSLib), native plugins are called
 * through @DoricPlugin/@DoricMethod, and the render tree a panel builds becomes Android views
 * through the registered view nodes.
 */
public abstract class DoricJavaPlugin {
    private final DoricContext doricContext;

    public DoricJavaPlugin(DoricContext doricContext) {
        this.doricContext = doricContext;
    }

    public DoricContext getDoricContext() {
        return doricContext;
    }

    public void onTearDown() {
    }
}
