/*
 * Runs tasks on a bounded ThreadPoolExecutor built once in the constructor from ExecutorConfig,
 * with threads from NamedThreadFactory. execute hands tasks to the pool under the instance lock
 * and drops them silently when no running pool exists; overflow beyond the queue is also discarded
 * without error.
 */
package app.thread;

import android.os.Build;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 任务执行器
 *
 */
public final class TaskExecutor implements Executor {
    public ExecutorService executor;
    public final String name;
    public final ExecutorConfig config;

    static {
        AppMethodBeat.i(97102);
        AppMethodBeat.o(97102);
    }

    /**
     * Pool sizing defaults; read only when the constructor builds the pool, so later edits have no
     * effect on it.
     */
    public static final class ExecutorConfig {
        public int corePoolSize = 1;
        public int maxPoolSize = 2;
        // keep-alive time in milliseconds
        public int keepAliveTime = 10000;
        /**
         * When true, core threads also exit after keepAliveTime idle; the pool rejects this with
         * IllegalArgumentException if keepAliveTime is 0.
         */
        public boolean allowCoreThreadTimeOut = true;
    }

    public static final class NamedThreadFactory implements ThreadFactory {
        public final ThreadGroup group;
        public final String namePrefix;
        public final AtomicInteger threadNumber;

        public NamedThreadFactory(String name) {
            AppMethodBeat.i(97082);
            this.threadNumber = new AtomicInteger(1);
            SecurityManager s = System.getSecurityManager();
            this.group = s != null ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
            this.namePrefix = name + "#";
            AppMethodBeat.o(97082);
        }

        @Override
        public final Thread newThread(Runnable r) {
            AppMethodBeat.i(97085);
            // Names run name#1, name#2 and so on; stack size 0 lets the VM choose.
            Thread t = new Thread(this.group, r, this.namePrefix + this.threadNumber.getAndIncrement(), 0L);
            // New threads inherit daemon status and priority from the creating thread, so both are
            // reset here: non-daemon, and normal priority.
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            if (t.getPriority() != Thread.NORM_PRIORITY) {
                t.setPriority(Thread.NORM_PRIORITY);
            }
            AppMethodBeat.o(97085);
            return t;
        }
    }

    public TaskExecutor(String name, ExecutorConfig config) {
        this(name, config, (byte) 0);
    }

    public TaskExecutor(String name, ExecutorConfig config, byte ignored) {
        AppMethodBeat.i(97097);
        this.name = name;
        this.config = config;
        synchronized (this) {
            try {
                if (this.executor == null || this.executor.isShutdown()) {
                    // With defaults (core 1, max 2, queue 20), the first task starts a thread, the
                    // next 20 wait in the queue, one more starts the second thread, and any
                    // further task while all 22 slots are taken is discarded by DiscardPolicy.
                    ThreadPoolExecutor tpe = new ThreadPoolExecutor(config.corePoolSize, config.maxPoolSize, config.keepAliveTime, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(20), new NamedThreadFactory(name), new ThreadPoolExecutor.DiscardPolicy());
                    // allowCoreThreadTimeOut appeared in API level 9, so it is only called above
                    // FROYO (level 8).
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
                        tpe.allowCoreThreadTimeOut(config.allowCoreThreadTimeOut);
                    }
                    this.executor = tpe;
                }
            } catch (Throwable th) {
                AppMethodBeat.o(97097);
                throw th;
            }
        }
        AppMethodBeat.o(97097);
    }

    @Override
    public final void execute(Runnable runnable) {
        AppMethodBeat.i(97100);
        synchronized (this) {
            try {
                // No pool or a shut-down pool means the task is dropped without any error.
                if (this.executor == null || this.executor.isShutdown()) {
                } else {
                    this.executor.execute(runnable);
                }
            } catch (Throwable th) {
                AppMethodBeat.o(97100);
                throw th;
            }
        }
        AppMethodBeat.o(97100);
    }
}
