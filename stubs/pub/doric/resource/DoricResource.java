package pub.doric.resource;

import pub.doric.DoricContext;
import pub.doric.async.AsyncResult;

/*
 * Stand-in for the dynamic-page engine (doric), which is not served: bundles run in Rhino
 * (org.mozilla:rhino) with a small doric JS library (DoricJSLib), native plugins are called
 * through @DoricPlugin/@DoricMethod, and the render tree a panel builds becomes Android views
 * through the registered view nodes.
 */
public abstract class DoricResource {
    protected final DoricContext doricContext;
    protected final String identifier;

    public DoricResource(DoricContext doricContext, String identifier) {
        this.doricContext = doricContext;
        this.identifier = identifier;
    }

    public abstract AsyncResult<byte[]> fetchRaw();
}
