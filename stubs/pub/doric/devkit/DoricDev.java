package pub.doric.devkit;

import pub.doric.DoricContext;

/*
 * Stand-in for the dynamic-page engine (doric), which is not served: bundles run in Rhino
 * (org.mozilla:rhino) with a small doric JS library (DoricJSLib), native plugins are called
 * through @DoricPlugin/@DoricMethod, and the render tree a panel builds becomes Android views
 * through the registered view nodes.
 */
public class DoricDev {
    private static final DoricDev INSTANCE = new DoricDev();
    private boolean devMode;
    private String ip = "127.0.0.1";

    public static DoricDev getInstance() {
        return INSTANCE;
    }

    /**
     * Dev mode: bundles and resources named __dev__ come from the dev server at getIP().
     */
    public void openDevMode() {
        devMode = true;
    }

    public void closeDevMode() {
        devMode = false;
    }

    public boolean isInDevMode() {
        return devMode;
    }

    public String getIP() {
        return ip;
    }

    public void setIP(String ip) {
        this.ip = ip;
    }

    public boolean isReloadingContext(DoricContext context) {
        return false;
    }
}
