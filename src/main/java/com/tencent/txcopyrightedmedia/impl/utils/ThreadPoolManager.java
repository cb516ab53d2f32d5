/*
 * Runs tasks on one of two lazily created executors chosen by index: 0 for a fixed pool of six
 * threads and 1 for a cached pool. It returns whether the task was accepted. Each task is wrapped
 * so that a pool thread is renamed with its id the first time it runs one. The seen-id set has its
 * own lock because wrapped tasks run concurrently, outside the class lock. Setting running to
 * false makes later calls return false without submitting.
 */
package com.tencent.txcopyrightedmedia.impl.utils;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolManager {

    public ExecutorService fixedPool;
    public ExecutorService cachedPool;

    private final Set<Long> threadIds = new HashSet<Long>();
    private final Object lock = new Object();
    public boolean running = true;

    public final boolean execute(final Runnable task, int index) {
        // Locks on the class object rather than the instance, so execute calls on every instance
        // are serialized.
        synchronized (ThreadPoolManager.class) {
            if (!running) {
                return false;
            }
            if (fixedPool == null) {
                fixedPool = Executors.newFixedThreadPool(6);
            }
            if (cachedPool == null) {
                cachedPool = Executors.newCachedThreadPool();
            }

            // names each pool thread the first time it runs a task
            Runnable namedTask = new Runnable() {
                @Override
                public void run() {
                    final long id = Thread.currentThread().getId();
                    boolean showName;
                    synchronized(lock) {
                        // add returns true only the first time a thread id is seen.
                        showName = threadIds.add(id);
                    }

                    if (showName) {
                        Thread.currentThread().setName("ame-threadpool-" + id);
                    }

                    task.run();
                }
            };

            try {
                switch(index) {
                    case 0:
                        fixedPool.submit(namedTask);
                        break;
                    case 1:
                        cachedPool.submit(namedTask);
                        break;
                    // Any other index returns false without submitting, though both pools have
                    // already been created.
                    default:
                        return false;
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }
}
