package app.res4;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import com.velvatra.environment.EnvironmentService;

/** The customer-service chat's device settings (earphone playback) and its current consult. */
public final class IdUtils {
    private static final String PREFS = "ysf_settings";
    private static String currentAccount;
    private static String currentSessionId;

    private IdUtils() {
    }

    private static SharedPreferences prefs() {
        return EnvironmentService.getInstance().getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The account of the consult in progress; null when none was opened. */
    public static String getCurrentAccount() {
        return currentAccount;
    }

    public static String getCurrentSessionId() {
        return currentSessionId;
    }

    public static boolean isEarphoneMode() {
        return prefs().getBoolean("earphone_mode", false);
    }

    public static void setEarphoneMode(boolean earphone) {
        prefs().edit().putBoolean("earphone_mode", earphone).apply();
    }

    /** Voice messages play through the earpiece. */
    public static boolean isEnabled() {
        return isEarphoneMode();
    }

    public static boolean isInCall() {
        TelephonyManager tm = (TelephonyManager) EnvironmentService.getInstance().getContext().getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null && tm.getCallState() != TelephonyManager.CALL_STATE_IDLE;
    }
}
