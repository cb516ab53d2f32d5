/*
 * Singleton that takes download Tasks, gives each a new request id and passes it to a
 * RequestDeduplicator, which forwards one task per cache key to a TaskQueueThread that runs queued
 * tasks on a shared thread pool. The pool, the queue thread and the deduplicator are all built on
 * the first getExecutor call, so submit calls it first. It also holds one OkHttpClient and a
 * main-thread Handler, on which RequestDeduplicator posts completions to waiting tasks.
 */
package download.cache;

import android.os.Handler;
import android.os.Looper;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.downloadservice.Task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;

public class DownloadManager {

    /**
     * Written once under the lock and read without it; volatile lets the unlocked null check see a
     * finished assignment, and because dispatcher is set just before it, a thread that sees a
     * non-null executor also sees the dispatcher.
     */
    public volatile ExecutorService executor;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * incrementAndGet makes the first id 1 and keeps ids distinct across threads.
     */
    public final AtomicInteger requestCounter = new AtomicInteger();
    //请求分发器
    public RequestDeduplicator dispatcher = null;
    //网络请求 client
    public OkHttpClient httpClient;

    /**
     * The holder class is initialized on first use, so the instance is created lazily and only
     * once, even across threads.
     */
    public static class SingletonHolder {
        public static final DownloadManager INSTANCE;

        static {
            AppMethodBeat.i(76787);
            INSTANCE = new DownloadManager();
            AppMethodBeat.o(76787);
        }

        public static DownloadManager getInstance() {
            return INSTANCE;
        }
    }

    public static DownloadManager getInstance() {
        // When the dispatcher reports the call as supported, its result is returned instead of the
        // singleton; the other methods follow the same pattern.
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], null, true, 8087, 0);
        if (patchResult.isSupported) {
            return (DownloadManager) patchResult.result;
        }

        AppMethodBeat.i(76802);
        DownloadManager instance = SingletonHolder.getInstance();
        AppMethodBeat.o(76802);
        return instance;
    }

    public DownloadManager() {
        AppMethodBeat.i(76801);
        httpClient = new OkHttpClient.Builder().build();
        AppMethodBeat.o(76801);
    }

    public final ExecutorService getExecutor() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 8087, 1);
        if (patchResult.isSupported) {
            return (ExecutorService) patchResult.result;
        }

        AppMethodBeat.i(76804);
        if (executor == null) {
            synchronized (this) {
                if (executor == null) {
                    int availableProcessors = Runtime.getRuntime().availableProcessors();
                    // Core size is processors minus one, kept between 2 and 4: 8 processors give
                    // min(7,4)=4, 2 processors give max(2,1)=2. The maximum is processors*2+1, 17
                    // for 8.
                    int threadNums = Math.max(2, Math.min(availableProcessors - 1, 4));

                    ExecutorService newExecutor = new ThreadPoolExecutor(threadNums, availableProcessors * 2 + 1,
                            0L, TimeUnit.MILLISECONDS,
                            new LinkedBlockingQueue<Runnable>());

                    //缓存task的优先级顺序
                    TaskQueueThread cacheTaskDispatcher = new TaskQueueThread(new PriorityBlockingQueue<Task>(), newExecutor);
                    cacheTaskDispatcher.start();
                    //创建请求去重器
                    dispatcher = new RequestDeduplicator(cacheTaskDispatcher);
                    executor = newExecutor;
                }
            }
        }
        ExecutorService executorService = executor;
        AppMethodBeat.o(76804);
        return executorService;
    }

    /**
     * Adds a request to the dispatch queue.
     *
     * @param task The request to service
     */
    public void submit(Task task) {
        if (PatchDispatcher.dispatch(new Object[]{task}, this, false, 8087, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(76808);
        // Called for its side effect, which creates dispatcher on first use; without it,
        // dispatcher below could still be null.
        getExecutor();
        task.setRequestId(nextRequestId());
        dispatcher.dispatch(task);
        AppMethodBeat.o(76808);
    }


    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    public final int nextRequestId() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 8087, 3);
        if (patchResult.isSupported) {
            return ((Integer) patchResult.result).intValue();
        }

        AppMethodBeat.i(76810);
        int incrementAndGet = requestCounter.incrementAndGet();
        AppMethodBeat.o(76810);
        return incrementAndGet;
    }
}
