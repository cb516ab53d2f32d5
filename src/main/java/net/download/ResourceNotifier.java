/*
 * Receives one download's events, snapshots the tasks registered for its URL, and posts one
 * runnable per event to the main thread through a shared Handler. Every posted runnable is wrapped
 * so a listener exception is logged instead of thrown on the main thread. Progress is throttled
 * per notifier, and completion also reports each distinct task key to ResourceStatus.
 */
package net.download;

import android.os.Handler;

import com.bx.soraka.trace.core.AppMethodBeat;

import app.util6.HandlerManager;
import status.ResourceStatus;
import logging.Logger2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class ResourceNotifier implements DownloadEvents {
    public static final Handler mainHandler;
    /**
     * Time of the last posted progress event; starting at 0 lets the first through. Example: calls
     * at 1000, 1100 and 1250 ms post, skip (100 ms gap), then post (250 ms gap).
     */
    public long lastProgressTime = 0;
    public String tag;

    static {
        AppMethodBeat.i(77077);
        mainHandler = HandlerManager.getMainHandler();
        AppMethodBeat.o(77077);
    }

    /**
     * The key argument is not stored; tag receives the full URL that addTask passes and is used
     * only in reportUnique.
     */
    public ResourceNotifier(String key, String tag) {
        this.tag = tag;
    }

    /**
     * Copies the manager's live list so main-thread runnables iterate a fixed snapshot; returns
     * null when the key has no tasks, and each caller then posts nothing.
     */
    public static List<ResourceTask> copyTasks(String url) {
        AppMethodBeat.i(77070);
        List<ResourceTask> tasks = DownloadManager.getInstance().getTasks(url);
        if (tasks != null) {
            ArrayList<ResourceTask> list = new ArrayList<>(tasks);
            AppMethodBeat.o(77070);
            return list;
        }
        AppMethodBeat.o(77070);
        return null;
    }


    public final void postToMain(final Runnable task) {
        AppMethodBeat.i(77075);
        mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                AppMethodBeat.i(77055);
                try {
                    task.run();
                } catch (Throwable e) {
                    Logger2.error("RES", "download listener exception: " + e.getMessage());
                }
                AppMethodBeat.o(77055);
            }
        });
        AppMethodBeat.o(77075);
    }


    @Override
    public final void notifyStart(String url) {
        AppMethodBeat.i(77063);
        List<ResourceTask> tasks = copyTasks(url);
        if (tasks != null) {
            postToMain(new EmptyNotify(this, tasks));
        }
        AppMethodBeat.o(77063);
    }


    @Override
    public final void notifyProgress(String url, long length) {
        AppMethodBeat.i(77066);
        long now = System.currentTimeMillis();
        if (now - this.lastProgressTime >= 200) {
            List<ResourceTask> tasks = copyTasks(url);
            if (tasks != null) {
                // Updated only when something is posted, so a call finding no tasks does not
                // restart the throttle window.
                this.lastProgressTime = now;
                postToMain(new NotifyProgress(this, tasks, length, url));
            }
        }
        AppMethodBeat.o(77066);
    }

    @Override
    public final void notifyError(String url, String errorMsg) {
        AppMethodBeat.i(77065);
        List<ResourceTask> tasks = copyTasks(url);
        if (tasks != null) {
            postToMain(new NotifyFailed(this, tasks, errorMsg));
        }
        AppMethodBeat.o(77065);
    }

    @Override
    public final void notifyDone(String url) {
        AppMethodBeat.i(77064);
        List<ResourceTask> tasks = copyTasks(url);
        if (tasks != null) {
            // Reporting runs on the calling thread before completion is posted, so it precedes the
            // listeners' onCompleted.
            reportUnique(tasks);
            postToMain(new NotifyCompleted(this, tasks));
        }
        AppMethodBeat.o(77064);
    }

    @Override
    public final void notifyAdded(String url, long length) {
        AppMethodBeat.i(77068);
        List<ResourceTask> tasks = copyTasks(url);
        if (tasks != null) {
            postToMain(new NotifyAdded(this, tasks, length));
        }
        AppMethodBeat.o(77068);
    }


    /**
     * Reports each distinct task key once: every key except the one iterated last goes to report,
     * the last to reportLast. Example: keys [a, b, a] give the set {a, b}, so one key is reported
     * and the other reported as last; HashSet order decides which.
     */
    public final synchronized void reportUnique(List<ResourceTask> tasks) {
        AppMethodBeat.i(77072);
        HashSet<String> keySet = new HashSet<>();
        int index = 0;
        for (int i = 0; i < tasks.size(); i++) {
            keySet.add(tasks.get(i).getKey());
        }
        int size = keySet.size();
        for (String key : keySet) {
            index++;
            if (index == size) {
                ResourceStatus.reportLast(this.tag, key);
            } else {
                ResourceStatus.report(this.tag, key);
            }
        }
        AppMethodBeat.o(77072);
    }
}
