package moduleinit;

import android.app.Application;

/**
 * A module step that runs in every process unless it overrides filter.
 */
public abstract class BaseModuleInit implements IModuleInit {
    @Override
    public boolean filter(Application application, String processName) {
        return true;
    }
}
