/*
 * Background thread that serves as the sink for RequestDeduplicator. enqueue adds tasks to a
 * blocking queue from any thread, and run takes them one at a time and hands each to the executor.
 * With the PriorityBlockingQueue that DownloadManager supplies, tasks leave in the queue's
 * ordering rather than in arrival order.
 */
package download.cache;

import android.os.Process;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.downloadservice.Task;
import logging.Logger2;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;

/**
 * 队列执行 任务
 */
public class TaskQueueThread extends Thread implements RequestDeduplicator.TaskSink {

    public BlockingQueue<Task> queue = null;
    public boolean quitRequested = false;

    public ExecutorService executor;

    public TaskQueueThread(BlockingQueue<Task> queue, ExecutorService executor) {
        this.executor = executor;
        this.queue = queue;
    }

    @Override
    public void enqueue(Task task) {
        if (PatchDispatcher.dispatch(new Object[]{task}, this, false, 8088, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(76819);
        queue.add(task);
        AppMethodBeat.o(76819);
    }

    @Override
    public void run() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 8088, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(76818);
        Logger2.log("start new CacheTaskDispatcher");
        Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

        while (true) {
            try {
                // take blocks while the queue is empty, so the loop waits without spinning.
                Task task = queue.take();
                executor.execute(task);
            } catch (InterruptedException e) {
                // We may have been interrupted because it was time to quit.
                if (quitRequested) {
                    // The loop ends only when quitRequested is true, and the interrupt status is
                    // set again so it is not lost. Any other interrupt is logged, and the loop
                    // keeps taking.
                    Thread.currentThread().interrupt();
                    break;
                }
                Logger2.log("Ignoring spurious interrupt of CacheDispatcher thread " + "use quit() to terminate it");
            }
        }
        AppMethodBeat.o(76818);
    }
}
