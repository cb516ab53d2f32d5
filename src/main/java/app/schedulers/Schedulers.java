/*
 * Supplies one main-thread scheduler. The static block builds it once by giving SchedulerHooks a
 * Callable that reads MainThreadHolder, so the Handler on the main Looper is created when that
 * holder is first touched. getScheduler then passes the stored value through
 * SchedulerHooks.onMainThreadScheduler on each call.
 */
package app.schedulers;

import android.os.Handler;
import android.os.Looper;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.concurrent.Callable;

import app.reactive.ResourceIds;
import app.reactivehooks.SchedulerHooks;

/**
 * Provides the main-thread scheduler.
 */
public final class Schedulers {

    public static final ResourceIds scheduler;

    static {
        AppMethodBeat.i(13369);
        scheduler = SchedulerHooks.initMainThreadScheduler(new Callable<ResourceIds>() {
            @Override
            public ResourceIds call() {
                AppMethodBeat.i(13358);
                ResourceIds mainScheduler = MainThreadHolder.MAIN_THREAD_SCHEDULER;
                AppMethodBeat.o(13358);
                return mainScheduler;
            }
        });
        AppMethodBeat.o(13369);
    }

    public static ResourceIds getScheduler() {
        AppMethodBeat.i(13365);
        // The hook sees the stored scheduler on every call, so the value returned here may differ
        // from the field.
        ResourceIds scheduler1 = SchedulerHooks.onMainThreadScheduler(scheduler);
        AppMethodBeat.o(13365);
        return scheduler1;
    }

    public static final class MainThreadHolder {
        public static final ResourceIds MAIN_THREAD_SCHEDULER;

        static {
            AppMethodBeat.i(13361);
            MAIN_THREAD_SCHEDULER = new HandlerBackedScheduler(new Handler(Looper.getMainLooper()), false);
            AppMethodBeat.o(13361);
        }
    }
}
