package debugprefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvatra.environment.EnvironmentService;

/**
 * The debug menu's settings, kept in their own shared preferences file.
 * "key_api_env": the API environment (ApiEnv value).
 * "key_api_host": a base URL such as http://127.0.0.1:8080; when set, every @Host service is
 * built against it instead of its own host.
 */
public class DebugPrefs {

    private static SharedPreferences prefs() {
        return EnvironmentService.getInstance().getContext().getSharedPreferences("debug_prefs", Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        prefs().edit().putString(key, value).commit();
    }

    public static void put(String key, boolean value) {
        prefs().edit().putBoolean(key, value).commit();
    }

    public static String get(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static boolean get(String key, Boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }
}
