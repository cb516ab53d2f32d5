package download.cache;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.downloadservice.Task;
import logging.Logger2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 请求去重
 */
public class RequestDeduplicator implements Task.Listener {

    /**
     * Staging area for requests that already have a duplicate request in flight.
     * <p>
     * <ul>
     *     <li>containsKey(cacheKey) indicates that there is a request in flight for the given cache
     *          key.</li>
     *     <li>get(cacheKey) returns waiting requests for the given cache key. The in flight request
     *          is <em>not</em> contained in that list. Is null if no requests are staged.</li>
     * </ul>
     */
    public final Map<String, List<Task>> pendingRequests = new HashMap<String, List<Task>>();

    public String tag = "CacheTaskDispatcher";
    public TaskSink sink;

    public RequestDeduplicator(TaskSink sink) {
        AppMethodBeat.i(76757);
        this.sink = sink;
        AppMethodBeat.o(76757);
    }

    /**
     * Called when the in-flight task finishes; hands its path to every task waiting on the same
     * cache key.
     */
    @Override
    public void onComplete(final Task task) {
        // When the patch dispatcher reports the call handled, the whole body is skipped, including
        // removal of the cache key.
        if (PatchDispatcher.dispatch(new Object[]{task}, this, false, 8083, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(76763);
        String cacheKey = task.getCacheKey();
        List<Task> waitingRequests;
        // Remove from the set of requests currently being processed.
        synchronized (this) {
            // Removing the key ends the in-flight state, so a dispatch arriving after this line
            // starts a new request rather than waiting on this one.
            waitingRequests = pendingRequests.remove(cacheKey);
        }
        // Null when nobody waited. It can also be an empty list left by onFailed after the last
        // waiter was resent.
        if (waitingRequests != null) {
            Logger2.e(tag, "Releasing " + waitingRequests.size() + "waiting requests for cacheKey= " + cacheKey);

            // Waiting tasks never reach the sink; each one finishes with the in-flight task's
            // path.
            for (final Task waiting : waitingRequests) {
                //可能是在主线程，也可能在异步线程，必须在运行在主线程
                DownloadManager.getInstance().mainHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        if (PatchDispatcher.dispatch(new Object[0], this, false, 8082, 0).isSupported) {
                            return;
                        }
                        AppMethodBeat.i(76752);
                        waiting.complete(task.getPath());
                        AppMethodBeat.o(76752);
                    }
                });

            }
        }
        AppMethodBeat.o(76763);
    }

    /**
     * Called when the in-flight task fails; sends the next waiting task with the same cache key
     * to the sink.
     */
    @Override
    public synchronized void onFailed(Task task) {
        if (PatchDispatcher.dispatch(new Object[]{task}, this, false, 8083, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(76762);
        String cacheKey = task.getCacheKey();
        // The method is synchronized, so this remove and the re-put below cannot interleave with
        // holdIfDuplicate.
        List<Task> waitingRequests = pendingRequests.remove(cacheKey);
        // Putting the remainder back, even when empty, keeps the key marked in flight while
        // nextInLine runs. With no waiters the key stays removed, so later dispatches go straight
        // to the sink.
        if (waitingRequests != null && !waitingRequests.isEmpty()) {
            Logger2.log(waitingRequests.size() + " waiting requests for cacheKey= " + cacheKey + " resend to network");
            //取出下一个等待的请求
            Task nextInLine = waitingRequests.remove(0);
            //重新添加剩余的请求
            pendingRequests.put(cacheKey, waitingRequests);
            //为第一个请求添加监听
            nextInLine.setListener(this);

            //执行请求
            sink.enqueue(nextInLine);
        }
        AppMethodBeat.o(76762);
    }

    /**
     * Sends the task to the sink unless a task with the same cache key is already in flight.
     */
    public void dispatch(Task task) {
        if (PatchDispatcher.dispatch(new Object[]{task}, this, false, 8083, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(76758);
        // Only the task that becomes the owner is enqueued; held tasks wait for onComplete or
        // onFailed.
        if (!holdIfDuplicate(task)) {
            sink.enqueue(task);
        }
        AppMethodBeat.o(76758);
    }

    /**
     * Checks if a request with the same cache key is already in progress and adds the request to
     * the waiting list of that key.
     *
     * @return true if the request was added to the waiting list
     */
    public synchronized boolean holdIfDuplicate(Task task) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{task}, this, false, 8083, 1);
        if (patchResult.isSupported) {
            return ((Boolean) patchResult.result).booleanValue();
        }

        AppMethodBeat.i(76759);
        String cacheKey = task.getCacheKey();
        // Does someone (transitively) own this request?
        if (pendingRequests.containsKey(cacheKey)) {
            // Yup, add the request to the queue.
            List<Task> stagedRequests = pendingRequests.get(cacheKey);
            // The in-flight marker is a null value, so the first waiter creates the list.
            if (stagedRequests == null) {
                stagedRequests = new ArrayList<Task>();
            }
            task.setStatus("waiting for response");
            stagedRequests.add(task);
            pendingRequests.put(cacheKey, stagedRequests);
            AppMethodBeat.o(76759);
            return true;
        } else {
            // No one owns the request - add a null queue to indicate that we are working on this
            // request.
            pendingRequests.put(cacheKey, null);
            // Only the owner gets this listener; waiters are completed or resent through it.
            task.setListener(this);
            AppMethodBeat.o(76759);
            return false;
        }
    }

    public interface TaskSink {
        void enqueue(Task task);
    }
}
