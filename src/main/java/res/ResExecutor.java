/*
 * Sends every ResTask through one shared TaskExecutor, built once when the singleton is created.
 */
package res;

import app.thread.TaskExecutor;

/**
 * Runs resource download tasks on a small pool of its own.
 */
public final class ResExecutor {
    private static final ResExecutor INSTANCE = new ResExecutor();
    private final TaskExecutor executor;

    private ResExecutor() {
        TaskExecutor.ExecutorConfig config = new TaskExecutor.ExecutorConfig();
        // Two core threads and a ceiling of three limit how many downloads run at once.
        config.corePoolSize = 2;
        config.maxPoolSize = 3;
        executor = new TaskExecutor("ResExecutor", config);
    }

    public static ResExecutor getInstance() {
        return INSTANCE;
    }

    /**
     * This returns without waiting; results come back through the task's own callbacks on a pool
     * thread.
     */
    public void execute(ResTask task) {
        executor.execute(task);
    }
}
