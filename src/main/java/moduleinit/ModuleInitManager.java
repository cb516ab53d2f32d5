package moduleinit;

import android.app.Application;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs registered modules in registration order: each accepted module's init on the calling thread,
 * then its asyncInit on one worker thread, reporting start and end of each step to the hooks.
 */
public class ModuleInitManager {
    private final List<IModuleInit> modules = new ArrayList<>();
    private final ExecutorService asyncExecutor = Executors.newSingleThreadExecutor();

    public void register(IModuleInit module) {
        modules.add(module);
    }

    public void initModules(Application application) {
        String processName = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Application.getProcessName() : null;
        List<IModuleInit> accepted = new ArrayList<>();
        for (IModuleInit module : modules) {
            if (module.filter(application, processName)) {
                accepted.add(module);
                onInitStart(module.tag());
                module.init(application);
                onInitEnd(module.tag());
            }
        }
        asyncExecutor.execute(() -> {
            for (IModuleInit module : accepted) {
                onAsyncInitStart(module.tag());
                module.asyncInit(application);
                onAsyncInitEnd(module.tag());
            }
        });
    }

    protected void onInitStart(String tag) {
    }

    protected void onInitEnd(String tag) {
    }

    protected void onAsyncInitStart(String tag) {
    }

    protected void onAsyncInitEnd(String tag) {
    }
}
