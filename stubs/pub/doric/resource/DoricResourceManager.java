package pub.doric.resource;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import pub.doric.DoricContext;

/*
 * Stand-in for the dynamic-page engine (doric), which is not served: bundles run in Rhino
 * (org.mozilla:rhino) with a small doric JS library (DoricJSLib), native plugins are called
 * through @DoricPlugin/@DoricMethod, and the render tree a panel builds becomes Android views
 * through the registered view nodes.
 */
public class DoricResourceManager {
    private final Map<String, DoricResourceLoader> loaders = new ConcurrentHashMap<>();

    public void registerLoader(DoricResourceLoader loader) {
        loaders.put(loader.resourceType(), loader);
    }

    /**
     * The resource of that type and identifier, or null when no loader takes the type.
     */
    public DoricResource load(DoricContext doricContext, String type, String identifier) {
        DoricResourceLoader loader = loaders.get(type);
        return loader == null ? null : loader.load(doricContext, identifier);
    }
}
