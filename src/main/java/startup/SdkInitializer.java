/*
 * A singleton ModuleInitManager that registers six startup initializers once, in its private
 * constructor, and runs them through initModules when init is called with the Application.
 */
package startup;

import app.startup.CrashInit;
import app.startup.FastModuleInit;
import app.startup.ImConfigInitializer;
import app.startup.RouterInitializer;
import app.startup.RxJavaInitializer;
import app.startup.SoLoaderInitializer;
import moduleinit.ModuleInitManager;

/**
 * The SDK steps that wait for the user agreement (STApplication runs init once it is accepted).
 */
public class SdkInitializer extends ModuleInitManager {
    public static final SdkInitializer instance = new SdkInitializer();

    /**
     * Registration happens once, when the class creates its instance, and the order shown is the
     * order handed to ModuleInitManager.
     */
    private SdkInitializer() {
        register(new RouterInitializer());
        register(new CrashInit());
        register(new RxJavaInitializer());
        register(new SoLoaderInitializer());
        register(new ImConfigInitializer());
        register(new FastModuleInit());
    }

    public void init(android.app.Application application) {
        initModules(application);
    }
}
