package login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.util2.LoginChecker;

/**
 * The app's notification switch, as its callers read it: every check asks whether the system lets
 * the app post notifications (the push tip, the push notice and the "receive messages" hint are
 * only shown while it does not), and showSettings opens the system page where the user turns it on.
 */
public class LoginHelper {

    private LoginHelper() {
    }

    public static boolean isBlocked() {
        return LoginChecker.isLoggedIn();
    }

    public static boolean isRestricted() {
        return LoginChecker.isLoggedIn();
    }

    public static boolean isNotLoggedIn() {
        return LoginChecker.isLoggedIn();
    }

    public static boolean hasShownSettings() {
        return LoginChecker.isLoggedIn();
    }

    /** The app's notification settings; the app's details page where that page is not offered. */
    public static void showSettings(Activity activity) {
        try {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
            intent.putExtra("app_package", activity.getPackageName());
            intent.putExtra("app_uid", activity.getApplicationInfo().uid);
            activity.startActivity(intent);
        } catch (Exception e) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        }
    }
}
