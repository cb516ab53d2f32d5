package pub.doric;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pub.doric.extension.bridge.DoricPlugin;
import pub.doric.plugin.DoricJavaPlugin;
import pub.doric.resource.DoricResourceManager;
import pub.doric.shader.ViewNode;

/*
 * Stand-in for the dynamic-page engine (doric), which is not served: bundles run in Rhino
 * (org.mozilla:rhino) with a small doric JS library (DoricJSLib), native plugins are called
 * through @DoricPlugin/@DoricMethod, and the render tree a panel builds becomes Android views
 * through the registered view nodes.
 */
public class DoricRegistry {

    private static final List<DoricLibrary> libraries = new ArrayList<>();
    private static DoricRegistry instance;

    private final Map<String, String> bundles = new LinkedHashMap<>();
    private final Map<String, Class<? extends DoricJavaPlugin>> plugins = new LinkedHashMap<>();
    private final Map<String, Class<? extends ViewNode>> nodes = new LinkedHashMap<>();
    private final List<IDoricMonitor> monitors = new ArrayList<>();
    private final DoricResourceManager resourceManager = new DoricResourceManager();

    /**
     * Adds a library; every library is loaded into the registry the contexts share.
     */
    public static synchronized void register(DoricLibrary library) {
        libraries.add(library);
        if (instance != null) {
            library.load(instance);
        }
    }

    public static synchronized DoricRegistry getInstance() {
        if (instance == null) {
            instance = new DoricRegistry();
            for (DoricLibrary library : new ArrayList<>(libraries)) {
                library.load(instance);
            }
        }
        return instance;
    }

    /**
     * A JS module the bundles require by name.
     */
    public void registerJSBundle(String name, String source) {
        bundles.put(name, source);
    }

    public void registerNativePlugin(Class<? extends DoricJavaPlugin> pluginClass) {
        DoricPlugin annotation = pluginClass.getAnnotation(DoricPlugin.class);
        plugins.put(annotation == null ? pluginClass.getSimpleName() : annotation.name(), pluginClass);
    }

    public void registerViewNode(Class<? extends ViewNode> nodeClass) {
        DoricPlugin annotation = nodeClass.getAnnotation(DoricPlugin.class);
        nodes.put(annotation == null ? nodeClass.getSimpleName() : annotation.name(), nodeClass);
    }

    public void registerMonitor(IDoricMonitor monitor) {
        monitors.add(monitor);
    }

    public DoricResourceManager getResourceManager() {
        return resourceManager;
    }

    public String acquireJSBundle(String name) {
        return bundles.get(name);
    }

    public Class<? extends DoricJavaPlugin> acquirePluginInfo(String name) {
        return plugins.get(name);
    }

    public Class<? extends ViewNode> acquireViewNodeInfo(String type) {
        return nodes.get(type);
    }

    public void onException(DoricContext context, Exception e) {
        Log.e("Doric", "context " + (context == null ? "-" : context.getContextId()) + " failed", e);
        for (IDoricMonitor monitor : monitors) {
            monitor.onException(context, e);
        }
    }

    public void onLog(int type, String message) {
        Log.println(type, "Doric", message);
        for (IDoricMonitor monitor : monitors) {
            monitor.onLog(type, message);
        }
    }
}
