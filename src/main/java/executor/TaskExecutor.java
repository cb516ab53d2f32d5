/*
 * Holds a single app.thread.TaskExecutor named "TaskExecutor", built when the class loads with
 * maxPoolSize set to 4. post hands each Runnable to it.
 */
package executor;

import app.thread.TaskExecutor.ExecutorConfig;

/**
 * The shared background executor that MainThreadRunner posts its work to.
 */
public final class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();
    private final app.thread.TaskExecutor executor;

    private TaskExecutor() {
        ExecutorConfig config = new ExecutorConfig();
        config.maxPoolSize = 4;
        executor = new app.thread.TaskExecutor("TaskExecutor", config);
    }

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void post(Runnable runnable) {
        executor.execute(runnable);
    }
}
