/*
 * Ties one page to a Rhino engine: init builds the root node and runs the bundle, whose __native
 * calls come back through EngineBridge, and render blends each JSON tree into view nodes kept by
 * id. callFunction, settle and timers enter the script later by posting to the main looper. Native
 * calls are matched by @DoricMethod name on a plugin made once per name, and they run on the
 * calling thread unless marked INDEPENDENT, which uses a shared cached pool. Until init runs,
 * engine and rootNode are null, so render does nothing and posted calls fail or are dropped; after
 * teardown, posted calls fail or are dropped the same way.
 */
package pub.doric;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import com.github.midatix.jscore.JSDecoder;
import com.github.midatix.jscore.JSObject;
import com.github.midatix.jscore.JSValue;
import com.github.midatix.jscore.JavaValue;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pub.doric.async.AsyncResult;
import pub.doric.extension.bridge.DoricMethod;
import pub.doric.extension.bridge.DoricPromise;
import pub.doric.plugin.DoricJavaPlugin;
import pub.doric.shader.RootNode;
import pub.doric.shader.ViewNode;
import pub.doric.utils.ThreadMode;

/*
 * Stand-in for the dynamic-page engine (doric), which is not served: bundles run in Rhino
 * (org.mozilla:rhino) with a small doric JS library (DoricJSLib), native plugins are called
 * through @DoricPlugin/@DoricMethod, and the render tree a panel builds becomes Android views
 * through the registered view nodes.
 */
public class DoricContext {

    private static final ExecutorService INDEPENDENT = Executors.newCachedThreadPool();

    private final Context context;
    private final String script;
    private final String source;
    private final String extra;
    private final String contextId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, DoricJavaPlugin> plugins = new HashMap<>();
    private final Map<String, Map<String, ViewNode>> headNodes = new HashMap<>();
    private final Map<String, ViewNode> viewNodes = new HashMap<>();
    private DoricJSEngine engine;
    private RootNode rootNode;
    private boolean destroyed;

    DoricContext(Context context, String script, String source, String extra) {
        this.context = context;
        this.script = script;
        this.source = source;
        this.extra = extra;
        this.contextId = DoricContextManager.add(this);
    }

    public static DoricContext create(Context context, String script, String source, String extra) {
        return new DoricContext(context, script, source, extra);
    }

    public Context getContext() {
        return context;
    }

    public String getScript() {
        return script;
    }

    public String getSource() {
        return source;
    }

    public String getExtra() {
        return extra;
    }

    public String getContextId() {
        return contextId;
    }

    public RootNode getRootNode() {
        return rootNode;
    }

    public DoricRegistry getRegistry() {
        return DoricRegistry.getInstance();
    }

    /**
     * Runs the bundle in the panel: the script registers its Entry, which builds the page.
     */
    void init(FrameLayout panel) {
        rootNode = new RootNode(this, panel);
        try {
            engine = new DoricJSEngine(new EngineBridge());
            engine.call("__doric_run", script);
            engine.call("__doric_start", extra == null ? "" : extra);
        } catch (RuntimeException e) {
            getRegistry().onException(this, e);
        }
    }

    /**
     * Lays the render tree out: the root's props and children, each node found by its id or
     * created from its type.
     */
    void render(String json) {
        JSValue tree = new JSDecoder(json).decode();
        if (tree.isObject() && rootNode != null) {
            rootNode.blend(tree.asObject().getProperty("props").asObject());
            rootNode.syncChildren(tree.asObject().getProperty("children"));
        }
    }

    public ViewNode lookupNode(String id) {
        return viewNodes.get(id);
    }

    public void mountNode(String id, ViewNode node) {
        viewNodes.put(id, node);
    }

    public void addHeadNode(String type, ViewNode node) {
        Map<String, ViewNode> nodes = headNodes.get(type);
        if (nodes == null) {
            nodes = new LinkedHashMap<>();
            headNodes.put(type, nodes);
        }
        nodes.put(node.getId(), node);
        viewNodes.put(node.getId(), node);
    }

    public void clearHeadNodes(String type) {
        Map<String, ViewNode> nodes = headNodes.remove(type);
        if (nodes != null) {
            for (String id : nodes.keySet()) {
                viewNodes.remove(id);
            }
        }
    }

    /**
     * Calls a function the script handed over (a view's callback); its return value as the result.
     */
    public AsyncResult<JSDecoder> callFunction(String funcId, Object... args) {
        final AsyncResult<JSDecoder> result = new AsyncResult<>();
        final String argsJson = toJSONArray(args);
        handler.post(() -> {
            if (destroyed || engine == null) {
                result.setError(new IllegalStateException("context destroyed"));
                return;
            }
            try {
                result.setResult(new JSDecoder(engine.call("__doric_invoke", funcId, argsJson)));
            } catch (RuntimeException e) {
                getRegistry().onException(this, e);
                result.setError(e);
            }
        });
        return result;
    }

    /**
     * Answers a script's native call (DoricPromise): the script's promise settles with the values.
     */
    public void settle(String callbackId, boolean ok, JavaValue... values) {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; values != null && i < values.length; i++) {
            if (i > 0) {
                json.append(',');
            }
            json.append(values[i] == null ? "null" : values[i].toJSON());
        }
        json.append(']');
        handler.post(() -> {
            if (!destroyed && engine != null) {
                try {
                    engine.call("__doric_callback", callbackId, ok, json.toString());
                } catch (RuntimeException e) {
                    getRegistry().onException(this, e);
                }
            }
        });
    }

    public synchronized DoricJavaPlugin obtainPlugin(String name) throws ReflectiveOperationException {
        DoricJavaPlugin plugin = plugins.get(name);
        if (plugin == null) {
            Class<? extends DoricJavaPlugin> pluginClass = getRegistry().acquirePluginInfo(name);
            if (pluginClass == null) {
                return null;
            }
            Constructor<? extends DoricJavaPlugin> constructor = pluginClass.getDeclaredConstructor(DoricContext.class);
            constructor.setAccessible(true);
            plugin = constructor.newInstance(this);
            plugins.put(name, plugin);
        }
        return plugin;
    }

    private void callNative(String pluginName, String methodName, String argsJson, String callbackId) {
        DoricPromise promise = new DoricPromise(this, callbackId);
        final DoricJavaPlugin plugin;
        try {
            plugin = obtainPlugin(pluginName);
        } catch (ReflectiveOperationException e) {
            promise.reject(new JavaValue("cannot create plugin " + pluginName + ": " + e));
            return;
        }
        if (plugin == null) {
            promise.reject(new JavaValue("no plugin " + pluginName));
            return;
        }
        Method target = null;
        for (Method method : plugin.getClass().getMethods()) {
            DoricMethod annotation = method.getAnnotation(DoricMethod.class);
            if (annotation != null && methodName.equals(annotation.name().isEmpty() ? method.getName() : annotation.name())) {
                target = method;
                break;
            }
        }
        if (target == null) {
            promise.reject(new JavaValue("no method " + methodName + " in plugin " + pluginName));
            return;
        }
        final Method method = target;
        final Object[] params = new Object[method.getParameterTypes().length];
        Class<?>[] types = method.getParameterTypes();
        for (int i = 0; i < types.length; i++) {
            if (types[i] == DoricPromise.class) {
                params[i] = promise;
            } else if (types[i] == JSDecoder.class) {
                params[i] = new JSDecoder(argsJson);
            } else if (JSValue.class.isAssignableFrom(types[i])) {
                JSValue value = new JSDecoder(argsJson).decode();
                params[i] = types[i].isInstance(value) ? value : (types[i] == JSObject.class ? new JSObject() : null);
            } else if (types[i] == String.class) {
                params[i] = new JSDecoder(argsJson).string();
            }
        }
        Runnable call = () -> {
            try {
                method.invoke(plugin, params);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                getRegistry().onException(this, cause instanceof Exception ? (Exception) cause : e);
                promise.reject(new JavaValue(String.valueOf(cause)));
            } catch (IllegalAccessException e) {
                promise.reject(new JavaValue(String.valueOf(e)));
            }
        };
        ThreadMode mode = method.getAnnotation(DoricMethod.class).thread();
        if (mode == ThreadMode.INDEPENDENT) {
            INDEPENDENT.execute(call);
        } else {
            call.run();
        }
    }

    /**
     * Ends the page: the script's panel is destroyed, plugins and nodes dropped.
     */
    public void teardown() {
        if (destroyed) {
            return;
        }
        if (engine != null) {
            try {
                engine.call("__doric_destroy");
            } catch (RuntimeException e) {
                getRegistry().onException(this, e);
            }
        }
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        for (DoricJavaPlugin plugin : plugins.values()) {
            plugin.onTearDown();
        }
        plugins.clear();
        viewNodes.clear();
        headNodes.clear();
        DoricContextManager.remove(contextId);
    }

    static String toJSONArray(Object... args) {
        org.json.JSONArray array = new org.json.JSONArray();
        for (Object arg : args == null ? new Object[0] : args) {
            if (arg instanceof JavaValue) {
                try {
                    array.put(new org.json.JSONTokener(((JavaValue) arg).toJSON()).nextValue());
                } catch (org.json.JSONException e) {
                    array.put(org.json.JSONObject.NULL);
                }
            } else if (arg instanceof JSValue) {
                try {
                    array.put(new org.json.JSONTokener(((JSValue) arg).toJSON()).nextValue());
                } catch (org.json.JSONException e) {
                    array.put(org.json.JSONObject.NULL);
                }
            } else {
                array.put(arg == null ? org.json.JSONObject.NULL : org.json.JSONObject.wrap(arg));
            }
        }
        return array.toString();
    }

    private final class EngineBridge implements DoricJSEngine.Bridge {
        @Override
        public void render(String json) {
            DoricContext.this.render(json);
        }

        @Override
        public void post(String what) {
            handler.post(() -> {
                if (!destroyed && engine != null) {
                    try {
                        engine.call("__doric_render");
                    } catch (RuntimeException e) {
                        getRegistry().onException(DoricContext.this, e);
                    }
                }
            });
        }

        @Override
        public void callNative(String plugin, String method, String argsJson, String callbackId) {
            DoricContext.this.callNative(plugin, method, argsJson, callbackId);
        }

        @Override
        public String acquireBundle(String name) {
            return getRegistry().acquireJSBundle(name);
        }

        @Override
        public void log(String message) {
            getRegistry().onLog(Log.DEBUG, message);
        }

        @Override
        public void setTimeout(String funcId, double delay) {
            handler.postDelayed(() -> callFunction(funcId), (long) delay);
        }
    }
}
