/*
 * Runs one download per URL key on a priority executor and fans its events out to every task
 * registered under that key. addTask records the task and, when no record exists, queues a
 * DownloadRunnable. startDownload claims the key by storing a DownloadRecord, runs the request
 * outside the lock, then clears both maps and wakes threads waiting on the record. Both maps are
 * guarded by lock, and removeTask and cancelAll end a key early through removeKey.
 */
package net.download;

import com.bx.soraka.trace.core.AppMethodBeat;

import app.util6.PriorityExecutor;
import logging.Logger2;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class DownloadManager {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built manager.
     */
    public static volatile DownloadManager instance;
    /**
     * Guards tasksByKey and recordsByKey; removeKey relies on its callers already holding it.
     */
    public final Object lock;
    /**
     * Tasks grouped by ResourceTask.getUrl(); removeTask drops a key once its list empties.
     */
    public Map<String, List<ResourceTask>> tasksByKey;
    /**
     * Holds a record only while a download for that key is claimed and not yet finished or
     * removed.
     */
    public Map<String, DownloadRecord> recordsByKey;
    public PriorityExecutor executor;

    /**
     * Carries one queued download's arguments to startDownload on an executor thread.
     */
    public final class DownloadRunnable implements Runnable {
        public String fileName;
        public DownloadEvents listener;
        public long offset;
        public String url;

        public DownloadRunnable(String url, String fileName, long offset, DownloadEvents listener) {
            this.url = url;
            this.fileName = fileName;
            this.offset = offset;
            this.listener = listener;
        }

        @Override
        public final void run() {
            AppMethodBeat.i(81134);
            try {
                DownloadManager.startDownload(DownloadManager.this, this.url, this.fileName, this.offset, this.listener);
            } catch (Throwable e) {
                Logger2.error("RES", "Download exception: " + e);
            }
            AppMethodBeat.o(81134);
        }
    }

    public DownloadManager() {
        AppMethodBeat.i(81143);
        lock = new Object();
        tasksByKey = new HashMap<>();
        recordsByKey = new HashMap<>();
        executor = new PriorityExecutor("HttpDownloadManager", PriorityExecutor.defaultPool, true);
        AppMethodBeat.o(81143);
    }

    public static DownloadManager getInstance() {
        AppMethodBeat.i(81140);
        if (instance == null) {
            synchronized (DownloadManager.class) {
                try {
                    if (instance == null) {
                        instance = new DownloadManager();
                    }
                } catch (Throwable th) {
                    AppMethodBeat.o(81140);
                    throw th;
                }
            }
        }
        DownloadManager downloadManager = instance;
        AppMethodBeat.o(81140);
        return downloadManager;
    }

    public static void startDownload(DownloadManager manager, String urlKey, String fileName, long offset, DownloadEvents listener) {
        AppMethodBeat.i(81158);
        DownloadRecord record;
        synchronized (manager.lock) {
            try {
                // Skips keys whose tasks were removed before this run started, and keys already
                // claimed. Example: two addTask calls for one key both see no record and queue two
                // runnables; the first stores a record, so the second returns here, or finds the
                // key gone if the first already finished.
                if (!manager.tasksByKey.containsKey(urlKey) || manager.recordsByKey.containsKey(urlKey)) {
                    AppMethodBeat.o(81158);
                    return;
                }
                record = new DownloadRecord(com.qiyukf.basesdk.b.a.a.c.a());
                manager.recordsByKey.put(urlKey, record);
            } catch (Throwable th2) {
                AppMethodBeat.o(81158);
                throw th2;
            }
        }
        // The download itself runs outside the lock.
        try {
            com.qiyukf.basesdk.b.a.a.c.a.a_2 requestBuilder = new com.qiyukf.basesdk.b.a.a.c.a.a_2(urlKey, fileName);
            requestBuilder.b(listener);
            requestBuilder.a(offset);
            com.qiyukf.basesdk.b.a.a.c.a request = requestBuilder.c();
            record.client.b(request);
        } finally {
            synchronized (manager.lock) {
                try {
                    // Clears the maps only if this record is still current; if removeKey already
                    // removed it, the key may since hold new tasks or a newer claim that must be
                    // left alone.
                    if (manager.recordsByKey.get(urlKey) == record) {
                        manager.recordsByKey.remove(urlKey);
                        manager.tasksByKey.remove(urlKey);
                    }
                } catch (Throwable th) {
                    AppMethodBeat.o(81158);
                    throw th;
                }
            }
            // Wakes any thread waiting on this record whether the request returned or threw.
            wakeWaiters(record);
        }
        AppMethodBeat.o(81158);
    }

    /**
     * Takes the record's own monitor, not lock, as Object.notifyAll requires.
     */
    public static void wakeWaiters(DownloadRecord record) {
        AppMethodBeat.i(81155);
        synchronized (record) {
            try {
                record.notifyAll();
            } catch (Throwable th) {
                AppMethodBeat.o(81155);
                throw th;
            }
        }
        AppMethodBeat.o(81155);
    }

    /**
     * Returns the live list from the map, not a copy, so later addTask or removeTask calls change
     * it.
     */
    public final List<ResourceTask> getTasks(String key) {
        AppMethodBeat.i(81152);
        synchronized (this.lock) {
            try {
                List<ResourceTask> list = this.tasksByKey.get(key);
                AppMethodBeat.o(81152);
                return list;
            } catch (Throwable th) {
                AppMethodBeat.o(81152);
                throw th;
            }
        }
    }

    /**
     * The record is read inside the lock but acted on outside it, so duplicate runnables can be
     * queued and startDownload filters them.
     */
    public final void addTask(ResourceTask task) {
        AppMethodBeat.i(81145);
        String key = task.getUrl();
        DownloadRecord record;
        synchronized (this.lock) {
            try {
                List<ResourceTask> list = this.tasksByKey.get(key);
                if (list == null) {
                    list = new LinkedList<>();
                    this.tasksByKey.put(key, list);
                }
                // ResourceTask has no equals override, so this only stops the same instance from
                // being added twice.
                if (!list.contains(task)) {
                    list.add(task);
                }
                record = this.recordsByKey.get(key);
            } catch (Throwable th) {
                AppMethodBeat.o(81145);
                throw th;
            }
        }
        if (record == null) {
            // The first task's full URL and offset drive the whole download, and its full URL also
            // becomes the notifier's tag.
            this.executor.execute(new DownloadRunnable(key, task.getFullUrl(), task.getOffset(), new ResourceNotifier(key, task.getFullUrl())));
        }
        AppMethodBeat.o(81145);
    }

    public final DownloadRecord getRecord(String key) {
        AppMethodBeat.i(81154);
        synchronized (this.lock) {
            try {
                DownloadRecord downloadRecord = this.recordsByKey.get(key);
                AppMethodBeat.o(81154);
                return downloadRecord;
            } catch (Throwable th) {
                AppMethodBeat.o(81154);
                throw th;
            }
        }
    }

    public final void cancelAll() {
        AppMethodBeat.i(81148);
        synchronized (this.lock) {
            try {
                // Iterates a snapshot of the keys because removeKey deletes entries from
                // tasksByKey during the loop.
                for (Object key : this.tasksByKey.keySet().toArray()) {
                    List<ResourceTask> list = this.tasksByKey.get(key);
                    if (list != null) {
                        for (ResourceTask t : list) {
                            t.cancel();
                        }
                    }
                    removeKey((String) key);
                }
            } catch (Throwable th) {
                AppMethodBeat.o(81148);
                throw th;
            }
        }
        AppMethodBeat.o(81148);
    }

    /**
     * Cancels only the given task; the download keeps running while other tasks remain under the
     * key.
     */
    public final void removeTask(ResourceTask task) {
        AppMethodBeat.i(81146);
        synchronized (this.lock) {
            try {
                String key = task.getUrl();
                List<ResourceTask> list = this.tasksByKey.get(key);
                if (list != null) {
                    task.cancel();
                    list.remove(task);
                    if (list.size() == 0) {
                        removeKey(key);
                    }
                }
            } catch (Throwable th) {
                AppMethodBeat.o(81146);
                throw th;
            }
        }
        AppMethodBeat.o(81146);
    }

    /**
     * Not synchronized, so callers must hold lock. Once the record is removed, startDownload's
     * identity check fails and it leaves the maps alone.
     */
    public final void removeKey(String key) {
        AppMethodBeat.i(81150);
        this.tasksByKey.remove(key);
        DownloadRecord record = this.recordsByKey.get(key);
        if (record != null) {
            record.client.d();
            this.recordsByKey.remove(key);
            wakeWaiters(record);
        }
        AppMethodBeat.o(81150);
    }
}
