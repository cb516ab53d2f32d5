package pub.doric;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextFactory;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.ScriptableObject;

/*
 * Stand-in for the dynamic-page engine (doric), which is not served: bundles run in Rhino
 * (org.mozilla:rhino) with a small doric JS library (DoricJSLib), native plugins are called
 * through @DoricPlugin/@DoricMethod, and the render tree a panel builds becomes Android views
 * through the registered view nodes.
 */
final class DoricJSEngine {

    private static final ContextFactory FACTORY = new ContextFactory() {
        @Override
        protected Context makeContext() {
            Context cx = super.makeContext();
            cx.setOptimizationLevel(-1);
            cx.setLanguageVersion(Context.VERSION_ES6);
            cx.getWrapFactory().setJavaPrimitiveWrap(false);
            // Scripts reach only the bridge object and strings, no other Java class.
            cx.setClassShutter(name -> name.equals(BridgeHolder.class.getName()) || name.startsWith("java.lang."));
            return cx;
        }
    };

    /**
     * What a script calls on the native side (the global __native).
     */
    public interface Bridge {
        void render(String json);

        void post(String what);

        void callNative(String plugin, String method, String argsJson, String callbackId);

        String acquireBundle(String name);

        void log(String message);

        void setTimeout(String funcId, double delay);
    }

    private final ScriptableObject scope;

    DoricJSEngine(Bridge bridge) {
        Context cx = FACTORY.enterContext();
        try {
            scope = cx.initSafeStandardObjects();
            ScriptableObject.putProperty(scope, "__native", Context.javaToJS(new BridgeHolder(bridge), scope));
            cx.evaluateString(scope, DoricJSLib.SOURCE, "doric-lib.js", 1, null);
        } finally {
            Context.exit();
        }
    }

    /**
     * Calls a global function of the script; its result as a Java string (null for none).
     */
    String call(String function, Object... args) {
        Context cx = FACTORY.enterContext();
        try {
            Object fn = ScriptableObject.getProperty(scope, function);
            if (!(fn instanceof Function)) {
                throw new IllegalStateException("no function " + function);
            }
            Object result = ((Function) fn).call(cx, scope, scope, args);
            return result == null || result instanceof org.mozilla.javascript.Undefined ? null : Context.toString(result);
        } finally {
            Context.exit();
        }
    }

    /**
     * The object scripts see as __native: it forwards to the bridge (a public class, so Rhino can
     * call its methods).
     */
    public static final class BridgeHolder implements Bridge {
        private final Bridge bridge;

        BridgeHolder(Bridge bridge) {
            this.bridge = bridge;
        }

        @Override
        public void render(String json) {
            bridge.render(json);
        }

        @Override
        public void post(String what) {
            bridge.post(what);
        }

        @Override
        public void callNative(String plugin, String method, String argsJson, String callbackId) {
            bridge.callNative(plugin, method, argsJson, callbackId);
        }

        @Override
        public String acquireBundle(String name) {
            return bridge.acquireBundle(name);
        }

        @Override
        public void log(String message) {
            bridge.log(message);
        }

        @Override
        public void setTimeout(String funcId, double delay) {
            bridge.setTimeout(funcId, delay);
        }
    }
}
