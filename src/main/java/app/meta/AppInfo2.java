package app.meta;


import com.velvatra.environment.EnvironmentService;

/**
 * The app's own identity: its version.
 */
public final class AppInfo2 {

    private AppInfo2() {
    }

    /**
     * The app's version name, empty when it cannot be read.
     */
    public static String getVersion() {
        return ContextUtils.getVersionName(EnvironmentService.getInstance().getContext());
    }
}
