package crash;

import java.util.LinkedHashMap;
import java.util.Map;

import app.info.CrashConfig;

/**
 * The crash monitor's settings and the extra information every crash report carries.
 */
public class CrashMonitor {
    private static final CrashMonitor INSTANCE = new CrashMonitor();

    private final Map<String, String> extraInfo = new LinkedHashMap<>();

    public static CrashMonitor getInstance() {
        return INSTANCE;
    }

    /** Extra key/values added to each report (user, scene...). */
    public Map<String, String> getExtraInfo() {
        return extraInfo;
    }

    /** How crash reports are built and where they go. */
    public static class Options {
        public CrashConfig config;
        /** The address reports are posted to. */
        public String reportUrl;
        /** Whether a Java crash report carries the logcat lines of its log. */
        public boolean includeLogcat;
    }
}
