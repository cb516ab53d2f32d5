package pub.doric;

import android.app.Application;

/*
 * Stand-in for the dynamic-page engine (doric), which is not served: bundles run in Rhino
 * (org.mozilla:rhino) with a small doric JS library (DoricJSLib), native plugins are called
 * through @DoricPlugin/@DoricMethod, and the render tree a panel builds becomes Android views
 * through the registered view nodes.
 */
public final class Doric {
    private static Application application;

    private Doric() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static Application application() {
        return application;
    }
}
