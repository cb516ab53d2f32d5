package task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs downloads: urgent ones on a pool of their own, low-priority ones one at a time.
 */
public final class DownloadDispatcher {
    private static final DownloadDispatcher INSTANCE = new DownloadDispatcher();

    private final ExecutorService urgent = Executors.newFixedThreadPool(3);
    private final ExecutorService low = Executors.newSingleThreadExecutor();

    private DownloadDispatcher() {
    }

    public static DownloadDispatcher getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        urgent.execute(task);
    }

    public void executeLowPriority(Runnable task) {
        low.execute(task);
    }
}
