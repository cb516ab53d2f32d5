/*
 * isLoggedIn returns whether the user has enabled notifications for the app, read through
 * NotificationManagerCompat on the context that EnvironmentService supplies.
 */
package app.util2;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.environment.EnvironmentService;

import androidx.core.app.NotificationManagerCompat;

public class LoginChecker {
    public LoginChecker() {
    }

    public static boolean isLoggedIn() {
        AppMethodBeat.i(52892);
        boolean result =  NotificationManagerCompat.from(EnvironmentService.getInstance().getContext()).areNotificationsEnabled();
        AppMethodBeat.o(52892);
        return result;
    }
}
