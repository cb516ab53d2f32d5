package moduleinit;

import android.app.Application;

/**
 * One module's start-up step: init runs on the calling (main) thread, asyncInit on a worker, and
 * only in processes that filter accepts.
 */
public interface IModuleInit {
    String tag();

    void init(Application application);

    void asyncInit(Application application);

    boolean filter(Application application, String processName);
}
