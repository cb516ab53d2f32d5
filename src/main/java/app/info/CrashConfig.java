package app.info;

/**
 * What crash reports say about the app: its id, version, channel and device, and whether it is a
 * debug build (debug builds print reports and ignore the report quota).
 */
public class CrashConfig {
    private final boolean debug;
    public String appId = "";
    public String appVersion = "";
    public String channel = "";
    public String deviceId = "";
    public String userId = "";

    public CrashConfig(boolean debug) {
        this.debug = debug;
    }

    public boolean isDebug() {
        return debug;
    }
}
