package lifecycle;

import android.app.Application;

import account.AccountListener;

/**
 * The app-wide lifecycle step of start-up: follows the activities and listens to the account.
 */
public class StApplicationLifeCycle {

    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(AppLifecycleManager.getInstance());
        AccountListener.register(application);
    }
}
