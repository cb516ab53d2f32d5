package apprestart;

import android.app.Activity;
import android.content.Intent;

/**
 * Restarts the app from its launcher screen: the current task is cleared and the launch intent
 * started in a new one, so every screen is built again with the settings now stored.
 */
public class AppRestarter {
    public static void restart(Activity activity) {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (launch == null) {
            return;
        }
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(launch);
        activity.finishAffinity();
    }
}
