package pub.doric;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/*
 * Stand-in for the dynamic-page engine (doric), which is not served: bundles run in Rhino
 * (org.mozilla:rhino) with a small doric JS library (DoricJSLib), native plugins are called
 * through @DoricPlugin/@DoricMethod, and the render tree a panel builds becomes Android views
 * through the registered view nodes.
 */
public final class DoricContextManager {
    private static final AtomicInteger counter = new AtomicInteger();
    private static final Map<String, DoricContext> contexts = new ConcurrentHashMap<>();

    private DoricContextManager() {
    }

    static String add(DoricContext context) {
        String id = String.valueOf(counter.incrementAndGet());
        contexts.put(id, context);
        return id;
    }

    static void remove(String id) {
        contexts.remove(id);
    }

    public static DoricContext getContext(String contextId) {
        return contexts.get(contextId);
    }
}
