package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Where permission requests run: the main thread, which asks the system and shows its dialogs.
 */
public final class SchedulerProvider {
    private SchedulerProvider() {
    }

    public static Scheduler scheduler() {
        return AndroidSchedulers.mainThread();
    }
}
