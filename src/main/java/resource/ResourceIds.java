package resource;

import com.velvatra.environment.EnvironmentService;

public final class ResourceIds {
    public static final int resourceId;

    static {
        resourceId = 2131231872;
    }

    /** The app's string of the id, formatted with the arguments. */
    public static String getString(int id, Object... args) {
        return EnvironmentService.getInstance().getContext().getString(id, args);
    }
}
