package pub.doric;

/*
 * Stand-in for the dynamic-page engine (doric), which is not served: bundles run in Rhino
 * (org.mozilla:rhino) with a small doric JS library (DoricJSLib), native plugins are called
 * through @DoricPlugin/@DoricMethod, and the render tree a panel builds becomes Android views
 * through the registered view nodes.
 */
public interface IDoricMonitor {
    /**
     * A script or native call of the context failed.
     */
    void onException(DoricContext context, Exception e);

    /**
     * A log line of a script (Log.DEBUG, Log.WARN or Log.ERROR).
     */
    void onLog(int type, String message);
}
